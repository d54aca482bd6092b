/*
 * Binds MenuModel items to item_main_menu rows. A row shows an icon plus a title when an icon
 * resource is set, and a separate single title view otherwise; taps on the btn view are reported
 * as child clicks.
 */
package com.milalia.fastdev.ui.widget.MenuList.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.milalia.fastdev.R;
import com.milalia.fastdev.ui.BaseAdapter;
import com.milalia.fastdev.ui.widget.MenuList.model.MenuModel;

public class MenuAdapter extends BaseAdapter<MenuModel> {

    public MenuAdapter() {
        super(R.layout.item_main_menu);
        addChildClickViewIds(R.id.btn);
    }

    @Override
    protected void convert(MenuModel item) {
        ImageView icon = findViewById(R.id.icon);
        TextView title = findViewById(R.id.title);
        TextView titleSingle = findViewById(R.id.titleSingle);

        // Both branches set all three visibilities because rows are recycled and may still carry
        // the other layout's state.
        if (item.getIcon() == null) {
            icon.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            titleSingle.setVisibility(View.VISIBLE);
            titleSingle.setText(item.getTitle());
        } else {
            icon.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
            titleSingle.setVisibility(View.GONE);
            icon.setImageResource(item.getIcon());
            title.setText(item.getTitle());
        }
    }

}
