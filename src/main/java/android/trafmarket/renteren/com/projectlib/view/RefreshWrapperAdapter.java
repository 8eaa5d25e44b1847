/*
 * Wraps another RecyclerView adapter and adds one footer row after its items. Positions below the
 * inner count go to the inner adapter, and the last position is the footer, which shows a loading
 * or a no-more-data message. When scrolling brings the footer into view, loadMore asks the
 * listener for the next page once. Further requests wait until resetLoadState clears the loading
 * flag, and setNoMoreData(true) stops them.
 */
package android.trafmarket.renteren.com.projectlib.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.trafmarket.renteren.com.projectlib.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 给列表加一个底部“加载更多”：滑到底部时请求下一页，直到setNoMoreData(true)
 */
public class RefreshWrapperAdapter<A extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The inner adapter must not use this value as a view type, or its rows would be taken for the
     * footer.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;
    private final A mInner;
    private final Context mContext;
    private final LoadMoreListener mLoadMoreListener;
    private boolean mLoading;
    private boolean mNoMoreData;

    public interface LoadMoreListener {
        void requestLoadMore();
    }

    public RefreshWrapperAdapter(A inner, RecyclerView recyclerView, Context context, LoadMoreListener loadMoreListener) {
        mInner = inner;
        mContext = context;
        mLoadMoreListener = loadMoreListener;
        // Inner changes are passed on with the same positions, which stay valid because the inner
        // rows come before the footer.
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }
        });
        // The scroll listener below casts to LinearLayoutManager. A grid manager works because it
        // extends that class, but a staggered grid manager would throw.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) rv.getLayoutManager();
                // getItemCount includes the footer, so this fires when the footer becomes the last
                // visible row; with 5 inner items, that is position 5.
                if (manager.findLastVisibleItemPosition() == getItemCount() - 1) {
                    loadMore();
                }
            }
        });
    }

    private void loadMore() {
        // An empty inner list never triggers a load, so the first page has to be fetched
        // elsewhere.
        if (!mLoading && !mNoMoreData && mInner.getItemCount() > 0) {
            // The flag is set before the request, so later scroll events cannot start a second
            // one; only resetLoadState clears it.
            mLoading = true;
            mLoadMoreListener.requestLoadMore();
        }
    }

    /**
     * 数据追加后刷新
     */
    public void updateData() {
        notifyDataSetChanged();
    }

    /**
     * 一次请求结束，可以再次加载
     */
    public void resetLoadState() {
        mLoading = false;
    }

    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        // Rebinds only the footer, so its text switches between the loading and no-more-data
        // messages.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        // A position equal to the inner count is the footer: with 3 inner items, positions 0 to 2
        // are inner rows and 3 is the footer.
        return position == mInner.getItemCount() ? TYPE_FOOTER : mInner.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_load_more, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return mInner.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            ((TextView) holder.itemView.findViewById(R.id.tv_load_more)).setText(mNoMoreData ? R.string.no_more_data : R.string.loading_more);
        } else {
            mInner.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, even when the inner list is empty.
        return mInner.getItemCount() + 1;
    }
}
