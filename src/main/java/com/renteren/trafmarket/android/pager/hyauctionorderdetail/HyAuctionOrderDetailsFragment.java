/*
 * Shows one auction order's details and lets the user set a receiving address, pay, or confirm
 * receipt. onCreateView inflates the layout and binds the views, then onViewCreated asks the
 * presenter to load the order named by the "ono" intent extra. setDetailsPageData, the view
 * callback that receives the loaded data, builds the progress steps, address block, prices,
 * logistics text or payment countdown, extra info rows and the action button. The address fields
 * hold the current address so click handlers pass the latest values, and setAddressData replaces
 * them. A Handler-posted Runnable ticks the countdown once a second through the shared payTime
 * field.
 */
package com.renteren.trafmarket.android.pager.hyauctionorderdetail;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.trafmarket.renteren.com.projectlib.base.BaseFragment;
import android.trafmarket.renteren.com.projectlib.utils.ImageLoaddingUtils;
import android.trafmarket.renteren.com.projectlib.utils.RxBus;
import android.trafmarket.renteren.com.projectlib.utils.ToastUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.bean.AuctionOrderDetailBean;
import com.renteren.trafmarket.android.bean.OrderChangeBean;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HyAuctionOrderDetailsFragment extends BaseFragment<HyAuctionOrderDetailsContract.Presenter> implements HyAuctionOrderDetailsContract.View {
    @InjectView(R.id.step_layout)
    LinearLayout stepLayout;
    @InjectView(R.id.detail_add_address)
    LinearLayout detailAddAddress;
    @InjectView(R.id.address_layout)
    LinearLayout addressLayout;
    @InjectView(R.id.receive_address)
    TextView receiveAddress;
    @InjectView(R.id.receive_person)
    TextView receivePerson;
    @InjectView(R.id.detail_image)
    SimpleDraweeView detailImage;
    @InjectView(R.id.product)
    TextView productText;
    @InjectView(R.id.deal_price)
    TextView dealPrice;
    @InjectView(R.id.market_price)
    TextView marketPrice;
    @InjectView(R.id.logistics_progress)
    TextView logisticsProgress;
    @InjectView(R.id.other_layout)
    LinearLayout otherLayout;
    @InjectView(R.id.btn_pay)
    Button payBtn;

    @InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.iv_back)
    ImageView mIvBack;
    @InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.btn_layout)
    RelativeLayout btn_layout;
    @InjectView(R.id.line)
    View line;

    /**
     * Current receiving address parts, filled from the loaded order or from setAddressData; the
     * address click handlers read them at click time, so they always pass the newest values.
     */
    String useName;
    String contact;
    String mProv;
    String mCity;
    String mDistrict;
    String addressDetail;
    /**
     * Whole seconds left to pay; set by startPayCountDown and lowered by one on each runnable
     * tick.
     */
    Long payTime;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view  = View.inflate(mContext, R.layout.auction_order_details_fragment, null);
        // Fills every @InjectView field from this layout; the fields are null until this runs, so
        // it has to come before initTitleBar uses mTvTitle and mIvBack.
        ButterKnife.inject(this, view);
        initTitleBar(true, "订单详情", mTvTitle, mIvBack);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order number comes from mContext's intent extra "ono"; when the extra is absent,
        // getStringExtra returns null and that null is passed to the presenter.
        mPresenter.loadAuctionOrderDetails(mContext.getIntent().getStringExtra("ono"));
    }

    @Override
    public void setDetailsPageData(@NotNull AuctionOrderDetailBean detailsData) {
        List<StepModel> datas = new ArrayList<>();
        // Labels up to and including index progress_idx are COMPLETED and the rest PROCESSING.
        // With four labels and progress_idx "1", labels 0 and 1 are completed and labels 2 and 3
        // are processing. A non-numeric index throws NumberFormatException, and an index at or
        // past the label count makes get throw.
        int pos = Integer.valueOf(detailsData.progress_idx);
        for (int m = 0; m <= pos; m++) {
            datas.add(new StepModel(detailsData.progress_lables.get(m), "COMPLETED"));
        }
        for (int n = pos + 1; n <= detailsData.progress_lables.size() - 1; n++) {
            datas.add(new StepModel(detailsData.progress_lables.get(n), "PROCESSING"));
        }
        // Each step row gets an icon and a connector line. The connector is white only when this
        // step and the next are both completed; otherwise it takes the border colour. The last
        // row's connector is hidden.
        for (int i = 0; i < datas.size(); i++) {
            StepModel model = datas.get(i);
            View imgItem = View.inflate(mContext.getApplicationContext(), R.layout.step_view_item, null);
            ImageView stepicon = (ImageView) imgItem.findViewById(R.id.stepicon_iv);
            View lineV = imgItem.findViewById(R.id.line_v);
            TextView typeStatus = (TextView) imgItem.findViewById(R.id.type_status);
            if (model.getCurrentState().equals("COMPLETED")) {
                stepicon.setBackgroundDrawable(getResources().getDrawable(R.mipmap.good_already_get));
                if (i + 1 != datas.size()) {
                    if (datas.get(i + 1).getCurrentState().equals("COMPLETED")) {
                        lineV.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                    } else {
                        lineV.setBackgroundColor(getResources().getColor(R.color.poduct_photo_border_color));
                    }
                } else {
                    lineV.setBackgroundColor(getResources().getColor(R.color.poduct_photo_border_color));
                }
                typeStatus.setText(model.getDescription());
            } else {
                stepicon.setBackgroundDrawable(getResources().getDrawable(R.mipmap.good_not_get));
                lineV.setBackgroundColor(getResources().getColor(R.color.poduct_photo_border_color));
                typeStatus.setText(model.getDescription());
            }
            if (i == datas.size() - 1) {
                lineV.setVisibility(View.GONE);
            }
            // Rows are appended, not replaced, so a second call to setDetailsPageData adds a
            // second set of steps.
            stepLayout.addView(imgItem);
        }

        // An empty address id means no address is saved yet. The add-address entry is shown, and
        // it opens the address page with blank fields and the order number, while the filled block
        // is hidden. uaid must not be null, or equals throws.
        if (detailsData.user_addr.uaid.equals("")) {
            detailAddAddress.setVisibility(View.VISIBLE);
            detailAddAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.toAddAddressPage("","","","","","", detailsData.ono);
                }
            });
            addressLayout.setVisibility(View.GONE);
        } else {
            // Keeps the loaded address in the fields, so the edit click and any later
            // setAddressData share one current value.
            useName = detailsData.user_addr.contact;
            contact = detailsData.user_addr.mobile;
            mProv = detailsData.user_addr.prov;
            mCity = detailsData.user_addr.city;
            mDistrict = detailsData.user_addr.area;
            addressDetail = detailsData.user_addr.addr;
            detailAddAddress.setVisibility(View.GONE);
            addressLayout.setVisibility(View.VISIBLE);
            addressLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.toAddAddressPage(useName,contact,mProv,mCity,mDistrict,addressDetail, detailsData.ono);
                }
            });
            receivePerson.setText(detailsData.user_addr.contact + "  " + detailsData.user_addr.mobile);
            receiveAddress.setText(detailsData.user_addr.prov + detailsData.user_addr.city + detailsData.user_addr.area + detailsData.user_addr.addr);
        }
        // Only an order_progress of "10" lets the user open the address page from either block;
        // every other value disables both.
        if ("10".equals(detailsData.order_progress)) {
            detailAddAddress.setEnabled(true);
            addressLayout.setEnabled(true);
        } else {
            detailAddAddress.setEnabled(false);
            addressLayout.setEnabled(false);
        }
        ImageLoaddingUtils.loadImage(detailsData.thumbnail_url,detailImage);
        productText.setText(detailsData.oname);
        DecimalFormat df = new DecimalFormat("0.00");
        // Prices arrive in hundredths and are divided by 100 before formatting. For example
        // "12345" becomes 123.45 and is shown as "123.45".
        double transactionPrice = Float.valueOf(detailsData.transaction_price)/100.0;
        double marketPriceValue = Float.valueOf(detailsData.market_price)/100.0;
        String currPriceString = "成交价:¥" + df.format(transactionPrice);
        String marketPriceString = "¥ " + df.format(marketPriceValue) ;
        dealPrice.setText(getPriceString(currPriceString));
        marketPrice.setText(marketPriceString);
        // ORs in the strike-through flag so the market price keeps its existing paint flags.
        marketPrice.setPaintFlags(marketPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // A non-empty logistics_progress shows either the pay countdown, when order_progress is
        // "10", or the text itself; an empty one shows the courier company and tracking number
        // instead.
        if (detailsData.logistics_progress.length() > 0) {
            if ("10".equals(detailsData.order_progress)) {
                // The deadline is create_time plus wait_surplus_time, and it is compared with the
                // millisecond clock, so both values are read as milliseconds.
                Long time = Long.valueOf(detailsData.wait_surplus_time) + Long.valueOf(detailsData.create_time);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(System.currentTimeMillis());
                // Formatting and re-parsing the current time drops its milliseconds, so
                // currentTime falls on a whole second; if parsing fails it is -1.
                Long currentTime = timeStrToMillis(simpleDateFormat.format(date));
                // Both sides are cut to whole seconds before comparing. A deadline already past
                // shows the zeroed countdown text; otherwise the live countdown starts.
                if (time/1000 - currentTime/1000 < 0){
                    logisticsProgress.setText("订单超时");
                    logisticsProgress.setText(payTimeStyle("0小时0分0秒"));
                } else {
                    startPayCountDown(time,currentTime);
                }
            } else {
                logisticsProgress.setText(detailsData.logistics_progress);
            }
        }else{
            String progressString = "物流信息" + "\n" +"物流公司：" + detailsData.logistics_company + "\n" +"快递单号：" + detailsData.logistics_no;
            logisticsProgress.setText(progressString);
        }
        // Adds one row per extra info string, appended in list order.
        for (String moreInfo : detailsData.more_infos) {
            View view = View.inflate(mContext.getApplicationContext(), R.layout.other_item, null);
            TextView otherText = (TextView) view.findViewById(R.id.other_text);
            otherText.setText(moreInfo);
            otherLayout.addView(view);
        }

        // Only the first button is used. An empty btns list makes get(0) throw, and the catch
        // hides the button row and the divider line. A value other than "10" or "20" leaves the
        // button titled but gives it no click handler here.
        try{
            btn_layout.setVisibility(View.VISIBLE);
            payBtn.setText(detailsData.btns.get(0).title);
            if ("10".equals(detailsData.btns.get(0).value)) {
                payBtn.setEnabled(true);
                payBtn.setTextColor(getResources().getColor(R.color.colorWhite));
                payBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.item_bg));
                payBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Payment needs the filled address block to be showing with both text
                        // lines non-empty; otherwise a toast asks the user to add an address and
                        // nothing is sent.
                        if (TextUtils.isEmpty(receiveAddress.getText()) || TextUtils.isEmpty(receivePerson.getText()) || addressLayout.getVisibility() == View.GONE) {
                            ToastUtils.showToast(mContext, "请添加收货地址");
                        } else {
                            mPresenter.toPay(detailsData.ono,detailsData.thumbnail_url,detailsData.oname,detailsData.transaction_price,detailsData.market_price,"1",detailsData.transaction_price,"4",detailsData.pay_info);
                        }
                    }
                });
            }  else if ("20".equals(detailsData.btns.get(0).value)) {
                payBtn.setEnabled(true);
                payBtn.setTextColor(getResources().getColor(R.color.app_main_color));
                payBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.list_btn_bg));
                payBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtils.showToast(mContext, "签收");
                        mPresenter.orderReceive(detailsData.ono);
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
            line.setVisibility(View.GONE);
            btn_layout.setVisibility(View.GONE);
        }
    }

    /**
     * 计算倒计时
     */
    Handler handler = new Handler();
    /**
     * Each run lowers payTime by one, shows it as hours, minutes and seconds, then reposts itself
     * one second later. For example, payTime 3725 becomes 3724, which shows as 1 hour, 2 minutes
     * and 4 seconds (3724/3600 = 1, 124/60 = 2, 124%60 = 4).
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            payTime = payTime - 1;
            long h = payTime / 3600;
            long min = payTime % 3600 / 60;
            long sec = payTime % 3600 % 60;
            logisticsProgress.setText(payTimeStyle(h+"小时"+min+"分"+sec+"秒"));
            handler.postDelayed(this , 1000);
            // The repost happens before this check. At zero or below, removeCallbacks cancels that
            // pending repost, so the ticking stops on the zeroed text.
            if (payTime <= 0){
                logisticsProgress.setText(payTimeStyle("0小时0分0秒"));
                handler.removeCallbacks(runnable);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending tick, so the runnable no longer updates logisticsProgress after the
        // fragment is destroyed.
        handler.removeCallbacks(runnable);
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string in the default time zone into epoch milliseconds; on
     * any failure it prints the stack trace and returns -1.
     */
    public static Long timeStrToMillis(String time) {
        Long millis = -1l;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            millis = format.parse(time).getTime();
        }catch (Exception e){
            e.printStackTrace();
        }
        return millis;
    }

    private void startPayCountDown(long deadline, long currentTime) {
        // Both times are cut to whole seconds before subtracting. A deadline of 1,000,090,500 ms
        // and a current time of 1,000,000,000 ms give 1,000,090 − 1,000,000 = 90 seconds. The
        // first tick runs one second after this call.
        payTime = deadline/1000 - currentTime/1000;
        handler.postDelayed(runnable, 1000);
    }

    public SpannableStringBuilder payTimeStyle(String text) {
        String string = "剩余支付时间：" + text;
        SpannableString ss1 = new SpannableString(string);
        // The digits are coloured between markers: from after the colon to the hour marker, from
        // after the two-character hour marker to the minute marker, and from after the minute
        // marker to the seconds marker. For "1小时2分3秒", each span covers a single digit.
        int index0 = string.lastIndexOf("：");
        int index1 = string.lastIndexOf("小时");
        int index2 = string.lastIndexOf("分");
        int index3 = string.lastIndexOf("秒");
        // SpannableStringBuilder这个类，可以给字符串通过setSpan()分段设置文字样式
        // Span就是“跨度”的意思
        SpannableStringBuilder style = new SpannableStringBuilder(ss1);
        // SPAN_EXCLUSIVE_INCLUSIVE means text inserted at a span's end takes on its colour, while
        // text inserted at its start does not.
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.app_main_color)), index0 + 1, index1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.app_main_color)), index1 + 2, index2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.app_main_color)), index2 + 1, index3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return style;
    }

    /**
     * 设置收货地址内容
     */
    @Override
    public void setAddressData(@NotNull Intent data) {
        // Reads the address chosen on the address page from the returned intent and makes it the
        // current address, replacing the add-address entry with the filled block.
        useName = data.getStringExtra("usename");
        contact = data.getStringExtra("phone");
        mProv = data.getStringExtra("prov");
        mCity = data.getStringExtra("city");
        mDistrict = data.getStringExtra("district");
        addressDetail = data.getStringExtra("addressDetails");
        // The order number here comes from the returned intent, not from the loaded order, and the
        // new click handler uses it.
        final String ono = data.getStringExtra("ono");
        detailAddAddress.setVisibility(View.GONE);
        addressLayout.setVisibility(View.VISIBLE);
        addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.toAddAddressPage(useName,contact,mProv,mCity,mDistrict,addressDetail, ono);
            }
        });
        receivePerson.setText(useName + "  " + contact);
        receiveAddress.setText(mProv +mCity+mDistrict+addressDetail);
    }

    @Override
    public void chengeOrder() {
        // Posts an order-change event of type 11 on RxBus, carrying the list position from the
        // "postion" extra (0 when absent), then closes the page through the presenter.
        OrderChangeBean orderChangeBean = new OrderChangeBean();
        orderChangeBean.type = 11;
        orderChangeBean.postion = mContext.getIntent().getIntExtra("postion", 0);
        RxBus.get().post(orderChangeBean);
        mPresenter.finishPage();
    }

    /**
     * Shrinks everything up to and including the first ':' to 10 dip. For "成交价:¥12.30", the label
     * and colon shrink, while the currency sign and amount keep their normal size.
     */
    public static SpannableString getPriceString(String price) {
        int index = price.indexOf(":");
        SpannableString priceString = new SpannableString(price);
        priceString.setSpan(new AbsoluteSizeSpan(10, true), 0, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return priceString;
    }
}
