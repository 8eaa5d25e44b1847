/*
 * Binds the city list rows: for each MeiTuanBean the base adapter hands over, only its city name
 * is written into the row's tvCity text, and the other fields are not shown.
 */
package com.renteren.trafmarket.android.pager.chosecity;

import android.content.Context;

import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.pager.chosecity.bean.MeiTuanBean;
import com.renteren.trafmarket.android.utils.indexview.CommonAdapter;
import com.renteren.trafmarket.android.utils.indexview.ViewHolder;

import java.util.List;

/**
 * 城市列表：每行一个城市名
 */
public class MeituanAdapter extends CommonAdapter<MeiTuanBean> {

    public MeituanAdapter(Context context, int layoutId, List<MeiTuanBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, MeiTuanBean cityBean) {
        holder.setText(R.id.tvCity, cityBean.getCity());
    }
}
