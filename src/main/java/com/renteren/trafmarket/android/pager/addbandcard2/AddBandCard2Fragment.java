/*
 * Shows the second step of adding a bank card: it displays the bank and card type chosen on the
 * hosting activity, takes the phone number, an expiry month and year for credit cards, and an SMS
 * code, and hands them to the presenter. Card data is read from AddBandCard2Activity, and user
 * data comes from the logged-in user bean. Clicks are dispatched by view id in onClick to
 * presenter calls, the expiry picker, or the code request. The presenter calls back startDownTime
 * to run the countdown on the get-code view.
 */
package com.renteren.trafmarket.android.pager.addbandcard2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.trafmarket.renteren.com.projectlib.base.BaseFragment;
import android.trafmarket.renteren.com.projectlib.utils.StringUtils;
import android.trafmarket.renteren.com.projectlib.utils.TimerUtils;
import android.trafmarket.renteren.com.projectlib.utils.ToastUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.bean.LoginBean;
import com.renteren.trafmarket.android.customizeview.BottomPopupChoseYearAndMonthView;
import com.renteren.trafmarket.android.utils.UserLoginUtils;

import java.util.ArrayList;

public class AddBandCard2Fragment extends BaseFragment<AddBandCard2Contract.Presenter> implements AddBandCard2Contract.View {

    @InjectView(R.id.ll_valid_period)
    LinearLayout mLlValidPeriod;
    @InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.iv_back)
    ImageView mIvBack;
    @InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.et_bank_card_type)
    EditText mEtBankCardType;
    @InjectView(R.id.et_valid_period)
    TextView mEtValidPeriod;
    @InjectView(R.id.et_phone_number)
    EditText mEtPhoneNumber;
    @InjectView(R.id.iv_clear_nick_name)
    ImageView mIvClearNickName;
    @InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.et_check_code)
    EditText mEtCheckCode;
    @InjectView(R.id.iv_is_agree)
    ImageView mIvIsAgree;
    @InjectView(R.id.rl_is_agree)
    LinearLayout mLlIsAgree;
    /**
     * Flipped by changeIsGreeProtocol, which also swaps the checkbox image; the submit path in
     * onClick does not consult it.
     */
    private boolean isAgreeProtocol;
    @InjectView(R.id.tv_is_agree)
    TextView mTvIsAgree;
    @InjectView(R.id.tv_loan_protocol_content)
    TextView mTvLoanProtocolContent;
    @InjectView(R.id.tv_sure)
    TextView mTvSure;
    /**
     * Null until the picker callback first fires; afterwards both values are reused as the
     * picker's initial selection so reopening it shows the last choice.
     */
    private String mChoseMonth;
    private String mChoseYear;
    @InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.tv_get_code)
    TextView mTvGetCode;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params come from the container the
        // fragment is placed in.
        View rootView = View.inflate(mContext, R.layout.add_band_card2_fragment, null);
        // Must run before any injected field is touched below, otherwise those fields are still
        // null.
        ButterKnife.inject(this, rootView);
        initTitleBar(true,getString(R.string.input_bank_card_info),mTvTitle,mIvBack);

        // The cast assumes the fragment is hosted by AddBandCard2Activity; any other host throws
        // ClassCastException.
        AddBandCard2Activity activity = (AddBandCard2Activity) getActivity();
        // Only credit cards show the validity-period row; for other cards it is GONE and its text
        // stays empty.
        if (activity.getBooleanCreditCard()){
            mLlValidPeriod.setVisibility(View.VISIBLE);
        }else {
            mLlValidPeriod.setVisibility(View.GONE);
        }
        // Shows bank and card type joined by two spaces, e.g. bank A and type B give "A  B"; the
        // field is then disabled so it is display-only.
        mEtBankCardType.setText(activity.getCardBankType() + "  " + activity.getCardType());
        mEtBankCardType.setEnabled(false);

        LoginBean userBean = UserLoginUtils.getUseBean();
        if (userBean != null) {
            mEtPhoneNumber.setText(userBean.getPhone());
        }


        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and clears the view references set by inject.
        ButterKnife.reset(this);
    }

    @OnClick({R.id.tv_is_agree, R.id.rl_is_agree, R.id.iv_is_agree, R.id.tv_loan_protocol_content,R.id.tv_sure,R.id.et_valid_period,com.renteren.trafmarket.android.tubeyouspend.R.id.tv_get_code,R.id.iv_clear_nick_name})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                AddBandCard2Activity activity = (AddBandCard2Activity) getActivity();
                // Checks run in order phone, validity period, check code; the first empty one
                // shows a toast and returns without contacting the presenter.
                String phoneNumber = mEtPhoneNumber.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.showToast(mContext.getApplicationContext(), getString(R.string.please_input_bank_card_phone_numbers));
                    return;
                }

                String validPeriod = mEtValidPeriod.getText().toString().trim();
                // An empty period is rejected only for credit cards; for other cards the empty
                // string is passed on to the presenter as is.
                if (TextUtils.isEmpty(validPeriod) && activity.getBooleanCreditCard()) {
                    ToastUtils.showToast(mContext.getApplicationContext(),getString(R.string.please_input_bank_use_data));
                    return;
                }
                // Unlike the phone and period, the code is not trimmed, so a code of only spaces
                // passes the emptiness check.
                String checkCode = mEtCheckCode.getText().toString();
                if (TextUtils.isEmpty(checkCode)) {
                    ToastUtils.showToast(mContext.getApplicationContext(),getString(R.string.please_input_check_code));
                    return;
                }
                mPresenter.goBankCardAuth(activity.getCardNumber(),phoneNumber,validPeriod,activity.getCardBankType(),activity.getCardType(), checkCode, UserLoginUtils.getUseBean().getUname());
                break;

            // All four agreement views, the text, row, icon and protocol link, share one action:
            // asking the presenter for the web view.
            case R.id.tv_loan_protocol_content:
            case R.id.iv_is_agree:
            case R.id.rl_is_agree:
            case R.id.tv_is_agree:
                mPresenter.getWebView();
                break;
            case R.id.et_valid_period:

                choseData();

                break;
            case com.renteren.trafmarket.android.tubeyouspend.R.id.tv_get_code:
                // Requesting a code needs only a non-empty trimmed phone number; the resulting
                // countdown is started through startDownTime.
                String phone = mEtPhoneNumber.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(mContext.getApplicationContext(), getString(R.string.please_input_bank_card_phone_numbers));
                    return;
                }
                mPresenter.getCode(phone);
                break;

        }
    }

    /**
     * Builds month and year option lists and opens a bottom picker whose selection is written back
     * to the validity-period view.
     */
    private void choseData() {
        ArrayList<String> month = new ArrayList<>();

        // Twelve month entries for 1 through 12, each passed through the two StringUtils
        // formatters before being added.
        for (int i = 1; i <= 12; i++) {
            String num = StringUtils.dealStringTwo(i);
            num = StringUtils.dealStringDigital(num);
            month.add(num);
        }
        ArrayList<String>  year = new ArrayList<>();

        // One hundred year entries for 0 through 99, inclusive bound, formatted the same way as
        // the months.
        for (int i = 0; i <=99; i++) {
            String num = StringUtils.dealStringTwo(i);
            num = StringUtils.dealStringDigital(num);
            year.add(num);
        }

        BottomPopupChoseYearAndMonthView bottomPopupChoseYearAndMonthView;
        // Only mChoseMonth is tested, since the callback always sets month and year together; the
        // first opening starts at "20" and "6".
        if (TextUtils.isEmpty(mChoseMonth)) {
            bottomPopupChoseYearAndMonthView = new BottomPopupChoseYearAndMonthView(mContext, year, month, "20", "6");

        }else {
            bottomPopupChoseYearAndMonthView = new BottomPopupChoseYearAndMonthView(mContext, year, month, mChoseYear, mChoseMonth);

        }

        bottomPopupChoseYearAndMonthView.setWindowAlpa(true);
        bottomPopupChoseYearAndMonthView.setOnchoseClickListenter(new BottomPopupChoseYearAndMonthView.OnChoseClickListenter() {
            @Override
            public void onChoseCilckLister(String choseMonth, String choseYear) {
                mChoseMonth = choseMonth;
                mChoseYear = choseYear;
                // Stores the choice and shows it as month/year, e.g. month "06" and year "25"
                // display as "06/25"; this text is what the submit path sends as the validity
                // period.
                mEtValidPeriod.setText(choseMonth + "/" + choseYear);
            }
        });
        bottomPopupChoseYearAndMonthView.showPopupWindow();

    }

    /**
     * Toggles the agreement flag and keeps the icon in step: protocol_press when agreed,
     * protocol_normal when not.
     */
    public void changeIsGreeProtocol() {
        if (isAgreeProtocol) {
            isAgreeProtocol = false;
            mIvIsAgree.setImageResource(R.mipmap.protocol_normal);
        } else {
            isAgreeProtocol = true;
            mIvIsAgree.setImageResource(R.mipmap.protocol_press);
        }
    }

    @Override
    public void startDownTime() {
        // The countdown is tied to mCompositeDisposable, so it ends when that disposable container
        // is cleared.
        TimerUtils.Countdown(mCompositeDisposable,mTvGetCode);
    }
}
