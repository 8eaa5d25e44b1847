/*
 * Screen where the user enters a service password, ticks an agreement, and submits both to the
 * presenter for operator authorization. `onCreateView` inflates the layout, binds views, starts
 * the presenter and sets up the title bar. Taps arrive in `onClick`, which either toggles the
 * agreement state or, once its checks pass, calls the presenter. The presenter can in turn call
 * `setPhone` and `changeIsGreeProtocol` through the view contract.
 */
package com.renteren.trafmarket.android.pager.operato;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.trafmarket.renteren.com.projectlib.base.BaseFragment;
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

/**
 * 运营商信息
 */
public class OperatoFragment extends BaseFragment<OperatoContaract.Presenter> implements OperatoContaract.View {

    @InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.iv_back)
    ImageView mIvBack;
    @InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.add_prompt)
    LinearLayout mAddPrompt;
    @InjectView(R.id.tv_will_send_pbone_number)
    TextView mTvWillSendPboneNumber;
    @InjectView(R.id.et_input_service_number)
    EditText mEtInputServiceNumber;
    @InjectView(R.id.tv_forget_service_password)
    TextView mTvForgetServicePassword;
    @InjectView(R.id.iv_is_agree)
    ImageView mIvIsAgree;
    @InjectView(R.id.rl_is_agree)
    LinearLayout mRlIsAgree;
    @InjectView(R.id.tv_is_agree)
    TextView mTvIsAgree;
    @InjectView(R.id.tv_loan_protocol_content)
    TextView mTvLoanProtocolContent;
    @InjectView(R.id.tv_submit_check)
    TextView mTvSubmitCheck;
    /**
     * Starts false, so the user must tap an agreement view before submitting. It is changed only
     * in `changeIsGreeProtocol`, which keeps the icon in step with it.
     */
    private boolean isAgreeProtocol;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. Injection comes before `mPresenter.start()`, so view methods
        // reached from start, such as `setPhone`, find their fields already set.
        View root = View.inflate(mContext, R.layout.operato_fragment, null);
        ButterKnife.inject(this, root);
        mPresenter.start();
        initTitleBar(true, getString(R.string.base_operator), mTvTitle,mIvBack);
        return root;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, so presenter callbacks such as `setPhone` arriving
        // later would throw.
        ButterKnife.reset(this);
    }

    @OnClick({R.id.tv_is_agree, R.id.tv_loan_protocol_content, R.id.tv_submit_check, R.id.tv_forget_service_password, R.id.rl_is_agree, R.id.iv_is_agree})
    public void onClick(View view) {
        // The text, row and icon of the agreement share one case, so a tap on any of them flips
        // the state.
        switch (view.getId()) {
//                是否同意协议
            case R.id.tv_is_agree:
            case R.id.rl_is_agree:
            case R.id.iv_is_agree:
                changeIsGreeProtocol();
                break;
                //提交服务密码
            case R.id.tv_submit_check:
                // The input is trimmed, so spaces alone count as empty. The empty check returns
                // before the agreement check, so "  " shows the empty-password toast even when the
                // agreement is not ticked.
                String servicePassword = mEtInputServiceNumber.getText().toString().trim();
                if (TextUtils.isEmpty(servicePassword)) {
                    ToastUtils.showToast(mContext.getApplicationContext(), mContext.getString(R.string.service_password_no_empty));
                    return;
                }
                if (isAgreeProtocol) {
                    mPresenter.goOperatorAuth(servicePassword,"1");
                }else {
                    ToastUtils.showToast(mContext.getApplicationContext(), mContext.getString(R.string.please_agree_protocl));
                }
                break;
            case R.id.tv_forget_service_password:
                mPresenter.forgetPassword();
                break;
        }
    }


    @Override
    public void changeIsGreeProtocol() {
        // The flag and the icon change together, between `protocol_normal` and `protocol_press`.
        if (isAgreeProtocol) {
            isAgreeProtocol = false;
            mIvIsAgree.setImageResource(R.mipmap.protocol_normal);
        } else {
            isAgreeProtocol = true;
            mIvIsAgree.setImageResource(R.mipmap.protocol_press);
        }
    }

    @Override
    public void setPhone(String phone) {
        // The phone text is shown exactly as received.
        mTvWillSendPboneNumber.setText(phone);
    }
}
