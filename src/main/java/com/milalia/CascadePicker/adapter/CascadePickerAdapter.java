/*
 * Binds each CascadeItemModel to the item_cascade_picker row layout, showing only its name in the
 * row's name TextView.
 */
package com.milalia.CascadePicker.adapter;

import android.widget.TextView;

import com.milalia.CascadePicker.model.CascadeItemModel;
import com.milalia.utils.BaseAdapter;
import com.milalia.widget.R;

public class CascadePickerAdapter extends BaseAdapter<CascadeItemModel> {

    public CascadePickerAdapter() {
        super(R.layout.item_cascade_picker);
    }

    @Override
    protected void convert(CascadeItemModel item) {
        TextView name = findViewById(R.id.name);
        name.setText(item.getName());
    }
}
