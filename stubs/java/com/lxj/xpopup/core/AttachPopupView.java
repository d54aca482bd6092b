// Stand-in for XPopup (com.lxj.xpopup): only the members this project calls.
package com.lxj.xpopup.core;

import android.content.Context;

/** Popup shown just below the builder's atView (placement in BasePopupView.placeContent). */
public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }
}
