/*
 * Opens a searchable selection popup anchored to a given view and forwards the chosen item's name
 * and code to the caller. The caller's listener is stored in a static field, and the popup's own
 * callback reads that field at click time.
 */
package com.milalia.FilterSpinner;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.milalia.FilterSpinner.model.FilterSpinnerItemModel;

import java.util.List;

public class FilterSpinner {


    /**
     * Holds only the listener from the latest open call, so a later call replaces it for any popup
     * still showing.
     */
    public static ClickListener clickListener;

    public interface ClickListener {
        void ok(String name, String code);
    }


    public static void open(Context context, View view, List<FilterSpinnerItemModel> data, ClickListener clickListener) {
        FilterSpinner.clickListener=clickListener;
        new XPopup.Builder(context)
                .atView(view)
                .hasShadowBg(false)
                .positionByWindowCenter(true)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)

                .asCustom(new PopFilterSpinner(context, data, new PopFilterSpinner.ClickListener() {
                    @Override
                    public void ok(String name, String code) {
                        FilterSpinner.clickListener.ok(name, code);
                    }
                }))
                .show();
    }


}
