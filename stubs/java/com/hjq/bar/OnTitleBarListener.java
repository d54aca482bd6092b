// Stand-in for TitleBar (com.hjq.bar): only the members this project calls.
package com.hjq.bar;

/** Taps on the bar's left, title and right views. */
public interface OnTitleBarListener {
    default void onLeftClick(TitleBar titleBar) {
    }

    default void onTitleClick(TitleBar titleBar) {
    }

    default void onRightClick(TitleBar titleBar) {
    }
}
