/*
 * Supplies the award-notice flipper with one row per notice label, with each title rendered as
 * HTML. A tap on a row is reported by position to an optional OnBulletinItemClickListener. The
 * list given to the constructor is kept as is and its size is read directly, so it must not be
 * null; the fragment passes its own copy.
 */
package com.renteren.trafmarket.android.pager.hyauction;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.bean.AuctionPageBean;

import java.util.List;

/**
 * 获奖公告adapter
 */
public class HyAwardAnnAdapter extends BaseAdapter{
    private Context mContext;
    private List<AuctionPageBean.NoticesBean.LabelBean> mBulletList;
    private OnBulletinItemClickListener mOnBulletinItemClickListener;

    /**
     * The list is kept by reference, so later changes to it show after notifyDataSetChanged.
     */
    public HyAwardAnnAdapter(Context context,List<AuctionPageBean.NoticesBean.LabelBean> bulletList) {
        mContext = context;
        mBulletList = bulletList;
    }

    public interface OnBulletinItemClickListener {
        void onBulletinItemClick(int position);
    }

    public void setOnBulletinItemClickListener(OnBulletinItemClickListener onBulletinItemClickListener) {
        mOnBulletinItemClickListener = onBulletinItemClickListener;
    }


    @Override
    public int getCount() {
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
        // Rows are inflated with no parent and keep a ViewHolder in their tag, so recycled rows
        // skip the lookup.
        if(convertView == null){
            viewholder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.auction_award_ann_item,null);
            viewholder.awardAnnTitle = (TextView)convertView.findViewById(R.id.award_ann_title);
            convertView.setTag(viewholder);
        }else{
            viewholder = (ViewHolder)convertView.getTag();
        }
        AuctionPageBean.NoticesBean.LabelBean label = mBulletList.get(position);
        // API 24 (N) and later use FROM_HTML_MODE_LEGACY, and older versions use the one-argument
        // form. In both cases tags in the title are rendered rather than shown as text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            viewholder.awardAnnTitle.setText(Html.fromHtml(label.title,Html.FROM_HTML_MODE_LEGACY));
        }else{
            //noinspection deprecation
            viewholder.awardAnnTitle.setText(Html.fromHtml(label.title));
        }
        Log.i("获奖公告","公告"+label.title);
        // A new click listener on each bind captures the current position; without a registered
        // listener, taps do nothing.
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

    /**
     * Caches only the title TextView for recycled rows.
     */
    class ViewHolder{
        public TextView awardAnnTitle;
    }
}
