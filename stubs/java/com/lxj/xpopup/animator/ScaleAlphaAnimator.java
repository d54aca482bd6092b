// Stand-in for XPopup (com.lxj.xpopup): only the members this project calls.
package com.lxj.xpopup.animator;

/** Grows the content from 85% and fades it in, around its centre. */
public class ScaleAlphaAnimator extends PopupAnimator {
    @Override
    public void animateShow() {
        targetView.setScaleX(0.85f);
        targetView.setScaleY(0.85f);
        targetView.setAlpha(0f);
        targetView.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(animationDuration).start();
    }
}
