/*
 * Binds the views of UserFragment's layout to its fields and routes their clicks to one handler.
 * inject looks up each id in the given source, casts the view to the field's widget type and
 * stores it. Nine views also get a click listener that forwards the tapped view to onViewClicked,
 * which tells them apart by id. Two of those, ll_my_auction and ll_points_mall, get only a
 * listener and no field. reset is reached from the fragment's onDestroyView and nulls each of the
 * eleven stored fields.
 */
package com.renteren.trafmarket.android.pager.appuser;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renteren.trafmarket.android.tubeyouspend.R;

public class UserFragment$$ViewInjector {
    /**
     * source is the inflated root handed to ButterKnife.inject. findRequiredView fails with the
     * quoted description when an id is absent, so a layout missing any of these ids stops
     * injection. Each cast also fails if the layout declares a different widget type, so the
     * layout and the field types must change together.
     */
    public static void inject(ButterKnife.Finder finder, final UserFragment target, Object source) {
        // iv_back and tv_title come from the tubeyouspend resource class; every later id comes
        // from the app's own R.
        View view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
        target.mIvBack = (ImageView)view;

        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView)view;

        view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.user_photo, "field 'mUserPhoto' and method 'onViewClicked'");
        target.mUserPhoto = (SimpleDraweeView)view;
        // The listener captures the final target and passes the tapped view through unchanged, so
        // onViewClicked must branch on view.getId().
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.user_phone_number, "field 'mUserPhoneNumber'");
        target.mUserPhoneNumber = (TextView)view;

        view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.ll_wait_repayment, "field 'mLlWaitRepayment' and method 'onViewClicked'");
        target.mLlWaitRepayment = (RelativeLayout)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.rl_my_recording, "field 'mRlMyRecording' and method 'onViewClicked'");
        target.mRlMyRecording = (RelativeLayout)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.ll_about_us, "field 'mLlAboutUs' and method 'onViewClicked'");
        target.mLlAboutUs = (RelativeLayout)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.ll_setting, "field 'mLSetting' and method 'onViewClicked'");
        target.mLSetting = (RelativeLayout)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.go_share, "field 'mRlGoShare' and method 'onViewClicked'");
        target.mRlGoShare = (RelativeLayout)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.ll_Assets, "field 'll_Assets' and method 'onViewClicked'");
        target.ll_Assets = (RelativeLayout)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // line_3 is bound only so the fragment can hide or show it together with ll_Assets; it has
        // no click binding.
        view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.line_3, "field 'line_3'");
        target.line_3 = (TextView)view;


        // The fragment never reads these two rows, so only their click binding is set up and no
        // field holds them.
        view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.ll_my_auction, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.ll_points_mall, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Drops the fragment's references to the destroyed view tree. The click listeners set in
     * inject are not removed and still point at the target.
     */
    public static void reset(UserFragment target) {
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mUserPhoto = null;
        target.mUserPhoneNumber = null;
        target.mLlWaitRepayment = null;
        target.mRlMyRecording = null;
        target.mLlAboutUs = null;
        target.mLSetting = null;
        target.mRlGoShare = null;
        target.ll_Assets = null;
        target.line_3 = null;
    }
}
