/*
 * Binds each timeline entry to an item_time_line row, filling one title and three detail text
 * views.
 */
package com.milalia.TimeLine;

import android.widget.TextView;

import com.milalia.utils.BaseAdapter;
import com.milalia.widget.R;

public class TimeLineAdapter extends BaseAdapter<TimeLineModel> {


    public TimeLineAdapter() {
        super(R.layout.item_time_line);
    }

    @Override
    protected void convert(TimeLineModel item) {
        // The title view shows the model's name; its title field is not displayed.
        TextView title = findViewById(R.id.tv_title);
        title.setText(item.getName());
        TextView detail_1 = findViewById(R.id.detail_1);
        detail_1.setText(item.getDetail());
        TextView detail_2 = findViewById(R.id.detail_2);
        detail_2.setText(item.getDetail2());
        TextView detail_3 = findViewById(R.id.detail_3);
        detail_3.setText(item.getDetail3());
    }


}
