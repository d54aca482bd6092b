/*
 * Compound view that inflates view_base_recycler into itself and exposes its list and three
 * placeholder panels. Every constructor runs init, so the fields are set for views built in code
 * and from XML alike. normal, empty, error and fail each make exactly one of the four children
 * visible and hide the other three.
 */
package com.milalia.fastdev.ui;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.milalia.fastdev.R;

public class BaseRecyclerView extends RelativeLayout {
    public LinearLayout listError;
    public LinearLayout listNull;
    public LinearLayout netWorkError;
    public RecyclerView recycler;

    public BaseRecyclerView(Context context) {
        super(context);
        init();
    }

    public BaseRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseRecyclerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout's children to this RelativeLayout, which
        // is why findViewById below finds them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_base_recycler, this);
        listError = findViewById(R.id.listError);
        listNull = findViewById(R.id.listNull);
        netWorkError = findViewById(R.id.netWorkError);
        recycler = findViewById(R.id.recycler);
    }

    public void normal() {
        listNull.setVisibility(GONE);
        recycler.setVisibility(VISIBLE);
        listError.setVisibility(GONE);
        netWorkError.setVisibility(GONE);
    }

    public void empty() {
        listNull.setVisibility(VISIBLE);
        recycler.setVisibility(GONE);
        listError.setVisibility(GONE);
        netWorkError.setVisibility(GONE);
    }

    /**
     * error shows the netWorkError panel, while fail shows the listError panel.
     */
    public void error() {
        listNull.setVisibility(GONE);
        recycler.setVisibility(GONE);
        listError.setVisibility(GONE);
        netWorkError.setVisibility(VISIBLE);
    }

    public void fail() {
        listNull.setVisibility(GONE);
        recycler.setVisibility(GONE);
        listError.setVisibility(VISIBLE);
        netWorkError.setVisibility(GONE);
    }


}
