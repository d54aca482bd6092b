// Stand-in for XPopup (com.lxj.xpopup): only the members this project calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * An optional title over a scrolling list of TextViews (with icons when given); a tap closes the
 * popup and reports the row's index and text. Centred, at the bottom, or below the builder's atView.
 */
public class ListPopupView extends BasePopupView {
    private final CharSequence title;
    private final String[] items;
    private final int[] iconIds;
    private final OnSelectListener listener;
    private final boolean atBottom;

    public ListPopupView(Context context, CharSequence title, String[] items, int[] iconIds,
                         OnSelectListener listener, boolean atBottom) {
        super(context);
        this.title = title;
        this.items = items;
        this.iconIds = iconIds;
        this.listener = listener;
        this.atBottom = atBottom;
    }

    @Override
    protected int getMaxHeight() {
        return (int) (getResources().getDisplayMetrics().heightPixels * 0.7f);
    }

    @Override
    protected void placeContent(LayoutParams lp) {
        if (atBottom) {
            lp.gravity = Gravity.BOTTOM;
            lp.width = LayoutParams.MATCH_PARENT;
        } else {
            super.placeContent(lp);
        }
    }

    @Override
    protected void onCreate() {
        Context context = getContext();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(17);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(pad, pad, pad, pad);
            box.addView(titleView);
        }
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            TextView row = new TextView(context);
            row.setText(items[i]);
            row.setTextSize(16);
            row.setTextColor(Color.BLACK);
            row.setPadding(pad * 2, pad, pad * 2, pad);
            row.setGravity(atBottom || popupInfo.atView == null ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
            if (iconIds != null && i < iconIds.length && iconIds[i] != 0) {
                row.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                row.setCompoundDrawablePadding(pad);
            }
            // The popup is dismissed before onSelect is called, and a null listener is not
            // checked. XPopup's lists call onSelect first, then dismiss when autoDismiss is on,
            // and skip a null listener.
            row.setOnClickListener(v -> {
                dismiss();
                listener.onSelect(position, items[position]);
            });
            rows.addView(row);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rows);
        box.addView(scroll);
        popupContent.addView(box);
    }
}
