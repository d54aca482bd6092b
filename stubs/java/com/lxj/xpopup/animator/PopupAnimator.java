// Stand-in for XPopup (com.lxj.xpopup): only the members this project calls.
package com.lxj.xpopup.animator;

import android.view.View;

/** Plays a popup's entrance on its content view. */
public abstract class PopupAnimator {
    public View targetView;
    public int animationDuration = 250;

    public abstract void animateShow();
}
