/*
 * Binds the activity_my_info_update layout: a title bar above two text inputs, my_name and
 * my_phone, in a LinearLayout root. inflate loads the layout without attaching, adds it to the
 * parent on request, and then calls bind. bind checks actionbar, my_name and my_phone in order and
 * throws naming the first one absent. Otherwise it returns a holder with final references to all
 * three.
 */
package com.project.zhyapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milalia.fastdev.ui.widget.titleBar.MakeIdTitleBar;
import com.project.zhyapplication.R;
import com.ruffian.library.widget.REditText;

public final class ActivityMyInfoUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MakeIdTitleBar actionbar;

  @NonNull
  public final REditText myName;

  @NonNull
  public final REditText myPhone;

  private ActivityMyInfoUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull MakeIdTitleBar actionbar, @NonNull REditText myName, @NonNull REditText myPhone) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.myName = myName;
    this.myPhone = myPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyInfoUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInfoUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_info_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInfoUpdateBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its ID, which is then reported.
    int id;
    // Unlike the other bindings with a title bar, this one exposes no field for the root under its
    // own id, so only getRoot gives access to it.
    missingId: {
      id = R.id.actionbar;
      MakeIdTitleBar actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.my_name;
      REditText myName = ViewBindings.findChildViewById(rootView, id);
      if (myName == null) {
        break missingId;
      }

      id = R.id.my_phone;
      REditText myPhone = ViewBindings.findChildViewById(rootView, id);
      if (myPhone == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityMyInfoUpdateBinding((LinearLayout) rootView, actionbar, myName, myPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
