/*
 * Scrolling-view behavior that does the usual offset under an AppBarLayout and also sets the
 * scrolling child's bottom padding to the part of the app bar that can still scroll away. This
 * keeps the child's last content reachable while the bar is partly or fully expanded.
 */
package com.milalia.fastdev.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FixScrollingBehavior extends AppBarLayout.ScrollingViewBehavior {
    private AppBarLayout appBarLayout;
    public FixScrollingBehavior() {
        super();
    }
    public FixScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Caches the first dependency; ScrollingViewBehavior depends only on AppBarLayout views,
        // so the cast holds.
        if (appBarLayout == null) {
            appBarLayout = (AppBarLayout) dependency;
        }
        boolean result = super.onDependentViewChanged(parent, child, dependency);
        final int bottomPadding = calculateBottomPadding(appBarLayout);
        final boolean bottomPaddingNeedsUpdate = bottomPadding != child.getPaddingBottom();
        if(bottomPaddingNeedsUpdate) {
            child.setPadding(child.getPaddingLeft(),child.getPaddingTop(),child.getPaddingRight(),bottomPadding);
            child.requestLayout();
        }
        // Reports a change if either the padding or the base class's offset changed.
        return bottomPaddingNeedsUpdate || result;
    }
    private int calculateBottomPadding(AppBarLayout appBarLayout) {
        // Example: a 200 px scroll range with the bar expanded (top 0) gives 200 px of padding,
        // and fully collapsed (top -200) gives 0.
        return appBarLayout.getTotalScrollRange() + appBarLayout.getTop();
    }
}
