/*
 * A BaseViewModel with no state or behaviour of its own, built from the Application.
 */
package com.milalia.fastdev.http;

import android.app.Application;

import com.milalia.fastdev.ui.BaseViewModel;

/**
 * 空ViewModel: 给没有自己的ViewModel的页面用
 */
public class NullViewModel extends BaseViewModel {

    public NullViewModel(Application application) {
        super(application);
    }
}
