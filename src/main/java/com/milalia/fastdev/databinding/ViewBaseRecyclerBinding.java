/*
 * Binds the view_base_recycler layout, rooted in a RelativeLayout, to a RecyclerView and three
 * LinearLayouts: listError, listNull and netWorkError. inflate creates the views and passes the
 * root to bind. bind resolves all four by id and builds the binding only when each one exists;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.milalia.fastdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milalia.fastdev.R;

public final class ViewBaseRecyclerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout listError;

  @NonNull
  public final LinearLayout listNull;

  @NonNull
  public final LinearLayout netWorkError;

  @NonNull
  public final RecyclerView recycler;

  private ViewBaseRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout listError, @NonNull LinearLayout listNull,
      @NonNull LinearLayout netWorkError, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.listError = listError;
    this.listNull = listNull;
    this.netWorkError = netWorkError;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaseRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching, so the returned view is this layout's root; addView follows only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_base_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaseRecyclerBinding bind(@NonNull View rootView) {
    // Every required child view must exist; otherwise the missing id is reported.
    int id;
    // Lookups run in the order listError, listNull, netWorkError, recycler. For example, with only
    // recycler absent, the three LinearLayouts are found and the error then names recycler.
    missingId: {
      id = R.id.listError;
      LinearLayout listError = ViewBindings.findChildViewById(rootView, id);
      if (listError == null) {
        break missingId;
      }

      id = R.id.listNull;
      LinearLayout listNull = ViewBindings.findChildViewById(rootView, id);
      if (listNull == null) {
        break missingId;
      }

      id = R.id.netWorkError;
      LinearLayout netWorkError = ViewBindings.findChildViewById(rootView, id);
      if (netWorkError == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // All four children exist; the cast requires a RelativeLayout at the top of the layout.
      return new ViewBaseRecyclerBinding((RelativeLayout) rootView, listError, listNull,
          netWorkError, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
