/*
 * Binds the activity_main layout, a ConstraintLayout holding a TabLayout and a ViewPager2. inflate
 * always inflates detached, optionally adds the root to a parent, and calls bind. bind requires
 * both children and throws naming the first one not found.
 */
package com.project.zhyapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.project.zhyapplication.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout bottomNavigationBar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout bottomNavigationBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomNavigationBar = bottomNavigationBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params for the root, even though
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its ID, which is then reported.
    int id;
    // bottomNavigationBar is checked before view_pager, so when both are absent the error names
    // bottomNavigationBar.
    missingId: {
      id = R.id.bottomNavigationBar;
      TabLayout bottomNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Unlike the LinearLayout-based bindings, the root must be a ConstraintLayout here, or this
      // cast throws ClassCastException after both lookups succeed.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationBar, viewPager);
    }
    // id still holds the value of the lookup that failed when this is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
