/*
 * Builds the rows of an AdapterView from a list of AuctioningBean items, using the same item
 * layout and filling steps as HyHotPatAdapter. setData and setOnListener store the list and a tap
 * callback in fields. getView binds each row's image, price, title and button text from the item
 * at that position, and reports button taps with the row position.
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

public class HyLikeAdapter extends BaseAdapter {
    /**
     * Null until setData runs, and kept by reference rather than copied.
     */
    List<AuctioningBean> contentBeanList;
    Context context;
    OnListener onListener;


    public HyLikeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does not refresh the view; call notifyDataSetChanged afterwards.
     */
    public void setData (List<AuctioningBean> datas){
        this.contentBeanList = datas;
    }
    @Override
    public int getCount() {
        // Null is treated as an empty list of zero rows.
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
        // Views are found once per inflated row; recycled rows get the holder back from their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.auction_goods_item, parent, false);
            holder = new HyAuctionGoodsAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HyAuctionGoodsAdapter.ViewHolder) convertView.getTag();
        }

        ImageLoaddingUtils.loadImage(contentBeanList.get(position).thumbnail_url,holder.auctionGoodsImage);

        DecimalFormat df  = new DecimalFormat("0.00");
        // current_price is in fen: 99 becomes 0.99 yuan and shows as "¥0.99". A value of 100000
        // shows as "¥1000.00", since the pattern has no grouping separator.
        float priceInFen = Float.valueOf(contentBeanList.get(position).current_price);
        double priceInYuan = priceInFen/100.0;
        String priceString = "\u00a5" + df.format(priceInYuan);
        holder.goodsPrice.setText(priceString);
        holder.goodsInfo.setText(contentBeanList.get(position).tname);
        holder.joinAuction.setText(contentBeanList.get(position).action_alt);
        // The listener is set anew on every bind, so a recycled row reports the position it now
        // shows; nothing happens if no OnListener is set.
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

    static class ViewHolder{
        @InjectView(R.id.auction_goods_image)
        SimpleDraweeView auctionGoodsImage;
        @InjectView(R.id.goods_price)
        TextView goodsPrice;
        @InjectView(R.id.goods_info)
        TextView goodsInfo;
        @InjectView(R.id.join_auction)
        Button joinAuction;

        ViewHolder(View view){
            ButterKnife.inject(this,view);
        }
    }

    public interface OnListener {
        void btnClick(int position);
    }

    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }

}
