/*
 * Shows bulletin titles, one item_sale row per BannerAndBulletBean, with each title parsed as HTML
 * into tv_sale_title. getView reuses rows through a ViewHolder kept in the tag. It also sets a
 * click listener that reports the row position to an optional OnBulletinItemClickListener
 * registered through the setter.
 */
package com.renteren.trafmarket.android.pager.appLoan;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.bean.BannerAndBulletBean;

import java.util.List;

public class SaleAdapter extends BaseAdapter {

    private Context mContext;
    private List<BannerAndBulletBean> mBulletList;
    private OnBulletinItemClickListener mOnBulletinItemClickListener;

    /**
     * The click handlers read this field only when a click happens. A listener set after rows are
     * shown still receives their clicks, and null turns the callbacks off.
     */
    public void setOnBulletinItemClickListener(OnBulletinItemClickListener onBulletinItemClickListener) {
        mOnBulletinItemClickListener = onBulletinItemClickListener;
    }

    public SaleAdapter(Context context, List<BannerAndBulletBean> bulletList) {
        mContext = context;
        mBulletList = bulletList;
    }

    @Override
    public int getCount() {
        // size is called directly on the list given to the constructor, so that list must not be
        // null.
        return mBulletList.size();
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
        ViewHolder viewholder;
        if(convertView == null){//判断缓存对象是否存在
            viewholder = new ViewHolder();//不存在就新建一个viewholder实例对象
            convertView = View.inflate(mContext, R.layout.item_sale, null);//找到创建item视图的布局对象
            viewholder.tVSaleTitle = (TextView) convertView.findViewById(R.id.tv_sale_title);//找到布局中的组件对象
            convertView.setTag(viewholder);//对viewholder对象做保存加工
        }else{
            viewholder = (ViewHolder)convertView.getTag();//如果缓存对象存在，就反向得到对象引用进行复用
        }

        BannerAndBulletBean saleEntity = mBulletList.get(position);
        // The fromHtml overload with flags exists only from API 24. There, FROM_HTML_MODE_LEGACY is chosen,
        // matching the single-argument form used below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            viewholder.tVSaleTitle.setText(Html.fromHtml(saleEntity.getTitle(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            viewholder.tVSaleTitle.setText(Html.fromHtml(saleEntity.getTitle()));
        }
        // Logs the raw title under the tag gonggao each time a row is bound.
        Log.i("gonggao","公告"+saleEntity.getTitle());
        // A new listener replaces the previous one on every bind. A recycled row therefore reports
        // the position it currently shows, not the one it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBulletinItemClickListener != null) {
                    mOnBulletinItemClickListener.onBulletinItemClick(position);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        public TextView tVSaleTitle;
    }

    public interface OnBulletinItemClickListener {
        /**
         * Receives the position of the clicked row, which is an index into the bullet list.
         */
        void onBulletinItemClick(int position);
    }
}
