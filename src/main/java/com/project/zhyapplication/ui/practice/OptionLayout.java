/*
 * A LinearLayout subclass for practice answer options, built only from a Context.
 */
package com.project.zhyapplication.ui.practice;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * 自定义选项布局
 */

public class OptionLayout extends LinearLayout {
    public OptionLayout(Context context) {
        super(context);
    }
}
