/*
 * Fills one row per wealth record from the list it was given, showing the remark, the trade date
 * and the amount followed by its asset label.
 */
package com.renteren.trafmarket.android.pager.mywealth

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renteren.trafmarket.android.R
import com.renteren.trafmarket.android.bean.MyWealthBean

/**
 * 财富明细：one row per record (remark, date, amount with its coin/points label)
 */
class MyWealthAdapter(private val mContext: Context, private val mData: MutableList<MyWealthBean.ContentBean>?) :
    RecyclerView.Adapter<MyWealthAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_wealth, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null list gives a count of zero, so binding never reaches this line without a list.
        val bean = mData!![position]
        holder.remark.text = bean.remark
        holder.date.text = bean.trade_date
        // The amount and the label are joined with no space between them.
        holder.amount.text = bean.trade_amount + bean.asset_type_lable
    }

    override fun getItemCount(): Int = mData?.size ?: 0

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The three views are found once per holder and reused on every bind.
         */
        val remark: TextView = view.findViewById(R.id.tv_wealth_remark)
        val date: TextView = view.findViewById(R.id.tv_wealth_date)
        val amount: TextView = view.findViewById(R.id.tv_wealth_amount)
    }
}
