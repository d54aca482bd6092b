/*
 * Binds the activity_subject_search layout: a title bar, a no-data LinearLayout, an EditText, a
 * BaseRecyclerView and an RLinearLayout, under a LinearLayout root. Both inflate overloads end in
 * bind, which looks up the children by ID in a fixed order and passes them to the private
 * constructor. An instance therefore never holds a null field. activityErrorSubject is the root
 * cast to LinearLayout, so it and getRoot() are one object.
 */
package com.project.zhyapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milalia.fastdev.ui.BaseRecyclerView;
import com.milalia.fastdev.ui.widget.titleBar.MakeIdTitleBar;
import com.project.zhyapplication.R;
import com.ruffian.library.widget.RLinearLayout;

public final class ActivitySubjectSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MakeIdTitleBar actionbar;

  /**
   * Same reference as rootView; bind fills it from the root, not by ID lookup.
   */
  @NonNull
  public final LinearLayout activityErrorSubject;

  @NonNull
  public final LinearLayout searchNoData;

  @NonNull
  public final EditText subjectSearchInput;

  @NonNull
  public final BaseRecyclerView subjectSearchRecycler;

  @NonNull
  public final RLinearLayout subjectSearchSearchBtn;

  private ActivitySubjectSearchBinding(@NonNull LinearLayout rootView,
      @NonNull MakeIdTitleBar actionbar, @NonNull LinearLayout activityErrorSubject,
      @NonNull LinearLayout searchNoData, @NonNull EditText subjectSearchInput,
      @NonNull BaseRecyclerView subjectSearchRecycler,
      @NonNull RLinearLayout subjectSearchSearchBtn) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.activityErrorSubject = activityErrorSubject;
    this.searchNoData = searchNoData;
    this.subjectSearchInput = subjectSearchInput;
    this.subjectSearchRecycler = subjectSearchRecycler;
    this.subjectSearchSearchBtn = subjectSearchSearchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params; the addView below attaches it when asked.
    View root = inflater.inflate(R.layout.activity_subject_search, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectSearchBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the ID looked up last.
    int id;
    // For example, with actionbar and search_noData found but subject_search_input missing, id
    // stays R.id.subject_search_input at the break, the last two lookups never run, and the
    // message names that ID.
    missingId: {
      id = R.id.actionbar;
      MakeIdTitleBar actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, before the remaining
      // four lookups.
      LinearLayout activityErrorSubject = (LinearLayout) rootView;

      id = R.id.search_noData;
      LinearLayout searchNoData = ViewBindings.findChildViewById(rootView, id);
      if (searchNoData == null) {
        break missingId;
      }

      id = R.id.subject_search_input;
      EditText subjectSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (subjectSearchInput == null) {
        break missingId;
      }

      id = R.id.subject_search_recycler;
      // The generic result is cast to BaseRecyclerView on assignment, so a view of another class
      // with this ID throws ClassCastException rather than breaking.
      BaseRecyclerView subjectSearchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (subjectSearchRecycler == null) {
        break missingId;
      }

      id = R.id.subject_search_searchBtn;
      RLinearLayout subjectSearchSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (subjectSearchSearchBtn == null) {
        break missingId;
      }

      // Reached only when all five lookups have returned views.
      return new ActivitySubjectSearchBinding((LinearLayout) rootView, actionbar,
          activityErrorSubject, searchNoData, subjectSearchInput, subjectSearchRecycler,
          subjectSearchSearchBtn);
    }
    // Reached only through a break; the numeric ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
