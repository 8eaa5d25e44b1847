/*
 * Wraps a row view for CommonAdapter and the header wrapper; getView runs findViewById on every
 * call rather than caching, and setText returns the holder so calls can be chained.
 */
package com.renteren.trafmarket.android.utils.indexview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * 列表一行的视图
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        return itemView.findViewById(viewId);
    }

    public ViewHolder setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public View getConvertView() {
        return itemView;
    }
}
