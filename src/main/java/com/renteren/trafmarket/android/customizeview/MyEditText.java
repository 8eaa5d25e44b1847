/*
 * A horizontal LinearLayout built in code: an EditText takes the remaining width, and a × TextView
 * sits to its right. The EditText reads hint and inputType from the layout attributes. A
 * TextWatcher shows the × only while there is text, and tapping it empties the field unless the
 * EditText is disabled. Callers reach the inner EditText through getEditText and the trimmed text
 * through getTexts.
 */
package com.renteren.trafmarket.android.customizeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 带清除按钮的输入框：布局里的hint、inputType交给里面的EditText
 */
public class MyEditText extends LinearLayout {
    private final EditText mEditText;

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // 按属性id从小到大：hint、inputType
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint, android.R.attr.inputType});
        mEditText = new EditText(context);
        // Index 0 and index 1 follow the order of the attribute array above; getText returns null
        // when the layout sets no hint.
        mEditText.setHint(a.getText(0));
        // Without an inputType attribute, plain text input is used.
        mEditText.setInputType(a.getInt(1, InputType.TYPE_CLASS_TEXT));
        // Recycled right after reading, since the TypedArray can't be used after that.
        a.recycle();
        mEditText.setBackground(null);
        mEditText.setSingleLine(true);
        mEditText.setTextSize(15);
        // Width 0 with weight 1 lets the EditText fill whatever width the × leaves.
        addView(mEditText, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        final TextView clear = new TextView(context);
        clear.setText("×");
        clear.setTextSize(20);
        clear.setPadding(16, 0, 16, 0);
        // Hidden at first because the field starts empty; the watcher changes it on every edit,
        // including setText calls from code.
        clear.setVisibility(GONE);
        clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 倒计时中手机号不可改，也不能清空
                if (mEditText.isEnabled()) {
                    mEditText.setText("");
                }
            }
        });
        addView(clear, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clear.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
            }
        });
    }

    public EditText getEditText() {
        return mEditText;
    }

    /**
     * 去掉首尾空格的输入内容
     */
    public String getTexts() {
        // For example, "  138 " gives "138"; blank input gives an empty string.
        return mEditText.getText().toString().trim();
    }
}
