/*
 * Supplies one ListView row per loan product, built from the index_list_item3 layout. getView
 * reuses a recycled row through the ViewHolder kept in its tag. It then fills the name, use range,
 * mark image, logo, HTML label and range label from the product at that position.
 */
package com.renteren.trafmarket.android.pager.appLoan;

import android.content.Context;
import android.text.Html;
import android.trafmarket.renteren.com.projectlib.utils.ImageLoaddingUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.bean.ProductListBean;

import java.util.List;

public class IndexListViewAdapter extends BaseAdapter{

    private Context mContext;
    /**
     * Callers can change or replace this list because it is public. They must then call
     * notifyDataSetChanged so the list view asks getCount and getView again.
     */
    public List<ProductListBean.LoanProductListBean> mData;

    public IndexListViewAdapter(Context context, List<ProductListBean.LoanProductListBean> list) {
        mContext = context;
        mData = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows carry no item object and no stable id: getItem gives null and getItemId gives 0 for
        // every position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        ViewHolder holder;
        // A null convertView means there is no row to reuse, so one is inflated. Its holder is
        // stored in the tag, which lets later reuses skip the view lookups.
        if (itemView == null) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.index_list_item3, parent, false);
            holder = new ViewHolder(itemView);
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) itemView.getTag();
        }
        final ProductListBean.LoanProductListBean product = mData.get(position);
        holder.mItemTvName.setText(product.getProduct_name());
        holder.mItemTvUseNumber.setText(product.getUseRange());

        //设置 mark标识以及控制是否显示高通标签
        if (product.getMark()==50){
            // Mark 50 shows the high_pass image and mark 60 shows the today_loan image. Any other
            // mark falls to the else branch.
            holder.mImageMarke.setImageResource(R.mipmap.high_pass);
            holder.mImageMarke.setVisibility(View.VISIBLE);
        }else if (product.getMark()==60){
                holder.mImageMarke.setImageResource(R.mipmap.today_loan);
                holder.mImageMarke.setVisibility(View.VISIBLE);
        }else {
            // This has to be set explicitly because a recycled row may still show the image from
            // its previous product. GONE also removes the space the image took.
            holder.mImageMarke.setVisibility(View.GONE);
        }

        ImageLoaddingUtils.loadImage(product.getProduct_logo(), holder.mItemPhoto);
        // Prefixing an empty string gives fromHtml a String whatever the getter returns. A null
        // description therefore shows as the text null.
        holder.mTvLables.setText(Html.fromHtml(""+product.getApply_record_desc()));
        holder.mItemTvUseCare.setText(product.getUseRangeLabel());
        return itemView;
    }

    static class ViewHolder {
        @InjectView(R.id.item_photo)
        SimpleDraweeView mItemPhoto;
        @InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.tv_product_name)
        TextView mItemTvName;
        @InjectView(R.id.item_tv_use_number)
        TextView mItemTvUseNumber;
        @InjectView(R.id.item_tv_use_care)
        TextView mItemTvUseCare;
        @InjectView(R.id.tv_lables)
        TextView mTvLables;
        @InjectView(R.id.mark_photo)
        ImageView mImageMarke;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
