/*
 * Wraps the activity_user_agreement layout, giving typed access to its title bar, its web view and
 * its root LinearLayout. Callers either inflate the layout, which passes the new tree to bind, or
 * call bind on a tree that is already inflated. bind looks up each child by id and stores the
 * results in final fields. If any required id is absent, bind throws a NullPointerException that
 * names that id's resource.
 */
package com.project.zhyapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milalia.fastdev.ui.widget.titleBar.MakeIdTitleBar;
import com.project.zhyapplication.R;

public final class ActivityUserAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MakeIdTitleBar actionbar;

  @NonNull
  public final LinearLayout activityErrorSubject;

  @NonNull
  public final WebView userAgreementInfo;

  private ActivityUserAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull MakeIdTitleBar actionbar, @NonNull LinearLayout activityErrorSubject,
      @NonNull WebView userAgreementInfo) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.activityErrorSubject = activityErrorSubject;
    this.userAgreementInfo = userAgreementInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so bind works on a standalone root;
    // attaching is done by hand below, which means attachToParent true needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAgreementBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.actionbar;
      MakeIdTitleBar actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      // There is no lookup for this field: activityErrorSubject is the root itself cast to
      // LinearLayout, so it and getRoot() return the same object.
      LinearLayout activityErrorSubject = (LinearLayout) rootView;

      id = R.id.userAgreementInfo;
      WebView userAgreementInfo = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementInfo == null) {
        break missingId;
      }

      return new ActivityUserAgreementBinding((LinearLayout) rootView, actionbar,
          activityErrorSubject, userAgreementInfo);
    }
    // Control reaches here only through a break, and id still holds the last id tried; for
    // example, if actionbar is found but userAgreementInfo is not, the message names
    // userAgreementInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
