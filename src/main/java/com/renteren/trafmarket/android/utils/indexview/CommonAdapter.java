/*
 * A RecyclerView adapter for lists that use one row layout: it inflates mLayoutId for each row and
 * leaves filling the row to the subclass's convert. Taps report the item and its index in mDatas.
 * When the RecyclerView's adapter is a HeaderRecyclerAndFooterWrapperAdapter, the tap position is
 * reduced by its header count so it indexes mDatas rather than the wrapper.
 */
package com.renteren.trafmarket.android.utils.indexview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 一种行布局的列表：子类在convert里填一行
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    public abstract void convert(ViewHolder holder, T t);

    public void setDatas(List<T> datas) {
        mDatas = datas;
        // Replaces the list reference and redraws every row; there is no per-item change notice.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Read at tap time, not bind time, so it follows later moves. With 2 headers,
                    // adapter position 5 maps to mDatas index 3.
                    int position = holder.getAdapterPosition() - headerCount(parent);
                    mOnItemClickListener.onItemClick(parent, v, mDatas.get(position), position);
                }
            }
        });
        return holder;
    }

    /**
     * 包在HeaderRecyclerAndFooterWrapperAdapter里时，位置要减去头部的行数
     */
    private int headerCount(ViewGroup parent) {
        // parent is the RecyclerView itself, so its current adapter shows whether this adapter is
        // wrapped.
        RecyclerView.Adapter adapter = ((RecyclerView) parent).getAdapter();
        return adapter instanceof HeaderRecyclerAndFooterWrapperAdapter ? ((HeaderRecyclerAndFooterWrapperAdapter) adapter).getHeaderViewCount() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binds by the position it is given, with no header offset applied here.
        convert(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mDatas == null ? 0 : mDatas.size();
    }
}
