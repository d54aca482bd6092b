/*
 * Binds each item to a row built from item_filter_spinner, showing only the item's name; the code
 * stays in the model for the click handler to read.
 */
package com.milalia.FilterSpinner.adapter;

import android.widget.TextView;

import com.milalia.FilterSpinner.model.FilterSpinnerItemModel;
import com.milalia.utils.BaseAdapter;
import com.milalia.widget.R;

public class FilterSpinnerAdapter extends BaseAdapter<FilterSpinnerItemModel> {


    public FilterSpinnerAdapter() {
        super(R.layout.item_filter_spinner);
    }

    @Override
    protected void convert(FilterSpinnerItemModel item) {
        TextView name = findViewById(R.id.name);
        name.setText(item.getName());
    }


}
