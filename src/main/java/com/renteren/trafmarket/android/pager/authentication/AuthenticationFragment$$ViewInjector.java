/*
 * Connects AuthenticationFragment to its inflated layout. inject looks up each required id in
 * source through the finder, casts the view to the field's widget type and stores it. It also
 * attaches listeners that pass clicks to the fragment's onClick or onProtocolClick. reset nulls
 * the same fields so the fragment drops its view references. inject must run before any bound
 * field is read; the fragment calls ButterKnife.inject right after inflating in onCreateView and
 * ButterKnife.reset in onDestroyView.
 */
package com.renteren.trafmarket.android.pager.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteren.trafmarket.android.tubeyouspend.R;

/**
 * Holds only static methods and no state, so each call fully wires or unwires the fragment it is
 * given.
 */
public class AuthenticationFragment$$ViewInjector {
  /**
   * source is the inflated root to search. findRequiredView throws if an id is absent, and the
   * quoted text names the field or method in that error. A missing view therefore stops binding
   * partway, and every field after it stays null.
   */
  public static void inject(ButterKnife.Finder finder, final com.renteren.trafmarket.android.pager.authentication.AuthenticationFragment target, Object source) {
    // Reused for every lookup; each assignment below uses only the most recent findRequiredView
    // result.
    View view;
    // Only iv_back and tv_title use the imported R class, as in the fragment's annotations. All
    // other ids use com.renteren.trafmarket.android.R, so the ids from both must be present in
    // fragment_authentication.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    // The cast throws ClassCastException if the layout puts a different widget type under this id,
    // so layout and field types must agree.
    target.mIvBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.add_prompt, "field 'mLlAddPrompt'");
    target.mLlAddPrompt = (LinearLayout) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.et_my_name, "field 'mEtMyName'");
    target.mEtMyName = (EditText) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.et_id_number, "field 'mEtIdNumber'");
    target.mEtIdNumber = (EditText) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.et_accept_number, "field 'mEtAcceptNumber'");
    target.mEtAcceptNumber = (EditText) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.tv_education_level, "field 'mTvEducationLevel'");
    target.mTvEducationLevel = (TextView) view;
    // Both the arrow image and its surrounding row get a listener, so a tap on either reaches the
    // same case in the fragment's onClick. Each listener is a separate anonymous instance that
    // captures target.
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.iv_chose_education_level, "field 'mIvChoseEducationLevel' and method 'onClick'");
    target.mIvChoseEducationLevel = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // p0 is the clicked view, and onClick switches on its id. An id without a case there
          // does nothing except hide the custom keyboard.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.rl_chose_education_level, "field 'mRlChoseEducationLevel' and method 'onClick'");
    target.mRlChoseEducationLevel = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Car situation and property each pair a TextView with a free-text EditText bound further
    // down; the fragment shows one of the two depending on the picked option.
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.tv_car_situation, "field 'mTvCarSituation'");
    target.mTvCarSituation = (TextView) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.iv_chose_car_situation, "field 'mIvChoseCarSituation' and method 'onClick'");
    target.mIvChoseCarSituation = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.rl_chose_car_situation, "field 'mRlChoseCarSituation' and method 'onClick'");
    target.mRlChoseCarSituation = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.tv_property, "field 'mTvProperty'");
    target.mTvProperty = (TextView) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.iv_chose_property, "field 'mIvChoseProperty' and method 'onClick'");
    target.mIvChoseProperty = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.rl_chose_property, "field 'mRlChoseProperty' and method 'onClick'");
    target.mRlChoseProperty = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Social security follows the same pattern as education, car and property: a text view, then
    // an image and a row that both open the picker.
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.tv_is_have_social_security, "field 'mTvIsHaveSocialSecurity'");
    target.mTvIsHaveSocialSecurity = (TextView) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.iv_chose_is_have_social_security, "field 'mIvChoseIsHaveSocialSecurity' and method 'onClick'");
    target.mIvChoseIsHaveSocialSecurity = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.rl_chose_is_have_social_security, "field 'mRlChoseIsHaveSocialSecurity' and method 'onClick'");
    target.mRlChoseIsHaveSocialSecurity = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Picking a job category here makes the fragment rebuild the children of the container bound
    // just below.
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.tv_zhiye_category, "field 'mTvZhiyeCategory'");
    target.mTvZhiyeCategory = (TextView) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.iv_chose_zhiye_category, "field 'mIvChoseZhiyeCategory' and method 'onClick'");
    target.mIvChoseZhiyeCategory = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.rl_chose_zhiye_category, "field 'mRlChoseZhiyeCategory' and method 'onClick'");
    target.mRlChoseZhiyeCategory = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The fragment removes and re-adds this container's children whenever a job category is picked
    // or loaded, so each sub-form lives here.
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.lineayout_group_buttom, "field 'mLineayoutGroupButtom'");
    target.mLineayoutGroupButtom = (LinearLayout) view;
    // The agree icon routes to onProtocolClick, not onClick, matching the fragment's second @OnClick set.
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.iv_is_agree, "field 'mIvIsAgree' and method 'onProtocolClick'");
    target.mIvIsAgree = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onProtocolClick(p0);
        }
      });
    // The free-text car and property fields get no listener; the fragment only toggles their
    // visibility and reads or clears their text.
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.et_car_situation, "field 'mEtCarSituation'");
    target.mEtCarSituation = (EditText) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.et_property, "field 'mEtProperty'");
    target.mEtProperty = (EditText) view;
    // Submit is bound only as a click target with no field, so reset has nothing to clear for it.
    // Its click starts validation in onClick.
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.submit, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // rl_is_agree and tv_is_agree also have no fields; their only effect is toggling agreement
    // through onProtocolClick.
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.rl_is_agree, "method 'onProtocolClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onProtocolClick(p0);
        }
      });
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.tv_is_agree, "method 'onProtocolClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onProtocolClick(p0);
        }
      });
    // The protocol text also goes to onProtocolClick, but its case asks the presenter to show the
    // agreement instead of toggling it.
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.tv_loan_protocol_content, "method 'onProtocolClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onProtocolClick(p0);
        }
      });
  }

  /**
   * Nulls exactly the fields inject assigns. Listeners set on the views are not removed here.
   */
  public static void reset(com.renteren.trafmarket.android.pager.authentication.AuthenticationFragment target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mLlAddPrompt = null;
    target.mEtMyName = null;
    target.mEtIdNumber = null;
    target.mEtAcceptNumber = null;
    target.mTvEducationLevel = null;
    target.mIvChoseEducationLevel = null;
    target.mRlChoseEducationLevel = null;
    target.mTvCarSituation = null;
    target.mIvChoseCarSituation = null;
    target.mRlChoseCarSituation = null;
    target.mTvProperty = null;
    target.mIvChoseProperty = null;
    target.mRlChoseProperty = null;
    target.mTvIsHaveSocialSecurity = null;
    target.mIvChoseIsHaveSocialSecurity = null;
    target.mRlChoseIsHaveSocialSecurity = null;
    target.mTvZhiyeCategory = null;
    target.mIvChoseZhiyeCategory = null;
    target.mRlChoseZhiyeCategory = null;
    target.mLineayoutGroupButtom = null;
    target.mIvIsAgree = null;
    target.mEtCarSituation = null;
    target.mEtProperty = null;
  }
}
