/*
 * Fills a list with one bill row per BillsBean, showing the repayment date, product name and
 * amount, plus an overdue label. getView reuses the convertView when it is given one. Otherwise it
 * inflates item_bill_data and stores a new ViewHolder in the view's tag. Every call then reads the
 * holder back from the tag and rebinds all fields, so a recycled row never keeps the previous
 * row's text.
 */
package com.renteren.trafmarket.android.pager.billcalendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.bean.RepymentCalenderBean;

import java.util.List;

public class BillDataAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<RepymentCalenderBean.BillsBean> mData;

    public BillDataAdapter(Context context, List<RepymentCalenderBean.BillsBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_bill_data, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }

        // Reading the tag works for both fresh and recycled views, because a fresh view gets its
        // tag right after inflation.
        viewHolder = (ViewHolder) view.getTag();
        // Row backgrounds follow index parity: rows 0, 2 and 4 get item_color1, and rows 1 and 3
        // get item_color2.
        if (i % 2 == 0) {
            viewHolder.mTvTopColor.setBackgroundResource(R.color.item_color1);
        } else {
            viewHolder.mTvTopColor.setBackgroundResource(R.color.item_color2);
        }

        RepymentCalenderBean.BillsBean billsBean = mData.get(i);
        viewHolder.mTvRepymentDay.setText(billsBean.getRepayment_date());
        viewHolder.mTvProductName.setText(billsBean.getProduct_name());
        viewHolder.mTvProductQain.setText(billsBean.getRepayment_amount());
        String repayment_status = billsBean.getRepayment_status();
        // The overdue label shows only when the status equals the empty string. Any other value,
        // including null, hides it, and calling equals on the literal keeps a null status from
        // throwing.
        if ("".equals(repayment_status)) {
            viewHolder.mTvOverData.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvOverData.setVisibility(View.GONE);
        }

        return view;
    }

    static class ViewHolder {
        @InjectView(R.id.tv_top_color) TextView mTvTopColor;
        @InjectView(R.id.tv_repyment_day) TextView mTvRepymentDay;
        @InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.tv_product_name) TextView mTvProductName;
        @InjectView(R.id.tv_product_qain) TextView mTvProductQain;
        @InjectView(R.id.tv_over_data) TextView mTvOverData;


        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
