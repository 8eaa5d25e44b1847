/*
 * Connects `OperatoFragment`'s eleven view fields to views looked up by id in the source, and
 * routes clicks on six of them to `target.onClick`. The back button and the title are looked up
 * through the `tubeyouspend` R class, and the other nine through the app's R class; all eleven ids
 * must be present in the inflated view tree. `reset` undoes the field assignments.
 */
package com.renteren.trafmarket.android.pager.operato;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteren.trafmarket.android.tubeyouspend.R;

public class OperatoFragment$$ViewInjector {
  /**
   * Each field is assigned before its listener is attached, and each lookup fails with the quoted
   * description if the id is missing.
   */
  public static void inject(ButterKnife.Finder finder, final OperatoFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.add_prompt, "field 'mAddPrompt'");
    target.mAddPrompt = (LinearLayout) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.tv_will_send_pbone_number, "field 'mTvWillSendPboneNumber'");
    target.mTvWillSendPboneNumber = (TextView) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.et_input_service_number, "field 'mEtInputServiceNumber'");
    target.mEtInputServiceNumber = (EditText) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.tv_forget_service_password, "field 'mTvForgetServicePassword' and method 'onClick'");
    target.mTvForgetServicePassword = (TextView) view;
    // The anonymous listener forwards the clicked view to `onClick`, which dispatches on the view
    // id. `target` is final so the inner class can capture it.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.iv_is_agree, "field 'mIvIsAgree' and method 'onClick'");
    target.mIvIsAgree = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.rl_is_agree, "field 'mRlIsAgree' and method 'onClick'");
    target.mRlIsAgree = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.tv_is_agree, "field 'mTvIsAgree' and method 'onClick'");
    target.mTvIsAgree = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // This view gets a listener too, but the fragment's switch has no case for its id, so taps on
    // it reach `onClick` and do nothing.
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.tv_loan_protocol_content, "field 'mTvLoanProtocolContent' and method 'onClick'");
    target.mTvLoanProtocolContent = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.tv_submit_check, "field 'mTvSubmitCheck' and method 'onClick'");
    target.mTvSubmitCheck = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls all eleven fields. The fragment calls this from `onDestroyView`, after which any code
   * that touches these fields throws a `NullPointerException`.
   */
  public static void reset(OperatoFragment target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mAddPrompt = null;
    target.mTvWillSendPboneNumber = null;
    target.mEtInputServiceNumber = null;
    target.mTvForgetServicePassword = null;
    target.mIvIsAgree = null;
    target.mRlIsAgree = null;
    target.mTvIsAgree = null;
    target.mTvLoanProtocolContent = null;
    target.mTvSubmitCheck = null;
  }
}
