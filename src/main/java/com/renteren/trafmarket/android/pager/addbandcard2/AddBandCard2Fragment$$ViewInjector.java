/*
 * Binds the fragment's view fields to views in an inflated layout and routes clicks on eight of
 * those views to the fragment's single onClick handler. inject looks up each required view in the
 * source, casts it to the field's declared type and, for clickable views, attaches a listener that
 * forwards the clicked view to target.onClick. reset nulls the same fourteen fields, so it is the
 * counterpart to inject once the view hierarchy is torn down.
 */
package com.renteren.trafmarket.android.pager.addbandcard2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteren.trafmarket.android.R;

public class AddBandCard2Fragment$$ViewInjector {
    /**
     * The finder abstracts where views are looked up, and source is the object searched, here the
     * root view passed to ButterKnife.inject by the fragment. The descriptive string is used only
     * in the error raised when an id is absent, so a missing view fails at inject time rather than
     * later as a null field.
     */
    public static void inject(ButterKnife.Finder finder, final AddBandCard2Fragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_valid_period, "field 'mLlValidPeriod'");
        target.mLlValidPeriod = (LinearLayout) view;
        // These ids come from a second R class, so the layout must contain views carrying that
        // package's ids or the lookup fails.
        view = finder.findRequiredView(source, com.renteren.trafmarket.android.tubeyouspend.R.id.iv_back, "field 'mIvBack'");
        target.mIvBack = (ImageView) view;
        view = finder.findRequiredView(source, com.renteren.trafmarket.android.tubeyouspend.R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_bank_card_type, "field 'mEtBankCardType'");
        target.mEtBankCardType = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_valid_period, "field 'mEtValidPeriod' and method 'onClick'");
        // The cast must match the field's declared type, which is TextView, not EditText; a layout
        // view of an incompatible type throws ClassCastException here.
        target.mEtValidPeriod = (TextView) view;
        // Each listener passes the clicked view through unchanged, so target.onClick must tell the
        // views apart by id.
        view.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_phone_number, "field 'mEtPhoneNumber'");
        target.mEtPhoneNumber = (EditText) view;
        view = finder.findRequiredView(source, R.id.iv_clear_nick_name, "field 'mIvClearNickName' and method 'onClick'");
        target.mIvClearNickName = (ImageView) view;
        view.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, com.renteren.trafmarket.android.tubeyouspend.R.id.et_check_code, "field 'mEtCheckCode'");
        target.mEtCheckCode = (EditText) view;
        view = finder.findRequiredView(source, com.renteren.trafmarket.android.tubeyouspend.R.id.tv_get_code, "field 'mTvGetCode' and method 'onClick'");
        target.mTvGetCode = (TextView) view;
        view.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_is_agree, "field 'mIvIsAgree' and method 'onClick'");
        target.mIvIsAgree = (ImageView) view;
        view.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_is_agree, "field 'mLlIsAgree' and method 'onClick'");
        // The id is named rl_ but the cast is to LinearLayout, so the layout element must be a
        // LinearLayout or a subclass of it.
        target.mLlIsAgree = (LinearLayout) view;
        view.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_is_agree, "field 'mTvIsAgree' and method 'onClick'");
        target.mTvIsAgree = (TextView) view;
        view.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_loan_protocol_content, "field 'mTvLoanProtocolContent' and method 'onClick'");
        target.mTvLoanProtocolContent = (TextView) view;
        view.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onClick'");
        target.mTvSure = (TextView) view;
        view.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls exactly the fields assigned in inject so the fragment holds no views after its view is
     * destroyed; listeners stay on the views themselves and are not removed here.
     */
    public static void reset(AddBandCard2Fragment target) {
        target.mLlValidPeriod = null;
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mEtBankCardType = null;
        target.mEtValidPeriod = null;
        target.mEtPhoneNumber = null;
        target.mIvClearNickName = null;
        target.mEtCheckCode = null;
        target.mTvGetCode = null;
        target.mIvIsAgree = null;
        target.mLlIsAgree = null;
        target.mTvIsAgree = null;
        target.mTvLoanProtocolContent = null;
        target.mTvSure = null;
    }
}
