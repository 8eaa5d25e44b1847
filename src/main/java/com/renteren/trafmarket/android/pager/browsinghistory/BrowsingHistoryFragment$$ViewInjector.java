/*
 * Binds the views of the browsing-history fragment's layout into its fields and wires up its
 * clicks. inject looks up each id in the given source, casts the view to the field's widget type
 * and stores it on the target. The save, choose, delete and bottom-bar views also get a listener
 * that forwards the clicked view to the fragment's single onClick. reset clears the same eight
 * fields.
 */
package com.renteren.trafmarket.android.pager.browsinghistory;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteren.trafmarket.android.tubeyouspend.R;

// Generated code from Butter Knife. Do not modify!
public class BrowsingHistoryFragment$$ViewInjector {
  /**
   * Each lookup is required, so a layout without one of these ids fails here instead of leaving a
   * null field; the quoted text names the field and method for that error.
   */
  public static void inject(ButterKnife.Finder finder, final com.renteren.trafmarket.android.pager.browsinghistory.BrowsingHistoryFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = (TextView) view;
    // The listener passes the view itself, so the fragment's onClick can switch on its id to tell
    // the four clickable views apart.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Ids from here on come from the app's main R class, while the first three come from the
    // imported one; all of them must be present in the inflated layout.
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.recyle_view, "field 'mRecyleView'");
    target.mRecyleView = (RecyclerView) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.tv_chose, "field 'mTvChose' and method 'onClick'");
    target.mTvChose = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.chose_number, "field 'mTvChoseNumber'");
    target.mTvChoseNumber = (TextView) view;
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.tv_del, "field 'mTvDel' and method 'onClick'");
    target.mTvDel = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, com.renteren.trafmarket.android.R.id.buttom_edit, "field 'mLLbuttomEdit' and method 'onClick'");
    target.mLLbuttomEdit = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Called from the fragment's onDestroyView, so the fragment keeps no views after its layout is
   * gone.
   */
  public static void reset(com.renteren.trafmarket.android.pager.browsinghistory.BrowsingHistoryFragment target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvSave = null;
    target.mRecyleView = null;
    target.mTvChose = null;
    target.mTvChoseNumber = null;
    target.mTvDel = null;
    target.mLLbuttomEdit = null;
  }
}
