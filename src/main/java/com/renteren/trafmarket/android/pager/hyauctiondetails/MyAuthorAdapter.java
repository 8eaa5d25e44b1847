/*
 * Lists bid records in a plain list: each row shows a record's status, user name, city and bid,
 * with the bid turned from 分 into a two-decimal amount with a ¥ sign.
 */
package com.renteren.trafmarket.android.pager.hyauctiondetails;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.bean.BeanAuthor;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 出价记录：状态、用户、城市、出价（分）
 */
public class MyAuthorAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<BeanAuthor> mData;

    public MyAuthorAdapter(Context context, List<BeanAuthor> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only a missing one is inflated, with no parent.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.auction_author_item, null);
        }
        // Views are looked up on every bind because no holder is kept; the bid is scaled by 0.01,
        // so 12345 shows as ¥123.45.
        BeanAuthor author = mData.get(position);
        ((TextView) convertView.findViewById(R.id.author_status)).setText(author.status);
        ((TextView) convertView.findViewById(R.id.author_name)).setText(author.uname);
        ((TextView) convertView.findViewById(R.id.author_city)).setText(author.city);
        ((TextView) convertView.findViewById(R.id.author_bid)).setText("¥" + new DecimalFormat("0.00").format(author.bid * 0.01));
        return convertView;
    }
}
