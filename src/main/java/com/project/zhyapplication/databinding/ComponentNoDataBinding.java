/*
 * Binds the component_no_data layout, whose only exposed view is its root LinearLayout. No child
 * is looked up, so bind cannot fail on a missing id. It only rejects a null root and casts the
 * root to LinearLayout.
 */
package com.project.zhyapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.project.zhyapplication.R;

public final class ComponentNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noData;

  private ComponentNoDataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout noData) {
    this.rootView = rootView;
    this.noData = noData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNoDataBinding bind(@NonNull View rootView) {
    // This explicit check replaces the lookup failures the other bindings rely on; a null root
    // gives a NullPointerException with the message rootView instead of an id name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // noData and rootView refer to the same object, so the noData field and getRoot() can be used
    // interchangeably.
    LinearLayout noData = (LinearLayout) rootView;

    return new ComponentNoDataBinding((LinearLayout) rootView, noData);
  }
}
