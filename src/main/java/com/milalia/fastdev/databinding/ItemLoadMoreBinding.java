/*
 * Binds the item_load_more layout to typed fields. inflate creates the view tree and passes its
 * root to bind, which looks up the required text child by id and constructs the binding. The root
 * must be a LinearLayout, and getRoot returns it.
 */
package com.milalia.fastdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milalia.fastdev.R;

public final class ItemLoadMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  private ItemLoadMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout parameters; attaching is a separate, explicit step,
    // so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadMoreBinding bind(@NonNull View rootView) {
    // Every required child view must exist; otherwise the missing id is reported.
    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemLoadMoreBinding((LinearLayout) rootView, text);
    }
    // id still holds the lookup that failed, so its resource name identifies the missing view in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
