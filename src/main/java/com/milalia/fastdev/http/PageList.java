package com.milalia.fastdev.http;

import androidx.lifecycle.MutableLiveData;

import com.milalia.fastdev.http.LoadMore.LoadMoreStatus;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 后端分页: current 页码, size 每页条数, total 总条数, records 本页数据
 */
@Data
public class PageList<T> {

    private long current;
    private long size;
    private long total;
    private List<T> records = new ArrayList<>();

    /**
     * 把本页数据交给列表, 再给出加载状态: 本页为空, 或已载入的 loadedCount 条加本页到达 total,
     * 或第 page 页已是末页, 即 LOADING_END (没有更多); 否则 LOADING (本页完成, 可加载更多).
     */
    public void convert(int page, MutableLiveData<List<T>> listResult, MutableLiveData<LoadMoreStatus> loadMoreStatus, int loadedCount) {
        listResult.postValue(records);
        if (records.isEmpty() || loadedCount + records.size() >= total || page * size >= total) {
            loadMoreStatus.postValue(LoadMoreStatus.LOADING_END);
        } else {
            loadMoreStatus.postValue(LoadMoreStatus.LOADING);
        }
    }
}
