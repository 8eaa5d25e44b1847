/*
 * Puts header rows ahead of an inner adapter's rows. Positions below getHeaderViewCount are
 * headers, each with a layout and a data object kept at the same index in two parallel lists, and
 * later positions go to the inner adapter shifted down by the header count. A header's view type
 * is its layout id, which is how onCreateViewHolder tells header holders from inner ones.
 */
package com.renteren.trafmarket.android.utils.indexview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 在一个列表前面加头部行：每个头部行是一个布局和它的数据，由子类在onBindHeaderHolder里填
 */
public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter mInnerAdapter;
    /**
     * Parallel with mHeaderDatas: index i of both describes header i.
     */
    private final List<Integer> mHeaderLayouts = new ArrayList<>();
    private final List<Object> mHeaderDatas = new ArrayList<>();

    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
    }

    protected abstract void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o);

    /**
     * 设置第pos个头部行（已有则替换）
     */
    public void setHeaderView(int pos, int layoutId, Object data) {
        // An index past the end appends instead of leaving a gap: with one header,
        // setHeaderView(3, ...) adds header 1. No notify call is made here, so callers refresh the
        // list themselves.
        if (pos < mHeaderLayouts.size()) {
            mHeaderLayouts.set(pos, layoutId);
            mHeaderDatas.set(pos, data);
        } else {
            mHeaderLayouts.add(layoutId);
            mHeaderDatas.add(data);
        }
    }

    public int getHeaderViewCount() {
        return mHeaderLayouts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 头部行的类型就是它的布局id；其余交给内部列表
        return position < getHeaderViewCount() ? mHeaderLayouts.get(position) : mInnerAdapter.getItemViewType(position - getHeaderViewCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holds only while no inner view type equals a header layout id; such a type would get a
        // header holder.
        if (mHeaderLayouts.contains(viewType)) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < getHeaderViewCount()) {
            // Header holders are this package's ViewHolder, created above, so the cast holds.
            onBindHeaderHolder((ViewHolder) holder, position, mHeaderLayouts.get(position), mHeaderDatas.get(position));
        } else {
            // With 2 headers, position 4 binds inner row 2.
            mInnerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
        }
    }

    @Override
    public int getItemCount() {
        return getHeaderViewCount() + mInnerAdapter.getItemCount();
    }
}
