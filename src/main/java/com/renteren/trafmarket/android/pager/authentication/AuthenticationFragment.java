/*
 * Shows and submits a basic information form with name, ID number, acceptable monthly repayment,
 * four picker fields, a job category and an agreement checkbox. The job category swaps in one of
 * three sub-forms. Pickers put the display string in a TextView and its matching key in the view's
 * tag; submit checks the texts to see that something was chosen and sends the tags to the
 * presenter. setPagerData refills the form from a BaseInfoAuthBean and keeps it in mBean, which
 * later decides whether submission needs a confirmation dialog and supplies the stored car and
 * property notes. changeView rebuilds the sub-form, so at most one of holder1, holder2 and holder3
 * is non-null at a time.
 */
package com.renteren.trafmarket.android.pager.authentication;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.trafmarket.renteren.com.projectlib.base.BaseFragment;
import android.trafmarket.renteren.com.projectlib.utils.SoftKeybordUtils;
import android.trafmarket.renteren.com.projectlib.utils.StringUtils;
import android.trafmarket.renteren.com.projectlib.utils.ToastUtils;
import android.trafmarket.renteren.com.projectlib.view.BottomPopupOption;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.draravan.customkeyboard.KeyboardIdentity;
import com.draravan.customkeyboard.KeyboardUtils;
import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.bean.BaseInfoAuthBean;
import com.renteren.trafmarket.android.bean.LoginBean;
import com.renteren.trafmarket.android.customizeview.CustomizeDialogAddView;
import com.renteren.trafmarket.android.utils.UserLoginUtils;

import java.util.ArrayList;
import java.util.Map;

public class AuthenticationFragment extends BaseFragment<AuthenticationContract.Presenter> implements AuthenticationContract.View {

    @InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.iv_back)
    ImageView mIvBack;
    @InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.add_prompt)
    LinearLayout mLlAddPrompt;

    @InjectView(R.id.et_my_name)
    EditText mEtMyName;
    @InjectView(R.id.et_id_number)
    EditText mEtIdNumber;
    @InjectView(R.id.et_accept_number)
    EditText mEtAcceptNumber;

    @InjectView(R.id.tv_education_level)
    TextView mTvEducationLevel;
    @InjectView(R.id.iv_chose_education_level)
    ImageView mIvChoseEducationLevel;
    @InjectView(R.id.rl_chose_education_level)
    RelativeLayout mRlChoseEducationLevel;

    @InjectView(R.id.tv_car_situation)
    TextView mTvCarSituation;
    @InjectView(R.id.iv_chose_car_situation)
    ImageView mIvChoseCarSituation;
    @InjectView(R.id.rl_chose_car_situation)
    RelativeLayout mRlChoseCarSituation;

    @InjectView(R.id.tv_property)
    TextView mTvProperty;
    @InjectView(R.id.iv_chose_property)
    ImageView mIvChoseProperty;
    @InjectView(R.id.rl_chose_property)
    RelativeLayout mRlChoseProperty;

    @InjectView(R.id.tv_is_have_social_security)
    TextView mTvIsHaveSocialSecurity;
    @InjectView(R.id.iv_chose_is_have_social_security)
    ImageView mIvChoseIsHaveSocialSecurity;
    @InjectView(R.id.rl_chose_is_have_social_security)
    RelativeLayout mRlChoseIsHaveSocialSecurity;

    @InjectView(R.id.tv_zhiye_category)
    TextView mTvZhiyeCategory;
    @InjectView(R.id.iv_chose_zhiye_category)
    ImageView mIvChoseZhiyeCategory;
    @InjectView(R.id.rl_chose_zhiye_category)
    RelativeLayout mRlChoseZhiyeCategory;

    @InjectView(R.id.lineayout_group_buttom)
    LinearLayout mLineayoutGroupButtom;
    @InjectView(R.id.iv_is_agree)
    ImageView mIvIsAgree;

    /**
     * Free-text alternatives to mTvCarSituation and mTvProperty. Each is shown while the last
     * option of its picker is selected, and hidden and cleared otherwise. Its text is always sent
     * as the car or property note, empty when hidden.
     */
    @InjectView(R.id.et_car_situation)
    EditText mEtCarSituation;
    @InjectView(R.id.et_property)
    EditText mEtProperty;

    /**
     * Root views of the most recently inflated sub-form of each kind; changeView overwrites them
     * but never resets them to null.
     */
    View view1 = null;
    View view2 = null;
    View view3 = null;

    /**
     * Holder of the sub-form currently in mLineayoutGroupButtom, or null. Submit checks which one
     * is non-null to decide which income fields to read.
     */
    private ViewHolder1 holder1;
    private ViewHolder2 holder2;
    private ViewHolder3 holder3;

    /**
     * Last non-null bean passed to setPagerData; null until data arrives.
     */
    private BaseInfoAuthBean mBean;
    private static ArrayList<Map<String, String>> mEducationalArray;

    /**
     * onCreateView sets it false and toggles it once, so each new form opens agreed.
     */
    private boolean isAgreeProtocol;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(mContext, R.layout.fragment_authentication, null);
        //初始化控件
        ButterKnife.inject(this, view);
        //初始化标题
        initTitleBar(true, getString(R.string.basic_information_authentication), mTvTitle, mIvBack);
        //绑定键盘事件
        try {
            // Binding the custom keyboard to the ID field is best effort: any exception is printed
            // and the fragment still returns its view.
            KeyboardIdentity keyboardNumber = new KeyboardIdentity(mContext);
            KeyboardUtils.bindEditTextEvent(keyboardNumber, mEtIdNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //获取用户信息
        LoginBean userBean = UserLoginUtils.getUseBean();
        // A real-name flag of "0" clears the name. Any other value, including null, shows the
        // stored user name.
        if ("0".equals(userBean.getReal_name())) {
            //未实名认证就清空姓名
            mEtMyName.setText("");
        } else {
            //是实名认证就设置姓名
            mEtMyName.setText(userBean.getUname());
        }
        //设置是否同意协议--默认同意
        isAgreeProtocol = false;
        // Calling the toggle instead of assigning true also sets the checkbox icon to match the
        // flag.
        changeIsGreeProtocol();
        return view;
    }

    @Override
    public void onDestroyView() {
        // ButterKnife.reset runs the injector's reset and nulls the fragment's bound fields. The
        // sub-form holders are not reset here.
        super.onDestroyView();
        ButterKnife.reset(this);
        // KeyboardUtils keeps its keyboard in a static field, which would otherwise outlive this
        // view.
        KeyboardUtils.mCustomKeyboard = null;
    }

    /**
     * Every id listed here needs a case in the switch below; an id without one only reaches
     * changeFocue.
     */
    @OnClick({R.id.rl_chose_zhiye_category
            , R.id.iv_chose_zhiye_category
            , R.id.submit,
            R.id.rl_chose_education_level,
            R.id.iv_chose_education_level,
            R.id.rl_chose_car_situation,
            R.id.iv_chose_car_situation,
            R.id.rl_chose_property,
            R.id.iv_chose_property,
            R.id.rl_chose_is_have_social_security,
            R.id.iv_chose_is_have_social_security})
    public void onClick(View view) {
        // All handlers run inside one try block. Any exception, such as a tag that is not a String
        // or a failing presenter call, is printed, and the click ends without hiding the keyboard.
        try {
            switch (view.getId()) {
                case R.id.rl_chose_zhiye_category:
                case R.id.iv_chose_zhiye_category:
                    goChoseZhiYeCategory();
                    break;

                case R.id.submit://点击提交
                    //点击提交开始校验数据
                    //获取姓名
                    String myName = mEtMyName.getText().toString().trim();
                    // Checks run in form order and stop at the first failure with a toast. The
                    // early return also skips changeFocue.
                    if (TextUtils.isEmpty(myName)) {
                        //姓名不为空
                        ToastUtils.showToast(mContext.getApplicationContext(), getString(R.string.name_not_empty));
                        return;
                    }
                    //拿取身份证号
                    String pId = mEtIdNumber.getText().toString().trim();
                    if (TextUtils.isEmpty(pId)) {
                        //IdNumber不为空
                        ToastUtils.showToast(mContext.getApplicationContext(), getString(R.string.pid_is_not_empty));
                        return;
                    }
                    if (!StringUtils.isRealIDCard(pId)) {
                        //是否是身份证号
                        ToastUtils.showToast(mContext.getApplicationContext(), getString(R.string.pid_is_not_right));
                        return;
                    }
                    //拿取可接受的月还款额
                    String acceptNumber = mEtAcceptNumber.getText().toString().trim();
                    if (TextUtils.isEmpty(acceptNumber)) {
                        //acceptNumber不为空
                        ToastUtils.showToast(mContext.getApplicationContext(), getString(R.string.accept_number_not_empty));
                        return;
                    }
                    //选择的学历
                    String educationLevelText = mTvEducationLevel.getText().toString();
                    // Pickers are validated by their visible text, but the tag holds the value
                    // that is sent. goChoseCategory and setChoseCategory always set text and tag
                    // together.
                    if (TextUtils.isEmpty(educationLevelText)) {
                        ToastUtils.showToast(mContext.getApplicationContext(), getString(R.string.chose_education_level));
                        return;
                    }
                    String educationLevelKey = (String) mTvEducationLevel.getTag();
                    //拿到用户选择的车辆情况
                    String carSituationText = mTvCarSituation.getText().toString();
                    // When the last car option is picked, the TextView is hidden but still holds
                    // that option's text. This check therefore passes, and the free text in
                    // mEtCarSituation goes out as carBeiStr.
                    if (TextUtils.isEmpty(carSituationText)) {
                        ToastUtils.showToast(mContext.getApplicationContext(), getString(R.string.chose_car_statue));
                        return;
                    }
                    String carSituationKey = (String) mTvCarSituation.getTag();
                    //选择的房产情况
                    String propertyText = mTvProperty.getText().toString();
                    if (TextUtils.isEmpty(propertyText)) {
                        ToastUtils.showToast(mContext.getApplicationContext(), getString(R.string.chose_property_statue));
                        return;
                    }
                    String propertyKey = (String) mTvProperty.getTag();
                    //选择社保情况
                    String isHaveSocialSecurityText = mTvIsHaveSocialSecurity.getText().toString();
                    if (TextUtils.isEmpty(isHaveSocialSecurityText)) {
                        ToastUtils.showToast(mContext.getApplicationContext(), getString(R.string.chose_is_have_social));
                        return;
                    }
                    String isHaveSocialSecurityKey = (String) mTvIsHaveSocialSecurity.getTag();
                    //选择职业分类
                    String zhiyeText = mTvZhiyeCategory.getText().toString();
                    if (TextUtils.isEmpty(zhiyeText)) {
                        ToastUtils.showToast(mContext.getApplicationContext(), getString(R.string.chose_zhiye));
                        return;
                    }
                    String zhiyeKey = (String) mTvZhiyeCategory.getTag();

                    //获取储存的uid
                    LoginBean userBean = UserLoginUtils.getUseBean();
                    String uid = userBean.getUid();

                    // These stay empty strings when no sub-form is shown.
                    String running_income = "";//每月营业额
                    String operating_life = "";//营业时长
                    String month_income = "";//每月的收入
                    String working_life = "";//工作时长
                    //营业额和营业时长
                    if (holder1 != null) {
                        running_income = holder1.mEtOperatingWater.getText().toString().trim();
                        operating_life = (String) holder1.mTvOperatingYear.getTag();
                    }
                    //月收入和工作时长
                    if (holder2 != null) {
                        String month_comming = holder2.mEtMyIncome.getText().toString();
                        if (!TextUtils.isEmpty(month_comming)) {
                            month_income = month_comming;
                        }
                        working_life = (String) holder2.mTvWorkYear.getTag();
                    }
                    //仅月收入
                    if (holder3 != null) {
                        // Trimmed before the emptiness check, so a blank entry leaves month_income
                        // empty.
                        String month_comming = holder3.mEtPingIncome.getText().toString().trim();
                        if (!TextUtils.isEmpty(month_comming)) {
                            month_income = month_comming;
                        }
                    }
                    // Agreement is checked only after every field passes, so field messages are
                    // shown first.
                    if (!isAgreeProtocol) {
                        ToastUtils.showToast(mContext.getApplicationContext(), mContext.getString(R.string.please_agree_protocl));
                        return;
                    }
                    //获取用户自定义车辆信息
                    String carBeiStr = mEtCarSituation.getText().toString();
                    //获取用户自定义房产信息
                    String propertyBeiStr = mEtProperty.getText().toString();
                    // With no loaded bean, or one lacking name or ID number, the user must first
                    // confirm name and ID in a dialog. When both were loaded, setPagerData has
                    // already disabled those fields and the form is sent directly.
                    if (mBean == null || TextUtils.isEmpty(mBean.getUname()) || TextUtils.isEmpty(mBean.getIdcard())) {
                        goBasicInformationAuthentication(uid, myName, pId, acceptNumber, educationLevelKey
                                , carSituationKey, carBeiStr, propertyKey, propertyBeiStr
                                , isHaveSocialSecurityKey, zhiyeKey, running_income, operating_life, month_income, working_life);
                    } else {
                        mPresenter.goBasicInformationAuthentication(uid, myName, pId, acceptNumber, educationLevelKey
                                , carSituationKey, carBeiStr, propertyKey, propertyBeiStr
                                , isHaveSocialSecurityKey, zhiyeKey, running_income, operating_life, month_income, working_life);
                    }

                    break;

                case R.id.rl_chose_education_level:
                case R.id.iv_chose_education_level:
                    goChoseCategory(mTvEducationLevel, R.array.array_education_levels, R.array.array_education_levels_key);
                    break;

                case R.id.rl_chose_car_situation:
                case R.id.iv_chose_car_situation:
                    goChoseCategory(mTvCarSituation, R.array.array_car_situation, R.array.array_car_situation_key);
                    break;

                case R.id.rl_chose_property:
                case R.id.iv_chose_property:
                    goChoseCategory(mTvProperty, R.array.array_chose_property, R.array.array_chose_property_key);
                    break;

                case R.id.rl_chose_is_have_social_security:
                case R.id.iv_chose_is_have_social_security:
                    goChoseCategory(mTvIsHaveSocialSecurity, R.array.array_social_security, R.array.array_social_security_key);
                    break;
            }
            // Hides the custom keyboard after any click that got through the switch, including ids
            // with no case.
            changeFocue();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void changeFocue() {
        KeyboardUtils.hideEditTextEvent();
    }

    /**
     * Shows the entered name and ID number in a confirmation dialog. The presenter is called only
     * from the confirm listener, with the arguments captured when the dialog was built, so edits
     * made while the dialog is open are not sent.
     */
    private void goBasicInformationAuthentication(String uid, String myName
            , String pId, String acceptNumber, String educationLevelKey
            , String carSituationKey, String carBeiStr, String propertyKey
            , String propertyBeiStr, String isHaveSocialSecurityKey
            , String zhiyeKey, String running_income, String operating_life
            , String month_income, String working_life) {
        CustomizeDialogAddView dialog = new CustomizeDialogAddView(mContext, R.style.MyDialogStyle);
        dialog.setTitleText(getString(R.string.sure_info));
        View view = View.inflate(mContext, R.layout.dialog_content, null);
        TextView tvName = (TextView) view.findViewById(R.id.name);
        TextView tvIdcard = (TextView) view.findViewById(R.id.idcard);
        tvName.setText(myName);
        tvIdcard.setText(pId);
        dialog.setContentDialogView(view);
        dialog.setExitTrueText(new CustomizeDialogAddView.onExitTrueListenter() {
            @Override
            public void onClick() {
                mPresenter.goBasicInformationAuthentication(uid, myName
                        , pId, acceptNumber, educationLevelKey
                        , carSituationKey, carBeiStr, propertyKey
                        , propertyBeiStr, isHaveSocialSecurityKey
                        , zhiyeKey, running_income, operating_life
                        , month_income, working_life);
            }
        });
        dialog.show();
    }

    /**
     * 更具TextView的内容改变布局
     */
    private void changeView(String result) {
        // The sub-form is chosen by the picked display text, not its key. Entries 0 and 1 give the
        // operating-income form, entry 2 the income and work-year form, entry 3 the income-only
        // form, and anything else no form.
        String[] stringArray = getResources().getStringArray(R.array.array_zhiye_category);
        // Clearing the container and all three holders first discards whatever was typed in the
        // previous sub-form and keeps at most one holder set.
        mLineayoutGroupButtom.removeAllViews();
        holder1 = null;
        holder2 = null;
        holder3 = null;
        // The array needs at least four entries, because text that matches none of the first three
        // is compared with entry 3.
        if (stringArray[0].equals(result) || stringArray[1].equals(result)) {
            view1 = View.inflate(mContext, R.layout.authentication_fragment_child1, null);
            holder1 = new ViewHolder1(view1);
            view1.setTag(holder1);
            // The image and the row share one listener that opens the year picker for
            // mTvOperatingYear. The chosen key is stored in that view's tag, which submit reads as
            // operating_life.
            MyClickListener viewClick = new MyClickListener(AuthenticationFragment.this, holder1.mTvOperatingYear, R.array.array_chose_year, R.array.array_chose_year_key);
            holder1.mIvChoseOperatingYear.setOnClickListener(viewClick);
            holder1.mRlChoseOperatingYear.setOnClickListener(viewClick);
            mLineayoutGroupButtom.addView(view1);
        } else if (stringArray[2].equals(result)) {
            view2 = View.inflate(mContext, R.layout.authentication_fragment_child2, null);
            holder2 = new ViewHolder2(view2);
            view2.setTag(holder2);
            MyClickListener viewClick = new MyClickListener(AuthenticationFragment.this, holder2.mTvWorkYear, R.array.array_chose_year_work, R.array.array_chose_year_work_key);
            holder2.mIvChoseWorkYear.setOnClickListener(viewClick);
            holder2.mRlChoseWorkYear.setOnClickListener(viewClick);
            mLineayoutGroupButtom.addView(view2);
        } else if (stringArray[3].equals(result)) {
            // The income-only form has no picker, so no listener is attached.
            view3 = View.inflate(mContext, R.layout.authentication_fragment_child3, null);
            holder3 = new ViewHolder3(view3);
            view3.setTag(holder3);
            mLineayoutGroupButtom.addView(view3);
        }
    }

    /**
     * Opens a bottom list of the display strings from id. Picking position p sets tvView's text to
     * entry p, its tag to entry p of idkey, and its color to the app main color. The key array
     * must be at least as long as the display array.
     */
    @Override
    public void goChoseCategory(final TextView tvView, final int id, final int idkey) {
        // Closes the system keyboard before the popup shows, using the ID field as the anchor
        // view.
        SoftKeybordUtils.closeSoftKeybord(mEtIdNumber, mContext.getApplicationContext());
        final BottomPopupOption bottomPopupOption = new BottomPopupOption(mContext);
        final String[] stringArray = getResources().getStringArray(id);
        final String[] stringArraykey = getResources().getStringArray(idkey);
        bottomPopupOption.setItemText(stringArray);
        bottomPopupOption.showPopupWindow();
        bottomPopupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (id == R.array.array_car_situation) {
                    // The last option switches to free text. With 4 car options, position 3 gives
                    // 4 == 3 + 1, so mTvCarSituation is hidden and mEtCarSituation is shown. Any
                    // other position hides the edit field and clears its text.
                    if (stringArray.length == position + 1) {
                        mTvCarSituation.setVisibility(View.GONE);
                        mEtCarSituation.setVisibility(View.VISIBLE);
                    } else {
                        mTvCarSituation.setVisibility(View.VISIBLE);
                        mEtCarSituation.setVisibility(View.GONE);
                        mEtCarSituation.setText("");
                    }
                }
                if (id == R.array.array_chose_property) {
                    if (stringArray.length == position + 1) {
                        mTvProperty.setVisibility(View.GONE);
                        mEtProperty.setVisibility(View.VISIBLE);
                    } else {
                        mTvProperty.setVisibility(View.VISIBLE);
                        mEtProperty.setVisibility(View.GONE);
                        mEtProperty.setText("");
                    }
                }
                tvView.setText(stringArray[position]);
                tvView.setTag(stringArraykey[position]);
                tvView.setTextColor(getResources().getColor(R.color.app_main_color));
                bottomPopupOption.dismiss();
            }
        });
    }

    /**
     * Uses the same popup flow as goChoseCategory for the job category, without the free-text
     * option, and also rebuilds the sub-form.
     */
    @Override
    public void goChoseZhiYeCategory() {
        final BottomPopupOption bottomPopupOption = new BottomPopupOption(mContext);
        final String[] stringArray = getResources().getStringArray(R.array.array_zhiye_category);
        final String[] stringArraykey = getResources().getStringArray(R.array.array_zhiye_category_key);
        bottomPopupOption.setItemText(stringArray);
        bottomPopupOption.showPopupWindow();
        bottomPopupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mTvZhiyeCategory.setText(stringArray[position]);
                mTvZhiyeCategory.setTextColor(getResources().getColor(R.color.app_main_color));
                mTvZhiyeCategory.setTag(stringArraykey[position]);
                // The sub-form is rebuilt on every pick, even of the same category, so its income
                // and year entries are cleared.
                changeView(stringArray[position]);
                bottomPopupOption.dismiss();
            }
        });
    }

    /**
     * Flips isAgreeProtocol and shows the matching icon. The only other write to the flag is in
     * onCreateView, and a call here follows it at once, so flag and image stay in step.
     */
    @Override
    public void changeIsGreeProtocol() {
        if (isAgreeProtocol) {
            isAgreeProtocol = false;
            mIvIsAgree.setImageResource(R.mipmap.protocol_normal);
        } else {
            isAgreeProtocol = true;
            mIvIsAgree.setImageResource(R.mipmap.protocol_press);
        }
    }


    /**
     * The three agreement ids toggle the flag. The protocol text only asks the presenter to show
     * the agreement and leaves the flag unchanged.
     */
    @OnClick({R.id.tv_is_agree, R.id.rl_is_agree, R.id.iv_is_agree, R.id.tv_loan_protocol_content})
    public void onProtocolClick(View view) {
        switch (view.getId()) {
            //是否同意
            case R.id.tv_is_agree:
            case R.id.rl_is_agree:
            case R.id.iv_is_agree:
                changeIsGreeProtocol();
                break;

            //查看协议
            case R.id.tv_loan_protocol_content:
                mPresenter.seeProtol();
                break;
        }
    }

    /**
     * A null bean is ignored and leaves mBean as it was. Loaded name and ID number are filled in
     * and the fields disabled so they cannot be edited.
     */
    @Override
    public void setPagerData(BaseInfoAuthBean bean) {
        if (bean != null) {
            mBean = bean;
            if (TextUtils.isEmpty(bean.getUname())) {
                mEtMyName.setText("");
            } else {
                mEtMyName.setText(bean.getUname());
                mEtMyName.setEnabled(false);
            }
            if (TextUtils.isEmpty(bean.getIdcard())) {
                mEtIdNumber.setText("");
            } else {
                mEtIdNumber.setText(bean.getIdcard());
                mEtIdNumber.setEnabled(false);
            }
            // A stored repayment of "0" is shown as an empty field, so the user must enter an
            // amount before submit passes.
            if (bean.getMonth_max_repay_amount().equals("0")) {
                mEtAcceptNumber.setText("");
            } else {
                mEtAcceptNumber.setText("" + bean.getMonth_max_repay_amount());
            }
            //设置学历
            setChoseCategory(mTvEducationLevel, R.array.array_education_levels, R.array.array_education_levels_key, "" + bean.getEducational());
            //车辆状况
            setChoseCategory(mTvCarSituation, R.array.array_car_situation, R.array.array_car_situation_key, "" + bean.getVehicle_state());
            //房产状况
            setChoseCategory(mTvProperty, R.array.array_chose_property, R.array.array_chose_property_key, "" + bean.getHouse_state());
            //社保状况
            setChoseCategory(mTvIsHaveSocialSecurity, R.array.array_social_security, R.array.array_social_security_key, "" + bean.getSocial_security());
            //职业状况
            setChoseCategory(mTvZhiyeCategory, R.array.array_zhiye_category, R.array.array_zhiye_category_key, "" + bean.getProfession());
            //改变view
            changeView(mTvZhiyeCategory.getText().toString());
            // Order matters here: the job text is set before changeView rebuilds the sub-form, so
            // the holder for the loaded category exists when these blocks fill its income and year
            // fields.
            if (holder3 != null) {
                holder3.mEtPingIncome.setText(bean.getMonth_income());
            }

            if (holder2 != null) {
                setChoseCategory(holder2.mTvWorkYear, R.array.array_chose_year_work, R.array.array_chose_year_work_key, "" + bean.getWorking_life());
                holder2.mEtMyIncome.setText(bean.getMonth_income());
            }

            if (holder1 != null) {
                holder1.mEtOperatingWater.setText(bean.getRunning_income());
                setChoseCategory(holder1.mTvOperatingYear, R.array.array_chose_year, R.array.array_chose_year_key, "" + bean.getOperating_life());
            }
        }
    }

    /**
     * Reverse of goChoseCategory: it finds key in the idKey array and shows the display string at
     * the same index, with tag and color. If no key matches, tvView is left unchanged. For car and
     * property, a key equal to the last key shows the free-text field filled from mBean's note, so
     * setPagerData must store mBean before calling this.
     */
    @Override
    public void setChoseCategory(TextView tvView, int id, int idKey, String key) {
        final String[] stringArray = getResources().getStringArray(id);
        final String[] stringArraykey = getResources().getStringArray(idKey);
        // The car and property checks do not depend on i, so they repeat with the same result on
        // every pass; only the match below uses the index. Example: with keys {"1","2","3"} and
        // key "3", the note field is shown and the text becomes the third display string.
        for (int i = 0; i < stringArraykey.length; i++) {
            if (id == R.array.array_car_situation) {
                if (key.equals(stringArraykey[stringArraykey.length - 1])) {
                    mTvCarSituation.setVisibility(View.GONE);
                    mEtCarSituation.setVisibility(View.VISIBLE);
                    mEtCarSituation.setText(mBean.getVehicle_state_note());
                } else {
                    mTvCarSituation.setVisibility(View.VISIBLE);
                    mEtCarSituation.setVisibility(View.GONE);
                    mEtCarSituation.setText("");
                }
            }
            if (id == R.array.array_chose_property) {
                if (key.equals(stringArraykey[stringArraykey.length - 1])) {
                    mTvProperty.setVisibility(View.GONE);
                    mEtProperty.setVisibility(View.VISIBLE);
                    mEtProperty.setText(mBean.getHouse_state_note());
                } else {
                    mTvProperty.setVisibility(View.VISIBLE);
                    mEtProperty.setVisibility(View.GONE);
                    mEtProperty.setText("");
                }
            }
            // Callers pass "" + value, so a null bean value arrives as the string "null" and is
            // compared like any other key.
            if (key.equals(stringArraykey[i])) {
                tvView.setText(stringArray[i]);
                tvView.setTag(key);
                tvView.setTextColor(getResources().getColor(R.color.app_main_color));
            }
        }
    }

    /**
     * Wraps the operating-income sub-form. Its constructor binds the fields at once, so they are
     * usable as soon as changeView creates the holder.
     */
    class ViewHolder1 {
        @InjectView(R.id.operating_water)
        EditText mEtOperatingWater;
        @InjectView(R.id.tv_operating_year)
        TextView mTvOperatingYear;
        @InjectView(R.id.iv_chose_operating_year)
        ImageView mIvChoseOperatingYear;
        @InjectView(R.id.rl_chose_operating_year)
        RelativeLayout mRlChoseOperatingYear;

        ViewHolder1(View view) {
            ButterKnife.inject(this, view);
        }
    }

    class ViewHolder2 {
        @InjectView(R.id.et_my_income)
        EditText mEtMyIncome;
        @InjectView(R.id.tv_work_year)
        TextView mTvWorkYear;
        @InjectView(R.id.iv_chose_work_year)
        ImageView mIvChoseWorkYear;
        @InjectView(R.id.rl_chose_work_year)
        RelativeLayout mRlChoseWorkYear;

        ViewHolder2(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Holds the single income field of the income-only sub-form.
     */
    static class ViewHolder3 {
        @InjectView(R.id.et_ping_income)
        EditText mEtPingIncome;

        ViewHolder3(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Opens the picker for one TextView through the contract's goChoseCategory. changeView gives
     * one instance to both an image and its row, so either opens the same list.
     */
    class MyClickListener<T extends TextView, V extends AuthenticationContract.View> implements View.OnClickListener {
        T mTv;
        int mIds;
        V mV;
        int mIdskey;

        public MyClickListener(V v, T t, int ids, int idskey) {
            this.mTv = t;
            this.mIds = ids;
            this.mV = v;
            this.mIdskey = idskey;
        }

        @Override
        public void onClick(View v) {
            // The clicked view is ignored; the constructor arguments alone decide which list opens
            // and which TextView receives the choice.
            mV.goChoseCategory(mTv, mIds, mIdskey);
        }
    }
}
