package com.renteren.trafmarket.android.pager.hyauctiondetails;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.trafmarket.renteren.com.projectlib.base.BaseFragment;
import android.trafmarket.renteren.com.projectlib.utils.ImageLoaddingUtils;
import android.trafmarket.renteren.com.projectlib.utils.ScreenUtil;
import android.trafmarket.renteren.com.projectlib.utils.ToastUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.bean.AuctionDetailsBean;
import com.renteren.trafmarket.android.bean.BeanAuthor;
import com.renteren.trafmarket.android.bean.BeanAuthorSuccess;
import com.renteren.trafmarket.android.bean.NavTabsBean1;
import com.renteren.trafmarket.android.bean.NavTabsBean2;
import com.renteren.trafmarket.android.customizeview.CustomizeAuthor2SuccessDialog;
import com.renteren.trafmarket.android.customizeview.CustomizeAuthorSuccessDialog;
import com.renteren.trafmarket.android.customizeview.CustomizeDialog;
import com.renteren.trafmarket.android.customizeview.MyLinearyLayout;
import com.renteren.trafmarket.android.customizeview.MyScrollListView;
import com.renteren.trafmarket.android.utils.JudgmentUtils;
import com.renteren.trafmarket.android.utils.UserLoginUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Detail screen for one auction item. It shows the item, lets the user choose how many price steps
 * to bid, and restarts a countdown whenever a new top bid arrives.
 */
public class HyAuctionDetailsFragment extends BaseFragment<HyAuctionDetailsContract.Presenter> implements HyAuctionDetailsContract.View, TabLayout.OnTabSelectedListener, OnBannerListener {

    @InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.iv_back)
    ImageView mIvBack;
    @InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.tv_title)
    TextView mTvTitle;

    @InjectView(R.id.detail_img_banner)
    Banner detailsBanner;
    /**
     * Not read or written anywhere in this class. The banner takes its images from the bean
     * instead.
     */
    private String[] mBannerList;

    @InjectView(R.id.current_price_img)
    SimpleDraweeView currentPriceImg;
    @InjectView(R.id.current_price_text)
    TextView currentPriceText;
    @InjectView(R.id.market_price_text)
    TextView marketPriceText;
    @InjectView(R.id.good_info)
    TextView goodInfoText;
    @InjectView(R.id.ann_info)
    TextView annInfo;
    @InjectView(R.id.bassis_layout)
    LinearLayout bassisLayout;

    @InjectView(R.id.introduce_layout)
    LinearLayout introduceLayout;
    @InjectView(R.id.content_layout)
    LinearLayout contentLayout;
    @InjectView(R.id.rule_layout)
    LinearLayout ruleLayout;
    @InjectView(R.id.product_tab)
    TabLayout productTab;
    @InjectView(R.id.rule_text)
    TextView ruleText;


    @InjectView(R.id.submit_layout)
    LinearLayout submitLayout;
    @InjectView(R.id.minus_btn)
    TextView minusBtn;
    @InjectView(R.id.plus_btn)
    TextView plusBtn;
    @InjectView(R.id.times_text)
    TextView timesText;
    @InjectView(R.id.submit_btn)
    TextView submitBtn;
    @InjectView(R.id.offer_range_text)
    TextView offerRangeText;

    @InjectView(R.id.tv_frist_author)
    TextView tvFristAuthor;

    @InjectView(R.id.countDownTimerView)
    CountDownTimerView countDownTimerView;

    @InjectView(R.id.author_listview)
    MyScrollListView authorListView;

    @InjectView(R.id.author_layout)
    MyLinearyLayout authorLayout;

    @InjectView(R.id.jilu_layout)
    LinearLayout jiluLayout;


    /**
     * Built once on the first qualifying finish callback and reused after that, so it keeps the
     * title it was created with.
     */
    private CustomizeAuthor2SuccessDialog dialog2;

    /**
     * Number of price steps in the next bid. It starts at 1, the minus button never takes it below
     * 1, and the plus button has no upper limit.
     */
    int offerTime = 1;
    private CustomizeAuthorSuccessDialog dialog;


    /**
     * Called to have the fragment instantiate its user interface view.
     * This is optional, and non-graphical fragments can return null (which
     * is the default implementation).  This will be called between
     * {@link #onCreate(Bundle)} and {@link #onActivityCreated(Bundle)}.
     *
     * <p>If you return a View from here, you will later be called in
     * {@link #onDestroyView} when the view is being released.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     *                           any views in the fragment,
     * @param container          If non-null, this is the parent view that the fragment's
     *                           UI should be attached to.  The fragment should not add the view itself,
     *                           but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return Return the View for the fragment's UI, or null.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The layout is inflated without a parent, so the injection below has to run against this
        // view before any field is used.
        View view = View.inflate(mContext, R.layout.auction_details_fragment, null);
        ButterKnife.inject(this, view);

        initTitleBar(true, "商品详情", mTvTitle, mIvBack);
        // Matches tab 0 being selected, so the introduction is visible before the user touches the
        // tabs.
        introduceLayout.setVisibility(View.VISIBLE);
        ruleLayout.setVisibility(View.GONE);
        return view;
    }

    /**
     * Called immediately after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     *
     * @param view               The View returned by {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //商品拍卖跳转过来加载商品详情数据
        mPresenter.loadAuctionDetails(mContext.getIntent().getStringExtra("goodTid"));
    }

    @OnClick(com.renteren.trafmarket.android.tubeyouspend.R.id.iv_back)
    public void onClick() {
        // Stops the countdown when back is pressed so it does not keep ticking for a screen that
        // is leaving.
        countDownTimerView.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the countdown again here, because leaving the screen does not always go through
        // the back button.
        countDownTimerView.stop();
    }

    @Override
    public void setDetailsPageData(AuctionDetailsBean detailsData) {
        //轮播组件
        detailsBanner.setOnBannerListener(this);
        detailsBanner.setImages(Arrays.asList(detailsData.banner_imgs));

        detailsBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);    //设置轮播样式
        detailsBanner.setImageLoader(new HyGlideImageLoader());         //设置图片加载器
        detailsBanner.setBannerAnimation(Transformer.Default);          //设置轮播图的动画效果
        detailsBanner.isAutoPlay(true);                                 //设置自动轮播
        detailsBanner.setDelayTime(1500);                               //设置轮播的停留时间，单位为毫秒
        detailsBanner.setPageMargin(0);                                 //设置2张图的距离
        // 10dp margins on both sides, converted to pixels for the current screen.
        detailsBanner.setMarging(ScreenUtil.dip2px(mContext.getApplicationContext(), 10), ScreenUtil.dip2px(mContext.getApplicationContext(), 10));
        detailsBanner.setIndicatorGravity(BannerConfig.CENTER);         //设置指示器的位置，居中
        detailsBanner.start();                                          //banner设置方法全部调用完毕时最后调用

        ImageLoaddingUtils.loadImage(detailsData.current_price_img, currentPriceImg);

        //格式化数据
        DecimalFormat df = new DecimalFormat("0.00");
        // Prices arrive in hundredths and are divided by 100, so "12345" shows as 123.45. A
        // non-numeric string throws NumberFormatException, which nothing here catches.
        double currentPrice = Float.valueOf(detailsData.current_price) / 100.0;
        double marketPrice = Float.valueOf(detailsData.market_price) / 100.0;
        String currPriceString = "¥" + df.format(currentPrice);
        String marketPriceString = "市场价 ¥ " + df.format(marketPrice);

        currentPriceText.setText(getPriceString(mContext,currPriceString));
        marketPriceText.setText(marketPriceString);
        // Strike-through is added to the paint flags already set.
        marketPriceText.setPaintFlags(marketPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        goodInfoText.setText(detailsData.tname);
        annInfo.setText("");

        //动态生成中部布局
        // Each call appends a new set of assurance rows to bassisLayout and never clears the old
        // ones, so calling this twice shows every row twice.
        for (AuctionDetailsBean.BasisAssuranceImgsBean assurance : detailsData.basis_assurance_imgs) {
            View midView = View.inflate(mContext.getApplicationContext(), R.layout.bassis_item, null);
            SimpleDraweeView bassisImg = (SimpleDraweeView) midView.findViewById(R.id.bassis_img);
            TextView bassisText = (TextView) midView.findViewById(R.id.bassis_text);
            ImageLoaddingUtils.loadImage(assurance.img_url, bassisImg);
            bassisText.setText(assurance.alt);
            bassisLayout.addView(midView);
        }

    }

    @Override
    public void initProduceIntroduce(final AuctionDetailsBean detailsBean, NavTabsBean1 bean1, NavTabsBean2 bean2) {
        for (NavTabsBean1.ContentBean contentBean : bean1.content) {
            View imgItem = View.inflate(mContext.getApplicationContext(), R.layout.produce_introduce_img_item, null);
            SimpleDraweeView bassisImg = (SimpleDraweeView) imgItem.findViewById(R.id.introduce_img);
            ImageLoaddingUtils.loadImage(contentBean.img_url, bassisImg);
            ViewGroup.LayoutParams params = bassisImg.getLayoutParams();
            // Width and height are applied as raw pixels from the server strings, with no dp
            // conversion. A value that is not an integer throws.
            params.width = Integer.valueOf(contentBean.wide);
            params.height = Integer.valueOf(contentBean.high);
            bassisImg.setLayoutParams(params);
            introduceLayout.addView(imgItem);
        }

        String[] tabTitle = {bean1.title, bean2.title};
        for (String title : tabTitle) {
            // Tab position 0 is bean1, the introduction, and position 1 is bean2, the rules.
            // onTabSelected relies on this order.
            productTab.addTab(productTab.newTab().setText(title));
            productTab.setTabMode(TabLayout.MODE_FIXED);
            productTab.setTabTextColors(getResources().getColor(R.color.color_01_gray), getResources().getColor(R.color.app_main_color));
            productTab.setSelected(false);
            productTab.addOnTabSelectedListener(this);
        }

        Iterator<String> iter = bean2.content.keySet().iterator();

        while (iter.hasNext()) {
            String key = iter.next();
            String value = bean2.content.get(key);
            View ruleContentItem = View.inflate(mContext.getApplicationContext(), R.layout.aucuion_rule_content_item, null);
            TextView beginPriceText = (TextView) ruleContentItem.findViewById(R.id.begin_price_text);
            TextView countTimeText = (TextView) ruleContentItem.findViewById(R.id.count_time_text);
            // Each key/value pair becomes one rule row, shown as "key：value".
            beginPriceText.setText(key + "：");
            countTimeText.setText(value);
            contentLayout.addView(ruleContentItem);
        }

        ruleText.setText(detailsBean.rule);

        int priceRange = Integer.valueOf(detailsBean.price_range);
        // The displayed total is the step count times price_range. For example, a range of 50 and
        // 3 steps shows "150".
        String totalPrice = String.valueOf(offerTime * priceRange);
        //设置条数文本初始值
        timesText.setText(totalPrice);    /*设置初始价格条数*/

        minusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (offerTime > 1) {
                    offerTime = offerTime - 1;
                    int price = Integer.valueOf(detailsBean.price_range);
                    String total = String.valueOf(offerTime * price);
                    timesText.setText(total);
                    Log.e("minu offerTime", offerTime + "");
                } else {
                    ToastUtils.showToast(mContext, "最少出价次数不能少于1次");
                }
            }
        });

        plusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every press adds one more price step, and the total shown is recomputed from
                // price_range each time.
                offerTime = offerTime + 1;
                int price = Integer.valueOf(detailsBean.price_range);
                String total = String.valueOf(offerTime * price);
                timesText.setText(total);
                Log.e("plus offerTime", offerTime + "");
            }
        });

        //初始化出条按钮
        submitBtn.setText(detailsBean.action_alt);
        //设置出条说明
        offerRangeText.setText(detailsBean.action_sub_alt);


        submitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The amount sent to the presenter is recomputed from offerTime in the same way,
                // so it matches what timesText is showing.
                mPresenter.tenderOffer(detailsBean.tid, UserLoginUtils.getUid(), String.valueOf(offerTime * Integer.valueOf(detailsBean.price_range)), UserLoginUtils.getNName(), UserLoginUtils.getCity());

            }
        });


        // Keeps the cycle length so a new top bid or a restart can run the countdown again from
        // the full cycle.
        countDownTime = detailsBean.quote_cycle;
        //初始化倒计时时间，时和分为0
        countDownTimerView.setTime(0, 0, detailsBean.quote_cycle);
        countDownTimerView.start();
    }

    public static SpannableString getPriceString(Context context, String price) {
        SpannableString priceString = new SpannableString(price);
        // Only the first character, the "¥" sign, is set to 10dp (the true flag means the size is
        // in dp). Passing an empty string throws, because the span range 0..1 falls outside the
        // text.
        priceString.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return priceString;
    }

    @Override
    public void showTenderOfferSuccess(String msg) {
        ToastUtils.showToast(mContext, "出价成功");
    }

    /**
     * The quote cycle in seconds. It stays 0 until initProduceIntroduce runs, so a reset before
     * that starts from zero.
     */
    int countDownTime = 0;

    public void showSuccessDialog(String signString) {

        HyAuctionOfferSuccessDialog dialog = new HyAuctionOfferSuccessDialog(mContext, R.style.MyDialogStyle);
        dialog.setGotCointext(signString);
        dialog.setExitTrueText(getString(R.string.sure_text), new CustomizeDialog.onExitTrueListenter() {
            @Override
            public void onClick() {
                //扫码付款跳转的sign定死了，记得要修改
                mPresenter.toAuctionOrderDetail("4033505291");
            }
        });
        dialog.show();
    }

    @Override
    public void OnBannerClick(int position) {
    }

    /**
     * Called when a tab enters the selected state.
     *
     * @param tab The tab that was selected
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Any position other than 0 or 1 leaves the current visibility as it is.
        if (tab.getPosition() == 0) {
            introduceLayout.setVisibility(View.VISIBLE);
            ruleLayout.setVisibility(View.GONE);
        } else if (tab.getPosition() == 1) {
            introduceLayout.setVisibility(View.GONE);
            ruleLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called when a tab exits the selected state.
     *
     * @param tab The tab that was unselected
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Called when a tab that is already selected is chosen again by the user.
     * Some applications may use this action to return to the top level of a category.
     *
     * @param tab The tab that was reselected.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void setAuctionDetailCallBack(@org.jetbrains.annotations.Nullable List<BeanAuthor> data) {

        try {
            DecimalFormat df = new DecimalFormat("0.00");
            // Only the first entry is read, as the latest and highest bid. The bid is in
            // hundredths, so 12345 shows as ¥123.45. A null or empty list throws, and the catch
            // below then leaves the screen unchanged.
            currentPriceText.setText(getPriceString(mContext,"¥" + df.format(data.get(0).bid * 0.01)));//最新出价

            // The user name is HTML-escaped before it goes into the Html.fromHtml markup, so a
            // name cannot inject tags.
            String firstAuthorHtml = "若无人出价，<font color='#FF5D4D'>" + TextUtils.htmlEncode(String.valueOf(data.get(0).uname)) + "</font>将以<font color='#FF5D4D'>¥" + df.format(data.get(0).bid * 0.01) + "</font>拍得本商品";
            tvFristAuthor.setText(Html.fromHtml(firstAuthorHtml));
            authorLayout.setVisibility(View.VISIBLE);
            //重置倒计时
            countDownTimerView.stop();
            countDownTimerView.setTime(0, 0, countDownTime);
            countDownTimerView.start();
            jiluLayout.setVisibility(View.VISIBLE);
            authorListView.setAdapter(new MyAuthorAdapter(mContext, data));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 时间到，是否领取商品 回调
     */
    @Override
    public void onFinishCallBack(@org.jetbrains.annotations.Nullable BeanAuthorSuccess beanAuthorSuccess) {
        try {
            // Only the case that JudgmentUtils.is0 accepts is handled. For any other value of
            // self, nothing happens. A null bean throws and is caught below.
            if (JudgmentUtils.is0(beanAuthorSuccess.self)) {
                //是第二种情况
                authorLayout.setVisibility(View.VISIBLE);
                // Here the title is treated as HTML, with no escaping.
                tvFristAuthor.setText(Html.fromHtml(beanAuthorSuccess.title));
                if (dialog2 == null) {
                    dialog2 = new CustomizeAuthor2SuccessDialog(mContext, beanAuthorSuccess.title);
                    dialog2.setExitTrueText(new CustomizeAuthor2SuccessDialog.onExitTrueListenter() {
                        @Override
                        public void onClick() {
                            // Restarts the timer without stopping it first.
                            mPresenter.reStore();
                            //重置倒计时
                            countDownTimerView.setTime(0, 0, countDownTime);
                            countDownTimerView.start();
                            dialog2.dismiss();
                        }

                        @Override
                        public void onOtherClick() {
                            mPresenter.finsihPager();
                            dialog2.dismiss();
                        }
                    });
                }
                // A reused dialog takes this round's title.
                ((TextView) dialog2.findViewById(R.id.content)).setText(Html.fromHtml(beanAuthorSuccess.title));
                dialog2.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
