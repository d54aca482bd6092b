/*
 * A LinearLayout subclass with one context-only constructor and no behaviour of its own.
 */
package com.project.zhyapplication.ui.practice;

import android.content.Context;
import android.widget.LinearLayout;

public class SubjectSelectLayout extends LinearLayout {
    public SubjectSelectLayout(Context context) {
        super(context);
    }
}
