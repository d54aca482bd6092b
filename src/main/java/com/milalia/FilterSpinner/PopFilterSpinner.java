/*
 * Shows a popup attached to an anchor view, with a search box above a list of items and an
 * empty-state view. onCreate fills the adapter from the given data and installs two handlers:
 * typing rebuilds the list from the full data set, and tapping a row hides the keyboard, reports
 * the row's name and code, then dismisses the popup.
 */
package com.milalia.FilterSpinner;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.milalia.FilterSpinner.adapter.FilterSpinnerAdapter;
import com.milalia.FilterSpinner.model.FilterSpinnerItemModel;
import com.milalia.utils.OneItemClickListener;
import com.milalia.widget.R;
import com.ruffian.library.widget.REditText;

import java.util.ArrayList;
import java.util.List;

public class PopFilterSpinner extends AttachPopupView {


    public interface ClickListener {
        void ok(String name, String code);
    }


    public FilterSpinnerAdapter filterSpinnerAdapter;
    Context context;
    /**
     * Full, unfiltered item list; every search filters from this, not from what the adapter
     * currently shows.
     */
    List<FilterSpinnerItemModel> data;

    ClickListener clickListener;

    public REditText inputSearch;
    public TextView nullBox;

    public RecyclerView ContentList;


    public PopFilterSpinner(Context context, List<FilterSpinnerItemModel> data, ClickListener clickListener) {
        super(context);
        this.context = context;
        this.data = data;
        this.clickListener = clickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_filter_spinner;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Log.e("sssssssss", "size==" + data.size());
        inputSearch = findViewById(R.id.input_search);
        nullBox = findViewById(R.id.nullBox);
        ContentList = findViewById(R.id.ContentList);
        filterSpinnerAdapter = new FilterSpinnerAdapter();
        ContentList.setAdapter(filterSpinnerAdapter);
        ContentList.setLayoutManager(new LinearLayoutManager(context));

        filterSpinnerAdapter.setOnItemClickListener(new OneItemClickListener() {
            @Override
            protected void OneItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads from the adapter's current data, so after a search the position refers to
                // the filtered list, not to data.
                FilterSpinnerItemModel model = (FilterSpinnerItemModel) adapter.getData().get(position);
                // Clears focus and hides the keyboard before reporting the choice and closing the
                // popup.
                inputSearch.clearFocus();
                hideKeyboard(context, inputSearch);
                clickListener.ok(model.getName(), model.getCode());
                dialog.dismiss();
            }
        });

        filterSpinnerAdapter.addData(data);
        filterSpinnerAdapter.notifyDataSetChanged();

        // Shows the empty-state view instead of the list when data had no items.
        if (filterSpinnerAdapter.getData().size() == 0) {
            nullBox.setVisibility(VISIBLE);
            ContentList.setVisibility(GONE);
        } else {
            ContentList.setVisibility(VISIBLE);
            nullBox.setVisibility(GONE);
        }

        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rebuild the list with the items whose name contains the search text
                List<FilterSpinnerItemModel> list = new ArrayList<>();
                // Resets and clears the adapter's list so the rows added below are the only ones
                // shown.
                filterSpinnerAdapter.setNewInstance(null);
                filterSpinnerAdapter.getData().clear();
                for (FilterSpinnerItemModel m : data) {
                    // Case-sensitive substring test on the name: an empty box matches every item
                    // and restores the full list, while typing "ab" keeps "cab" but drops "AB".
                    if (m.getName().contains(s)) {
                        list.add(m);
                    }
                }
                filterSpinnerAdapter.addData(list);
                filterSpinnerAdapter.notifyDataSetChanged();
                // Same empty-state toggle as in onCreate, now applied to the filtered result.
                if (filterSpinnerAdapter.getData().size() == 0) {
                    nullBox.setVisibility(VISIBLE);
                    ContentList.setVisibility(GONE);
                } else {
                    ContentList.setVisibility(VISIBLE);
                    nullBox.setVisibility(GONE);
                }

            }
        });

    }


    @Override
    protected int getPopupHeight() {
        // Caps the popup at 30 percent of screen height, for example 600 pixels on a
        // 2000-pixel-tall screen.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.3f);
    }


    /**
     * Asks the input method service to hide the soft keyboard for the view's window, returning
     * without effect if the service is unavailable.
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


}
