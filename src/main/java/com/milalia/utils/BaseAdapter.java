/*
 * Lets subclasses bind one row at a time: the library calls convert(holder, item), which stores
 * the row's holder and then calls the one-argument convert, where findViewById looks up views in
 * that row.
 */
package com.milalia.utils;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> implements LoadMoreModule {
    protected BaseViewHolder holder;

    public BaseAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        // This must be set before convert(item) runs, because findViewById reads it; it points
        // only at the row currently being bound.
        this.holder=holder;
        convert(item);
    }
    protected  <V extends View> V findViewById(int id)
    {
        return holder.itemView.findViewById(id);
    }
    protected abstract void convert(T item);
}
