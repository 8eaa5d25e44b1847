/*
 * Contract for the guide pages screen: a Presenter that can go to the index and a View bound to
 * it.
 */
package com.renteren.trafmarket.android.pager.guide;

import android.trafmarket.renteren.com.projectlib.base.BasePresenter;
import android.trafmarket.renteren.com.projectlib.base.BaseView;

public class GuidePagesContract {
    interface Presenter extends BasePresenter {
        void goIndex();
    }

    interface View extends BaseView<GuidePagesContract.Presenter> {


    }
}
