/*
 * Supplies a list with one repayment-schedule row per RepaymentScheduleBean. Each row shows the
 * period out of the total, the repayment day, the amount and a colored status label. getView
 * reuses a view or inflates item_layout_bill_details, keeps a ViewHolder in the view's tag, and
 * rebinds every field on each call. The row whose period equals mCurr shows the mark_read view.
 * Clicking that view passes the row index to the listener registered through
 * setOnUpdateStatueListenter, if one has been set.
 */
package com.renteren.trafmarket.android.pager.billdetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.bean.BillDetalsBean;

import java.util.List;

public class BillDatailsAdapter extends BaseAdapter {

    private Context mContext;
    private final List<BillDetalsBean.RepaymentScheduleBean> mData;
    /**
     * mCurr is compared with each row's period by calling equals on mCurr, so it must be non-null
     * or getView throws.
     */
    private final String mCurr;

    public BillDatailsAdapter(Context context, List<BillDetalsBean.RepaymentScheduleBean> data, String curr) {
        mContext = context;
        mData = data;
        this.mCurr = curr;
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

    /**
     * Stays null until setOnUpdateStatueListenter is called, and mark_read clicks do nothing while
     * it is null.
     */
    OnUpdateStatueListenter listenter;

    public void setOnUpdateStatueListenter(OnUpdateStatueListenter listenter) {
        this.listenter = listenter;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_layout_bill_details, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }

        viewHolder = (ViewHolder) view.getTag();
        final BillDetalsBean.RepaymentScheduleBean repaymentscheduleBean = mData.get(i);
        // The total is the period of the last entry, not the list size. With periods 1 to 12 in
        // order, the row whose period is 3 reads 3/12 followed by the period character.
        viewHolder.mTvAboutQi.setText(repaymentscheduleBean.getNper() + "/" + mData.get(mData.size() - 1).getNper() + "期");
        viewHolder.mTvRepymentDay.setText("还款日" + repaymentscheduleBean.getRepayment_day());
        // The amount is prefixed with the yuan_f string resource, read through the adapter's
        // context.
        viewHolder.mTvRepymentEveryNumber.setText(mContext.getString(R.string.yuan_f) + repaymentscheduleBean.getRepayment_amount());
        String repayment_status = repaymentscheduleBean.getRepayment_status();
        // Status codes map to labels: 50 gives overdue in color_statue_ss, while 10 (pending), 20
        // (repaying), 30 (repaid) and 40 (repaid after overdue) use color_aa_gray. For any other
        // code, neither the text nor the color is set here.
        if ("50".equals(repayment_status)) {
            viewHolder.mTvReymentStatue.setTextColor(mContext.getResources().getColor(R.color.color_statue_ss));
            viewHolder.mTvReymentStatue.setText("逾期");
        } else if ("10".equals(repayment_status)) {
            viewHolder.mTvReymentStatue.setTextColor(mContext.getResources().getColor(R.color.color_aa_gray));
            viewHolder.mTvReymentStatue.setText("待还");
        } else if ("20".equals(repayment_status)) {
            viewHolder.mTvReymentStatue.setTextColor(mContext.getResources().getColor(R.color.color_aa_gray));
            viewHolder.mTvReymentStatue.setText("还款中");
        } else if ("30".equals(repayment_status)) {
            viewHolder.mTvReymentStatue.setTextColor(mContext.getResources().getColor(R.color.color_aa_gray));
            viewHolder.mTvReymentStatue.setText("已还");
        } else if ("40".equals(repayment_status)) {
            viewHolder.mTvReymentStatue.setTextColor(mContext.getResources().getColor(R.color.color_aa_gray));
            viewHolder.mTvReymentStatue.setText("逾期已还");
        }

        //显示标记已还的背景
        if (mCurr.equals(repaymentscheduleBean.getNper())) {
            viewHolder.mMarkRead.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mMarkRead.setVisibility(View.GONE);
        }
        // A fresh listener is set on every bind, so the captured index i always matches the row
        // currently shown, even after the view is recycled.
        viewHolder.mMarkRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listenter != null) {
                    //刷新状态
                    listenter.updata(i);
                }
            }
        });
        return view;
    }

    /**
     * Implemented by whoever registers through setOnUpdateStatueListenter; position is the list
     * index of the row whose mark_read view was clicked.
     */
    interface OnUpdateStatueListenter {
        void updata(int position);
    }

    static class ViewHolder {
        @InjectView(R.id.tv_about_qi)
        TextView mTvAboutQi;
        @InjectView(R.id.tv_repyment_day)
        TextView mTvRepymentDay;
        @InjectView(R.id.tv_repyment_every_number)
        TextView mTvRepymentEveryNumber;
        @InjectView(R.id.tv_reyment_statue)
        TextView mTvReymentStatue;
        @InjectView(R.id.mark_read)
        TextView mMarkRead;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
