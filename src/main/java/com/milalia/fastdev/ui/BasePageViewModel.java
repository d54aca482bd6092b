/*
 * Keeps the page number of a paged list and the LiveData that delivers each loaded page. refresh
 * resets page to 1 before load and done advances it, so after refresh load asks for page 1, and
 * after a following done the next load asks for 2.
 */
package com.milalia.fastdev.ui;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public abstract class BasePageViewModel<T> extends BaseViewModel {
    private int page = 1;
    private final MutableLiveData<List<T>> listResult;

    public BasePageViewModel(Application application) {
        super(application);
        listResult = new MutableLiveData<>();
    }

    public MutableLiveData<List<T>> getListResult() {
        return listResult;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void refresh() {
        page = 1;
        load();
    }

    public abstract void load();

    public void done() {
        page++;
    }
}
