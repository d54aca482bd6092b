/*
 * Base fragment for a pull-to-refresh list without a view model: onViewBinding looks up the
 * subclass's SwipeRefreshLayout, styles it, lets the subclass bind its views and then calls
 * onLoad. A pull calls onSwipe, and the subclass reports load-more results through
 * notifyLoadMoreStatus, whose three-argument form also stops the refresh spinner.
 */
package com.milalia.fastdev.ui;

import android.graphics.Color;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.milalia.fastdev.R;
import com.milalia.fastdev.base.ISwipeStyle;
import com.milalia.fastdev.http.LoadMore.LoadMoreStatus;

public abstract class BaseRecyclerFragment<T extends ViewBinding> extends BaseFragment<T> implements ISwipeStyle {
    SwipeRefreshLayout swipeRefreshLayout;

    public abstract void onLoad();

    public abstract void onSwipe();

    public abstract void onSwipeViewBinding();

    public abstract SwipeRefreshLayout getSwipeRefreshLayout();

    public boolean isSwipe() {
        return swipeRefreshLayout.isRefreshing();
    }

    @Override
    public void onViewBinding() {
        swipeRefreshLayout = getSwipeRefreshLayout();
        if (swipeRefreshLayout == null) {
            throwExcption("BaseSwipeFragment xml have not a id = swipe ");
        }
        // Styling happens before onSwipeViewBinding, so the subclass can still replace the colors
        // or the refresh listener there.
        setUpSwipeStyle();
        onSwipeViewBinding();
        onLoad();
    }

    @Override
    public void setUpSwipeStyle() {
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        swipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.YELLOW, Color.RED);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloading is left to the subclass; nothing here clears data or resets paging.
                onSwipe();
            }
        });
    }


    protected void notifyLoadMoreStatus(BaseAdapter<?> adapter, LoadMoreStatus loadMoreStatus) {
        // LOADING_END ends load-more, LOADING completes the current page, and any other status is
        // shown as a failure.
        switch (loadMoreStatus) {
            case LOADING_END:
                adapter.getLoadMoreModule().loadMoreEnd();
                break;
            case LOADING:
                adapter.getLoadMoreModule().loadMoreComplete();
                break;
            default:
                adapter.getLoadMoreModule().loadMoreFail();
                break;
        }
    }

    protected void notifyLoadMoreStatus(BaseAdapter<?> adapter, LoadMoreStatus loadMoreStatus,
                                        SwipeRefreshLayout swipeRefreshLayout) {
        notifyLoadMoreStatus(adapter, loadMoreStatus);
        // A null layout is accepted from callers without a swipe view; the load-more state is
        // still updated.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onViewDestroy() {

    }

    @Override
    public SwipeRefreshLayout getSwipeView() {
        return swipeRefreshLayout;
    }
}
