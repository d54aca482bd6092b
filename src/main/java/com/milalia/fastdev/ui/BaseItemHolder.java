/*
 * RecyclerView holder that can keep the item's ViewBinding: the binding constructor uses the
 * binding's root as the item view, while the View constructor leaves holderbinding null.
 */
package com.milalia.fastdev.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class BaseItemHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {
    public T holderbinding;

    public BaseItemHolder(T t) {
        super(t.getRoot());
        holderbinding = t;
    }

    public BaseItemHolder(@NonNull View itemView) {
        super(itemView);
    }
}
