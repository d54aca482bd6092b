/*
 * Fills one search-result row from a PracticeModel: the type name, the description and the answer
 * options, with the correct ones marked by a success icon. Rows are reused, so convert first calls
 * reInitLayout to show the C and D rows again and reset all four icons to unselected. Type 2 is
 * drawn as true/false with two fixed options, and its answer is the string "true" or anything
 * else. Other types show options A to D from the model and mark each letter listed in the
 * comma-separated answer.
 */
package com.project.zhyapplication.ui.subjectSearch.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milalia.fastdev.ui.BaseAdapter;
import com.project.zhyapplication.R;
import com.project.zhyapplication.ui.practice.model.PracticeModel;

public class SubjectSearchAdapter extends BaseAdapter<PracticeModel>{
    public SubjectSearchAdapter() {
        super(R.layout.item_subject_search);
    }

    @Override
    protected void convert(PracticeModel m) {
        // The reset must come first, or a recycled row could keep C or D hidden, or keep a success
        // icon from an earlier item.
        reInitLayout();
        ((TextView) findViewById(R.id.subject_search_type)).setText(m.getTypeName());
        ((TextView) findViewById(R.id.subject_search_description)).setText(m.getDescription());
        int type = m.getType();
        String answer = m.getAnswer();
        //选项内容
        TextView optionAText = findViewById(R.id.subject_search_optionA_text);
        TextView optionBText = findViewById(R.id.subject_search_optionB_text);
        //题目类型
        if (type == 2) {
            optionAText.setText("A、正确");
            optionBText.setText("B、错误");
            findViewById(R.id.subject_search_optionC).setVisibility(View.GONE);
            findViewById(R.id.subject_search_optionD).setVisibility(View.GONE);
            // "true" marks A; any other answer string marks B.
            if (answer.equals("true")) {
                ((ImageView)findViewById(R.id.subject_search_optionA_icon))
                        .setImageResource(R.drawable.subject_search_success);
            } else {
                ((ImageView)findViewById(R.id.subject_search_optionB_icon))
                        .setImageResource(R.drawable.subject_search_success);
            }
        } else {
            // For non-true/false types, A and B are always shown, even when the model's value is
            // null.
            optionAText.setText("A、" + m.getA());
            optionBText.setText("B、" + m.getB());
            // Only a null value hides the row; an empty string still shows a row labelled "C、"
            // with no text.
            if (m.getC() == null) {
                findViewById(R.id.subject_search_optionC).setVisibility(View.GONE);
            } else {
                ((TextView) findViewById(R.id.subject_search_optionC_text)).setText("C、" + m.getC());
            }
            if (m.getD() == null) {
                findViewById(R.id.subject_search_optionD).setVisibility(View.GONE);
            } else {
                ((TextView) findViewById(R.id.subject_search_optionD_text)).setText("D、" + m.getD());
            }

            //高亮答案选项
            for (String key : answer.split(",")) {
                switch (key) {
                    case "A":
                        ((ImageView)findViewById(R.id.subject_search_optionA_icon))
                                .setImageResource(R.drawable.subject_search_success);
                        break;
                    case "B":
                        ((ImageView)findViewById(R.id.subject_search_optionB_icon))
                                .setImageResource(R.drawable.subject_search_success);
                        break;
                    case "C":
                        ((ImageView)findViewById(R.id.subject_search_optionC_icon))
                                .setImageResource(R.drawable.subject_search_success);
                        break;
                    case "D":
                        ((ImageView)findViewById(R.id.subject_search_optionD_icon))
                                .setImageResource(R.drawable.subject_search_success);
                        break;
                }
            }
        }
    }

    /**
     * Undoes every visibility and icon change that convert can make, so each bind starts from the
     * same state.
     */
    private void reInitLayout() {
        LinearLayout optionCRow = findViewById(R.id.subject_search_optionC);
        LinearLayout optionDRow = findViewById(R.id.subject_search_optionD);
        optionCRow.setVisibility(View.VISIBLE);
        optionDRow.setVisibility(View.VISIBLE);



        ((ImageView)findViewById(R.id.subject_search_optionA_icon))
                .setImageResource(R.drawable.practice_radio_unselect);
        ((ImageView)findViewById(R.id.subject_search_optionB_icon))
                .setImageResource(R.drawable.practice_radio_unselect);
        ((ImageView)findViewById(R.id.subject_search_optionC_icon))
                .setImageResource(R.drawable.practice_radio_unselect);
        ((ImageView)findViewById(R.id.subject_search_optionD_icon))
                .setImageResource(R.drawable.practice_radio_unselect);
    }
}
