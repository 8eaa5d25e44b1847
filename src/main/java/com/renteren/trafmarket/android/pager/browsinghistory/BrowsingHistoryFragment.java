/*
 * Shows the user's browsing history as a paged list with an edit mode for choosing and deleting
 * entries. The presenter pushes pages into setPagerData, which builds the adapter on page one and
 * appends later pages, while a load-more callback asks the presenter for the next page number. In
 * edit mode every item's islift flag is set, a bottom bar slides in, and taps toggle entries in
 * mChoseData. The choose and delete controls act on that list, and the presenter's delete result
 * comes back through delPagerData. The texts of the save and choose labels double as state, so the
 * label strings decide several branches.
 */
package com.renteren.trafmarket.android.pager.browsinghistory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.trafmarket.renteren.com.projectlib.base.BaseFragment;
import android.trafmarket.renteren.com.projectlib.utils.ScreenUtil;
import android.trafmarket.renteren.com.projectlib.view.RefreshWrapperAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.renteren.trafmarket.android.bean.BrowsingHistorysBeans;
import com.renteren.trafmarket.android.customizeview.CustomizeDialog;
import com.renteren.trafmarket.android.customizeview.DividerItemOnedoDecoration;
import com.renteren.trafmarket.android.tubeyouspend.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BrowsingHistoryFragment extends BaseFragment<BrowsingHistoryContract.Presenter> implements BrowsingHistoryContract.View, BrowsingHistoryAdapter.OnItemClickListener, BrowsingHistoryAdapter.OnChoseDataChangeListenter {
    @InjectView(R.id.iv_back)
    ImageView mIvBack;
    @InjectView(R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.tv_save)
    TextView mTvSave;
    @InjectView(com.renteren.trafmarket.android.R.id.recyle_view)
    RecyclerView mRecyleView;
    private RefreshWrapperAdapter<BrowsingHistoryAdapter> refreshAdapter;
    private BrowsingHistoryAdapter adapter;
    @InjectView(com.renteren.trafmarket.android.R.id.tv_chose)
    TextView mTvChose;
    @InjectView(com.renteren.trafmarket.android.R.id.chose_number)
    TextView mTvChoseNumber;
    @InjectView(com.renteren.trafmarket.android.R.id.tv_del)
    TextView mTvDel;
    @InjectView(com.renteren.trafmarket.android.R.id.buttom_edit)
    LinearLayout mLLbuttomEdit;
    /**
     * Page number of the last page asked for: page 1 replaces the list, higher pages append, and
     * setLoadFail steps it back.
     */
    private int mCurrentIndex;
    /**
     * The list the adapter shows; it is set only when page 1 arrives, so later pages, clicks and
     * deletions all assume that has happened.
     */
    private List<BrowsingHistorysBeans.ContentBean> mData;
    /**
     * Entries chosen in edit mode; membership is tested with contains and remove, so it depends on
     * ContentBean's equality.
     */
    public ArrayList<BrowsingHistorysBeans.ContentBean> mChoseData;
    private ObjectAnimator mHideBarAnimator;
    private ObjectAnimator mShowBarAnimator;
    /**
     * True while edit mode is on; only the save button turns it on, and both that button and
     * hinitEditPager turn it off.
     */
    private boolean isEdit;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(mContext, com.renteren.trafmarket.android.R.layout.layout_browsing_history_fragment, null);
        // Views must be injected before the title bar and the list setup below read them.
        ButterKnife.inject(this, view);
        initTitleBar(true, getString(com.renteren.trafmarket.android.R.string.browsing_history), mTvTitle, mIvBack);
        mTvSave.setText(getString(com.renteren.trafmarket.android.R.string.tv_edit));
        initRecyleView();
        initAnimation();
        // Without a presenter no page is loaded and the list stays without an adapter.
        if (null != mPresenter) {
            mPresenter.start();
        }
        // The chosen list exists only from here on; the handlers that add to it or clear it rely
        // on onCreateView having run.
        mChoseData = new ArrayList<>();
        return view;
    }

    private void initRecyleView() {
        mRecyleView.setLayoutManager(new LinearLayoutManager(mContext.getApplicationContext()));
        RecyclerView.ItemDecoration decor = new DividerItemOnedoDecoration(mContext, RecyclerView.VERTICAL);
        mRecyleView.addItemDecoration(decor);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so the fragment holds no references to the destroyed layout.
        ButterKnife.reset(this);
    }

    /**
     * One handler serves four views and branches on the id of the clicked one.
     */
    @OnClick({com.renteren.trafmarket.android.R.id.tv_chose, R.id.tv_save, com.renteren.trafmarket.android.R.id.tv_del, com.renteren.trafmarket.android.R.id.buttom_edit})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case com.renteren.trafmarket.android.R.id.tv_chose:
                    // The label's current text is the select-all state: showing all_chose means
                    // not everything is chosen, so a click chooses every loaded item and flips the
                    // label to all_no_chose; any other text empties the choice.
                    String textChose = mTvChose.getText().toString().trim();
                    if (textChose.equals(getString(com.renteren.trafmarket.android.R.string.all_chose))) {
                        mTvChose.setText(getString(com.renteren.trafmarket.android.R.string.all_no_chose));
                        mChoseData.clear();
                        // Only items loaded so far are chosen; pages that arrive later are added
                        // in setPagerData while the label stays in this state.
                        mChoseData.addAll(mData);
                        refreshAdapter.notifyDataSetChanged();
                    } else {
                        mTvChose.setText(getString(com.renteren.trafmarket.android.R.string.all_chose));
                        mChoseData.clear();
                        refreshAdapter.notifyDataSetChanged();
                    }
                    break;
                case com.renteren.trafmarket.android.R.id.tv_del:
                    CustomizeDialog dialog = new CustomizeDialog(mContext, com.renteren.trafmarket.android.R.style.MyDialogStyle);
                    dialog.setContentText(getString(com.renteren.trafmarket.android.R.string.sure_del_db));
                    dialog.setExitTrueText(getString(com.renteren.trafmarket.android.R.string.dialog_sure), new CustomizeDialog.onExitTrueListenter() {
                        @Override
                        public void onClick() {
                            // The chosen list itself is handed to the presenter with position 0;
                            // the result comes back through delPagerData, which removes every
                            // chosen item when two or more come back.
                            mPresenter.delItem(0, mChoseData);
                            mTvChose.setText(getString(com.renteren.trafmarket.android.R.string.all_chose));
                        }
                    });
                    dialog.show();
                    break;
                case R.id.tv_save:
                    // The first visible row and the number of rows on screen give the visible
                    // range passed to the adapter. For example, first row 4 with 6 children passes
                    // 4 and 10.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyleView.getLayoutManager();
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    int childCount = layoutManager.getChildCount();
                    // Leaving edit mode clears every item's flag, hides the bottom bar and sets
                    // the button back to the edit text, which setPagerData reads as not editing.
                    if (isEdit) {
                        for (int i = 0; i < mData.size(); i++) {
                            mData.get(i).islift = false;
                        }
                        adapter.setPosition(firstVisibleItem, firstVisibleItem + childCount);
                        refreshAdapter.notifyDataSetChanged();
                        adapter.isFinishLift = false;
                        isEdit = false;
                        mHideBarAnimator.start();
                        mTvSave.setText(getString(com.renteren.trafmarket.android.R.string.tv_edit));
                    } else {
                        // Entering edit mode flags every item, starts with nothing chosen, slides
                        // the bar in and relabels the button to finish, which setPagerData reads
                        // as editing.
                        for (int i = 0; i < mData.size(); i++) {
                            mData.get(i).islift = true;
                        }
                        mChoseData.clear();
                        adapter.setPosition(firstVisibleItem, firstVisibleItem + childCount);
                        refreshAdapter.notifyDataSetChanged();
                        adapter.isFinishLift = true;
                        isEdit = true;
                        mShowBarAnimator.start();
                        mTvSave.setText(getString(com.renteren.trafmarket.android.R.string.tv_finish));
                        mTvChose.setText(getString(com.renteren.trafmarket.android.R.string.all_chose));
                    }
                    break;
            }
        } catch (Exception ex) {

        }
    }

    private void initAnimation() {
        // Measures the bar with no constraints; the slide distance itself is a fixed 51 dp
        // converted to pixels, not the measured height.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mLLbuttomEdit.measure(w, h);
        int height = ScreenUtil.dip2px(mContext, 51);
        // mHideBarAnimator moves the bar away from its resting place. It is played when leaving
        // edit mode.
        mHideBarAnimator = ObjectAnimator.ofFloat(mLLbuttomEdit, "translationY", new float[]{0.0F, height});
        mHideBarAnimator.setDuration(500);
        mHideBarAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mLLbuttomEdit.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        //如果布局不可见，则显示布局
        mShowBarAnimator = ObjectAnimator.ofFloat(mLLbuttomEdit, "translationY", new float[]{height, 0.0F});
        mShowBarAnimator.setDuration(500);
        mShowBarAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mLLbuttomEdit.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Starting state: the bar is offset by -height and stays gone until the edit button first
        // shows it.
        ViewHelper.setTranslationY(mLLbuttomEdit, -height);
        mLLbuttomEdit.setVisibility(View.GONE);
    }

    @Override
    public void setPagerData(int index, @NotNull BrowsingHistorysBeans data) {
        // index is the page number: 1 means a fresh list, and anything higher an appended page.
        mCurrentIndex = index;
        if (index == 1) {
            mData = data.getContent();
            String tvStatue = mTvSave.getText().toString().trim();
            // Edit mode is read from the save button's label. The edit text means not editing, so
            // the flags are cleared; any other text sets them on every item, new ones included.
            if (getString(com.renteren.trafmarket.android.R.string.tv_edit).equals(tvStatue)) {
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).islift = false;
                }
            } else {
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).islift = true;
                }
            }
            // Page one builds a fresh adapter pair, so any earlier adapter and its state are
            // dropped.
            adapter = new BrowsingHistoryAdapter(mContext, mData, this);
            refreshAdapter = new RefreshWrapperAdapter<BrowsingHistoryAdapter>(adapter, mRecyleView, mContext, new RefreshWrapperAdapter.LoadMoreListener() {
                @Override
                public void requestLoadMore() {
                    // The index is advanced before the request, so it names the page in flight;
                    // for example, a list on page 2 asks for page 3.
                    mCurrentIndex++;
                    mPresenter.getProductList(mCurrentIndex);
                }
            });
            mRecyleView.setAdapter(refreshAdapter);
            adapter.setOnItemClickListener(this);
        } else {
            // Later pages append to the same list the adapter was built with.
            mData.addAll(data.getContent());
            String tvStatue = mTvSave.getText().toString().trim();
            if (getString(com.renteren.trafmarket.android.R.string.tv_edit).equals(tvStatue)) {
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).islift = false;
                }
            } else {
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).islift = true;
                }
            }
            String textChose = mTvChose.getText().toString().trim();
            // If select-all is active, newly loaded items join the chosen list so the choice keeps
            // covering everything.
            if (textChose.equals(getString(com.renteren.trafmarket.android.R.string.all_no_chose))) {
                mChoseData.addAll(data.getContent());
            }
            refreshAdapter.updateData();
        }


        // Load state is reset after every page; a has_next_page of 1 is the only value that keeps
        // load-more enabled.
        refreshAdapter.resetLoadState();
        if (data.getHas_next_page() == 1) {
            refreshAdapter.setNoMoreData(false);
        } else {
            refreshAdapter.setNoMoreData(true);
        }
        // Set after the branch so the listener is attached on the first page and on later pages
        // alike.
        adapter.setOnChoseDataChangeListenter(this);

    }

    @Override
    public void onItemClick(View view, int position, int type) {
        // type 1 toggles the tapped item's choice and redraws only that row, type 2 deletes that
        // one item through the presenter, and type 3 passes it to the presenter; other values do
        // nothing.
        if (type == 1) {
            if (mChoseData.contains(mData.get(position))) {
                mChoseData.remove(mData.get(position));
            } else {
                mChoseData.add(mData.get(position));
            }
            refreshAdapter.notifyItemChanged(position);
        } else if (type == 2) {
            ArrayList<BrowsingHistorysBeans.ContentBean> datas = new ArrayList<>();
            datas.add(mData.get(position));
            mPresenter.delItem(position, datas);
        } else if(type==3){
            mPresenter.onItemClick(mData.get(position));
        }
    }

    @Override
    public void onDataChange() {
        // Shows how many items are chosen and keeps the select-all label in step. For example, 5
        // of 5 chosen shows all_no_chose, and 3 of 5 shows all_chose.
        mTvChoseNumber.setText("" + mChoseData.size());
        if (mChoseData.size() == mData.size()) {
            mTvChose.setText(getString(com.renteren.trafmarket.android.R.string.all_no_chose));
        } else {
            mTvChose.setText(getString(com.renteren.trafmarket.android.R.string.all_chose));
        }
        // An empty list makes both sizes 0, which the check above reads as all chosen, so the
        // label is reset to all_chose here.
        if (mChoseData.size() == 0) {
            mTvChose.setText(getString(com.renteren.trafmarket.android.R.string.all_chose));
        }
    }

    @Override
    public void hinitEditPager() {
        isEdit = false;
        mLLbuttomEdit.setVisibility(View.GONE);
        mTvSave.setText(getString(com.renteren.trafmarket.android.R.string.tv_edit));
        mTvSave.setVisibility(View.GONE);
    }

    @Override
    public void setLoadFail() {
        // A later page was asked for: the next load-more asks for it again.
        if (mCurrentIndex > 1) {
            mCurrentIndex--;
        }
        // The adapter exists only once the first page has arrived, so a failure before then only
        // adjusts the index.
        if (refreshAdapter != null) {
            refreshAdapter.resetLoadState();
        }
    }

    @Override
    public void showEditePager() {
        mTvSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void delPagerData(int postition, @NotNull List<? extends BrowsingHistorysBeans.ContentBean> data) {
        // With fewer than two items, exactly those are removed from both lists. With two or more,
        // everything in mChoseData is removed and the choice is emptied, whatever the given list
        // holds.
        if (data.size() < 2) {
            mData.removeAll(data);
            mChoseData.removeAll(data);
            refreshAdapter.notifyDataSetChanged();
        } else {
            mData.removeAll(mChoseData);
            mChoseData.clear();
            refreshAdapter.notifyDataSetChanged();
        }
        // Once the list is empty, page 1 is requested again, which rebuilds the adapter in
        // setPagerData.
        if (mData.size() == 0) {
            mPresenter.getProductList(1);
        }
    }


}
