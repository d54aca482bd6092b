/*
 * Binds the activity_privacy layout: a title bar and a WebView under a LinearLayout root. inflate
 * inflates the layout, optionally attaches it, and passes the root to bind. bind looks up the two
 * children in turn and throws a NullPointerException naming the first one that is missing.
 * activityErrorSubject is the root itself, so it and getRoot() refer to one object.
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

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MakeIdTitleBar actionbar;

  /**
   * Same reference as rootView; set from the cast root in bind, not by ID.
   */
  @NonNull
  public final LinearLayout activityErrorSubject;

  @NonNull
  public final WebView privacyInfo;

  private ActivityPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull MakeIdTitleBar actionbar, @NonNull LinearLayout activityErrorSubject,
      @NonNull WebView privacyInfo) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.activityErrorSubject = activityErrorSubject;
    this.privacyInfo = privacyInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the addView below, which
    // throws if parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the ID looked up last.
    int id;
    // If actionbar is absent, id is still R.id.actionbar at the break and privacyInfo is never
    // looked up.
    missingId: {
      id = R.id.actionbar;
      MakeIdTitleBar actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, before the privacyInfo
      // lookup.
      LinearLayout activityErrorSubject = (LinearLayout) rootView;

      id = R.id.privacyInfo;
      WebView privacyInfo = ViewBindings.findChildViewById(rootView, id);
      if (privacyInfo == null) {
        break missingId;
      }

      return new ActivityPrivacyBinding((LinearLayout) rootView, actionbar, activityErrorSubject,
          privacyInfo);
    }
    // Reached only through a break; the ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
