/*
 * Binds each SubjectTypeBankModel row to the item_subject_type_bank layout, showing only the
 * entry's label in the subject_type_name text view.
 */
package com.project.zhyapplication.ui.subjectTypeBank.adapter;

import android.widget.TextView;

import com.milalia.fastdev.ui.BaseAdapter;
import com.project.zhyapplication.R;
import com.project.zhyapplication.ui.subjectTypeBank.model.SubjectTypeBankModel;

public class SubjectTypeBankAdapter extends BaseAdapter<SubjectTypeBankModel> {
    public SubjectTypeBankAdapter() {
        super(R.layout.item_subject_type_bank);
    }

    /**
     * A null label appears as the text "null", because String.valueOf turns a null reference into
     * that string.
     */
    @Override
    protected void convert(SubjectTypeBankModel subjectTypeBankModel) {
        ((TextView) findViewById(R.id.subject_type_name)).setText(String.valueOf(subjectTypeBankModel.getLabel()));
    }
}
