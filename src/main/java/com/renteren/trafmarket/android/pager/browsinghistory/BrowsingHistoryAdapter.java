/*
 * Shows browsing-history entries in a RecyclerView whose rows slide sideways through
 * LeftSideLinearLayout. Each entry's islift flag drives both the cover's visibility and the row's
 * slide, which is animated only for rows inside the window set by setPosition. The choose area,
 * cover, delete button and row body share one click handler. It reads back the position stored as
 * a tag at bind time and reports it with an operation code to the single OnItemClickListener. The
 * check icon follows the fragment's mChoseData list, and OnChoseDataChangeListenter is called
 * after every bind.
 */
package com.renteren.trafmarket.android.pager.browsinghistory;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.trafmarket.renteren.com.projectlib.utils.ImageLoaddingUtils;
import android.trafmarket.renteren.com.projectlib.utils.TimerUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.bean.BrowsingHistorysBeans;
import com.renteren.trafmarket.android.customizeview.LeftSideLinearLayout;

import java.util.List;

/**
 * 描述：浏览记录的adapter
 */
public class BrowsingHistoryAdapter extends RecyclerView.Adapter<BrowsingHistoryAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<BrowsingHistorysBeans.ContentBean> mData;
    /**
     * When true, every bind sets the slide state directly and no row animates.
     */
    public boolean isFinishLift = false;
    private boolean isLift;
    /**
     * Together with endPosition this marks the animated rows as start to end minus one;
     * setPosition(2, 5) animates positions 2, 3 and 4.
     */
    private int startPosition;
    private int endPosition;
    private BrowsingHistoryFragment mFragment;


    /**
     * The list is kept by reference, so callers edit it in place and then notify the adapter.
     */
    public BrowsingHistoryAdapter(Context context, List<BrowsingHistorysBeans.ContentBean> datas, BrowsingHistoryFragment fragment) {
        mContext = context;
        this.mData = datas;
        mFragment = fragment;

    }

    public void setPosition(int startPosition, int endPosition) {
        this.startPosition = startPosition;
        this.endPosition = endPosition;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout root must be a LeftSideLinearLayout, because onBindViewHolder casts itemView
        // to that type again.
        View view = (LeftSideLinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_my_borwsing_history, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The adapter itself listens on all four clickable views, and onClick tells them apart by
        // view id.
        viewHolder.mLlChose.setOnClickListener(this);
        viewHolder.mBtnDelete.setOnClickListener(this);
        viewHolder.nenuLayout.setOnClickListener(this);
        viewHolder.llItemCover.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LeftSideLinearLayout itemView = (LeftSideLinearLayout) holder.itemView;
        if (mData.get(position).islift) {
            holder.llItemCover.setVisibility(View.VISIBLE);
        } else {
            holder.llItemCover.setVisibility(View.GONE);
        }
        //判断 是否进行动画
        if (mData.get(position).islift == holder.flage || position < startPosition || position > endPosition - 1 || isFinishLift) {
            itemView.setLift(mData.get(position).islift);
            // Recording the applied state keeps a rebind with the same state from animating again;
            // recycled holders carry over the last row's value.
            holder.flage = mData.get(position).islift;
        } else {
            itemView.setAnimationLift(mData.get(position).islift);
            holder.flage = mData.get(position).islift;
        }

        // Tags hold the position at bind time. onClick relies on them, so rows must be rebound
        // after inserts or removals.
        holder.mLlChose.setTag(position);
        holder.mBtnDelete.setTag(position);
        holder.nenuLayout.setTag(position);
        holder.llItemCover.setTag(position);
        BrowsingHistorysBeans.ContentBean contentBean = mData.get(position);
        ImageLoaddingUtils.loadImage(contentBean.getProduct_logo(), holder.mItmemPhoto);
        holder.mItemProductName.setText(contentBean.getProduct_name());
        holder.mQuotaNumber.setText(contentBean.getMin_limit() + mContext.getString(R.string.fu_money_bewteen) + contentBean.getMax_limit());
        holder.mItemCollectionTime.setText(TimerUtils.DataToTime3(contentBean.getBrowsing_time()));

        List<String> footer_items = contentBean.getFooter_items();
        String info = "";
        // Only a footer list with more than two entries gives text, joining the first two with a
        // slash. Null or shorter lists leave the info empty.
        if (footer_items != null && footer_items.size() > 2) {
            info = footer_items.get(0) + "/" + footer_items.get(1);
        }
        holder.mItemInfo.setText(Html.fromHtml(info));
        // The lookup uses ContentBean equality against the fragment's chosen list.
        if (mFragment.mChoseData.contains(contentBean)) {
            holder.mIvChose.setImageResource(R.mipmap.item_edit_chose);
        } else {
            holder.mIvChose.setImageResource(R.drawable.shap_chose_btn_normal);
        }
        // Fires on every bind, not only when the selection really changed.
        if (mOnChoseDataChangeListenter != null) {
            mOnChoseDataChangeListenter.onDataChange();
        }

    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        int position = (int) v.getTag();
        switch (id) {
            case R.id.item_cover:
            case R.id.ll_chose:
                // This only requests a rebind, which takes place at a later layout pass. By then
                // the listener below has usually updated mChoseData, so the icon shows the new
                // state.
                notifyItemChanged(position);

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, OnItemClickListener.TYPE_ADD);
                }

                break;
            case R.id.btnDelete:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, OnItemClickListener.TYPE_DEL);
                }
                break;
            case R.id.item_ll:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, OnItemClickListener.TYPE_ITEM_CLICK);
                }
                break;
        }


    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View v) {
            super(v);
            ButterKnife.inject(this, v);
        }

        @InjectView(R.id.iv_chose)
        ImageView mIvChose;
        @InjectView(R.id.ll_chose)
        RelativeLayout mLlChose;
        @InjectView(R.id.item_photo)
        SimpleDraweeView mItmemPhoto;
        @InjectView(R.id.item_product_name)
        TextView mItemProductName;
        @InjectView(R.id.quota_number)
        TextView mQuotaNumber;
        @InjectView(R.id.quota_range)
        TextView mQuotaRange;
        @InjectView(R.id.item_collection_time)
        TextView mItemCollectionTime;
        @InjectView(R.id.item_info)
        TextView mItemInfo;
        @InjectView(R.id.btnDelete)
        Button mBtnDelete;
        @InjectView(R.id.ll_content)
        LinearLayout mLlContent;
        @InjectView(R.id.item_ll)
        RelativeLayout nenuLayout;
        @InjectView(R.id.item_cover)
        LinearLayout llItemCover;
        /**
         * The islift value last applied to this holder's row, which the bind step compares against
         * to decide whether to animate.
         */
        public boolean flage;
    }


    private OnItemClickListener mOnItemClickListener = null;

    /**
     * TYPE_ADD comes from the cover or choose area, TYPE_DEL from the delete button, and
     * TYPE_ITEM_CLICK from the row body.
     */
    public interface OnItemClickListener {
        int TYPE_ADD = 1;
        int TYPE_DEL = 2;
        int TYPE_ITEM_CLICK = 3;

        public void onItemClick(View view, int position, int operatorType);
    }

    /**
     * Holds one listener only; passing null turns click callbacks off.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    private OnChoseDataChangeListenter mOnChoseDataChangeListenter = null;

    public void setOnChoseDataChangeListenter(OnChoseDataChangeListenter choseDataChangeListenter) {
        mOnChoseDataChangeListenter = choseDataChangeListenter;

    }


    public interface OnChoseDataChangeListenter {
        void onDataChange();
    }
}
