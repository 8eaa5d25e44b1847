/*
 * Shows a fixed list of two or three certification rows in a RecyclerView, each with an icon, a
 * label and a status text. onBindViewHolder picks the icon and label by position, and the row's
 * Boolean from mData decides the status text and colour. Each row's position is stored in its view
 * tag, so the one shared click handler can pass it to the registered listener.
 * getTopIsCertification lets a caller check whether every row above a given one is certified.
 */
package com.renteren.trafmarket.android.pager.creditcertification;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renteren.trafmarket.android.R;

import java.util.ArrayList;

/**
 * Description:升额弹窗
 */
public class AscensionQuotaButtemAdapter extends RecyclerView.Adapter<AscensionQuotaButtemAdapter.ViewHolder> implements View.OnClickListener {


    /**
     * Stays null until setOnItemClickListener runs, and clicks before that are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;


    private Context mContext;
    /**
     * One certified flag per row in display order; it must hold at least getItemCount entries, or
     * binding throws IndexOutOfBoundsException.
     */
    private ArrayList<Boolean> mData;
    /**
     * True shows three rows including the operator row; false shows two and drops it, so position
     * 1 means a different row in each mode.
     */
    private boolean mThreeItems;


    public AscensionQuotaButtemAdapter(Context context, ArrayList<Boolean> data, boolean threeItems) {
        mContext = context;
        mData = data;
        this.mThreeItems = threeItems;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }


    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ascension_quota_buttom_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The adapter itself is the listener for every row; which row was tapped comes from the
        // tag set during binding.
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
        // Example: with mThreeItems false, position 1 gets the card icon and text, which sit at
        // position 2 in three-row mode.
        if (mThreeItems) {
            if (position == 0) {
                holder.mIvItemImage.setImageResource(R.mipmap.basic_information);
                holder.mItemText.setText(mContext.getString(R.string.base_message_certification));
            } else if (position == 1) {
                holder.mIvItemImage.setImageResource(R.mipmap.base_operator);
                holder.mItemText.setText(mContext.getString(R.string.base_operator));
            } else if (position == 2) {
                holder.mIvItemImage.setImageResource(R.mipmap.base_card);
                holder.mItemText.setText(mContext.getString(R.string.base_card));
            }
        } else {
            if (position == 0) {
                holder.mIvItemImage.setImageResource(R.mipmap.basic_information);
                holder.mItemText.setText(mContext.getString(R.string.base_message_certification));
            } else if (position == 1) {
                holder.mIvItemImage.setImageResource(R.mipmap.base_card);
                holder.mItemText.setText(mContext.getString(R.string.base_card));
            }
        }
        setStatue(mData.get(position), holder.mTvAscension);
    }


    /**
     * A true flag shows the certified text in the main colour; false shows the prompt text in
     * gray.
     */
    private void setStatue(boolean statue, TextView tvAscension) {
        if (statue) {
            tvAscension.setText(mContext.getString(R.string.is_certification));
            tvAscension.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
        } else {
            tvAscension.setText(mContext.getString(R.string.go_certification));
            tvAscension.setTextColor(mContext.getResources().getColor(R.color.color_b7_gray));
        }
    }

    /**
     * postiton之前的项全部已认证时，返回true
     */
    public boolean getTopIsCertification(int postiton) {
        // Starts true, so position 0, whose loop never runs, always returns true. Example: flags
        // [true, false, true] with position 2 reach false at index 1 and return false; with
        // position 1 only index 0 is checked, giving true.
        boolean topIsCertification = true;
        for (int i = 0; i < postiton; i++) {
            if (!mData.get(i)) {
                topIsCertification = false;
                break;
            }
        }
        return topIsCertification;
    }


    @Override
    public int getItemCount() {
        // Fixed by the mode flag, not by the size of mData.
        return mThreeItems ? 3 : 2;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_item_image)
        ImageView mIvItemImage;
        @InjectView(R.id.item_text)
        TextView mItemText;
        @InjectView(R.id.tv_ascension)
        TextView mTvAscension;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }


}
