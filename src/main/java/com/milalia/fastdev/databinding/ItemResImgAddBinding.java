/*
 * Binds the item_res_img_add layout, rooted in a RelativeLayout, to its three ImageViews: add,
 * delete and img. inflate produces the view tree and passes its root to bind. bind resolves each
 * child by id and constructs the binding only if none is missing.
 */
package com.milalia.fastdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milalia.fastdev.R;

public final class ItemResImgAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView img;

  private ItemResImgAddBinding(@NonNull RelativeLayout rootView, @NonNull ImageView add,
      @NonNull ImageView delete, @NonNull ImageView img) {
    this.rootView = rootView;
    this.add = add;
    this.delete = delete;
    this.img = img;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResImgAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResImgAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the item root for bind; the optional
    // addView comes afterwards.
    View root = inflater.inflate(R.layout.item_res_img_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResImgAddBinding bind(@NonNull View rootView) {
    // Every required child view must exist; otherwise the missing id is reported.
    int id;
    // Checks run add, delete, img; the first absent view stops the search and leaves id pointing
    // at it for the error message.
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // All three image views were found; the root is cast to RelativeLayout, which the layout's
      // root must be.
      return new ItemResImgAddBinding((RelativeLayout) rootView, add, delete, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
