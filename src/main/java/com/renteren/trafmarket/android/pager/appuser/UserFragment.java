/*
 * Shows the account page: a header with the user's avatar and nickname, plus rows that lead to
 * settings, orders, assets, auctions, sharing, customer service and about screens. onCreateView
 * inflates the layout, binds the views through ButterKnife, creates a UserPresenter and uses the
 * cached app config to decide whether the assets row appears, keeping its address in assetUrl.
 * onStart refills the header from the login state each time the fragment starts. Row taps reach
 * onViewClicked, which hands navigation to the presenter and checks login first for some rows.
 * onDestroyView resets the bindings, so the view fields are null between onDestroyView and the
 * next onCreateView.
 */
package com.renteren.trafmarket.android.pager.appuser;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.trafmarket.renteren.com.projectlib.base.BaseFragment;
import android.trafmarket.renteren.com.projectlib.utils.ImageLoaddingUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.base.AppBaseApplication;
import com.renteren.trafmarket.android.bean.LoginBean;
import com.renteren.trafmarket.android.bean.VersonInfoBean;
import com.renteren.trafmarket.android.utils.AppConfigUtils;
import com.renteren.trafmarket.android.utils.EventRequestUtils;
import com.renteren.trafmarket.android.utils.UserLoginUtils;

/**
 * 我的
 */

public class UserFragment extends BaseFragment<UserContract.Presenter> implements UserContract.View {


    @InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.iv_back)
    ImageView mIvBack;
    @InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.user_photo)
    SimpleDraweeView mUserPhoto;
    @InjectView(R.id.user_phone_number)
    TextView mUserPhoneNumber;
    @InjectView(R.id.ll_wait_repayment)
    RelativeLayout mLlWaitRepayment;
    @InjectView(R.id.rl_my_recording)
    RelativeLayout mRlMyRecording;
    @InjectView(R.id.ll_about_us)
    RelativeLayout mLlAboutUs;
    @InjectView(R.id.ll_setting)
    RelativeLayout mLSetting;
    @InjectView(R.id.go_share)
    RelativeLayout mRlGoShare;
    @InjectView(R.id.ll_Assets)
    RelativeLayout ll_Assets;

    @InjectView(R.id.line_3)
    TextView line_3;





    /**
     * Assets page address taken from config in onCreateView. When config has none, it stays empty
     * and the assets row is hidden, so the row cannot be tapped.
     */
    String assetUrl = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; the container argument is not used.
        View view = View.inflate(mContext, R.layout.fragment_user, null);
        // Must run before anything touches the @InjectView fields, which are null until this call
        // fills them.
        ButterKnife.inject(this, view);
        // A fresh presenter is made on every view creation, with this fragment as its view.
        mPresenter = new UserPresenter(mContext, this);
        initTitleBar(false, getString(R.string.my_tv), mTvTitle, mIvBack);

        VersonInfoBean.DataBean configBean = AppConfigUtils.getConfigBean(mContext.getApplicationContext());

        // The assets row and its divider line_3 are always shown or hidden together.
        if(TextUtils.isEmpty(configBean.assets_url)){
            ll_Assets.setVisibility(View.GONE);
            line_3.setVisibility(View.GONE);
        }else{
            ll_Assets.setVisibility(View.VISIBLE);
            line_3.setVisibility(View.VISIBLE);

            assetUrl = configBean.assets_url;


        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so a login or profile change made on another screen shows when this
        // fragment becomes visible again.
        setUserData();

    }

    /**
     * 登录的话 设置数据
     */

    private void setUserData(){
        // Reads the first row of the stored LoginBean table when checkLogin is true. If anything
        // throws, for example get(0) on an empty list, the catch leaves the header as it was.
        try {
            if (UserLoginUtils.checkLogin()) {
                LoginBean loginBean = AppBaseApplication.Companion.getDaoSession().getLoginBeanDao().loadAll().get(0);
                ImageLoaddingUtils.loadUserImage(loginBean.getPortait(), mUserPhoto);
                mUserPhoneNumber.setText(loginBean.getNname());

                loginBean.getReal_name();
                mUserPhoneNumber.setVisibility(View.VISIBLE);
            } else {
                // A logged-out user gets the image loader's handling of an empty address, and the
                // not-logged-in label in place of the nickname.
                ImageLoaddingUtils.loadUserImage("", mUserPhoto);
                mUserPhoneNumber.setText(R.string.is_no_login_staue);
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dispatches to UserFragment$$ViewInjector.reset, which nulls the view fields.
        ButterKnife.reset(this);
    }

    /**
     * All nine rows share this handler; these ids must match the listeners the injector attaches.
     */
    @OnClick({R.id.ll_setting, R.id.user_photo, R.id.ll_wait_repayment, R.id.ll_Assets, R.id.ll_points_mall, R.id.rl_my_recording, R.id.ll_about_us, R.id.go_share, R.id.ll_my_auction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_setting:
                // Navigation runs before the event report, so any failure while building or
                // sending the report is caught afterwards and cannot stop settings from opening.
                mPresenter.goSetting();
                try {
                    // The report is a UidBean named RenteRen_Setting, serialized to JSON by Gson.
                    // A logged-out user is reported with an empty uid.
                    EventRequestUtils.UidBean settingEvent = new EventRequestUtils.UidBean();
                    settingEvent.setEvent("RenteRen_Setting");
                    boolean login = UserLoginUtils.checkLogin();
                    if (login) {
                        LoginBean userBean = UserLoginUtils.getUseBean();
                        settingEvent.setUid(userBean.getUid());
                    } else {
                        settingEvent.setUid("");
                    }
                    Gson gson = new Gson();
                    String json = gson.toJson(settingEvent);
                    EventRequestUtils.eventRequest(mContext.getApplicationContext(), json);
                } catch (Exception e) {

                }
                break;
            case R.id.user_photo:
                mPresenter.goUserInfo();
                break;
            case R.id.ll_points_mall:
                mPresenter.getMyWeath();
                break;
            case R.id.ll_Assets:
                // The branch continues only when the helper returns true; otherwise this tap does
                // nothing more here.
                boolean login = UserLoginUtils.checkLoginAndGoLogin(mContext);
                if(login){
                    // Any URL containing "uid=" gets the uid appended at the end. For example,
                    // "x?uid=" with uid "42" gives "x?uid=42". The uid is read on each tap.
                    if(assetUrl.contains("uid=")){
                        mPresenter.toMyAsset(assetUrl+UserLoginUtils.getUid());
                    }else{
                        mPresenter.toMyAsset(assetUrl);
                    }
                }
                break;
            case R.id.ll_my_auction:
                if (UserLoginUtils.checkLoginAndGoLogin(mContext)){
                    // The auction list is opened for the uid read at tap time, after the same
                    // login check as the assets row.
                    mPresenter.toAuctionList(UserLoginUtils.getUid());
                }
                break;
            case R.id.ll_wait_repayment:
                mPresenter.goOrderList();
                break;
            case R.id.go_share:
                mPresenter.goShare();
                break;
            case R.id.rl_my_recording:
                // The rl_my_recording row triggers the presenter's customer-service action.
                mPresenter.callCoustomService();
                break;
            case R.id.ll_about_us:
                mPresenter.aboutUs();
                break;
        }
    }
}
