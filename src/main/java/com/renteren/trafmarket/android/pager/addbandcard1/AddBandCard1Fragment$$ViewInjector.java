/*
 * Binds the views of AddBandCard1Fragment from a layout source into its fields and wires the
 * confirm button's click to the fragment's onClick; reset clears the same seven fields. The back
 * button and title ids come from the tubeyouspend R class; every other id comes from the app's R
 * class.
 */
package com.renteren.trafmarket.android.pager.addbandcard1;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteren.trafmarket.android.tubeyouspend.R;

public class AddBandCard1Fragment$$ViewInjector {
    /**
     * Each lookup uses findRequiredView, whose description string names the field in the error
     * raised when the id is missing from the source. The result is then cast to the field's
     * declared widget type.
     */
    public static void inject(ButterKnife.Finder finder, final AddBandCard1Fragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
        target.mIvBack = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) view;
        view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.add_prompt, "field 'addPrompt'");
        target.addPrompt = (LinearLayout) view;
        view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.et_my_name, "field 'mEtMyName'");
        target.mEtMyName = (EditText) view;
        view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.et_id_number, "field 'mEtIdNumber'");
        target.mEtIdNumber = (EditText) view;
        view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.tv_sure, "field 'mTvSure' and method 'onClick'");
        target.mTvSure = (TextView) view;
        // The listener holds the final target and forwards every click on tv_sure to
        // target.onClick, which then switches on the view id.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.tv_is_agree, "field 'tvIsAgree'");
        target.tvIsAgree = (TextView) view;
    }

    /**
     * Nulls exactly the fields that inject sets, so a fragment whose view is gone keeps no
     * references to the old widgets.
     */
    public static void reset(AddBandCard1Fragment target) {
        target.mIvBack = null;
        target.mTvTitle = null;
        target.addPrompt = null;
        target.mEtMyName = null;
        target.mEtIdNumber = null;
        target.mTvSure = null;
        target.tvIsAgree = null;
    }
}
