/*
 * Declares setup of the pull-to-refresh style and access to the SwipeRefreshLayout that the style
 * is applied to.
 */
package com.milalia.fastdev.base;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface ISwipeStyle {
    /**
     *配置下拉刷新样式
     */
    public void setUpSwipeStyle();

    /**
     * 获取下拉刷新候选的SwipeRefreshLayout
     * @return 下拉刷新候选的SwipeRefreshLayout
     */

    public SwipeRefreshLayout getSwipeView();
}
