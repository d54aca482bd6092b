/*
 * Lists the states a paged load-more request can report: loading, failed, no more data, network
 * failure, ended.
 */
package com.milalia.fastdev.http.LoadMore;

public enum  LoadMoreStatus {
    /**
     * 加载中
     */
    LOADING,
    /**
     * 加载失败
     */
    LOAD_FAILED,
    /**
     * 没有更多的数据
     */
    LOAD_EMPTY,
    /**
     * 网络失败
     */
    NETWORK_FAILED,
    /**
     * 加载结束
     */
    LOADING_END
}
