/*
 * Shows the first add-bank-card screen: a name field filled from the user's login data and a
 * card-number field that is checked before it goes to the presenter. onCreateView inflates the
 * layout, binds the views, sets the title bar and only then starts the presenter. setPagerData and
 * SetBankCardNumber are the presenter-facing callbacks that fill the two inputs. The confirm click
 * reads the card number, shows a toast when it is empty, and otherwise asks the presenter for the
 * card type.
 */
package com.renteren.trafmarket.android.pager.addbandcard1;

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
import com.renteren.trafmarket.android.bean.LoginBean;

public class AddBandCard1Fragment extends BaseFragment<AddBandCard1Contract.Presenter> implements AddBandCard1Contract.View {
    /**
     * The back and title ids come from the tubeyouspend R class, matching the ids the injector
     * looks up; the other fields use the app's R class.
     */
    @InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.iv_back)
    ImageView mIvBack;
    @InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.add_prompt)
    LinearLayout addPrompt;
    @InjectView(R.id.et_my_name)
    EditText mEtMyName;
    @InjectView(R.id.et_id_number)
    EditText mEtIdNumber;
    @InjectView(R.id.tv_sure)
    TextView mTvSure;
    @InjectView(R.id.tv_is_agree)
    TextView tvIsAgree;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, so any layout params in its root element are not
        // applied against a container.
        View rootView = View.inflate(mContext, R.layout.add_band_card1_fragment, null);
        // Binding has to come before initTitleBar, which receives mTvTitle and mIvBack.
        ButterKnife.inject(this, rootView);
        initTitleBar(true, getString(R.string.add_band_card_title), mTvTitle, mIvBack);
        // start runs only after binding, so any callback it makes to setPagerData or
        // SetBankCardNumber finds the fields already set.
        mPresenter.start();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this reset the bound fields are null, so presenter callbacks arriving after the
        // view is destroyed would hit null widgets.
        ButterKnife.reset(this);
    }

    @Override
    public void setPagerData(LoginBean userBean) {
        if (userBean != null) {
            String real_name = userBean.getReal_name();
            if ("0".equals(real_name)) {//0表示没有实名
                mEtMyName.setText("");
                mEtMyName.setEnabled(true);
            } else {
                mEtMyName.setText(userBean.getUname());
                mEtMyName.setEnabled(false);
                mEtMyName.setTextColor(getResources().getColor(R.color.color_9e_gray));
            }
        }
    }

    @Override
    public void SetBankCardNumber(String bankcard) {
        mEtIdNumber.setText(bankcard);
    }

    @OnClick({R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                String card_number = mEtIdNumber.getText().toString().trim();
                if (TextUtils.isEmpty(card_number)) {
                    ToastUtils.showToast(mContext.getApplicationContext(), getString(R.string.please_input_card_number));
                    return;
                }
                mPresenter.getCradType(card_number);
                break;
        }
    }

}
