/*
 * Title bar built on TitleBar. Each constructor pads the bar by the status bar height, and after
 * layout it narrows the title so the title sits between equal side margins. MakeIdStyle is a
 * CommonBarStyle with a white background, black text, a centred title, a black back arrow and side
 * buttons that are transparent until pressed or focused.
 */
package com.milalia.fastdev.ui.widget.titleBar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.hjq.bar.R;
import com.hjq.bar.SelectorDrawable;
import com.hjq.bar.TitleBar;
import com.hjq.bar.TitleBarSupport;
import com.hjq.bar.style.CommonBarStyle;
import com.milalia.utils.DPPX;

public class MakeIdTitleBar extends TitleBar {

    public MakeIdTitleBar(Context context) {
        super(context);
        fastdevInit();
    }

    public MakeIdTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        fastdevInit();
    }

    public MakeIdTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fastdevInit();
    }

    private void fastdevInit() {
        setPadding(0,getStatusBarHeight(),0,0);


        // Read once at construction and used by the posted task below.
        int width = getResources().getDisplayMetrics().widthPixels;

        // Posted so it runs after layout, when the side views have measured widths. The title gets
        // the screen width minus twice the wider side minus 40 px: with width 1080, left 120 and
        // right 80 it is 1080 - 240 - 40 = 800.
        post(new Runnable() {
            @Override
            public void run() {
                int leftWidth = getLeftView().getMeasuredWidth();
                int rightWidth = getRightView().getMeasuredWidth();
                int lrWidth = (leftWidth < rightWidth ? rightWidth : leftWidth);
                getTitleView().setWidth(width - lrWidth * 2 - 40);
            }
        });


    }

    /**
     * Starts from a 25 dp fallback and replaces it with the system status_bar_height dimension
     * when getIdentifier finds one; getIdentifier returns 0 when the resource is absent.
     */
    private int getStatusBarHeight() {
        int result = DPPX.dip2px(getContext(), 25);
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    public static class MakeIdStyle extends CommonBarStyle {

        @Override
        public TextView createTitleView(Context context) {
            TextView titleView = super.createTitleView(context);
            // Centres the text inside the title view, whose width MakeIdTitleBar sets explicitly.
            titleView.setGravity(Gravity.CENTER);
            return titleView;
        }

        @Override
        public int getChildVerticalPadding(Context context) {
            // 10 dp converted to pixels for the current screen density.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        }

        @Override
        public Drawable getBackButtonDrawable(Context context) {
            return TitleBarSupport.getDrawable(context, R.drawable.bar_arrows_left_black);
        }

        @Override
        public Drawable getLeftTitleBackground(Context context) {
            SelectorDrawable.Builder builder = new SelectorDrawable.Builder();
            // The default state is transparent, and focused and pressed share one colour. The
            // right side below uses the same setup.
            builder.setDefault(new ColorDrawable(Color.TRANSPARENT));
            // Semi-transparent white, shown only while the button is focused or pressed.
            builder.setFocused(new ColorDrawable(0x66FFFFFF));
            builder.setPressed(new ColorDrawable(0x66FFFFFF));
            return builder.build();
        }

        @Override
        public Drawable getRightTitleBackground(Context context) {
            // Builds a separate selector instance on each call.
            SelectorDrawable.Builder builder = new SelectorDrawable.Builder();
            builder.setDefault(new ColorDrawable(Color.TRANSPARENT));
            builder.setFocused(new ColorDrawable(0x66FFFFFF));
            builder.setPressed(new ColorDrawable(0x66FFFFFF));
            return builder.build();
        }

        @Override
        public Drawable getTitleBarBackground(Context context) {
            // White bar background; the title and both side texts below are black.
            return new ColorDrawable(Color.parseColor("#ffffff"));
        }

        @Override
        public ColorStateList getTitleColor(Context context) {
            return ColorStateList.valueOf(Color.parseColor("#000000"));
        }

        @Override
        public ColorStateList getLeftTitleColor(Context context) {
            return ColorStateList.valueOf(Color.parseColor("#000000"));
        }

        @Override
        public ColorStateList getRightTitleColor(Context context) {
            return ColorStateList.valueOf(Color.parseColor("#000000"));
        }

        public Drawable getLineDrawable(Context context) {
            // Light grey colour used for the bar's line drawable.
            return new ColorDrawable(Color.parseColor("#d5d5d5"));
        }

    }

}
