/*
 * Shows bill entries in a RecyclerView, one row per `BillListBean`, and reports row taps to an
 * optional listener. `onCreateViewHolder` inflates a row, binds its views through the holder and
 * makes the adapter itself the click listener of the row container. `onBindViewHolder` stores the
 * row position in that container's tag and fills the row from the bean, choosing colours and
 * visible parts by bill status. `onClick` reads the tag back to tell the listener which item was
 * tapped.
 */
package com.renteren.trafmarket.android.pager.mybill;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.trafmarket.renteren.com.projectlib.utils.ImageLoaddingUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.bean.BillListBean;

import java.util.List;

public class BillDatasAdapter extends RecyclerView.Adapter<BillDatasAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * The caller's list is held as is; `getItemCount`, binding and the click check all read it at
     * the moment they run.
     */
    private final List<BillListBean> mData;
    private Context mContext;
    /**
     * Null until `setOnItemClickListener` is called; taps are ignored while it is null.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public BillDatasAdapter(Context context, List<BillListBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public void onClick(View v) {
        // The tag is the `Integer` set during binding, unboxed here. A tag equal to the current
        // size is ignored; for example, with 3 items a tag of 3 reports nothing. The listener
        // receives the position as it was when the row was last bound.
        if (mOnItemClickListener != null && (Integer) v.getTag() != mData.size()){
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v,(int)v.getTag());
        }
    }

    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view , int position);
    }

    /**
     * Replaces any earlier listener; passing null stops callbacks.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row the parent's layout params, while
        // RecyclerView does the attaching itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_to_be_repaid_base, parent, false);
        ViewHolder viewHolder = new BillDatasAdapter.ViewHolder(view);
        // One listener, the adapter, serves every row; the item is identified by the tag, not by
        // the holder.
        viewHolder.itemV.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Set on every bind because holders are reused; without it a recycled row would report its
        // old position.
        holder.itemV.setTag(position);
        BillListBean billListBean = mData.get(position);
        ImageLoaddingUtils.loadImage(billListBean.getProduct_logo(), holder.mItemPhoto);
        holder.mItemTitle.setText(billListBean.getProduct_name());
        holder.mItemProductStatue.setText(billListBean.getBill_status_label());
        // Status "10" or "20" selects the outstanding style: the `need_to` label, the remaining
        // amount in green, the status in the main colour, the repayment day shown and loan-again
        // hidden. Any other status, null included, shows the bill amount with everything in gray.
        String bill_status = billListBean.getBill_status();
        if ("10".equals(bill_status) || "20".equals(bill_status)) {
            holder.mIvLabelRepaid.setText(mContext.getString(R.string.need_to));
            holder.mIvLabelRepaid.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            holder.mTvRepaidNumber.setText(billListBean.getSurplus_repayment_amount());
            holder.mTvRepaidNumber.setTextColor(mContext.getResources().getColor(R.color.bill_list_grenn));
            holder.mItemYuan.setTextColor(mContext.getResources().getColor(R.color.bill_list_grenn));
            holder.mItemProductStatue.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
            holder.mTvRepaymentDay.setVisibility(View.VISIBLE);
            holder.mTvLoanAgain.setVisibility(View.GONE);
            String tip;
            // An empty days value or "0" shows the last-repayment-day text. Otherwise, with days
            // "5", repayment_nper "2" and bill_nper "6", the text reads 剩5天(期数2/6), and
            // `Html.fromHtml` renders the 5 in orange.
            if (TextUtils.isEmpty(billListBean.getSurplus_days()) || "0".equals(billListBean.getSurplus_days())) {
                tip = String.format("<font color=\"#BABABA\">今天已是最后还款日(期数%s/%s)", billListBean.getRepayment_nper(), billListBean.getBill_nper());
            } else {
                tip = String.format("<font color=\"#BABABA\">距离还款日剩<font color=\"#FF7D1F\">%s<font color=\"#BABABA\">天(期数%s/%s)", billListBean.getSurplus_days(), billListBean.getRepayment_nper(), billListBean.getBill_nper());
            }
            holder.mTvTip.setText(Html.fromHtml(tip));


        } else {
            holder.mIvLabelRepaid.setText(mContext.getString(R.string.amount_of_moneys));
            holder.mIvLabelRepaid.setTextColor(mContext.getResources().getColor(R.color.color_88_gray));
            holder.mTvRepaidNumber.setText(billListBean.getBill_amount());
            holder.mTvRepaidNumber.setTextColor(mContext.getResources().getColor(R.color.color_88_gray));
            holder.mItemYuan.setTextColor(mContext.getResources().getColor(R.color.color_88_gray));
            holder.mItemProductStatue.setTextColor(mContext.getResources().getColor(R.color.color_88_gray));
            holder.mTvRepaymentDay.setVisibility(View.GONE);
            // Loan-again appears only when lpid is neither empty nor "0".
            if (TextUtils.isEmpty(billListBean.getLpid()) || "0".equals(billListBean.getLpid())) {
                holder.mTvLoanAgain.setVisibility(View.GONE);
            } else {
                holder.mTvLoanAgain.setVisibility(View.VISIBLE);
            }
            String tip;
            tip = String.format("<font color=\"#BABABA\">期数:(期数%s/%s)", billListBean.getBill_nper(), billListBean.getBill_nper());

            holder.mTvTip.setText(Html.fromHtml(tip));

        }
        // This runs after both branches, so an empty repayment date hides the day line even in the
        // outstanding style, overriding the VISIBLE set above. Otherwise the line is the
        // `repayment_days` string followed by the date.
        if (TextUtils.isEmpty(billListBean.getRepayment_date())) {
            holder.mTvRepaymentDay.setVisibility(View.GONE);
        } else {
            holder.mTvRepaymentDay.setText(mContext.getString(R.string.repayment_days) + billListBean.getRepayment_date());
            holder.mTvRepaymentDay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
    /**
     * The constructor fills the fields through `ButterKnife.inject`; they are package-private so
     * the injector class can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.item_photo)
        SimpleDraweeView mItemPhoto;
        @InjectView(R.id.item_title)
        TextView mItemTitle;
        @InjectView(R.id.tv_label_repaid)
        TextView mIvLabelRepaid;
        @InjectView(R.id.tv_repaid_number)
        TextView mTvRepaidNumber;
        @InjectView(R.id.item_product_statue)
        TextView mItemProductStatue;
        @InjectView(R.id.item_yuan)
        TextView mItemYuan;
        @InjectView(R.id.item_tip)
        TextView mTvTip;
        @InjectView(R.id.repayment_day)
        TextView mTvRepaymentDay;
        @InjectView(R.id.tv_loan_again)
        TextView mTvLoanAgain;
        @InjectView(R.id.itemView)
        LinearLayout itemV;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

}
