/*
 * Shows the auction home screen: a banner carousel, a row of shortcut icons, a flipping
 * award-notice strip, footer labels and a goods grid whose content follows the selected tab.
 * onCreateView binds the views and builds the presenter and three grid adapters, and onViewCreated
 * asks the presenter for the page, in-progress and like data. setAuctionData, setAuctioning and
 * setLikeData store those results, and setAuctionData also builds the tabs from data.nav_tab and
 * fills the grid. onTabSelected swaps the grid between HyAuctionGoodsAdapter for tab 0,
 * HyHotPatAdapter for tab 1 and HyLikeAdapter for tab 2. Click handlers index into data,
 * auctioningData and likeData by position, so the matching list must be loaded before its cells
 * are tapped.
 */
package com.renteren.trafmarket.android.pager.hyauction;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.trafmarket.renteren.com.projectlib.base.BaseFragment;
import android.trafmarket.renteren.com.projectlib.utils.ImageLoaddingUtils;
import android.trafmarket.renteren.com.projectlib.utils.ScreenUtil;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterViewFlipper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.bean.AuctionPageBean;
import com.renteren.trafmarket.android.bean.AuctioningBean;
import com.renteren.trafmarket.android.pager.hyauctiondetails.HyGlideImageLoader;
import com.renteren.trafmarket.android.pager.hyauctionfour.HyAuctionFourFragment;
import com.renteren.trafmarket.android.utils.UserLoginUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Serves as the contract's view, as its own tab listener and as the banner click listener;
 * mPresenter comes from BaseFragment and is assigned in onCreateView.
 */
public class HyAuctionFragment extends BaseFragment<HyAuctionContract.Presenter> implements HyAuctionContract.View, TabLayout.OnTabSelectedListener, OnBannerListener {

    @InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.iv_back)
    ImageView mIvBack;
    @InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.auction_banner)
    Banner auctionBanner;
    @InjectView(R.id.auction_mid_area)
    LinearLayout auctionMidLayout;
    @InjectView(R.id.notice_icon)
    SimpleDraweeView noticeIcon;
    @InjectView(R.id.auction_bulletin_view)
    AdapterViewFlipper auctionBulletin;
    @InjectView(R.id.auction_tab)
    TabLayout auctionTab;
    @InjectView(R.id.goods_grid)
    MyGridView goodsGrid;
    @InjectView(R.id.label_layout)
    RelativeLayout labelLayout;
    @InjectView(R.id.line)
    View line;
    @InjectView(R.id.no_data_layout)
    LinearLayout noDataLayout;

    /**
     * A copy of data.banner_imgs made in setAuctionData; only its img_url values reach the banner.
     */
    private ArrayList<AuctionPageBean.BannerImgsBean> mBannerList;
    /**
     * A copy of data.notices.label that is handed to the award-notice adapter.
     */
    private List<AuctionPageBean.NoticesBean.LabelBean> bulletlist;
    private HyAuctionGoodsAdapter auctionGoodsAdapter;
    private HyHotPatAdapter hyHotPatAdapter;
    private HyLikeAdapter likeAdapter;
    /**
     * The last page bean given to setAuctionData. Tab 0's grid and its click handlers read
     * data.nav_tab from it, so it stays null until that callback runs.
     */
    private AuctionPageBean data;
    /**
     * Set by setAuctioning and shown under tab 1; taps under tab 1 read tid from it by grid
     * position.
     */
    private List<AuctioningBean> auctioningData;
    /**
     * Set by setLikeData and used the same way under tab 2.
     */
    private List<AuctioningBean> likeData;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent and then bound, and every later use of the
        // @InjectView fields depends on this inject having run.
        View view = View.inflate(mContext, R.layout.fragment_auction_home, null);
        ButterKnife.inject(this, view);
        initTitleBar(true, "竞拍", mTvTitle, mIvBack);
        //设置没有返回键
        mIvBack.setVisibility(View.GONE);
        // The presenter is given this fragment as its view, and the set* methods below take its
        // results.
        mPresenter = new HyAuctionPresenter(mContext, this);
        auctionGoodsAdapter = new HyAuctionGoodsAdapter(getActivity());
        // The button position is mapped into the content list of the selected nav tab, which is
        // the list this adapter was last given by setAuctionGoods.
        auctionGoodsAdapter.setOnListener(new HyAuctionGoodsAdapter.OnListener() {
            @Override
            public void btnClick(int pos) {
                mPresenter.toDetailPage(data.nav_tab.get(auctionTab.getSelectedTabPosition()).content.get(pos).tid);
            }
        });
        // The goods adapter is attached before any data exists; getCount returns 0 while its list
        // is null.
        goodsGrid.setAdapter(auctionGoodsAdapter);
        goodsGrid.setFocusable(false);
        // The source list depends on the selected tab: 0 uses data.nav_tab.get(0).content, 1 uses
        // auctioningData, 2 uses likeData, and any other position does nothing. For example,
        // tapping the third cell under tab 2 opens likeData.get(2).tid.
        goodsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                Log.e("click-------->", "" + pos);
                if (auctionTab.getSelectedTabPosition() == 0) {
                    mPresenter.toDetailPage(data.nav_tab.get(auctionTab.getSelectedTabPosition()).content.get(pos).tid);
                } else if (auctionTab.getSelectedTabPosition() == 1) {
                    mPresenter.toDetailPage(auctioningData.get(pos).tid);
                } else if (auctionTab.getSelectedTabPosition() == 2) {
                    mPresenter.toDetailPage(likeData.get(pos).tid);
                }
            }
        });
        // The adapter for tab 1; its button reads auctioningData by position.
        hyHotPatAdapter = new HyHotPatAdapter(getActivity());
        hyHotPatAdapter.setOnListener(new HyHotPatAdapter.OnListener() {
            @Override
            public void btnClick(int pos) {

                mPresenter.toDetailPage(auctioningData.get(pos).tid);

            }
        });

        // The adapter for tab 2; its button reads likeData by position.
        likeAdapter = new HyLikeAdapter(getActivity());
        likeAdapter.setOnListener(new HyLikeAdapter.OnListener() {
            @Override
            public void btnClick(int pos) {

                mPresenter.toDetailPage(likeData.get(pos).tid);

            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the three loads with the current uid; they are skipped when no presenter exists.
        if (mPresenter != null) {
            mPresenter.loadAuction(UserLoginUtils.getUid());
            mPresenter.getAuctioningData(UserLoginUtils.getUid());
            mPresenter.getLikeData(UserLoginUtils.getUid());
        }
    }

    /**
     * Empty here; this screen's content is filled by setAuctionData.
     */
    @Override
    public void setHomeData(@NotNull final AuctionPageBean data) {

    }

    @Override
    public void setAuctionData(@NotNull final AuctionPageBean data) {
        // Kept so that tab switches and grid clicks can look up nav_tab content later.
        this.data = data;
        //设置banner
        mBannerList = new ArrayList<>();
        mBannerList.addAll(data.banner_imgs);
        // The banner takes only URL strings, so img_url is copied from each banner bean in order.
        ArrayList<String> imageUrls = new ArrayList<>();
        for (int i = 0; i < mBannerList.size(); i++) {
            imageUrls.add(mBannerList.get(i).img_url);
        }
        auctionBanner.setImages(imageUrls);
        auctionBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);//轮播图样式
        auctionBanner.setImageLoader(new HyGlideImageLoader());//加载方式
        auctionBanner.setBannerAnimation(Transformer.Default);//切换动画
        // The banner auto-plays with a 1500 ms delay and 10 dp side margins converted by
        // ScreenUtil, and start() is called after all settings are applied.
        auctionBanner.isAutoPlay(true);//设置自动切换
        auctionBanner.setDelayTime(1500); //设置轮播时间
        auctionBanner.setPageMargin(0);
        auctionBanner.setMarging(ScreenUtil.dip2px(mContext.getApplicationContext(), 10), ScreenUtil.dip2px(mContext.getApplicationContext(), 10));
        auctionBanner.setIndicatorGravity(BannerConfig.CENTER);//设置指示点位置
        auctionBanner.start();

        //显示中部图标
        for (final AuctionPageBean.TabBannerBean midBanner : data.tab_banner) {
            // Each tab_banner entry inflates one icon view that is appended to auctionMidLayout in
            // list order; this method only adds views to that layout.
            View midView = View.inflate(mContext.getApplicationContext(), R.layout.auction_mid_item, null);
            SimpleDraweeView midIcon = (SimpleDraweeView) midView.findViewById(R.id.mid_icon);
            ImageLoaddingUtils.loadImage(midBanner.img_url, midIcon);
            midView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // iid picks the action. "2" and "3" open the four page in TYPE_NEW or TYPE_TEN
                    // mode, "4" opens recharge and "5" the auction list, and the last two run only
                    // when checkLoginAndGoLogin returns true. Any other iid does nothing.
                    if ("2".equals(midBanner.iid)) {
                        mPresenter.toFourPage(HyAuctionFourFragment.TYPE_NEW);
                    } else if ("3".equals(midBanner.iid)) {
                        mPresenter.toFourPage(HyAuctionFourFragment.TYPE_TEN);
                    } else if ("4".equals(midBanner.iid)) {
                        if (UserLoginUtils.checkLoginAndGoLogin(mContext)){
                            String rechargeUrl;
                            // When the action contains "uid=" anywhere, the uid is appended at the
                            // end, so "pay?uid=" with uid 42 becomes "pay?uid=42". Otherwise the
                            // action is used unchanged.
                            if (midBanner.action.contains("uid=")) {
                                rechargeUrl = midBanner.action + UserLoginUtils.getUid();
                            }
                            else{
                                rechargeUrl = midBanner.action;
                            }
                            mPresenter.goRecharge(rechargeUrl);
                        }

                    } else if ("5".equals(midBanner.iid)) {
                        if (UserLoginUtils.checkLoginAndGoLogin(mContext)){
                            mPresenter.toAuctionList(UserLoginUtils.getUid());
                        }
                    }
                }
            });
            auctionMidLayout.addView(midView);
        }
        //显示获奖公告
        ImageLoaddingUtils.loadImage(data.notices.img_url, noticeIcon);
        // The labels are copied into a new list for the adapter, and startFlipping then cycles the
        // AdapterViewFlipper through them.
        bulletlist = new ArrayList<>();
        bulletlist.addAll(data.notices.label);
        HyAwardAnnAdapter bulletinAdapter = new HyAwardAnnAdapter(mContext, bulletlist);
        auctionBulletin.setAdapter(bulletinAdapter);
        auctionBulletin.startFlipping();
        // Taps on a notice are only logged.
        bulletinAdapter.setOnBulletinItemClickListener(new HyAwardAnnAdapter.OnBulletinItemClickListener() {
            @Override
            public void onBulletinItemClick(int position) {
                Log.e("Bulletin", "");
            }
        });
        //显示标题并对tab页的切换进行监听
        for (AuctionPageBean.NavTabBean tabBean : data.nav_tab) {
            // One tab is added per nav_tab entry in order, so tab position i matches
            // data.nav_tab.get(i), which setAuctionGoods and the tab-0 click handlers rely on.
            // Mode, colours and the listener are applied inside the loop.
            auctionTab.addTab(auctionTab.newTab().setText(tabBean.title));
            auctionTab.setTabMode(TabLayout.MODE_FIXED);
            auctionTab.setTabTextColors(getResources().getColor(R.color.color_01_gray), getResources().getColor(R.color.app_main_color));
            auctionTab.setSelected(false);
            auctionTab.addOnTabSelectedListener(this);
        }
        //显示积分商城等
        if (data.banner_foot_labels == null || data.banner_foot_labels.size() == 0) {
            // When banner_foot_labels is null or empty, the label row and its separator line are
            // hidden; otherwise both are shown and one inflated label is added per entry.
            labelLayout.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            labelLayout.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            for (AuctionPageBean.BannerFootLabelsBean labelsBean : data.banner_foot_labels) {
                View view = View.inflate(mContext.getApplicationContext(), R.layout.integral_item, null);
                TextView integralTitle = (TextView) view.findViewById(R.id.integral_title);
                // A title containing "商城" gets a ">" suffix, the main colour and right alignment
                // in the parent; other titles are added as inflated.
                if (labelsBean.title.contains("商城")) {
                    integralTitle.setText(labelsBean.title + ">");
                    integralTitle.setTextColor(getResources().getColor(R.color.app_main_color));
                    RelativeLayout.LayoutParams tvLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    tvLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, integralTitle.getId());
                    integralTitle.setLayoutParams(tvLp);
                    labelLayout.addView(view);
                } else {
                    integralTitle.setText(labelsBean.title);
                    labelLayout.addView(view);
                }

            }
        }
        //显示当前tab的竞拍商品
        setAuctionGoods();
    }

    @Override
    public void setAuctioning(@NotNull List<? extends AuctioningBean> auctioningData) {
        // Only stores the list; the grid shows it when tab 1 is next selected. The cast keeps the
        // wildcard list as List<AuctioningBean>.
        this.auctioningData = (List<AuctioningBean>) auctioningData;

    }

    /**
     * Shows the nav_tab content at the selected tab index and makes noDataLayout visible when that
     * list is null or empty. It needs data to be set and the selected position to be a valid
     * nav_tab index.
     */
    public void setAuctionGoods() {
        if (data.nav_tab.get(auctionTab.getSelectedTabPosition()).content == null || data.nav_tab.get(auctionTab.getSelectedTabPosition()).content.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
        // The goods adapter is attached again because tabs 1 and 2 replace the grid's adapter.
        goodsGrid.setAdapter(auctionGoodsAdapter);
        auctionGoodsAdapter.setData(data.nav_tab.get(auctionTab.getSelectedTabPosition()).content);
        auctionGoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLikeData(@NotNull List<? extends AuctioningBean> likeData) {

        // Stored like setAuctioning, and shown when tab 2 is next selected.
        this.likeData = (List<AuctioningBean>) likeData;
    }

    @Override
    public void OnBannerClick(int position) {

        Log.e("bannerPos==", position + "");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views through the injector's reset once the view is destroyed.
        ButterKnife.reset(this);
    }

    /**
     * Positions 0, 1 and 2 each have their own branch; any higher position changes nothing.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab 0 is rebuilt from nav_tab through setAuctionGoods.
        if (tab.getPosition() == 0) {
            setAuctionGoods();
        }
        if (tab.getPosition() == 1) {
            if (auctioningData == null || auctioningData.size() == 0) {
                noDataLayout.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.GONE);
            }
            // Tabs 1 and 2 put their own adapter on the grid, set noDataLayout from the stored
            // list, then hand that list to the adapter and refresh it.
            goodsGrid.setAdapter(hyHotPatAdapter);
            hyHotPatAdapter.setData(auctioningData);
            hyHotPatAdapter.notifyDataSetChanged();
        }

        if (tab.getPosition() == 2) {
            if (likeData == null || likeData.size() == 0) {
                noDataLayout.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.GONE);
            }
            goodsGrid.setAdapter(likeAdapter);
            likeAdapter.setData(likeData);
            likeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
