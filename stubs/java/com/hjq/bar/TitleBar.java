// Stand-in for TitleBar (com.hjq.bar): only the members this project calls.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hjq.bar.style.CommonBarStyle;

/**
 * A bar with a left view (the style's back arrow), a centred title and a right view, styled by
 * the default style; taps go to the OnTitleBarListener. The title may be given in a layout with
 * the framework attribute android:title.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {
    private static CommonBarStyle defaultStyle;

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CommonBarStyle style = defaultStyle != null ? defaultStyle : new CommonBarStyle();
        int vertical = style.getChildVerticalPadding(context);
        int horizontal = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());

        titleView = style.createTitleView(context);
        titleView.setTextColor(style.getTitleColor(context));
        // Only android:title is read from attrs. The library reads its own attributes, such as
        // leftTitle, rightTitle and barStyle, but this stub ignores them, so a left or right title
        // set in a layout stays empty here.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
        titleView.setText(a.getText(0));
        a.recycle();

        leftView = new TextView(context);
        leftView.setTextColor(style.getLeftTitleColor(context));
        leftView.setBackground(style.getLeftTitleBackground(context));
        leftView.setCompoundDrawablesWithIntrinsicBounds(style.getBackButtonDrawable(context), null, null, null);

        rightView = new TextView(context);
        rightView.setTextColor(style.getRightTitleColor(context));
        rightView.setBackground(style.getRightTitleBackground(context));

        for (TextView view : new TextView[]{leftView, rightView}) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            view.setSingleLine(true);
            view.setGravity(Gravity.CENTER_VERTICAL);
        }
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        for (TextView view : new TextView[]{leftView, titleView, rightView}) {
            view.setPadding(horizontal, vertical, horizontal, vertical);
            view.setOnClickListener(this);
        }

        Drawable line = style.getLineDrawable(context);
        if (line != null) {
            View lineView = new View(context);
            lineView.setBackground(line);
            addView(lineView, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
        }
        Drawable background = style.getTitleBarBackground(context);
        if (background != null) {
            setBackground(background);
        }
    }

    public static void setDefaultStyle(CommonBarStyle style) {
        defaultStyle = style;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    public TitleBar setRightTitle(CharSequence title) {
        rightView.setText(title);
        return this;
    }

    public TextView getLeftView() {
        return leftView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getRightView() {
        return rightView;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == leftView) {
            listener.onLeftClick(this);
        } else if (v == titleView) {
            listener.onTitleClick(this);
        } else if (v == rightView) {
            listener.onRightClick(this);
        }
    }
}
