/*
 * Selects the FRAGMENT adapter style of BaseViewPagerActivity and supplies no view-style adapter,
 * returning null for it.
 */
package com.milalia.fastdev.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public abstract class BaseFragmentViewPagerActivity<T extends ViewBinding, M extends BaseViewModel> extends BaseViewPagerActivity<T, M> {

    @Override
    public ADAPTER_STYLE getAdapterStyle() {
        return ADAPTER_STYLE.FRAGMENT;
    }


    @Override
    public RecyclerView.Adapter<BaseItemHolder> getViewStyleAdapter() {
        return null;
    }
}
