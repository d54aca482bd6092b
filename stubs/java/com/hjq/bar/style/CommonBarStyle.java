// Stand-in for TitleBar (com.hjq.bar): only the members this project calls.
package com.hjq.bar.style;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.hjq.bar.R;
import com.hjq.bar.TitleBarSupport;

/** How a TitleBar looks; TitleBar asks its style for its views' look when it is made. */
public class CommonBarStyle {

    public TextView createTitleView(Context context) {
        TextView titleView = new TextView(context);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        return titleView;
    }

    public int getChildVerticalPadding(Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
    }

    public Drawable getBackButtonDrawable(Context context) {
        return TitleBarSupport.getDrawable(context, R.drawable.bar_arrows_left_black);
    }

    public Drawable getLeftTitleBackground(Context context) {
        return null;
    }

    public Drawable getRightTitleBackground(Context context) {
        return null;
    }

    public Drawable getTitleBarBackground(Context context) {
        return null;
    }

    public ColorStateList getTitleColor(Context context) {
        return ColorStateList.valueOf(Color.BLACK);
    }

    public ColorStateList getLeftTitleColor(Context context) {
        return ColorStateList.valueOf(Color.BLACK);
    }

    public ColorStateList getRightTitleColor(Context context) {
        return ColorStateList.valueOf(Color.BLACK);
    }

    /** A line along the bar's bottom edge, or null for none. */
    public Drawable getLineDrawable(Context context) {
        return null;
    }
}
