// Stand-in for XPopup (com.lxj.xpopup): only the members this project calls.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

/** Options the builder hands to a popup. */
public class PopupInfo {
    public View atView;
    public boolean hasShadowBg = true;
    public boolean positionByWindowCenter = false;
    public PopupAnimation popupAnimation;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
}
