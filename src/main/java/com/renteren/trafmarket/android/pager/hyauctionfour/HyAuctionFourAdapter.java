/*
 * Displays a list of AuctioningBean as auction item cards and reports two kinds of click by list
 * position. The adapter keeps the caller's list reference, so the item count and each bind read
 * that list as it is at that moment. Each holder's item layout gets the adapter itself as click
 * listener once, at creation, and onBindViewHolder stores the current position as that layout's
 * tag, which onClick reads back. The join button instead gets a new listener on every bind. Both
 * callbacks are optional and are looked up at click time.
 */
package com.renteren.trafmarket.android.pager.hyauctionfour;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.trafmarket.renteren.com.projectlib.utils.ImageLoaddingUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.bean.AuctioningBean;

import java.text.DecimalFormat;
import java.util.List;

public class HyAuctionFourAdapter extends RecyclerView.Adapter<HyAuctionFourAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<AuctioningBean> mData;

    public HyAuctionFourAdapter(Context context, List<AuctioningBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag is the Integer position stored by onBindViewHolder; a tag equal to the list
            // size is not reported.
            if ((int) v.getTag() != mData.size()) {
                mOnItemClickListener.onItemClick(v, (int) v.getTag());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.auction_goods_image)
        SimpleDraweeView auctionGoodsImage;
        @InjectView(R.id.goods_price)
        TextView goodsPrice;
        @InjectView(R.id.goods_info)
        TextView goodsInfo;
        @InjectView(R.id.join_auction)
        Button joinAuction;
        @InjectView(R.id.itemlayout)
        LinearLayout itemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.auction_goods_item, parent, false);
        //将创建的View注册点击事件
        ViewHolder viewHolder = new ViewHolder(view);
        // Registered once per holder. Because the position is read from the tag, a recycled holder
        // reports the position of its latest bind.
        viewHolder.itemLayout.setOnClickListener(this);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // 绑定数据，相当于BaseAdapter中getView方法中需要做的事情

        holder.itemLayout.setTag(position);

        //商品的图片
        ImageLoaddingUtils.loadImage(mData.get(position).thumbnail_url, holder.auctionGoodsImage);
        //商品的标题
        holder.goodsInfo.setText(mData.get(position).tname);

        // The pattern always gives two decimals, so 5.0 becomes "5.00" and 123.456 becomes
        // "123.46".
        DecimalFormat df = new DecimalFormat("0.00");
        // current_price is parsed as a float and divided by 100. For example, "12345" gives
        // 123.45, shown as "¥123.45". A null or non-numeric value throws here.
        double price = Float.valueOf(mData.get(position).current_price) / 100.0;
        String priceText = "¥" + df.format(price);
        //商品价格
        holder.goodsPrice.setText(priceText);
        holder.joinAuction.setText(mData.get(position).action_alt);


        // A new listener per bind captures this bind's position and replaces the one from any
        // earlier bind of the same holder.
        holder.joinAuction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onListener != null) {
                    onListener.btnClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // mData must be non-null by the time the RecyclerView asks for the count.
        return mData.size();
    }


    OnListener onListener;

    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }

    public interface OnListener {
        void btnClick(int pos);
    }
}
