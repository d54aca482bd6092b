/*
 * Drives a paged, pull-to-refresh list screen on a BasePageViewModel. onViewBinding wires the
 * swipe layout, recycler, adapter, load-more listener and item listener, then calls onLoad for the
 * first page. Each page posted to listResult advances the page, shows the list and appends only
 * items not already in the adapter, while load-more statuses go to the adapter's load-more module
 * and to the empty or failure views. A swipe empties the adapter and asks the view model to start
 * again from page 1. The observers and clearData act on the static adapter reference.
 */
package com.milalia.fastdev.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.milalia.fastdev.R;
import com.milalia.fastdev.base.ISwipeStyle;
import com.milalia.fastdev.http.LoadMore.LoadMoreStatus;
import com.milalia.fastdev.listener.OneItemListener;
import com.milalia.fastdev.utils.GenericSuperclassUtil;

public abstract class BaseRecyclerActivity<T extends ViewBinding, K, M extends BasePageViewModel<K>> extends BaseActivity<T, M> implements ISwipeStyle {
    SwipeRefreshLayout swipeRefreshLayout;
    private BaseRecyclerView recyclerView;
    /**
     * This field is static, so all instances and clearData share the adapter of the screen in front
     * (set again on resume).
     */
    private static BaseAdapter baseAdapter;
    private BaseAdapter adapter;
    private OneItemListener itemListener;

    public abstract void onLoad();

    public abstract void onSwipeViewBinding();

    public abstract BaseRecyclerView initRecycler();

    public abstract BaseAdapter initRecyclerAdapter();

    public abstract OneItemListener initItemListener();

    public boolean isSwipe() {
        return swipeRefreshLayout.isRefreshing();
    }


    public BaseRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public static BaseAdapter getRecyclerAdapter() {
        return baseAdapter;
    }

    @Override
    protected Class<M> classFromViewModel() {
        // 第三个泛型参数即 ViewModel 的类型
        return (Class<M>) GenericSuperclassUtil.getActualTypeArgument(getClass(), 2);
    }


    @Override
    public void onViewBinding() {
        swipeRefreshLayout = getSwipeRefreshLayout();
        if (swipeRefreshLayout == null) {
            throwExcption("BaseSwipeActivity xml have not a id = swipe ");
        }
        setUpSwipeStyle();
        onSwipeViewBinding();
        recyclerView = initRecycler();
        // Stored twice: the instance field keeps this screen's adapter for onResume, and the
        // static field is what getRecyclerAdapter and clearData return and act on.
        baseAdapter = adapter = initRecyclerAdapter();
        itemListener = initItemListener();
        recyclerView.recycler.setAdapter(baseAdapter);
        // A LinearLayoutManager built with only a context lays the list out vertically.
        recyclerView.recycler.setLayoutManager(new LinearLayoutManager(this));
        // Reaching the end of the list calls onLoad again for the next page.
        baseAdapter.getLoadMoreModule().setOnLoadMoreListener(BaseRecyclerActivity.this::onLoad);
        if (itemListener == null) {
            baseAdapter.setOnItemClickListener(null);
        } else {
            baseAdapter.setOnItemClickListener(itemListener);
        }
        // The first page is requested only after the adapter and listeners are in place.
        onLoad();
    }

    @Override
    public void setUpSwipeStyle() {
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        swipeRefreshLayout.setColorSchemeResources(R.color.base_sup_purple2);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Emptying first means the refreshed page 1 lands in an empty list; otherwise the
                // observer's duplicate filter would drop every item already shown.
                baseAdapter.setNewInstance(null);
                viewModel.refresh();
            }
        });
    }

    protected void notifyLoadMoreStatus(BaseAdapter<?> adapter, LoadMoreStatus loadMoreStatus,
                                        SwipeRefreshLayout swipeRefreshLayout) {
        notifyLoadMoreStatus(adapter, loadMoreStatus);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    protected void notifyLoadMoreStatus(BaseAdapter<?> adapter, LoadMoreStatus loadMoreStatus) {
        // LOADING_END marks that no pages remain, LOADING marks a finished page with more to come,
        // and every other status, LOAD_FAILED and LOAD_EMPTY included, is reported as a load-more
        // failure.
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

    @Override
    protected void onResume() {
        super.onResume();
        // When a screen of this type returns to the front, it takes the static slot back from the
        // screen that covered it.
        baseAdapter = adapter;
    }

    @Override
    public void onViewDestroy() {

    }

    public static void clearData() {
        // Removes the first item until the size re-read after each removal is 0, so 3 items take 3
        // removals, each notifying the adapter.
        int num = baseAdapter.getData().size();
        while (num > 0) {
            baseAdapter.remove(baseAdapter.getData().get(0));
            num = baseAdapter.getData().size();
        }
    }

    @Override
    protected void observers() {
        viewModel.getListResult().observe(this, list -> {
            // done runs before the items are shown, so the page number has already moved on when
            // the next load-more calls onLoad.
            viewModel.done();
            recyclerView.normal();
            // Drops from the delivered list, in place, every item equal to one already shown: with
            // [a, b] shown and [b, c] delivered, only c is appended.
            list.removeAll(getRecyclerAdapter().getData());
            getRecyclerAdapter().addData(list);
            swipeRefreshLayout.setRefreshing(false);
        });
        viewModel.getLoadMoreStatus().observe(this, loadMoreStatus -> {
            notifyLoadMoreStatus(getRecyclerAdapter(), loadMoreStatus, swipeRefreshLayout);
            // Failed loads switch to the failure panel and empty loads to the empty panel; other
            // statuses leave the visible panel as it is.
            if (loadMoreStatus.equals(LoadMoreStatus.LOAD_FAILED)) {
                recyclerView.fail();
            } else if (loadMoreStatus.equals(LoadMoreStatus.LOAD_EMPTY)) {
                recyclerView.empty();
            }
        });
    }

    @Override
    public SwipeRefreshLayout getSwipeView() {
        return swipeRefreshLayout;
    }

    public abstract SwipeRefreshLayout getSwipeRefreshLayout();

}
