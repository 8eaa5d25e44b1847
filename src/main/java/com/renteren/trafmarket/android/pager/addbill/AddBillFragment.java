/*
 * Manual bill entry screen: the user enters a borrowing platform, picks one of two repayment
 * modes, fills that mode's section and submits through the presenter's goAddBill. The chosen mode
 * is held as display text and key tag on mTvRepymentWay. changeView swaps the matching section
 * (ViewHolder1 or ViewHolder2) into mLlChildView, inflating each section once and reusing it
 * afterwards. Date and wheel pickers write both the visible text and backing fields (mYear*,
 * choseMonth, choseDay); goSubmits checks the visible text but sends the backing fields. Both
 * sections' input fields share one TextWatcher that limits them to two decimal places.
 */
package com.renteren.trafmarket.android.pager.addbill;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.trafmarket.renteren.com.projectlib.base.BaseFragment;
import android.trafmarket.renteren.com.projectlib.utils.LogUtil;
import android.trafmarket.renteren.com.projectlib.utils.SoftKeybordUtils;
import android.trafmarket.renteren.com.projectlib.utils.StringUtils;
import android.trafmarket.renteren.com.projectlib.utils.TimerUtils;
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

import com.bruce.pickerview.popwindow.DatePickerPopWin;
import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.customizeview.BottomPopupWheelView;

import java.util.ArrayList;

/**
 * 手动记账
 */
public class AddBillFragment extends BaseFragment<AddBillContract.Presenter> implements AddBillContract.View,TextWatcher {
	@InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.iv_back)
	ImageView mIvBack;
	@InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.tv_title)
	TextView mTvTitle;
	@InjectView(R.id.et_borrowing_platform)
	EditText mEtBorrowingPlatform;
	@InjectView(R.id.iv_chose_borrowing_platform)
	ImageView mIvChoseBorrowingPlatform;
	@InjectView(R.id.rl_chose_zhiye_category)
	RelativeLayout mRlChoseZhiyeCategory;
	@InjectView(R.id.tv_repyment_way)
	TextView mTvRepymentWay;
	@InjectView(R.id.iv_repyment_way)
	ImageView mIvRepymentWay;
	@InjectView(R.id.rl_repyment_way)
	RelativeLayout mRlRepymentWay;
	@InjectView(R.id.ll_child_view)
	LinearLayout mLlChildView;
	@InjectView(R.id.submit)
	TextView mSubmit;
	private View view;
	/**
	 * Cached ViewHolder1 section view. It is built on first use in changeView and kept as a
	 * fragment field, so it outlives onDestroyView.
	 */
	private View view1;
	private ViewHolder1 viewHolder1;
	/**
	 * Cached ViewHolder2 section view, built and reused the same way as view1.
	 */
	private View view2;
	private ViewHolder2 viewHolder2;
	/**
	 * Repayment date picked in the ViewHolder2 section. choseData writes it only together with
	 * that section's date text.
	 */
	private int mYear1;
	private int mMonth1;
	private int mDay1;
	/**
	 * Request codes: the first two select which date choseData fills, and the last two select the
	 * wheel labels and backing field in showPopSelectView.
	 */
	private final int TYPE_HOLDER1_CHOSE_DATA=1;
	private final int  TYPE_HOLDER2_CHOSE_DATA=2;
	private final int TYPE_CHOSE_MONTH =3;
	private final int TYPE_CHOSE_DAY =4;
	/**
	 * Loan date picked in the ViewHolder1 section, sent as year/month/day on submit.
	 */
	private int mYear2;
	private int mMonth2;
	private int mDay2;
	/**
	 * Last wheel choices, null until first picked. They are kept so a reopened wheel starts at
	 * them, and they are sent raw on submit.
	 */
	String choseMonth;
	String choseDay;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		view = View.inflate(mContext, R.layout.fragment_add_bill, null);
		// Injection must come before initTitleBar and initStatue, because both use the bound
		// fields.
		ButterKnife.inject(this, view);
		initTitleBar(true, getString(R.string.manual_billing), mTvTitle, mIvBack);
		initStatue();
		return view;

	}

	/**
	 * 要选择一个固定的还款方式  初始化默认视图
	 */
	private void initStatue() {
		// Index 1 of both arrays is the default mode, so the two arrays must stay parallel for the
		// text and key to match. changeView(stringArray[1]) then shows the ViewHolder2 section.
		String[] stringArray = getResources().getStringArray(R.array.array_repayment);
		String[] stringArraykey = getResources().getStringArray(R.array.array_repayment_key);
		mTvRepymentWay.setText(stringArray[1]);
		mTvRepymentWay.setTextColor(getResources().getColor(R.color.app_main_color));
		mTvRepymentWay.setTag(stringArraykey[1]);
		changeView(stringArray[1]);
	}

	/**
	 * 选择时间弹框
	 * @param type
	 */
	@Override
	public void choseData(final int type) {
		SoftKeybordUtils.closeSoftKeybord(mEtBorrowingPlatform,mContext);
		// The picker opens on the current time, as formatted by TimerUtils.
		String dataToTime2 = TimerUtils.DataToTime2(System.currentTimeMillis() + "");
		DatePickerPopWin pickerPopWin = new DatePickerPopWin
				.Builder(mContext, new DatePickerPopWin.OnDatePickedListener() {
			@Override
			public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
				// TYPE_HOLDER2_CHOSE_DATA fills the repayment date (mYear1, mMonth1, mDay1). Any
				// other type, here TYPE_HOLDER1_CHOSE_DATA, fills the loan date (mYear2, mMonth2,
				// mDay2).
				if (type==TYPE_HOLDER2_CHOSE_DATA){
					mYear1 =year;
					mMonth1 =month;
					mDay1 =day;
					viewHolder2.mTvRepaymentDate.setText(mYear1 +"年"+mMonth1 +"月"+mDay1 +"日");
				}else{
					mYear2 =year;
					mMonth2 =month;
					mDay2 =day;
					viewHolder1.mTvLoanDate.setText(mYear2 +"年"+mMonth2 +"月"+mDay2 +"日");
				}
			}
		})
				.textConfirm("确认")
				.textCancel("取消")
				.btnTextSize(16)
				.viewTextSize(25)
				.colorCancel(getResources().getColor(R.color.color_333333))
				.colorConfirm(getResources().getColor(R.color.app_main_color))
				.minYear(1990) //最小年份
				.maxYear(2550) //最大年份
				.showDayMonthYear(false) // 是否显示年月日
				.dateChose(dataToTime2) // 日期选择
				.build();
		pickerPopWin.showPopWin(getActivity());
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The shown child leaves the old container, so the next view can take it again.
		mLlChildView.removeAllViews();
		ButterKnife.reset(this);
	}

	@OnClick({R.id.rl_repyment_way, R.id.submit, R.id.iv_repyment_way,R.id.iv_chose_borrowing_platform})
	public void onClick(View view) {
		// The image and the row of the repayment mode both open the same mode chooser.
		switch (view.getId()) {
			case R.id.rl_repyment_way:
			case R.id.iv_repyment_way:
				goChoseZhiYeCategory();
				changeFous();
				break;
			case R.id.submit:
				goSubmits();
				break;
		}
	}

	private void goSubmits() {
		// The tag is the key of the chosen mode, set by initStatue or the chooser. Key "10"
		// submits the ViewHolder2 section, and any other key submits the ViewHolder1 section.
		String tag = (String) mTvRepymentWay.getTag();
		if (tag == null) {
			ToastUtils.showToast(mContext, getString(R.string.do_again));
			return;
		}
		if ("10".equals(tag)) {
			// Stops here if the section for this mode was never built.
			if (viewHolder2 == null) {
				ToastUtils.showToast(mContext, getString(R.string.do_again));
				return;
			}
			String platform = mEtBorrowingPlatform.getText().toString().trim();
			if (TextUtils.isEmpty(platform)) {
				ToastUtils.showToast(mContext.getApplicationContext(), getString(R.string.please_input_borrowing_platform));
				return;
			}
			String totalNumberOfPeriods = viewHolder2.mEtTotalNumberOfPeriods.getText().toString().trim();
			if (TextUtils.isEmpty(totalNumberOfPeriods)) {
				ToastUtils.showToast(mContext.getApplicationContext(), getString(R.string.please_input_total_number_of_periods_number));
				return;
			}
			// Only the text is checked, but the value sent is mYear1/mMonth1/mDay1. choseData sets
			// those together with this text, so non-empty text means they hold the picked date.
			String repaymentDate = viewHolder2.mTvRepaymentDate.getText().toString().trim();
			if (TextUtils.isEmpty(repaymentDate)) {
				ToastUtils.showToast(mContext.getApplicationContext(), getString(R.string.please_chose_data));
				return;
			}
			// The date is joined without zero padding, so month 3 and day 5 end in "/3/5".
			mPresenter.goAddBill("", platform, "10", totalNumberOfPeriods,
					mYear1+"/"+mMonth1+"/"+mDay1, "", "", "");

		} else {
			if (viewHolder1 == null) {
				ToastUtils.showToast(mContext, getString(R.string.do_again));
				return;
			}
			String platform = mEtBorrowingPlatform.getText().toString().trim();
			if (TextUtils.isEmpty(platform)) {
				ToastUtils.showToast(mContext.getApplicationContext(), getString(R.string.please_input_borrowing_platform));
				return;
			}
			String loanDate = viewHolder1.mTvLoanDate.getText().toString().trim();
			if (TextUtils.isEmpty(loanDate)) {
				ToastUtils.showToast(mContext.getApplicationContext(), getString(R.string.please_input_loan_data));
				return;
			}
			String borrowingPeriod = viewHolder1.mTvRlBorrowingPeriod.getText().toString().trim();
			if (TextUtils.isEmpty(borrowingPeriod)) {
				ToastUtils.showToast(mContext.getApplicationContext(), getString(R.string.please_input_period));
				return;
			}
			String repaymentDay = viewHolder1.mTvRepaymentDay.getText().toString().trim();
			if (TextUtils.isEmpty(repaymentDay)) {
				ToastUtils.showToast(mContext.getApplicationContext(), getString(R.string.please_input_repyment_day));
				return;
			}
			String everyRepyment = viewHolder1.mEtTotalNumberOfPeriods.getText().toString().trim();
			if (TextUtils.isEmpty(everyRepyment)) {
				ToastUtils.showToast(mContext.getApplicationContext(), getString(R.string.please_input_every_repment));
				return;
			}
			// The argument order differs from the other branch: the entered amount takes the
			// fourth slot, the raw day and period choices take the sixth and seventh, and the loan
			// date takes the last.
			mPresenter.goAddBill("", platform, "20", everyRepyment, "", choseDay, choseMonth,
				mYear2+"/"+mMonth2+"/"+mDay2);
		}

	}
	public void goChoseZhiYeCategory() {
		// Hides the keyboard before the bottom chooser opens over the form.
		SoftKeybordUtils.closeSoftKeybord(mTvRepymentWay, mContext.getApplicationContext());
		final BottomPopupOption bottomPopupOption = new BottomPopupOption(mContext);
		final String[] stringArray = getResources().getStringArray(R.array.array_repayment);
		final String[] stringArraykey = getResources().getStringArray(R.array.array_repayment_key);
		bottomPopupOption.setItemText(stringArray);
		bottomPopupOption.showPopupWindow();
		bottomPopupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
			@Override
			public void onItemClick(int position) {
				// position indexes both arrays, which keeps the displayed text and the stored key
				// paired.
				mTvRepymentWay.setText(stringArray[position]);
				mTvRepymentWay.setTextColor(getResources().getColor(R.color.app_main_color));
				mTvRepymentWay.setTag(stringArraykey[position]);
				changeView(stringArray[position]);
				bottomPopupOption.dismiss();
			}
		});
	}

	/**
	 * Matches by display text, not by key, so result must equal an entry of array_repayment. Text
	 * matching neither entry leaves the container empty.
	 */
	private void changeView(String result) {
		String[] stringArray = getResources().getStringArray(R.array.array_repayment);
		// Clearing first leaves only one section attached, and it detaches the other section so it
		// can be added again later.
		mLlChildView.removeAllViews();
		if (stringArray[0].equals(result)) {
			// On first show, the section is inflated, bound and given its listeners once. Later
			// shows only re-attach the cached view, so listeners are never added twice.
			if (view1 == null || viewHolder1 == null) {
				view1 = View.inflate(mContext, R.layout.add_bill_child_view2, null);
				viewHolder1 = new ViewHolder1(view1);
				view1.setTag(viewHolder1);
				mLlChildView.addView(view1);
				viewHolder1.mIvLoanDate.setOnClickListener(new MyHolder1Click());
				viewHolder1.mRlLoanDate.setOnClickListener(new MyHolder1Click());
				viewHolder1.mIvRepaymentDay.setOnClickListener(new MyHolder1Click());
				viewHolder1.mRlRepaymentDay.setOnClickListener(new MyHolder1Click());
				viewHolder1.mIvRlBorrowingPeriod.setOnClickListener(new MyHolder1Click());
				viewHolder1.mRlBorrowingPeriod.setOnClickListener(new MyHolder1Click());
				// The fragment itself watches this field to enforce the decimal limit in
				// onTextChanged.
				viewHolder1.mEtTotalNumberOfPeriods.addTextChangedListener(this);
			}else{
				mLlChildView.addView(view1);
			}
		} else if (stringArray[1].equals(result)) {
			if (view2 == null || viewHolder2 == null) {
				view2 = View.inflate(mContext, R.layout.add_bill_child_view1, null);
				viewHolder2 = new ViewHolder2(view2);
				view2.setTag(viewHolder2);
				mLlChildView.addView(view2);
				viewHolder2.mIvRepaymentDate.setOnClickListener(new MyHolder2Click());
				viewHolder2.mRlRepaymentDate.setOnClickListener(new MyHolder2Click());
				viewHolder2.mEtTotalNumberOfPeriods.addTextChangedListener(this);
			}else{
				mLlChildView.addView(view2);
			}
		}
	}

	public static AddBillFragment newInstance() {
		return new AddBillFragment();
	}

	private void changeFous() {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String text = s.toString().trim();
		try{
			// split drops trailing empty parts, so "1." gives one part and is skipped until a
			// digit follows the dot, while ".5" gives two parts and is checked.
			if (text.contains(".")&&text.split("\\.").length>=2){
				double v = Double.parseDouble(text);   //失败--》转换异常
				// For "3.456" the decimal part "456" has three digits, so the field becomes
				// "3.45". A pasted "3.4567" loses one character per pass until two decimals
				// remain.
				if (text.split("\\.")[1].length()>2){
					String substring = text.substring(0, text.length() - 1);
					if (viewHolder1!=null && viewHolder1.mEtTotalNumberOfPeriods.getText() == s) {
						// setText calls back into this watcher, so the shortened text is checked
						// again. Only the field being typed in receives it.
						viewHolder1.mEtTotalNumberOfPeriods.setText(substring);
					}
					if (viewHolder2!=null && viewHolder2.mEtTotalNumberOfPeriods.getText() == s) {
						viewHolder2.mEtTotalNumberOfPeriods.setText(substring);
					}
					ToastUtils.showToast(mContext.getApplicationContext(),getString(R.string.no_two_little_number));
				}
			}
		}catch (Exception e){
			// Reached when dotted text does not parse. For example, "1.2.3" is cut to "1.2.", and
			// the next pass cuts it to "1.2", each time with the same toast.
			String substring = text.substring(0, text.length() - 1);
			if (viewHolder1!=null && viewHolder1.mEtTotalNumberOfPeriods.getText() == s) {
				viewHolder1.mEtTotalNumberOfPeriods.setText(substring);
			}
			if (viewHolder2!=null && viewHolder2.mEtTotalNumberOfPeriods.getText() == s) {
				viewHolder2.mEtTotalNumberOfPeriods.setText(substring);
			}
			ToastUtils.showToast(mContext.getApplicationContext(),getString(R.string.no_two_little_number));
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		String text = s.toString().trim();
		// Only logs the trimmed text; all limiting happens in onTextChanged.
		LogUtil.v(text);
	}
	class MyHolder1Click implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			changeFous();
			// The image and the row of each pair act alike; the clicked view decides which picker
			// opens.
			if (v==viewHolder1.mIvLoanDate||v==viewHolder1.mRlLoanDate){
				choseData(TYPE_HOLDER1_CHOSE_DATA);
			}else if(v==viewHolder1.mIvRlBorrowingPeriod||v==viewHolder1.mRlBorrowingPeriod){
				ArrayList<String> periods = new ArrayList<>();
				// Periods 2 to 36 inclusive (35 entries). The wheel starts at 6 unless a period
				// was already chosen.
				for (int i = 2; i <= 36; i++) {
					periods.add(StringUtils.dealStringTwo(i));
				}
				if(TextUtils.isEmpty(choseMonth)) {
					showPopSelectView(periods,StringUtils.dealStringTwo(6), viewHolder1.mTvRlBorrowingPeriod,TYPE_CHOSE_MONTH);
				}else{
					showPopSelectView(periods,choseMonth, viewHolder1.mTvRlBorrowingPeriod,TYPE_CHOSE_MONTH);
				}
			}else{
				if(v==viewHolder1.mIvRepaymentDay||v==viewHolder1.mRlRepaymentDay){
					ArrayList<String> days = new ArrayList<>();
					// Days 1 to 29, because the upper bound is exclusive. The same default of 6
					// applies.
					for (int i = 1; i <30 ; i++) {
						days.add(StringUtils.dealStringTwo(i));
					}
					if(TextUtils.isEmpty(choseDay)) {
						showPopSelectView(days,StringUtils.dealStringTwo(6), viewHolder1.mTvRepaymentDay,TYPE_CHOSE_DAY);
					}else{
						showPopSelectView(days,choseDay, viewHolder1.mTvRepaymentDay,TYPE_CHOSE_DAY);
					}
				}
			}
		}
	}

	/***
	 * 选择借款期数、每月还款日视图
	 */
	public void showPopSelectView(ArrayList<String> datas,String currentTime,final TextView tvChose,final int type){
		SoftKeybordUtils.closeSoftKeybord(mEtBorrowingPlatform,mContext);
		// currentTime is the entry the wheel starts on and must match an item as formatted in
		// datas.
		BottomPopupWheelView bottomPopupWheelView = new BottomPopupWheelView(mContext, datas,currentTime);
		if (type==TYPE_CHOSE_MONTH) {
			bottomPopupWheelView.setBandText(getString(R.string.one_month));
		}else if (type==TYPE_CHOSE_DAY){
			bottomPopupWheelView.setBandText(getString(R.string.ri_tv));
			bottomPopupWheelView.setBandBeforText(getString(R.string.every_month));
		}
		bottomPopupWheelView.setCanLooper(true);
		bottomPopupWheelView.showPopupWindow();
		bottomPopupWheelView.setOnchoseClickListenter(new BottomPopupWheelView.OnChoseClickListenter() {
			@Override
			public void onChoseCilckLister(String choseString) {
				// type selects the backing field and the label format: a period shows as choice
				// plus one_month, and a day shows as every_month plus choice plus ri_tv.
				if (type==TYPE_CHOSE_MONTH){
					choseMonth=choseString;
					tvChose.setText(choseString +getString(R.string.one_month));
				}else if(type ==TYPE_CHOSE_DAY){
					choseDay = choseString;
					tvChose.setText(getString(R.string.every_month)+choseString+getString(R.string.ri_tv));
				}
			}
		});
	}

	class MyHolder2Click implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			// Only the repayment date image and row are registered with this listener, and either
			// one opens the repayment date picker.
			if (v==viewHolder2.mIvRepaymentDate||v==viewHolder2.mRlRepaymentDate){
				choseData(TYPE_HOLDER2_CHOSE_DATA);
			}
			changeFous();
		}
	}

	/**
	 * Widgets of the section shown for index 0 of array_repayment, bound from the view passed to
	 * the constructor.
	 */
	static class ViewHolder1 {
		@InjectView(R.id.tv_loan_date)
		TextView mTvLoanDate;
		@InjectView(R.id.iv_loan_date)
		ImageView mIvLoanDate;
		@InjectView(R.id.rl_loan_date)
		RelativeLayout mRlLoanDate;
		@InjectView(R.id.tv_rl_borrowing_period)
		TextView mTvRlBorrowingPeriod;
		@InjectView(R.id.iv_rl_borrowing_period)
		ImageView mIvRlBorrowingPeriod;
		@InjectView(R.id.rl_borrowing_period)
		RelativeLayout mRlBorrowingPeriod;
		@InjectView(R.id.tv_repayment_day)
		TextView mTvRepaymentDay;
		@InjectView(R.id.iv_repayment_day)
		ImageView mIvRepaymentDay;
		@InjectView(R.id.rl_repayment_day)
		RelativeLayout mRlRepaymentDay;
		@InjectView(R.id.et_total_number_of_periods)
		EditText mEtTotalNumberOfPeriods;
		@InjectView(R.id.yuan_qi)
		TextView mYuanQi;

		ViewHolder1(View view) {
			ButterKnife.inject(this, view);
		}
	}

	/**
	 * Widgets of the section shown for index 1 of array_repayment (the default), bound from the
	 * view passed to the constructor.
	 */
	static class ViewHolder2 {
		@InjectView(R.id.et_total_number_of_periods)
		EditText mEtTotalNumberOfPeriods;
		@InjectView(R.id.tv_repayment_date)
		TextView mTvRepaymentDate;
		@InjectView(R.id.iv_repayment_date)
		ImageView mIvRepaymentDate;
		@InjectView(R.id.rl_repayment_date)
		RelativeLayout mRlRepaymentDate;

		ViewHolder2(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
