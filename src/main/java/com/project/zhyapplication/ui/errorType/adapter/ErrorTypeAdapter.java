/*
 * Binds one exam record to each row of item_error_type. The exam time is shown as text and the
 * score as a number, coloured red below 70 and green otherwise.
 */
package com.project.zhyapplication.ui.errorType.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.milalia.fastdev.ui.BaseAdapter;
import com.project.zhyapplication.R;
import com.project.zhyapplication.ui.errorType.model.RecordModel;

public class ErrorTypeAdapter extends BaseAdapter<RecordModel> {
    public ErrorTypeAdapter() {
        super(R.layout.item_error_type);
    }

    @Override
    protected void convert(RecordModel recordModel) {
        TextView errorTypeItemTime = findViewById(R.id.error_type_item_time);
        errorTypeItemTime.setText(recordModel.getExamTime());
        TextView errorTypeItemScore = findViewById(R.id.error_type_item_score);
        errorTypeItemScore.setText(String.valueOf(recordModel.getScore()));
        // The pass line is 70. A score of 69 takes the opaque red set here, while 70 goes to the
        // else branch and gets the green colour resource.
        if (recordModel.getScore()<70){
            errorTypeItemScore.setTextColor(Color.argb(255,216,30,6));
        }else{
            // A reused row may still be red from a failing score; the layout's colour comes back.
            errorTypeItemScore.setTextColor(ContextCompat.getColor(getContext(), R.color.cl_text_green));
        }
    }
}
