/*
 * Daily sign-in screen. It shows the current year and month, a calendar of marked days, the rules
 * and reward text, and a sign button. Once the view exists it asks the presenter for the record,
 * and setSignRecord marks each day and locks the button if today is already signed. Pressing the
 * button stores today's date and then asks the presenter to sign in. signSuccessData marks that
 * stored date and opens a dialog whose confirm button fetches the record again to refresh the
 * screen.
 */
package com.renteren.trafmarket.android.pager.signin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.trafmarket.renteren.com.projectlib.base.BaseFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.bean.SignInRecordBean;
import com.renteren.trafmarket.android.customizeview.CustomizeDialog;
import com.renteren.trafmarket.android.utils.UserLoginUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

public class SignInFragment extends BaseFragment<SignInContract.Presenter> implements SignInContract.View, View.OnClickListener {

    @InjectView(R.id.tv_sign_year_month)
    TextView tv_sign_year_month;
    @InjectView(R.id.sign_click_layout)
    RelativeLayout signClickLayout;
    @InjectView(R.id.sign_btn_1)
    ImageView signBtn1;
    @InjectView(R.id.sc_main)
    MySignDemoDateView calendar;
    @InjectView(R.id.sign_in_rule_text)
    TextView signInRuleText;
    @InjectView(R.id.get_coin_text)
    TextView getCoinText;
    @InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.iv_back)
    ImageView mIvBack;
    @InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.tv_title)
    TextView mTvTitle;
    /**
     * Today's date as yyyy-MM-dd. It is set just before each sign-in request so that
     * signSuccessData knows which day to mark.
     */
    private String dateString;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(mContext, R.layout.sign_in_fragment, null);
        ButterKnife.inject(SignInFragment.this,view);
        initTitleBar(true,"竞拍",mTvTitle,mIvBack);
        // Calendar.MONTH counts from zero, so the label adds 1; month index 2 is shown as 3.
        int month = Calendar.getInstance().get(Calendar.MONTH);
        int year = Calendar.getInstance().get(Calendar.YEAR);

        tv_sign_year_month.setText(year + "年" + (month+1) + "月");

        // The sign area gets its own listener, so the fragment's empty onClick is never used for
        // it.
        signClickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateString = DateTransform(calendar.getThisday());
                mPresenter.signIn(UserLoginUtils.getUid());
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter can be absent, and then no record is loaded and the calendar keeps no
        // marks.
        if (mPresenter != null) {
            mPresenter.getSignInRecordCalander(UserLoginUtils.getUid());
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void signSuccessData(String signString) {
        // Mark value 1 is the same value setSignRecord treats as signed when it checks today.
        calendar.addMark(dateString, 1);
        showSuccessDialog(signString);
    }

    /**
     * The confirm listener fetches the record again, so setSignRecord redraws the marks and button
     * state; SignSuccessDialog dismisses itself after calling the listener.
     */
    public void showSuccessDialog(String signString) {
        final SignSuccessDialog dialog = new SignSuccessDialog(mContext, R.style.MyDialogStyle);
        //设置文字内容
        dialog.setGotCointext(signString);
        //设置确认按钮的点击事件以及确认按钮的文字
        dialog.setExitTrueText(getString(R.string.sure_text), new CustomizeDialog.onExitTrueListenter() {
            @Override
            public void onClick() {
                if (mPresenter != null) {
                    mPresenter.getSignInRecordCalander(UserLoginUtils.getUid());
                }
            }
        });
        dialog.show();
    }

    /**
     * Formats the calendar view's getThisday() as yyyy-MM-dd, the same form strToDateFormat
     * returns, so the two can be compared as strings.
     */
    public String DateTransform(java.util.Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date currentTime = new Date(System.currentTimeMillis());
        return formatter.format(calendar.getThisday());
    }

    //格式到年月日
    public static String strToDateFormat(String date) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        // With strict parsing, a month of 13 or a day of 32 throws ParseException instead of
        // rolling into the next month.
        formatter.setLenient(false);
        Date newDate = formatter.parse(date);
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(newDate);
    }

    /**
     * Fills in the rule and reward text, then marks every recorded day with its value parsed as an
     * integer. HashMap order is unspecified, but each mark is independent, so the order has no
     * effect.
     */
    @Override
    public void setSignRecord(SignInRecordBean recordBean) {
        signInRuleText.setText(recordBean.rule);
        getCoinText.setText(recordBean.reward_prompt);

        HashMap<String,String> recordMap = recordBean.sign_record;
        Iterator<String> iter = recordMap.keySet().iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            String value = recordMap.get(key);

            String dateStr = null;
            try {
                dateStr = strToDateFormat(key);
                calendar.addMark(dateStr,Integer.valueOf(value));
                // When today's entry is "1", the sign area stops taking clicks and the button
                // switches to the signed image.
                if (DateTransform(calendar.getThisday()).equals(strToDateFormat(key)) && "1".equals(value)) {
                    signClickLayout.setClickable(false);
                    signBtn1.setBackground(getResources().getDrawable(R.mipmap.already_signed));
                    ViewGroup.LayoutParams params = signBtn1.getLayoutParams();
                    // The new height comes from the current measured height; a 120 px button
                    // becomes 60 px.
                    params.height = (int) (signBtn1.getHeight() * 0.5);
                    signBtn1.setLayoutParams(params);

                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
