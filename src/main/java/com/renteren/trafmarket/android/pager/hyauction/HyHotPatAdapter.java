/*
 * Supplies rows for a list of auction items to an AdapterView, one row per AuctioningBean. setData
 * and setOnListener store a list and a callback in fields. getView reads both: it fills a reused
 * or newly inflated row with the item's image, price, title and button text, and sends button taps
 * to the callback with the row's position.
 */
package com.renteren.trafmarket.android.pager.hyauction;

import android.content.Context;
import android.trafmarket.renteren.com.projectlib.utils.ImageLoaddingUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.bean.AuctioningBean;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 热拍--只提供对应的数据和界面
 */

public class HyHotPatAdapter extends BaseAdapter {
    List<AuctioningBean> contentBeanList;
    Context context;
    OnListener onListener;

    public HyHotPatAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only swaps the reference; the list redraws once the caller calls notifyDataSetChanged.
     */
    public void setData(List<AuctioningBean> datas) {
        this.contentBeanList = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn before setData.
        return (contentBeanList == null) ? 0 : contentBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HyAuctionGoodsAdapter.ViewHolder holder;
        // A recycled row already carries its holder as its tag, so views are looked up only when a
        // row is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.auction_goods_item, parent, false);
            holder = new HyAuctionGoodsAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HyAuctionGoodsAdapter.ViewHolder) convertView.getTag();
        }
        ImageLoaddingUtils.loadImage(contentBeanList.get(position).thumbnail_url,holder.auctionGoodsImage);

        DecimalFormat df  = new DecimalFormat("0.00");
        // The price is stored in fen: 12345 becomes 123.45 yuan and prints as "¥123.45". A value
        // of 5 prints as "¥0.05" because the pattern keeps a leading zero and two decimals.
        float priceInFen = Float.valueOf(contentBeanList.get(position).current_price);
        double priceInYuan = priceInFen/100.0;
        String priceString = "\u00a5" + df.format(priceInYuan);
        holder.goodsPrice.setText(priceString);
        holder.goodsInfo.setText(contentBeanList.get(position).tname);
        holder.joinAuction.setText(contentBeanList.get(position).action_alt);
        // The listener is replaced on each bind, so a reused row reports the position it now
        // shows; taps are ignored while no OnListener is set.
        holder.joinAuction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onListener != null){
                    onListener.btnClick(position);
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.auction_goods_image)
        SimpleDraweeView auctionGoodsImage;
        @InjectView(R.id.goods_price)
        TextView goodsPrice;
        @InjectView(R.id.goods_info)
        TextView goodsInfo;
        @InjectView(R.id.join_auction)
        Button joinAuction;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Called with the position of the row whose button was tapped.
     */
    public interface OnListener {
        void btnClick(int position);
    }

    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }
}
