/*
 * Shows a list of bills as RecyclerView rows, plus one extra row past the end of the data that is
 * always hidden. The adapter is itself the click listener for every row's itemV. onBindViewHolder
 * stores the row position as the view's tag, and onClick reads it back and forwards it to the
 * registered OnItemClickListener. Each bind chooses between two looks by bill status. An
 * outstanding bill shows the remaining amount, a due-day countdown and its period. Any other
 * status shows the bill amount in gray, plus a loan-again label when a linked id is present.
 */
package com.renteren.trafmarket.android.pager.appbill;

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

public class BillDatasAdapter extends RecyclerView.Adapter<BillDatasAdapter.ViewHolder>
        implements View.OnClickListener {

    private Context mContext;
    /**
     * Kept as the caller's list, not a copy, so row count and binding follow that list; changes to
     * it only show after a notify call.
     */
    private final List<BillListBean> mData;
    private OnItemClickListener mOnItemClickListener = null;



    public BillDatasAdapter(Context context, List<BillListBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped until a listener is set. The extra last row has a tag equal to
        // mData.size() and is skipped, so with 3 bills a tag of 3 never reaches the listener.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            if ((int) v.getTag() != mData.size()) {
                mOnItemClickListener.onItemClick(v, (int) v.getTag());
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //第一个参数也就是你自己创建的Item布局
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_to_be_repaid_base, parent, false);
        ViewHolder vh = new ViewHolder(v);
        // One listener instance serves all rows; rows are told apart only by the tag set at bind
        // time.
        vh.itemV.setOnClickListener(this);
        return vh;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Set before the branch so the extra row also carries its position, which onClick compares
        // against mData.size().
        holder.itemV.setTag(position);

        // Position mData.size() is the extra row added by getItemCount. It has no bean, so it is
        // hidden instead of calling mData.get, which would throw.
        if (position == mData.size()) {
            holder.itemV.setVisibility(View.GONE);
        } else {
            // Restored explicitly because a holder hidden as the extra row can be reused for a
            // real bill.
            holder.itemV.setVisibility(View.VISIBLE);
            BillListBean billListBean = mData.get(position);
            ImageLoaddingUtils.loadImage(billListBean.getProduct_logo(), holder.mItemPhoto);
            holder.mItemTitle.setText(billListBean.getProduct_name());
            holder.mItemProductStatue.setText(billListBean.getBill_status_label());

            // Only status strings "10" and "20" take the first branch; any other value, null
            // included, falls to the second. Both branches set every color and visibility they
            // touch because holders are recycled and would otherwise keep the other branch's look.
            String bill_status = billListBean.getBill_status();
            if ("10".equals(bill_status) || "20".equals(bill_status)) {//还款中
                holder.mIvLabelRepaid.setText(mContext.getString(R.string.need_to));
                holder.mIvLabelRepaid.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                holder.mTvRepaidNumber.setText(billListBean.getSurplus_repayment_amount());
                holder.mTvRepaidNumber.setTextColor(mContext.getResources().getColor(R.color.bill_list_grenn));
                holder.mItemYuan.setTextColor(mContext.getResources().getColor(R.color.bill_list_grenn));
                holder.mItemProductStatue.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
                holder.mTvRepaymentDay.setVisibility(View.VISIBLE);
                holder.mTvLoanAgain.setVisibility(View.GONE);

                String tip;
                // Null, empty or "0" remaining days gives the last-day text. Otherwise, with days
                // "5", repaid period "2" and total "6", the text shows 5 days left, with the 5 in
                // orange, followed by (期数2/6).
                if (TextUtils.isEmpty(billListBean.getSurplus_days()) || "0".equals(billListBean.getSurplus_days())) {
                    tip = String.format("<font color=\"#BABABA\">今天已是最后还款日" + "(期数%s/%s)", billListBean.getRepayment_nper(), billListBean.getBill_nper());
                } else {
                    tip = String.format("<font color=\"#BABABA\">距离还款日剩" + "<font color=\"#FF7D1F\">%s<font color=\"#BABABA\">天" + "(期数%s/%s)", billListBean.getSurplus_days(), billListBean.getRepayment_nper(), billListBean.getBill_nper());
                }

                // Html.fromHtml parses the font tags in tip, which is what gives the gray and
                // orange coloring.
                holder.mTvTip.setText(Html.fromHtml(tip));
            } else {//已还款
                holder.mIvLabelRepaid.setText(mContext.getString(R.string.amount_of_moneys));
                holder.mIvLabelRepaid.setTextColor(mContext.getResources().getColor(R.color.color_88_gray));
                holder.mTvRepaidNumber.setText(billListBean.getBill_amount());
                holder.mTvRepaidNumber.setTextColor(mContext.getResources().getColor(R.color.color_88_gray));
                holder.mItemYuan.setTextColor(mContext.getResources().getColor(R.color.color_88_gray));
                holder.mItemProductStatue.setTextColor(mContext.getResources().getColor(R.color.color_88_gray));
                holder.mTvRepaymentDay.setVisibility(View.GONE);

                // The loan-again label only appears when lpid is non-empty and not "0".
                if (TextUtils.isEmpty(billListBean.getLpid()) || "0".equals(billListBean.getLpid())) {
                    holder.mTvLoanAgain.setVisibility(View.GONE);
                } else {
                    holder.mTvLoanAgain.setVisibility(View.VISIBLE);
                }

                // Both placeholders take getBill_nper, so with 6 periods the text ends in (期数6/6).
                String tip = String.format("<font color=\"#BABABA\">期数:" + "(期数%s/%s)", billListBean.getBill_nper(), billListBean.getBill_nper());
                holder.mTvTip.setText(Html.fromHtml(tip));
            }
            // Runs after both branches and decides the final visibility of mTvRepaymentDay,
            // overriding what either branch set. An empty date hides it; any date shows it,
            // prefixed with the repayment_days string.
            if (TextUtils.isEmpty(billListBean.getRepayment_date())) {
                holder.mTvRepaymentDay.setVisibility(View.GONE);
            } else {
                holder.mTvRepaymentDay.setText(mContext.getString(R.string.repayment_days) + billListBean.getRepayment_date());
                holder.mTvRepaymentDay.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // One more than the data size to make room for the hidden last row; an empty list still
        // yields one row.
        return mData.size() + 1;
    }

    /**
     * Receives the adapter position of a clicked bill row, never that of the extra last row.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.item_photo)//产品图片
        SimpleDraweeView mItemPhoto;
        @InjectView(R.id.item_title)//名称
        TextView mItemTitle;
        @InjectView(R.id.tv_label_repaid)// 已还款/待还款
        TextView mIvLabelRepaid;
        @InjectView(R.id.tv_repaid_number)//已还 待还 金额
        TextView mTvRepaidNumber;
        @InjectView(R.id.item_product_statue)//还款中 等待还款 已结清
        TextView mItemProductStatue;
        @InjectView(R.id.item_yuan) //:元
        TextView mItemYuan;
        @InjectView(R.id.item_tip)//周期到了圆角矩形
        TextView mTvTip;
        @InjectView(R.id.repayment_day)//还款日期
        TextView mTvRepaymentDay;
        @InjectView(R.id.tv_loan_again)// 再次贷款
        TextView mTvLoanAgain;
        @InjectView(R.id.itemView)
        LinearLayout itemV;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView at once, so onCreateViewHolder can use
            // itemV as soon as the holder exists.
            ButterKnife.inject(this, itemView);
        }


    }
}
