/*
 * Runs the loan home screen: a ListView whose header holds a banner carousel, a flipping notice
 * row, an ad block and a tab row, with product rows below loaded page by page. onCreateView builds
 * a LoanPresenter that fetches data and answers through setLablData, setIndexData and
 * setBannerData, and taps on banners, notices, ads, rows and the top bar go back to it. The same
 * labels sit in two tab rows, one scrolling in the header and one fixed, and the scroll listener
 * shows the fixed one once the header row slides under the top bar.
 */
package com.renteren.trafmarket.android.pager.appLoan;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.trafmarket.renteren.com.projectlib.base.BaseFragment;
import android.trafmarket.renteren.com.projectlib.utils.ImageLoaddingUtils;
import android.trafmarket.renteren.com.projectlib.utils.LogUtil;
import android.trafmarket.renteren.com.projectlib.utils.RxBus;
import android.trafmarket.renteren.com.projectlib.utils.ScreenUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterViewFlipper;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.bean.BannerAndBulletBean;
import com.renteren.trafmarket.android.bean.LoginBean;
import com.renteren.trafmarket.android.bean.PostitionBean;
import com.renteren.trafmarket.android.bean.ProductListBean;
import com.renteren.trafmarket.android.bean.RequestBannerBean;
import com.renteren.trafmarket.android.bean.VersonInfoBean;
import com.renteren.trafmarket.android.customizeview.ListViewOnScrollListener;
import com.renteren.trafmarket.android.utils.AppConfigUtils;
import com.renteren.trafmarket.android.utils.EventRequestUtils;
import com.renteren.trafmarket.android.utils.GlideImageLoader;
import com.renteren.trafmarket.android.utils.JudgmentUtils;
import com.renteren.trafmarket.android.utils.PostitionUtils;
import com.renteren.trafmarket.android.utils.UserLoginUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LoanFragment extends BaseFragment<LoanContract.Presenter> implements LoanContract.View, TabLayout.OnTabSelectedListener, OnBannerListener, AdapterView.OnItemClickListener, View.OnClickListener {
    @InjectView(R.id.text_postition)
    TextView mTextPostition;
    @InjectView(R.id.ll_location)
    LinearLayout mLlLocation;
    @InjectView(R.id.tv_add_quota)
    TextView mTvAddQuota;
    @InjectView(R.id.ll_lable)
    TabLayout mLable;
    /**
     * Tab row inside the list header; mLable is the fixed copy over the list. Both get the same
     * titles in the same order, so a tab position names the same label in each.
     */
    private TabLayout mRlHeadLable;
    @InjectView(R.id.sign_in_btn)
    TextView signInBtn;
    @InjectView(R.id.ll_index_top)
    RelativeLayout mLlIndexTop;
    @InjectView(R.id.head_view_recyler_two)
    ListView mListView;
    @InjectView(R.id.float_btn)
    TextView floatBtn;
    private View mHeadView;//头部view
    private AdapterViewFlipper mBulletinView;//公告
    private Banner mBanner;
    private List<BannerAndBulletBean> mBulletlist; //公告
    private ArrayList<BannerAndBulletBean> mBannerList; //轮播图

    private ArrayList<BannerAndBulletBean> mAdList; //广告
    /**
     * Load-more gate: setIndexData sets it from has_next_page, and onLoadMore clears it when it
     * asks for a page.
     */
    private boolean mCanPullUp = false;
    /**
     * Holds the rows shown; setIndexData edits its mData directly and onItemClick reads products
     * from it.
     */
    private IndexRecyclerAdapter2 adapter = null;
    /**
     * Label sent with every product request, empty at start; onTabSelected compares against it to
     * skip repeat requests.
     */
    private String mCurrentLable = "";
    /**
     * Page number: onLoadMore raises it, a tab change sets it to 1, and setIndexData overwrites it
     * with the page index it was given.
     */
    private int mCurrageIndex = 1;
    /**
     * 1 after a product row tap, 0 after a banner, notice or ad tap; onResume shows the configured
     * back tip while it is 1, and it stays 1 across resumes until one of those other taps.
     */
    int pageType = 0;
    /**
     * RxBus subscription made in initPostionBus and disposed when the view is torn down.
     */
    Disposable subscribe = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(mContext, R.layout.fragment_loan, null);
        // Injection has to come before initHeadView, which adds the header to mListView and would
        // otherwise find it null.
        ButterKnife.inject(this, view);
        // The presenter exists before onViewCreated, which checks it before the first loads.
        mPresenter = new LoanPresenter(mContext, this);
        initHeadView();
        signInBtn.setVisibility(View.VISIBLE);
        mTvAddQuota.setVisibility(View.GONE);
        // 拒就赔入口：配置打开时显示，点开配置里的页面
        final VersonInfoBean.DataBean config = AppConfigUtils.getConfigBean(mContext.getApplicationContext());
        // When is1 rejects rta_module, floatBtn keeps the visibility the layout gives it and gets
        // no listener here; when it accepts, a tap opens rta_url from the config bean read above.
        if (JudgmentUtils.is1(config.rta_module)) {
            floatBtn.setVisibility(View.VISIBLE);
            floatBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.toRefusePage(config.rta_url);
                }
            });
        }
        initListViewListener();
        mListView.setOnItemClickListener(this);
        initPostionBus();
        // An empty label means the first requests in onViewCreated go out with label "", and on a
        // rebuilt view any tab tap counts as a change of label.
        mCurrentLable = "";
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both first loads start here; their answers come back through setIndexData with index 1
        // and through setBannerData.
        if (mPresenter != null) {
            mPresenter.getRefrishProductList(mCurrentLable, 1); //默认加载第一页数据
            LogUtil.e("onStart1");
            mPresenter.getBannerList();
        }
    }

    /**
     * One scroll listener both pages the list and keeps the fixed tab row in step with the
     * header's tab row.
     */
    private void initListViewListener() {
        mListView.setOnScrollListener(new ListViewOnScrollListener() {
            @Override
            public void onLoadMore() {
                try {
                    // True only after a page came back with has_next_page other than 0.
                    if (mCanPullUp) {
                        mCurrageIndex++;
                        mPresenter.getRefrishProductList(mCurrentLable, mCurrageIndex); //加载标签列表数据
                        mCanPullUp = false; // repeats wait for this page; its answer turns this back on
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                try {
                    // off is the top bar's bottom edge on screen: mLlIndexTop's y plus 44dp. If
                    // the bar sits at y=60 and 44dp converts to 132px, off is 192; a header tab
                    // row at y=150 is under the bar, so mLable shows, and at y=300 it hides.
                    int[] locations = new int[2];
                    mLlIndexTop.getLocationOnScreen(locations);
                    int y = locations[1];
                    int height = ScreenUtil.dip2px(mContext.getApplication(), 44);
                    int off = y + height;
                    int[] locations2 = new int[2];
                    mRlHeadLable.getLocationOnScreen(locations2);
                    int yAxis = locations2[1];
                    if (yAxis < off) {
                        mLable.setVisibility(View.VISIBLE);
                    } else {
                        mLable.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Same check when scrolling starts or stops, so the fixed row is right once a
                // fling settles.
                super.onScrollStateChanged(view, scrollState);
                try {
                    int[] locations = new int[2];
                    mLlIndexTop.getLocationOnScreen(locations);
                    int y = locations[1];
                    int height = ScreenUtil.dip2px(mContext.getApplicationContext(), 44);
                    int off = y + height;
                    int[] locations2 = new int[2];
                    mRlHeadLable.getLocationOnScreen(locations2);
                    int yAxis = locations2[1];
                    if (yAxis < off) {
                        mLable.setVisibility(View.VISIBLE);
                    } else {
                        mLable.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Listens on the app-wide RxBus and refreshes the city label when a TYPE_DO_FINISH_INDEX event
     * arrives.
     */
    void initPostionBus() {
        try {

            subscribe = RxBus.get().toFlowable().map(new Function<Object, Integer>() {
                @Override
                public Integer apply(Object o) throws Exception {
                    int type = 0;
                    try {
                        // Events are matched by their text: one whose toString is not a whole
                        // number maps to 0.
                        type = Integer.parseInt(o.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return type;
                }
            }).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer type) throws Exception {
                    if (type == RxBus.TYPE_DO_FINISH_INDEX) { //获取城市
                        showCity();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subscribe.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The city is read again on every resume, so a city picked on another screen shows on
        // return even without a bus event.
        showCity();
        if (1 == pageType) { //判断是否是详情页回来的
            // The back tip text comes from the stored config each time rather than being kept in a
            // field.
            VersonInfoBean.DataBean configBean = AppConfigUtils.getConfigBean(mContext.getApplicationContext());
            Toast.makeText(mContext, configBean.back_tips_label, Toast.LENGTH_SHORT).show();
        }
    }

    public void showCity() {//获取城市
        try {
            // Any exception while reading the position or setting the text leaves the label as it
            // was.
            PostitionBean postition = PostitionUtils.getPostition();
            mTextPostition.setText(postition.city);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // reset nulls every injected field; isFsitSetLable goes back to true because the next
        // view's tab rows start empty and need setLablData to fill them again.
        ButterKnife.reset(this);
        isFsitSetLable = true;
        // onCreateView subscribes again for the next view.
        subscribe.dispose();
    }

    /**
     * Reached through the listeners LoanFragment$$ViewInjector attaches to these three ids; any
     * other id does nothing.
     */
    @OnClick({R.id.ll_location, R.id.tv_add_quota, R.id.sign_in_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_location: //城市选择
                mPresenter.goChoseCity();
                break;
            case R.id.tv_add_quota:
                mPresenter.goAuth(); //去认证
                break;
            case R.id.sign_in_btn:
                mPresenter.goSignInPage(); //签到
                break;
        }
    }

    /**
     * Ad slots from the header layout: type_1 holds one ad, type_2, type_3 and type_4 are rows of
     * two, three and four images, and type_6 is a single slot used when the first ad's category is
     * "6".
     */
    private SimpleDraweeView mType1;
    private LinearLayout mType2;
    private SimpleDraweeView mType2_1;
    private SimpleDraweeView mType2_2;
    private LinearLayout mType3;
    private SimpleDraweeView mType3_1;
    private SimpleDraweeView mType3_2;
    private SimpleDraweeView mType3_3;
    private LinearLayout mType4;
    private SimpleDraweeView mType4_1;
    private SimpleDraweeView mType4_2;
    private SimpleDraweeView mType4_3;
    private SimpleDraweeView mType4_4;
    private SimpleDraweeView mType6;

    private void initHeadView() { //初始化头部
        mHeadView = View.inflate(mContext, R.layout.index_head_views, null);
        mBanner = (Banner) mHeadView.findViewById(R.id.banner);
        mBulletinView = (AdapterViewFlipper) mHeadView.findViewById(R.id.bulletin_view);
        mRlHeadLable = (TabLayout) mHeadView.findViewById(R.id.top_ll);
        mType1 = (SimpleDraweeView) mHeadView.findViewById(R.id.type_1); //单链接布局
        mType2 = (LinearLayout) mHeadView.findViewById(R.id.type_2); //两个图片
        mType2_1 = (SimpleDraweeView) mHeadView.findViewById(R.id.type_2_1);
        mType2_2 = (SimpleDraweeView) mHeadView.findViewById(R.id.type_2_2);
        mType3 = (LinearLayout) mHeadView.findViewById(R.id.type_3);//3个图片
        mType3_1 = (SimpleDraweeView) mHeadView.findViewById(R.id.type_3_1);
        mType3_2 = (SimpleDraweeView) mHeadView.findViewById(R.id.type_3_2);
        mType3_3 = (SimpleDraweeView) mHeadView.findViewById(R.id.type_3_3);
        mType4 = (LinearLayout) mHeadView.findViewById(R.id.type_4);//4个图片
        mType4_1 = (SimpleDraweeView) mHeadView.findViewById(R.id.type_4_1);
        mType4_2 = (SimpleDraweeView) mHeadView.findViewById(R.id.type_4_2);
        mType4_3 = (SimpleDraweeView) mHeadView.findViewById(R.id.type_4_3);
        mType4_4 = (SimpleDraweeView) mHeadView.findViewById(R.id.type_4_4);
        mType6 = (SimpleDraweeView) mHeadView.findViewById(R.id.type_6);
        // All eleven image slots share this fragment's onClick, which maps each id to an index in
        // mAdList.
        mType1.setOnClickListener(this);
        mType2_1.setOnClickListener(this);
        mType2_2.setOnClickListener(this);
        mType3_1.setOnClickListener(this);
        mType3_2.setOnClickListener(this);
        mType3_3.setOnClickListener(this);
        mType4_1.setOnClickListener(this);
        mType4_2.setOnClickListener(this);
        mType4_3.setOnClickListener(this);
        mType4_4.setOnClickListener(this);
        mType6.setOnClickListener(this);

        // The header goes in before setAdapter, which ListView requires on older platform
        // versions; it takes list position 0, which is why onItemClick subtracts one and
        // setIndexData scrolls to position 1.
        mListView.addHeaderView(mHeadView);
        // The adapter starts empty; rows arrive through setIndexData.
        ArrayList<ProductListBean.LoanProductListBean> mData = new ArrayList<>();
        adapter = new IndexRecyclerAdapter2(mContext, mData);
        mListView.setAdapter(adapter);

    }

    /**
     * True until the first labels arrive; setLablData fills the tab rows once and ignores later
     * lists until onDestroyView sets this back.
     */
    boolean isFsitSetLable = true;

    @Override
    public void setLablData(@NotNull List<String> lablsss) { //设置标签
        if (isFsitSetLable) {  //第一次设置标签数据
            isFsitSetLable = false;
            try {
                // Adding each title to both rows in one loop keeps their positions aligned for
                // onTabSelected.
                for (String title : lablsss) {
                    mRlHeadLable.addTab(mRlHeadLable.newTab().setText(title));
                    mLable.addTab(mLable.newTab().setText(title));
                }
                mLable.setTabMode(TabLayout.MODE_SCROLLABLE);
                mRlHeadLable.setTabMode(TabLayout.MODE_SCROLLABLE);
                // The listeners go on after the tabs, so the automatic selection of each row's
                // first tab during addTab does not reach onTabSelected and makes no request.
                mLable.addOnTabSelectedListener(this);
                mRlHeadLable.addOnTabSelectedListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Points at the list from the latest first-page answer; only its size is read.
     */
    private List<ProductListBean.LoanProductListBean> mData; //数据
    /**
     * Empty-list footer; a new one is inflated each time page 1 comes back empty.
     */
    private View mFooterView;

    @Override
    public void setIndexData(@NotNull ProductListBean data, int index) { //设置列表数据
        try {
            // Index 1 replaces the rows and any other index appends them, so page 2 of one label
            // followed by page 1 of another leaves only the second label's rows.
            if (index == 1) {//下拉刷新
                mData = data.getLoan_product_list();
                adapter.mData.clear();
                adapter.mData.addAll(data.getLoan_product_list());
                adapter.notifyDataSetChanged();
                // While the fixed tab row is showing, the list jumps to position 1, the first
                // product row after the header, placed 40dp from the list's top edge.
                if (mLable.getVisibility() == View.VISIBLE) {
                    int height = ScreenUtil.dip2px(mContext.getApplication(), 40);
                    mListView.setSelectionFromTop(1, height);
                }
                // On an empty first page, the removal loop runs first, then the freshly inflated
                // footer is added only if the list has no footer left.
                if (mData.size() == 0) {
                    for (int i = 0; i < mListView.getFooterViewsCount(); i++) {
                        mListView.removeFooterView(mFooterView);
                    }
                    mFooterView = View.inflate(mContext.getApplicationContext(), R.layout.index_list_footer, null);
                    int footerViewsCount = mListView.getFooterViewsCount();
                    if (footerViewsCount == 0) {
                        mListView.addFooterView(mFooterView);
                    }

                } else {
                    for (int i = 0; i < mListView.getFooterViewsCount(); i++) {
                        mListView.removeFooterView(mFooterView);
                    }
                }
            } else {
                adapter.mData.addAll(data.getLoan_product_list());
                adapter.notifyDataSetChanged();
            }
            // The page number follows the answer, not the request, so the next load-more asks for
            // index + 1.
            mCurrageIndex = index;
            // has_next_page 0 stops load-more; any other value allows the next page.
            if (data.getHas_next_page() == 0) { //判断是否可以加载更多
                mCanPullUp = false;
            } else {
                mCanPullUp = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps both tab rows on the same position. Selecting the other row's tab fires this method
     * again from inside select(), and that inner call makes the request. When the outer call
     * resumes, mCurrentLable already equals choseText, so the outer call sends nothing. One tap
     * therefore makes one request. Tapping the current label makes none.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        CharSequence text = tab.getText();
        String choseText = text.toString().trim();
        TabLayout.Tab tabAt = mLable.getTabAt(position);
        // Both rows are looked up by the tapped tab's position, which relies on setLablData having
        // given them the same order.
        tabAt.select();
        TabLayout.Tab tabAt1 = mRlHeadLable.getTabAt(position);
        tabAt1.select();
        if (!mCurrentLable.equals(choseText)) { //判断是否点击同一个
            mCurrentLable = choseText;
            // A new label always restarts at page 1, and the answer with index 1 then replaces the
            // rows.
            mCurrageIndex = 1;
            mPresenter.getRefrishProductList(mCurrentLable, mCurrageIndex);
            LogUtil.e("请求标签数据" + mCurrentLable);
        }
    }

    /**
     * No action on unselect; reselecting the current tab also makes no request.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void setBannerData(@NotNull RequestBannerBean data) { //设置轮播图
        try {
            // New lists are built on each call, so a later answer replaces the old banners and
            // notices instead of adding to them.
            mBulletlist = new ArrayList<>();
            mBannerList = new ArrayList<>();
            ArrayList<String> mImage = new ArrayList<>(); //图片
            mBannerList.addAll(data.bannerList);
            mBulletlist.addAll(data.noticeList);
            // The banner keeps a fixed width-to-height ratio: on a 720px-wide screen the height is
            // Math.round(720 / 2.5267177) = 285px.
            float ratio = 2.5267177f;
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            Point outSize = new Point();
            wm.getDefaultDisplay().getSize(outSize);
            int screenWidth = outSize.x;//获取屏幕宽度
            int viewHeight = Math.round(screenWidth / ratio);//举例说明：广告图尺寸640像素*200像素，屏幕宽度为720像素，所以广告图高度width/(640/200)求得；

            ViewGroup.LayoutParams banner_params = mBanner.getLayoutParams();
            banner_params.width = screenWidth;
            banner_params.height = viewHeight;
            mBanner.setLayoutParams(banner_params);
            // Image paths go in list order, so carousel position i matches mBannerList index i,
            // which OnBannerClick relies on.
            for (int i = 0; i < mBannerList.size(); i++) {
                mImage.add(mBannerList.get(i).getImg_path());
            }
            mBanner.setOnBannerListener(this);
            mBanner.setImages(mImage);
            mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
            mBanner.setImageLoader(new GlideImageLoader());
            mBanner.setBannerAnimation(Transformer.TranOutPageTransformer);
            mBanner.isAutoPlay(true);
            // With autoplay on, the carousel moves to the next image every 1500 ms.
            mBanner.setDelayTime(1500);
            mBanner.start();
            SaleAdapter saleAdapter = new SaleAdapter(mContext, mBulletlist); //公告适配器
            mBulletinView.setAdapter(saleAdapter);
            mBulletinView.startFlipping();
            // A notice tap opens the item through the presenter, sets pageType to 0 so no back tip
            // shows on return, and sends an "announcement" event whose uid is empty when the user
            // is logged out.
            saleAdapter.setOnBulletinItemClickListener(new SaleAdapter.OnBulletinItemClickListener() {
                @Override
                public void onBulletinItemClick(int position) {
                    mPresenter.onItemClick(mBulletlist.get(position));
                    pageType = 0;
                    EventRequestUtils.IndexEvent indexEvent = null;
                    if (UserLoginUtils.checkLogin()) {
                        LoginBean useBean = UserLoginUtils.getUseBean();
                        indexEvent = new EventRequestUtils.IndexEvent("announcement", "" + position, useBean.getUid());
                    } else {
                        UserLoginUtils.getUseBean();
                        indexEvent = new EventRequestUtils.IndexEvent("announcement", "" + position, "");
                    }
                    Gson gson = new Gson();
                    String json = gson.toJson(indexEvent);
                    EventRequestUtils.eventRequest(mContext.getApplicationContext(), json);
                }
            });
            mAdList = data.adList;
            // Category "6" on the first ad overrides the count-based layout and shows only that
            // first ad in the type_6 slot, whatever the list length.
            if (mAdList != null && mAdList.size() != 0 && "6".equals(mAdList.get(0).getBanner_category())) {
                mType6.setVisibility(View.VISIBLE);
                mType1.setVisibility(View.GONE);
                mType2.setVisibility(View.GONE);
                mType3.setVisibility(View.GONE);
                mType4.setVisibility(View.GONE);
                ImageLoaddingUtils.loadImage(mAdList.get(0).getImg_path(), mType6);
            } else {
                mType6.setVisibility(View.GONE);
                // Otherwise the count picks the layout: 0 hides all, 1 to 3 use the matching row,
                // and 4 or more use the four-slot row with only the first four ads shown.
                if (mAdList == null || mAdList.size() == 0) { //隐藏广告
                    mType1.setVisibility(View.GONE);
                    mType2.setVisibility(View.GONE);
                    mType3.setVisibility(View.GONE);
                    mType4.setVisibility(View.GONE);
                } else if (mAdList.size() == 1) { //单独广告
                    mType1.setVisibility(View.VISIBLE);
                    mType2.setVisibility(View.GONE);
                    mType3.setVisibility(View.GONE);
                    mType4.setVisibility(View.GONE);
                    ImageLoaddingUtils.loadImage(mAdList.get(0).getImg_path(), mType1);
                } else if (mAdList.size() == 2) {//两个广告
                    mType1.setVisibility(View.GONE);
                    mType2.setVisibility(View.VISIBLE);
                    mType3.setVisibility(View.GONE);
                    mType4.setVisibility(View.GONE);
                    ImageLoaddingUtils.loadImage(mAdList.get(0).getImg_path(), mType2_1);
                    ImageLoaddingUtils.loadImage(mAdList.get(1).getImg_path(), mType2_2);
                } else if (mAdList.size() == 3) { //3个广告
                    mType1.setVisibility(View.GONE);
                    mType2.setVisibility(View.GONE);
                    mType3.setVisibility(View.VISIBLE);
                    mType4.setVisibility(View.GONE);
                    ImageLoaddingUtils.loadImage(mAdList.get(0).getImg_path(), mType3_1);
                    ImageLoaddingUtils.loadImage(mAdList.get(1).getImg_path(), mType3_2);
                    ImageLoaddingUtils.loadImage(mAdList.get(2).getImg_path(), mType3_3);

                } else { //4个广告
                    mType1.setVisibility(View.GONE);
                    mType2.setVisibility(View.GONE);
                    mType3.setVisibility(View.GONE);
                    mType4.setVisibility(View.VISIBLE);
                    ImageLoaddingUtils.loadImage(mAdList.get(0).getImg_path(), mType4_1);
                    ImageLoaddingUtils.loadImage(mAdList.get(1).getImg_path(), mType4_2);
                    ImageLoaddingUtils.loadImage(mAdList.get(2).getImg_path(), mType4_3);
                    ImageLoaddingUtils.loadImage(mAdList.get(3).getImg_path(), mType4_4);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sits in its own try, so the list still scrolls back to the top when the banner setup
        // above failed.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                mListView.smoothScrollToPosition(0);
            } else {
                mListView.setSelection(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnBannerClick(int position) { //轮播图点击事件
        mPresenter.onItemClick(mBannerList.get(position));
        pageType = 0;
        EventRequestUtils.IndexEvent indexEvent = null;
        if (UserLoginUtils.checkLogin()) {
            LoginBean useBean = UserLoginUtils.getUseBean();
            indexEvent = new EventRequestUtils.IndexEvent("banner", "" + position, useBean.getUid());
        } else {
            UserLoginUtils.getUseBean();
            indexEvent = new EventRequestUtils.IndexEvent("banner", "" + position, "");
        }
        Gson gson = new Gson();
        String json = gson.toJson(indexEvent);
        EventRequestUtils.eventRequest(mContext.getApplicationContext(), json);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {    //列表点击事件
        // ListView counts the header as position 0, so row 1 is product 0; a tap on the header
        // yields -1.
        int positions = position - 1;
        try {
            ProductListBean.LoanProductListBean loanProductListBean = adapter.mData.get(positions);
            mPresenter.onItemClick(positions, loanProductListBean);
            // Set only after the presenter call returns, so onResume shows the back tip when the
            // user comes back.
            pageType = 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) { //广告点击事件
        try {
            // Cleared before the lookup, so the back tip stays off even when the lookup below
            // fails.
            pageType = 0;
            switch (v.getId()) {
                // Each id maps to its slot's index in mAdList; type_1 and type_6 both show the
                // first ad, so both open index 0.
                case R.id.type_1: //单个广告
                    mPresenter.onItemClick(mAdList.get(0));
                    break;
                case R.id.type_2_1:
                    mPresenter.onItemClick(mAdList.get(0));
                    break;
                case R.id.type_2_2:
                    mPresenter.onItemClick(mAdList.get(1));
                    break;
                case R.id.type_3_1:
                    mPresenter.onItemClick(mAdList.get(0));
                    break;
                case R.id.type_3_2:
                    mPresenter.onItemClick(mAdList.get(1));
                    break;
                case R.id.type_3_3:
                    mPresenter.onItemClick(mAdList.get(2));
                    break;
                case R.id.type_4_1:
                    mPresenter.onItemClick(mAdList.get(0));
                    break;
                case R.id.type_4_2:
                    mPresenter.onItemClick(mAdList.get(1));
                    break;
                case R.id.type_4_3:
                    mPresenter.onItemClick(mAdList.get(2));
                    break;
                case R.id.type_4_4:
                    mPresenter.onItemClick(mAdList.get(3));
                    break;
                case R.id.type_6:
                    mPresenter.onItemClick(mAdList.get(0));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
