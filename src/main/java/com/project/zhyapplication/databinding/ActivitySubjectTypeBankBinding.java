/*
 * Binds the activity_subject_type_bank layout: a title bar and a BaseRecyclerView under a
 * LinearLayout root. inflate inflates the layout, optionally attaches it to parent, and passes the
 * root to bind. bind looks up the two children by ID and returns an instance only when both exist.
 * Otherwise it throws a NullPointerException naming the first missing ID.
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

import com.milalia.fastdev.ui.BaseRecyclerView;
import com.milalia.fastdev.ui.widget.titleBar.MakeIdTitleBar;
import com.project.zhyapplication.R;

public final class ActivitySubjectTypeBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MakeIdTitleBar actionbar;

  @NonNull
  public final BaseRecyclerView subjectTypeBankRecycler;

  private ActivitySubjectTypeBankBinding(@NonNull LinearLayout rootView,
      @NonNull MakeIdTitleBar actionbar, @NonNull BaseRecyclerView subjectTypeBankRecycler) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.subjectTypeBankRecycler = subjectTypeBankRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectTypeBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is not attached and has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectTypeBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; the addView below attaches it, and throws
    // if parent is null.
    View root = inflater.inflate(R.layout.activity_subject_type_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectTypeBankBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the ID looked up last.
    int id;
    // If actionbar is absent, id remains R.id.actionbar at the break and the recycler is never
    // looked up.
    missingId: {
      id = R.id.actionbar;
      MakeIdTitleBar actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.subject_type_bank_recycler;
      BaseRecyclerView subjectTypeBankRecycler = ViewBindings.findChildViewById(rootView, id);
      if (subjectTypeBankRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivitySubjectTypeBankBinding((LinearLayout) rootView, actionbar,
          subjectTypeBankRecycler);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
