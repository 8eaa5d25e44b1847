/*
 * Shows the user's auction orders with one tab per group and reloads them on every resume.
 * setListData rebuilds the tabs, reselects the last chosen one, and gives that tab's content list
 * to the single adapter. onTabSelected swaps the adapter's list and toggles the empty-state
 * layout. Row taps and "pay" open the order detail, while "receive" remembers the order in
 * changeContent and asks the presenter to confirm receipt. setChangeContent and RxBus
 * OrderChangeBean events remove that order from the current tab, and it is appended to the "已完成"
 * tab when that tab is next selected.
 */
package com.renteren.trafmarket.android.pager.hyauctionlist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.trafmarket.renteren.com.projectlib.base.BaseFragment;
import android.trafmarket.renteren.com.projectlib.utils.RxBus;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.bean.AuctionListBean;
import com.renteren.trafmarket.android.bean.OrderChangeBean;
import com.renteren.trafmarket.android.utils.UserLoginUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HyAuctionListFragment extends BaseFragment<HyAuctionListContract.Presenter>
        implements HyAuctionListContract.View, TabLayout.OnTabSelectedListener {

    @InjectView(R.id.list)
    RecyclerView listRecycler;
    @InjectView(R.id.list_tab)
    TabLayout listTab;
    /**
     * Holds one entry per tab, in tab order, each with a title and its own content list. The
     * adapter shows one of these lists directly, so removals here reach the visible rows after
     * notify.
     */
    List<AuctionListBean> listData;
    HyAuctionListAdapter listAdapter;
    @InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.iv_back)
    ImageView mIvBack;
    @InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.tv_title)
    TextView mTvTitle;
    /**
     * Index of the last selected tab, kept across the reload in onResume so the rebuilt tabs open
     * on it again.
     */
    int tabPos = 0;
    @InjectView(R.id.no_data_layout)
    LinearLayout noDataLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(mContext, R.layout.aucuion_list_fragment, null);
        ButterKnife.inject(this, view);
        initTitleBar(true, "我的竞拍", mTvTitle, mIvBack);
        listAdapter = new HyAuctionListAdapter(mContext);
        listAdapter.setOnListener(new HyAuctionListAdapter.OnListener() {

            @Override
            public void btnClick(int pos, String status) {
                try {
                    if ("pay".equals(status)) {
                        // pos is looked up in the selected tab's list, which is the list
                        // onTabSelected gave the adapter. Any lookup failure is printed and the
                        // click is ignored.
                        mPresenter.toDetailPage(listData.get(listTab.getSelectedTabPosition()).content.get(pos).ono, pos);
                    } else if ("receive".equals(status)) {
                        // Remembered so that setChangeContent can drop it from this tab and
                        // onTabSelected can move it into the completed tab.
                        changeContent = listData.get(listTab.getSelectedTabPosition()).content.get(pos);
                        mPresenter.orderReceive(listData.get(listTab.getSelectedTabPosition()).content.get(pos).ono);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        listAdapter.setOnItemClickListener(new HyAuctionListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    mPresenter.toDetailPage(listData.get(listTab.getSelectedTabPosition()).content.get(position).ono, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        listRecycler.setLayoutManager(new LinearLayoutManager(mContext.getApplicationContext()));
        operateBus();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bus subscription goes with the view that made it, and taking the adapter away
        // recycles the rows, which stops their countdowns.
        busSubscription.dispose();
        listRecycler.setAdapter(null);
    }

    /**
     * The order being moved out of its tab, or null. It is cleared on every resume.
     */
    AuctionListBean.ContentBean changeContent;

    @Override
    public void setListData(@NotNull List<? extends AuctionListBean> data) {
        listData = (List<AuctionListBean>) data;
        // Only the first group decides the initial empty state, and data must hold at least one
        // group.
        if (listData.get(0).content == null || listData.get(0).content.size() == 0) {//空数据
            noDataLayout.setVisibility(View.VISIBLE);
            listRecycler.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            listRecycler.setVisibility(View.VISIBLE);
        }
        listAdapter.setData(listData.get(0).content);
        listRecycler.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
        // Listeners are cleared before tabs are added, so selecting tab tabPos during addTab does
        // not reach onTabSelected. It is called once, explicitly, after all tabs exist.
        listTab.clearOnTabSelectedListeners();
        for (int i = 0; i < listData.size(); i++) {
            AuctionListBean listBean = listData.get(i);
            listTab.setTabMode(TabLayout.MODE_FIXED);
            listTab.setTabTextColors(getResources().getColor(R.color.color_01_gray), getResources().getColor(R.color.app_main_color));
            if (i == tabPos) {
                TabLayout.Tab tab = listTab.newTab();
                tab.setText(listBean.title);
                listTab.addTab(tab, true);
            } else {
                TabLayout.Tab tab = listTab.newTab();
                tab.setText(listBean.title);
                listTab.addTab(tab, false);
            }
        }
        listTab.addOnTabSelectedListener(this);
        onTabSelected(listTab.getTabAt(tabPos));
    }

    @Override
    public void onResume() {
        super.onResume();
        changeContent = null;
        if (listData != null) {
            // setListData appends tabs instead of replacing them, so the old tabs and data are
            // removed before fresh data is requested.
            listData.clear();
            listTab.removeAllTabs();
        }
        mPresenter.getAuctionListData(UserLoginUtils.getUid());
    }

    @Override
    public void setChangeContent() {

        if (changeContent != null) {
            // remove(Object) drops the first equal entry; if the order is not in the selected tab,
            // nothing changes.
            listData.get(listTab.getSelectedTabPosition()).content.remove(changeContent);
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A tab that is not in the layout reports -1, and tabPos then keeps its previous value.
        if (tab.getPosition() != -1) tabPos = tab.getPosition();
        // Opening the completed tab appends the moved order and clears changeContent, so selecting
        // the tab again does not add it twice.
        if ("已完成".equals(tab.getText())) {
            if (changeContent != null)
                listData.get(tabPos).content.add(changeContent);
            changeContent = null;
        }
        listAdapter.setData(listData.get(tabPos).content);
        // Setting the adapter again rebinds every row from the new list.
        listRecycler.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();

        if (listData.get(tabPos).content == null || listData.get(tabPos).content.size() == 0) {//空数据
            noDataLayout.setVisibility(View.VISIBLE);
            listRecycler.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            listRecycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    Disposable busSubscription;

    /**
     * Each OrderChangeBean on the bus names a position in the selected tab's list, and that order
     * is removed; other events on the bus are passed over. The try covers only setting up the
     * subscription, not errors raised inside accept.
     */
    private void operateBus() {
        try {
            busSubscription = RxBus.get().toFlowable().ofType(OrderChangeBean.class).subscribe(new Consumer<OrderChangeBean>() {
                @Override
                public void accept(OrderChangeBean orderChangeBean) throws Exception {
                    // postion is an index into the selected tab's list, read when the event
                    // arrives.
                    changeContent = listData.get(listTab.getSelectedTabPosition()).content.get(orderChangeBean.postion);
                    setChangeContent();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
