/*
 * Wraps a fragment's SwipeRefreshLayout: onViewBinding gets it from the subclass through
 * getSwipeRefreshLayout, styles it and sends pull-to-refresh gestures to onSwipe, then hands over
 * to onSwipeViewBinding. The notifyLoadMoreStatus helpers turn a LoadMoreStatus into calls on the
 * adapter's load-more module and can also stop a refresh spinner once data has arrived. The
 * swipeRefreshLayout field is set only in onViewBinding, so isSwipe, getSwipeView and
 * setUpSwipeStyle rely on that step having run first.
 */
package com.milalia.fastdev.ui;

import android.graphics.Color;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.milalia.fastdev.R;
import com.milalia.fastdev.base.ISwipeStyle;
import com.milalia.fastdev.http.LoadMore.LoadMoreStatus;

/**
 * 包涵下拉刷新UI的Fragment
 */
public abstract class BaseSwipeFragment<T  extends ViewBinding> extends BaseFragment<T> implements ISwipeStyle {

    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Reads the field directly, so it only gives a result after onViewBinding has assigned
     * swipeRefreshLayout.
     */
    public boolean isSwipe() {
        return swipeRefreshLayout.isRefreshing();
    }

    @Override
    public void onViewBinding() {


        swipeRefreshLayout = getSwipeRefreshLayout();
        if (swipeRefreshLayout == null) {
            throwExcption("BaseSwipeFragment xml have not a id = swipe ");
        }


        // Styling runs before onSwipeViewBinding, so the subclass hook already finds a styled
        // layout with its refresh listener attached.
        setUpSwipeStyle();


        onSwipeViewBinding();
    }

    @Override
    public void setUpSwipeStyle() {
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        swipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.YELLOW, Color.RED);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
              onSwipe();
            }
        });
    }

    /**
     * LOADING maps to loadMoreComplete, meaning a page arrived and more may follow; LOADING_END
     * ends paging, and any other value falls through to loadMoreFail.
     */
    protected void notifyLoadMoreStatus(BaseAdapter<?> adapter, LoadMoreStatus loadMoreStatus) {
        switch (loadMoreStatus) {
            case LOADING:
                adapter.getLoadMoreModule().loadMoreComplete();
                break;
            case LOADING_END:
                adapter.getLoadMoreModule().loadMoreEnd();
                break;
            default:
                adapter.getLoadMoreModule().loadMoreFail();
        }
    }
    /**
     * A null layout is allowed, and then only the adapter is updated; the parameter shadows the
     * field, so a caller can stop a spinner other than the one bound here.
     */
    protected void notifyLoadMoreStatus(BaseAdapter<?> adapter, LoadMoreStatus loadMoreStatus,SwipeRefreshLayout swipeRefreshLayout) {
        notifyLoadMoreStatus(adapter,loadMoreStatus);

        if(swipeRefreshLayout!=null){
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public SwipeRefreshLayout getSwipeView() {
        return swipeRefreshLayout;
    }




    @Override
    public void onViewDestroy() {

    }


    /**
     * 需要 return  swipeRefreshLayout
     */
    public abstract SwipeRefreshLayout getSwipeRefreshLayout();

    /**
     * 触发下拉刷新时调用
     */
    public abstract void onSwipe();

    /**
     * 绑定SwipeView ， 用View就用findViewById findFragmentById 用Fragment
     */
    public abstract void onSwipeViewBinding();

}
