/*
 * Shows an explanation dialog whose only button closes it.
 */
package com.renteren.trafmarket.android.pager.creditcertification;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.renteren.trafmarket.android.R;

/**
 * Description:提额说明弹窗
 */
public class DialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The dialog theme is set before super.onCreate so that it is in force when the window is
        // built and the layout is inflated.
        setTheme(R.style.MyDialogStyle);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_dialog);
        findViewById(R.id.tv_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
