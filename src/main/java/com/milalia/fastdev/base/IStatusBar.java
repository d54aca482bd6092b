/*
 * Declares three status bar modes: translucent, light with dark text, and dark with white text.
 */
package com.milalia.fastdev.base;

public interface IStatusBar {
    /**
     * 状态栏背景色
     */
    public void setStatusBarTranslucent();

    /**
     * 白色状态栏，状态栏文字黑色
     */
    public void setStatusBarLightMode();

    /**
     * 状态栏白色文字
     */
    public void setStatusBarDarkMode();
}
