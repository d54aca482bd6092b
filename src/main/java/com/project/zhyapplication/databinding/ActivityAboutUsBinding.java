/*
 * Binds the activity_about_us layout to typed fields. inflate always inflates the layout without
 * attaching it, adds it to a parent only on request, and then hands the root to bind. bind looks
 * up the one required child, and either builds the holder or throws.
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

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MakeIdTitleBar actionbar;

  @NonNull
  public final LinearLayout activityErrorSubject;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull MakeIdTitleBar actionbar, @NonNull LinearLayout activityErrorSubject) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.activityErrorSubject = activityErrorSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.actionbar;
      MakeIdTitleBar actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      // The root itself is used as this field, so this cast and the one below throw
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout activityErrorSubject = (LinearLayout) rootView;

      return new ActivityAboutUsBinding((LinearLayout) rootView, actionbar, activityErrorSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
