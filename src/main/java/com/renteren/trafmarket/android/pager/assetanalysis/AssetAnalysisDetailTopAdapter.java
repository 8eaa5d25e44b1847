/*
 * Supplies a RecyclerView with one row per string in the given list, each row inflated from
 * ass_top_layout. onBindViewHolder picks an arc drawable from the row's position and sets the
 * row's text from the same index in the string list. The holder's three views are bound by
 * ButterKnife.inject in the holder's constructor. The item count comes only from the string list.
 */
package com.renteren.trafmarket.android.pager.assetanalysis;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renteren.trafmarket.android.R;

import java.util.ArrayList;

public class AssetAnalysisDetailTopAdapter extends RecyclerView.Adapter<AssetAnalysisDetailTopAdapter.ViewHolder> {
    private Context mContext;
    private final ArrayList<String> mData;
    private final ArrayList<Integer> mColorData;

    public AssetAnalysisDetailTopAdapter(Context context, ArrayList<String> topAdapterDatas, ArrayList<Integer> colorData) {
        mContext = context;
        this.mData = topAdapterDatas;
        this.mColorData = colorData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView while leaving the attaching to the RecyclerView itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.ass_top_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Positions 0 to 8 map to arc drawables 1 to 9; for example, position 4 gets
        // shap_arc_ass_5. At position 9 or above no case matches, so the image keeps whatever the
        // holder last showed, or the layout's default.
        switch (position) {
            case 0:
                holder.mIvArcImage.setImageResource(R.drawable.shap_arc_ass_1);
                break;
            case 1:
                holder.mIvArcImage.setImageResource(R.drawable.shap_arc_ass_2);
                break;
            case 2:
                holder.mIvArcImage.setImageResource(R.drawable.shap_arc_ass_3);
                break;
            case 3:
                holder.mIvArcImage.setImageResource(R.drawable.shap_arc_ass_4);
                break;
            case 4:
                holder.mIvArcImage.setImageResource(R.drawable.shap_arc_ass_5);
                break;
            case 5:
                holder.mIvArcImage.setImageResource(R.drawable.shap_arc_ass_6);
                break;
            case 6:
                holder.mIvArcImage.setImageResource(R.drawable.shap_arc_ass_7);
                break;
            case 7:
                holder.mIvArcImage.setImageResource(R.drawable.shap_arc_ass_8);
                break;
            case 8:
                holder.mIvArcImage.setImageResource(R.drawable.shap_arc_ass_9);
                break;
        }
        // getItemCount returns mData.size(), so every bound position indexes a string that exists.
        holder.mTvKinds.setText(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_arc_image) ImageView mIvArcImage;
        @InjectView(R.id.tv_kinds) TextView mTvKinds;
        @InjectView(R.id.ll_setting) RelativeLayout mLlSetting;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
