/*
 * Throttles BaseQuickAdapter item clicks and item-child clicks. Both callbacks share one
 * timestamp, so a click of either kind within 500 ms of the last accepted one is dropped. Accepted
 * clicks go to OneItemClick or OneItemChildClick; the latter receives the clicked view's id.
 */
package com.milalia.fastdev.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * OneClickListener 的item使用
 */
public abstract class OneItemListener implements OnItemClickListener , OnItemChildClickListener {

    /**
     * Updated only when a click is accepted: after an accepted tap at 0 ms, a tap at 400 ms is
     * dropped and a tap at 600 ms runs.
     */
    private long mLastClickTime = 0;
    // 时间间隔(单位毫秒)
    public static final int TIME_INTERVAL = 500;



    /**
     * Both handlers are final, so subclasses cannot skip the throttle and must implement the
     * abstract callbacks instead.
     */
    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        long nowTime = System.currentTimeMillis();
        if (nowTime - mLastClickTime >= TIME_INTERVAL) {
            OneItemClick(adapter, view, position);
            // 更新上次点击时间
            mLastClickTime = System.currentTimeMillis();
        }
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        long nowTime = System.currentTimeMillis();
        if (nowTime - mLastClickTime >= TIME_INTERVAL) {
            OneItemChildClick(adapter, view.getId(), position);
            // 更新上次点击时间
            mLastClickTime = System.currentTimeMillis();
        }
    }


    protected abstract void OneItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);

    protected abstract void OneItemChildClick(BaseQuickAdapter adapter, int id, int position);
}
