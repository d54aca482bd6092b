/*
 * Shows a centred popup with one numbered circle per entry of a shared answer list, six to a row,
 * outlined gray when the entry is empty and green otherwise. onCreate builds the grid inside the
 * pop_select_subject layout. Tapping a circle passes its zero-based position and view to the
 * ClickItemListener, while the close button only dismisses. The list is only read here, once,
 * while the grid is built.
 */
package com.project.zhyapplication.ui.practice;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.milalia.fastdev.listener.OneClickListener;
import com.milalia.utils.DPPX;
import com.milalia.utils.UtilsVoid;
import com.project.zhyapplication.R;

import java.util.ArrayList;

public class SelectSubjectPopup extends CenterPopupView {
    /**
     * Stored by reference and read during onCreate, so later changes don't recolour a popup that
     * is already built.
     */
    ArrayList<String> selectOptions;
    /**
     * Number of circles per row; each cell is weighted 1f, so a row splits its width evenly.
     */
    Integer rowNum = 6;
    ClickItemListener clickListener;
    Context context;

    public SelectSubjectPopup(Context context, ArrayList<String> selectOptions, ClickItemListener clickListener) {
        super(context);
        this.context = context;
        this.selectOptions = selectOptions;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.close).setOnClickListener(new OneClickListener() {
            @Override
            public void clickOneTime() {
                dismiss();
            }
        });
        LinearLayout contentLayout = findViewById(R.id.pop_select_subject_content);
        LinearLayout rowLayout = new LinearLayout(context);
        rowLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        int i;
        for (i = 0; i < selectOptions.size(); i++) {
            // Starts a new row at every multiple of rowNum except 0: with 14 entries, rows are
            // flushed at i = 6 and i = 12, leaving 2 entries in the last row. Rows after the first
            // get a 10dp top and 4dp bottom margin; the first row has none.
            if (i%rowNum==0 && i!=0) {
                contentLayout.addView(rowLayout);
                rowLayout = new LinearLayout(context);
                rowLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rowLayout.getLayoutParams();
                layoutParams.setMargins(0, DPPX.dip2px(context,10),0, DPPX.dip2px(context,4));
                rowLayout.setLayoutParams(layoutParams);
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
            LinearLayout containerLayout = new LinearLayout(context) ;
            containerLayout.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            containerLayout.setGravity(Gravity.CENTER);
            TextView itemView = new TextView(context);
            itemView.setTag("select_item"+i);
            itemView.setWidth(DPPX.dip2px(context,36));
            itemView.setHeight(DPPX.dip2px(context,36));
            itemView.setText(String.valueOf(i +1));
            itemView.setGravity(Gravity.CENTER);
            itemView.setTextSize(16f);

            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadius(DPPX.dip2px(context,18));

            Log.e("selectOptions",selectOptions.get(i));
            // UtilsVoid.isEmpty decides between the gray outline for unanswered and the green
            // outline for answered.
            if (UtilsVoid.isEmpty(selectOptions.get(i))) {
                itemView.setTextColor(ContextCompat.getColor(context, R.color.cl_text_gray));
                gd.setStroke(DPPX.dip2px(context,1), ContextCompat.getColor(context,R.color.cl_text_gray));
            }
            else {
                itemView.setTextColor(ContextCompat.getColor(context, R.color.cl_text_green));
                gd.setStroke(DPPX.dip2px(context,1), ContextCompat.getColor(context,R.color.cl_text_green));
            }
            itemView.setBackground(gd);
            containerLayout.addView(itemView);
            // Copied into a final local so that each listener reports its own position.
            final int index = i;
            containerLayout.setOnClickListener(new OneClickListener() {
                @Override
                public void clickOneTime() {
                    clickListener.ok(index, itemView);
                }
            });
            rowLayout.addView(containerLayout);
        }
        // 最后一行不满时用空白占位补齐
        if (i %rowNum!=0) {
            // Pads the last row with blank weighted cells so its circles line up with the rows
            // above: 14 entries leave 14 % 6 = 2, so 4 blanks are added. A count that is an exact
            // multiple of 6 gets no padding.
            for (int j = 0; j < (rowNum-i%rowNum); j++) {
                LinearLayout containerLayout = new LinearLayout(context) ;
                containerLayout.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                rowLayout.addView(containerLayout);
            }
        }
        // The last row is only added after the loop; an empty list adds no row at all.
        if (i != 0) {
            contentLayout.addView(rowLayout);
        }
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup height at 400dp.
        return DPPX.dip2px(context,400);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_select_subject;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    /**
     * Callback that receives the tapped zero-based position and its number view.
     */
    public interface ClickItemListener {
        void ok(Integer index, TextView itemView);
    }
}
