/*
 * Base list adapter that stores the current row's holder before calling the one-argument
 * convert(t), so subclasses bind each item through findViewById without receiving the holder.
 */
package com.milalia.fastdev.ui;

import android.view.View;

import androidx.annotation.IdRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> implements LoadMoreModule {
    public BaseAdapter(int layoutId) {
        super(layoutId);
    }
    protected BaseViewHolder holder;
    @Override
    protected void convert(BaseViewHolder holder, T t) {
        // Must come before convert(t) because findViewById reads this field, which is null before
        // the first bind.
        this.holder = holder;
        convert(t);
    }
    protected <V extends View> V findViewById(@IdRes int id) {
        return holder.itemView.findViewById(id);
    }

    /**
     * @param t 数据列表的数据对象,通过当前holder设置视图对象
     */
    protected abstract void convert(T t);
}
