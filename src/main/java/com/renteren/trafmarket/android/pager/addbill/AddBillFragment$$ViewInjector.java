/*
 * Binds AddBillFragment's header, form and submit widgets from a source view into the fragment's
 * fields, and clears them again. inject looks up each required id through the ButterKnife Finder
 * and casts it to the field's widget type. For four of the views it also installs a click listener
 * that forwards to target.onClick. reset clears the same ten fields. inject needs a source whose
 * layout already holds these ids, and reset runs once the views are done with so the fragment
 * stops holding them.
 */
package com.renteren.trafmarket.android.pager.addbill;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteren.trafmarket.android.R;

public class AddBillFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AddBillFragment target, Object source) {
    View view;
    // The back and title ids come from a different R class than the rest of the form;
    // findRequiredView fails with the quoted description when the source lacks an id.
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.tubeyouspend.R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = (ImageView) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.tubeyouspend.R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_borrowing_platform, "field 'mEtBorrowingPlatform'");
    target.mEtBorrowingPlatform = (EditText) view;
    // Clicks on this image go to the same target.onClick as the other three clickable views, and
    // that method dispatches on the view id.
    view = finder.findRequiredView(source, R.id.iv_chose_borrowing_platform, "field 'mIvChoseBorrowingPlatform' and method 'onClick'");
    target.mIvChoseBorrowingPlatform = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Cast in one step because no listener is attached to this view.
    target.mRlChoseZhiyeCategory = (RelativeLayout) finder.findRequiredView(source, R.id.rl_chose_zhiye_category, "field 'mRlChoseZhiyeCategory'");
    view = finder.findRequiredView(source, R.id.tv_repyment_way, "field 'mTvRepymentWay'");
    target.mTvRepymentWay = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_repyment_way, "field 'mIvRepymentWay' and method 'onClick'");
    target.mIvRepymentWay = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_repyment_way, "field 'mRlRepymentWay' and method 'onClick'");
    target.mRlRepymentWay = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mLlChildView = (LinearLayout) finder.findRequiredView(source, R.id.ll_child_view, "field 'mLlChildView'");
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the same ten fields that inject sets, so a field added to inject needs a matching line
   * here.
   */
  public static void reset(AddBillFragment target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mEtBorrowingPlatform = null;
    target.mIvChoseBorrowingPlatform = null;
    target.mRlChoseZhiyeCategory = null;
    target.mTvRepymentWay = null;
    target.mIvRepymentWay = null;
    target.mRlRepymentWay = null;
    target.mLlChildView = null;
    target.mSubmit = null;
  }
}
