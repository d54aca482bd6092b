/*
 * Click listener that sends a lone click to clickOneTime and rapid repeat clicks to quickClick,
 * together with a running count.
 */
package com.milalia.fastdev.listener;

import android.view.View;

/**
 * 防快速点击抽象类，防止多次快速点击
 */
public abstract class OneClickListener implements View.OnClickListener {
    /**
     * 上次点击的时间，500毫秒内再次点击算作快速点击
     */
    long lastClickTime = 0;
    /**
     * 计算快速点击的次数
     */
    int quickClickCount = 1;

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - lastClickTime > 500) {
            quickClickCount = 1;
            clickOneTime();
        } else {
            quickClickCount++;
            quickClick(quickClickCount);
        }
        // This is updated on every click, quick ones included, so steady taps keep counting: taps
        // at 0, 300 and 600 ms give clickOneTime, then counts 2 and 3.
        lastClickTime = System.currentTimeMillis();
    }

    /**
     * 实现了OneClickListener，会用到这个方法
     */
    public abstract void clickOneTime();

    /**
     * 暴露出快速点击的方法和次数
     * 出现快速点击需要做什么操作，直接添加在这里
     *
     * @param count 快速点击的次数
     */
    public void quickClick(int count) {

    }
}
