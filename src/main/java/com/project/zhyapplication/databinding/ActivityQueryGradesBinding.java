/*
 * Binds the activity_query_grades layout: a title bar and a WebView under a LinearLayout root.
 * Both inflate overloads end in bind, which looks up the two children by ID and returns an
 * instance only when both are found. Otherwise it throws a NullPointerException naming the first
 * missing ID.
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

public final class ActivityQueryGradesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MakeIdTitleBar actionbar;

  @NonNull
  public final WebView queryGradesWebView;

  private ActivityQueryGradesBinding(@NonNull LinearLayout rootView,
      @NonNull MakeIdTitleBar actionbar, @NonNull WebView queryGradesWebView) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.queryGradesWebView = queryGradesWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQueryGradesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueryGradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done by the addView below, which throws if
    // parent is null.
    View root = inflater.inflate(R.layout.activity_query_grades, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQueryGradesBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the ID looked up last.
    int id;
    // At a break, id names the lookup that failed. With actionbar missing, query_grades_webView is
    // never searched and the message names actionbar.
    missingId: {
      id = R.id.actionbar;
      MakeIdTitleBar actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.query_grades_webView;
      WebView queryGradesWebView = ViewBindings.findChildViewById(rootView, id);
      if (queryGradesWebView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityQueryGradesBinding((LinearLayout) rootView, actionbar,
          queryGradesWebView);
    }
    // Reached only through a break, with id set to the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
