/*
 * Shows one label cell per string in the list it was given, binding position n to the n-th string.
 */
package com.renteren.trafmarket.android.pager.creditcertification;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteren.trafmarket.android.R;

import java.util.ArrayList;

/**
 * Description:额度环下方的分段名称，每格一个
 */
public class AscensionQuotaTopAdapter extends RecyclerView.Adapter<AscensionQuotaTopAdapter.ViewHolder> {

    private Context mContext;
    /**
     * This is the caller's list itself, not a copy, so changes to it appear once the adapter is
     * notified.
     */
    private ArrayList<String> mData;

    public AscensionQuotaTopAdapter(Context context, ArrayList<String> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.ascension_quota_top_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTvTopItem.setText(mData.get(position));
    }

    @Override
    public int getItemCount() {
        // The cell count is the list size, so an empty list shows no cells.
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTopItem;

        public ViewHolder(View view) {
            super(view);
            // The label is looked up once per holder, so every bind reuses it.
            mTvTopItem = (TextView) view.findViewById(R.id.tv_top_item);
        }
    }
}
