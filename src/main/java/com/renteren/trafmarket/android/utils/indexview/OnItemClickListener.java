package com.renteren.trafmarket.android.utils.indexview;

import android.view.View;
import android.view.ViewGroup;

/**
 * T is the item type, so handlers receive the bound data item together with its position and view.
 */
public interface OnItemClickListener<T>{

    /**
     * 点击ITEM
     * @param parent ListView
     * @param view itemView
     * @param data 被点击的数据项
     * @param position 被点击的位置
     */
    void onItemClick(ViewGroup parent, View view, T data, int position);

    /**
     * 长按ITEM
     * @param parent ListView
     * @param view itemView
     * @param data 被点击的数据项
     * @param position 被点击的位置
     * @return true--onItemClick不会被调用
     */
    boolean onItemLongClick(ViewGroup parent, View view, T data, int position);

}
