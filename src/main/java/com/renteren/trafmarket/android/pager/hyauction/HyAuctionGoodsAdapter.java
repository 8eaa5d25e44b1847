/*
 * Fills the goods grid with one cell per entry of a nav tab's content list. Each cell shows the
 * thumbnail, a price formatted from current_price, the name and a button, and a press on that
 * button is passed by position to the OnListener. Cells are recycled through ViewHolder tags.
 * setData only replaces the list, so callers follow it with notifyDataSetChanged, as the fragment
 * does.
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
import com.renteren.trafmarket.android.bean.AuctionPageBean;

import java.text.DecimalFormat;
import java.util.List;

public class HyAuctionGoodsAdapter extends BaseAdapter {

    /**
     * Replaced by setData and read by position; null gives an empty grid.
     */
    List<AuctionPageBean.NavTabBean.ContentBean> contentBeanList;
    Context context;
    OnListener onListener;

    public HyAuctionGoodsAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<AuctionPageBean.NavTabBean.ContentBean> contentBeanList) {

        this.contentBeanList = contentBeanList;

    }

    @Override
    public int getCount() {

        // A null list counts as zero items, so the grid can be attached before any data arrives.
        return contentBeanList == null ? 0 : contentBeanList.size();

    }

    @Override
    public Object getItem(int i) {
        // getItem returns null and getItemId returns 0 for every position; callers look items up
        // by position in their own lists.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup viewGroup) {
        ViewHolder holder;
        // A new cell is inflated against the parent without attaching and keeps its holder as the
        // tag, and a recycled cell reuses that holder. Every field below is therefore set on each
        // call so that no earlier item's values remain.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.auction_goods_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ImageLoaddingUtils.loadImage(contentBeanList.get(position).thumbnail_url, holder.auctionGoodsImage);
        // The "0.00" pattern always gives two decimals. current_price is parsed with
        // Float.valueOf, which throws NumberFormatException for non-numeric text.
        DecimalFormat df = new DecimalFormat("0.00");
        float priceInFen = Float.valueOf(contentBeanList.get(position).current_price);
        // current_price is in hundredths and is divided by 100 before formatting, so 12345 gives
        // "¥123.45".
        double priceInYuan = priceInFen / 100.0;
        String price = "¥" + df.format(priceInYuan);
        holder.goodsPrice.setText(price);
        holder.goodsInfo.setText(contentBeanList.get(position).tname);
        holder.joinAuction.setText(contentBeanList.get(position).action_alt);
        // The listener is set again on every bind so that a recycled button reports its current
        // position; with no OnListener set, a press is ignored.
        holder.joinAuction.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (onListener != null) {
                    onListener.btnClick(position);
                }
            }
        });
        return view;
    }

    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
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
     * Receives the cell position, which the fragment maps back into its own list.
     */
    public interface OnListener {
        void btnClick(int pos);
    }
}
