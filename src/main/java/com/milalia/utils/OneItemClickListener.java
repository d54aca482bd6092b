/*
 * Debounces item clicks. OneItemClick runs only if at least 500 ms have passed since the last
 * handled click, so a fast double tap fires once. Each listener instance keeps its own timestamp.
 */
package com.milalia.utils;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public abstract class OneItemClickListener implements OnItemClickListener {

    /** 点击时间间隔(ms) */
    public final static int TIME_INTERVAL = 500;
    /** 点击时间 */
    private long mLastClickTime = 0;


    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (System.currentTimeMillis() - mLastClickTime >= TIME_INTERVAL) {
            OneItemClick(adapter, view, position);
            // The time is read after the handler returns, so the 500 ms window starts when
            // handling ends.
            mLastClickTime = System.currentTimeMillis();
        }
    }
    protected abstract void OneItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
