/*
 * Binds the views of UserSempleFragment's layout to its fields and sends their clicks to the
 * fragment's onClick. inject finds each id in the inflated root, casts it to the field's widget
 * type and stores it. Nine of the fourteen bound views also get a listener that forwards the
 * tapped view, and onClick then branches on its id. The title bar, top background, logged-out
 * header and message divider are bound without listeners. reset, reached from onDestroyView, nulls
 * all fourteen fields.
 */
package com.renteren.trafmarket.android.pager.appuser;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renteren.trafmarket.android.tubeyouspend.R;

public class UserSempleFragment$$ViewInjector {
    /**
     * findRequiredView stops with the quoted description if an id is missing from source. Each
     * cast fails if the layout uses another widget type, so the layout and the field types must
     * change together.
     */
    public static void inject(ButterKnife.Finder finder, final UserSempleFragment target, Object source) {
        // The title bar ids come from the tubeyouspend resource class; the rest come from the
        // app's own R.
        View view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
        target.mIvBack = (ImageView)view;

        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView)view;

        view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.user_top_bg, "field 'mUserTopBg'");
        target.mUserTopBg = (LinearLayout)view;

        view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.user_photo, "field 'mUserPhoto' and method 'onClick'");
        target.mUserPhoto = (SimpleDraweeView)view;
        // Every listener passes the tapped view through unchanged, so one onClick serves all nine
        // views by switching on getId().
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.user_phone_number, "field 'mUserPhoneNumber' and method 'onClick'");
        target.mUserPhoneNumber = (TextView)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });

        // The real-name label is also clickable; getData sets its text from the login record.
        view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.user_is_real_name, "field 'mUserIsRealName' and method 'onClick'");
        target.mUserIsRealName = (TextView)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });

        // ll_login holds the logged-in header and ll_no_login holds the logged-out one; getData
        // makes one visible and hides the other.
        view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.ll_login, "field 'mLlLogin' and method 'onClick'");
        target.mLlLogin = (LinearLayout)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.go_more, "field 'mGoMore' and method 'onClick'");
        target.mGoMore = (ImageView)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });

        // ll_no_login is bound only for visibility switching and gets no click listener.
        view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.ll_no_login, "field 'mLlNoLogin'");
        target.mLlNoLogin = (LinearLayout)view;

        view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.rl_my_mybill, "field 'mLlMyMybill' and method 'onClick'");
        target.mLlMyMybill = (RelativeLayout)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });

        // The message row and the tv_line_message divider below are shown or hidden together by
        // the fragment, based on config.
        view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.rl_my_message, "field 'mRlMyMessage' and method 'onClick'");
        target.mRlMyMessage = (RelativeLayout)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.ll_about_us, "field 'mLlAboutUs' and method 'onClick'");
        target.mLlAboutUs = (RelativeLayout)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.ll_setting, "field 'mLlSetting' and method 'onClick'");
        target.mLlSetting = (RelativeLayout)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.tv_line_message, "field 'mTvMessageLine'");
        target.mTvMessageLine = (TextView)view;
    }

    /**
     * Nulls all fourteen fields after the view is destroyed. The listeners set in inject stay on
     * the old views.
     */
    public static void reset(UserSempleFragment target) {
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mUserTopBg = null;
        target.mUserPhoto = null;
        target.mUserPhoneNumber = null;
        target.mUserIsRealName = null;
        target.mLlLogin = null;
        target.mGoMore = null;
        target.mLlNoLogin = null;
        target.mLlMyMybill = null;
        target.mRlMyMessage = null;
        target.mLlAboutUs = null;
        target.mLlSetting = null;
        target.mTvMessageLine = null;
    }
}
