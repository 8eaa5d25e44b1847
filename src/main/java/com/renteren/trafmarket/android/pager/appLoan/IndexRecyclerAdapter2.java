/*
 * Supplies one row per loan product through BaseAdapter, built from the index_list_item2 layout.
 * getView reuses a row through the holder kept in its tag and sets the name and use-range texts.
 * It rebuilds a strip of footer text views from the product's footer items, then loads the logo
 * and the HTML label.
 */
package com.renteren.trafmarket.android.pager.appLoan;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.trafmarket.renteren.com.projectlib.utils.ImageLoaddingUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.bean.ProductListBean;

import java.util.List;

public class IndexRecyclerAdapter2 extends BaseAdapter {

    private Context mContext;
    /**
     * This list is public, so code that edits or swaps it must call notifyDataSetChanged for the
     * view to pick up the change.
     */
    public List<ProductListBean.LoanProductListBean> mData;

    public IndexRecyclerAdapter2(Context context, List<ProductListBean.LoanProductListBean> list) {
        mContext = context;
        mData = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return mData == null ? 0 : mData.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        ViewHolder holder;
        // No row to reuse means one is inflated here, and its holder is kept in the tag so the
        // view lookups run once per row.
        if (itemView == null) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.index_list_item2, parent, false);
            holder = new ViewHolder(itemView);
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) itemView.getTag();
        }
        final ProductListBean.LoanProductListBean product = mData.get(position);
        holder.mItemTvUseNumber.setText(product.getUseRange());
        holder.mItemTvUseCare.setText(product.getUseRangeLabel());
        holder.mItemTvName.setText(product.getProduct_name());

        List<String> footerItems = product.getFooter_items();
        // Clearing first matters on reused rows: a row last showing five footer items would
        // otherwise keep them and gain the new ones. For a product with three items, the loop
        // inflates three view_item views. It sets each tv_content to one item in list order and
        // appends it.
        holder.mLinearLayout.removeAllViews();
        for (int i = 0; i < footerItems.size(); i++) {
            View item = View.inflate(mContext, R.layout.view_item, null);
            TextView tvView = (TextView) item.findViewById(R.id.tv_content);
            tvView.setText(footerItems.get(i));
            holder.mLinearLayout.addView(item);
        }
        ImageLoaddingUtils.loadImage(product.getProduct_logo(), holder.mItemPhoto);
        // Prefixing an empty string gives fromHtml a String, so a null description shows as the
        // text null.
        holder.mTvLables.setText(Html.fromHtml(""+product.getApply_record_desc()));
        return itemView;

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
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
        @InjectView(R.id.ll_lable_content)
        LinearLayout mLinearLayout;

        public ViewHolder(View view) {
            // super(view) stores the row as the holder's itemView. ButterKnife then fills the
            // annotated fields from that same view.
            super(view);
            ButterKnife.inject(this, view);
        }
    }

}
