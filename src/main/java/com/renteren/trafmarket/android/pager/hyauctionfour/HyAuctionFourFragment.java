/*
 * Shows one of two auction zones in a two-column grid, picked by the "type" extra of the host's
 * intent. onCreateView inflates the layout, sets the title and prepares the grid. onViewCreated
 * then asks the presenter for that zone's items. The presenter's reply arrives in setFourData,
 * which shows or hides the empty-state layout and builds a fresh adapter. Item clicks and
 * join-button clicks both open the detail page for the tapped item's tid. The type extra must be
 * present, since equals is called on it.
 */
package com.renteren.trafmarket.android.pager.hyauctionfour;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.trafmarket.renteren.com.projectlib.base.BaseFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.bean.AuctioningBean;
import com.renteren.trafmarket.android.utils.UserLoginUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HyAuctionFourFragment extends BaseFragment<HyAuctionFourContract.Presenter> implements HyAuctionFourContract.View {

    @InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.iv_back)
    ImageView mIvBack;
    @InjectView(com.renteren.trafmarket.android.tubeyouspend.R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.list_recycler)
    RecyclerView listRecycler;
    private HyAuctionFourAdapter fourAdapter;
    private List<AuctioningBean> beanlist;
    public static String TYPE_TEN = "TEN";
    public static String TYPE_NEW = "NEW";
    @InjectView(R.id.no_data_layout)
    LinearLayout noDataLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = View.inflate(mContext, R.layout.auction_four_fragment, null);
        ButterKnife.inject(this, inflate);
        // Any type other than TYPE_TEN, not just TYPE_NEW, gets the second title.
        if (mContext.getIntent().getStringExtra("type").equals(TYPE_TEN)) {
            initTitleBar(true, "十元专区", mTvTitle, mIvBack);
        } else {
            initTitleBar(true, "新手专区", mTvTitle, mIvBack);

        }
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        // The R.dimen.dp_1 size, converted to pixels, is passed to MarginDecoration as the grid
        // spacing.
        int space = getResources().getDimensionPixelSize(R.dimen.dp_1);
        listRecycler.addItemDecoration(new MarginDecoration(space));
        listRecycler.setLayoutManager(layoutManager);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mContext.getIntent().getStringExtra("type").equals(TYPE_TEN)) {
            // TYPE_TEN requests code "120" and TYPE_NEW requests code "110". Any other type
            // requests nothing, so setFourData is not called and the grid is left without an
            // adapter.
            mPresenter.getFourData(UserLoginUtils.getUid(), "120");
        } else if (mContext.getIntent().getStringExtra("type").equals(TYPE_NEW)) {
            mPresenter.getFourData(UserLoginUtils.getUid(), "110");

        }
    }


    @Override
    public void setFourData(@NotNull List<? extends AuctioningBean> data) {
        // The adapter is built on this same list, so the positions it reports index beanlist
        // directly.
        beanlist = (List<AuctioningBean>) data;
        if (beanlist == null || beanlist.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);

        }
        // Each reply replaces the adapter and both listeners rather than updating the old ones.
        fourAdapter = new HyAuctionFourAdapter(getActivity(), beanlist);
        fourAdapter.setOnListener(new HyAuctionFourAdapter.OnListener() {
            @Override
            public void btnClick(int pos) {
                mPresenter.toDetailPage(beanlist.get(pos).tid);
            }
        });
        fourAdapter.setOnItemClickListener(new HyAuctionFourAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mPresenter.toDetailPage(beanlist.get(position).tid);
            }
        });
        listRecycler.setAdapter(fourAdapter);
        fourAdapter.notifyDataSetChanged();
    }
}
