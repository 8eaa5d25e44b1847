/*
 * Displays the bill list screen: the total asset text, a bill count, a RecyclerView of bills, and
 * an empty-page image for when there is nothing to show. The fragment is the view side of a
 * BillContract pair. It creates a BillPresenter in onCreateView, asks it to start on every
 * onResume, and forwards calendar, asset, add-bill and row clicks to it. The presenter sends
 * results back through setListData, setAsset and showEmptyPager.
 */
package com.renteren.trafmarket.android.pager.appbill;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.trafmarket.renteren.com.projectlib.base.BaseFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.bean.BillListBean;
import com.renteren.trafmarket.android.customizeview.DividerItemDecorationBG;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BillFragment extends BaseFragment<BillContract.Presenter> implements BillContract.View,BillDatasAdapter.OnItemClickListener {

    @InjectView(R.id.tv_bill_all)
    TextView mTvBillAll;//全部账单总金额
    @InjectView(R.id.ll_bill_calendar)
    LinearLayout mLlBillCalendar;
    @InjectView(R.id.ll_asset_analysis)
    LinearLayout mLlAssetAnalysis;
    @InjectView(R.id.bill_list_count)
    TextView mBillListCount;
    @InjectView(R.id.iv_empty)
    ImageView mIvEmpty;//空白页占位图片
    @InjectView(R.id.tv_add_bill_one)
    TextView mIvAddBillOne;//空白页 添加账单文字
    @InjectView(R.id.bill_recyle_view)
    RecyclerView mBillRecyleView;
    @InjectView(R.id.rl_lable)
    RelativeLayout mLLChose;

    private BillDatasAdapter adapter;
    private List<BillListBean> mData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(mContext, R.layout.fragment_bill, null);
        // The presenter is set here, before onResume calls mPresenter.start, so onCreateView must
        // run first.
        mPresenter = new BillPresenter(mContext, this);
        ButterKnife.inject(this, view);
        mBillRecyleView.setLayoutManager(new LinearLayoutManager(mContext.getApplicationContext()));
        DividerItemDecorationBG decor = new DividerItemDecorationBG(
                mContext, LinearLayoutManager.VERTICAL);
        mBillRecyleView.addItemDecoration(decor);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment comes back to the foreground, so data is requested again on
        // every resume, not only once.
        mPresenter.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views once the view is gone. A later setListData or setAsset would
        // then meet null fields and end in its catch block.
        ButterKnife.reset(this);
    }

    @OnClick({R.id.ll_bill_calendar, R.id.ll_asset_analysis, R.id.tv_add_bill_one})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bill_calendar:// 账单日历
                mPresenter.goCalendar();
                break;
            case R.id.ll_asset_analysis:// 资产分析
                mPresenter.goMyAsset();
                break;
            case R.id.tv_add_bill_one:
                mPresenter.addBill();
                break;
        }
    }

    @Override
    public void setListData(@NotNull List<? extends BillListBean> data) {
        try {
            // A null or empty list changes nothing here, leaving any earlier list and visibility
            // as they were; showEmptyPager is the separate path for the empty page. Each non-empty
            // result builds a fresh adapter over the given list instead of updating the old one.
            if(data!=null&&data.size()>0){
                mBillListCount.setText(""+data.size());
                // Unchecked cast; the adapter keeps this same list object.
                mData = (List<BillListBean>) data;
                adapter = new BillDatasAdapter(mContext,mData);
                mBillRecyleView.setAdapter(adapter);
                adapter.setOnItemClickListener(this);
                hideEmptyPager();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void setAsset(@NotNull String asset) {
        try {
            mTvBillAll.setText(asset);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showEmptyPager() {
        mIvEmpty.setVisibility(View.VISIBLE);
        mBillRecyleView.setVisibility(View.GONE);
        mLLChose.setVisibility(View.GONE);
    }

    /**
     * Reverse of showEmptyPager, called from setListData once rows exist.
     */
    public void hideEmptyPager() {
        mIvEmpty.setVisibility(View.GONE);
        mBillRecyleView.setVisibility(View.VISIBLE);
        mLLChose.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(View view, int position) {
        mPresenter.setOnItemClick(position);
    }
}
