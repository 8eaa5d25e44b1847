/*
 * An abstract scroll listener that calls onLoadMore whenever the list's last item is fully
 * visible. It checks on every scroll-state change and on every onScroll callback, so one gesture
 * can trigger onLoadMore many times. Subclasses must ignore repeat calls while a load is running.
 */
package com.renteren.trafmarket.android.customizeview;

import android.view.View;
import android.widget.AbsListView;

public abstract class ListViewOnScrollListener implements AbsListView.OnScrollListener {
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A state change is checked the same way as a scroll, so stopping at the bottom triggers
        // the callback again.
        boolean flag = isListViewReachBottomEdge(view);
        if (flag)
            onLoadMore();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        boolean flag = isListViewReachBottomEdge(view);
        if (flag)
            onLoadMore();
    }

    //外接调用加载更多
    public abstract void onLoadMore();

    //判断是否滑动到底部
    public boolean isListViewReachBottomEdge(final AbsListView listView) {
        boolean result = false;
        try {
            // The check goes further only when the last adapter position is on screen.
            if (listView.getLastVisiblePosition() == (listView.getCount() - 1)) {
                // Turns the adapter position into a child index. With first visible 10 and last
                // visible 14, this is child 4.
                final View bottomChildView = listView.getChildAt(listView.getLastVisiblePosition() - listView.getFirstVisiblePosition());
                // The last child counts as fully visible when its bottom is within the list's
                // height.
                if (listView.getHeight() >= bottomChildView.getBottom()) {
                    result = true;
                } else {
                    result = false;
                }
            }
        } catch (Exception e) {
            // Any exception, such as a null child, is reported as not at the bottom instead of
            // being passed on.
            result = false;
        }
        return result;
    }
}
