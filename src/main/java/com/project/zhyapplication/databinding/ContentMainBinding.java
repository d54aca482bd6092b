/*
 * Binds the content_main layout, exposing only its root FrameLayout, both through getRoot() and
 * through the contentMain field. bind does no child lookups, so its only failures are a null root
 * or a root that is not a FrameLayout.
 */
package com.project.zhyapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.project.zhyapplication.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentMain;

  private ContentMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentMain) {
    this.rootView = rootView;
    this.contentMain = contentMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added afterwards only when attachToParent is true; in that
    // case parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, because no id lookup is done that would
    // otherwise fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentMain is the root cast to FrameLayout, not a separate child, so the constructor
    // receives the same reference twice.
    FrameLayout contentMain = (FrameLayout) rootView;

    return new ContentMainBinding((FrameLayout) rootView, contentMain);
  }
}
