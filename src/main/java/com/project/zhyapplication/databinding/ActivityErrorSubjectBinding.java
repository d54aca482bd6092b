/*
 * Binds the activity_error_subject layout: a title bar, a refresh container and a list, all found
 * under a LinearLayout root. inflate always inflates detached, adds the root to the parent only on
 * request, and then calls bind. bind resolves the children one at a time, and either returns a
 * holder or throws naming the first view it could not find. Callers read the final public fields
 * after construction, and nothing here changes them.
 */
package com.project.zhyapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milalia.fastdev.ui.BaseRecyclerView;
import com.milalia.fastdev.ui.widget.titleBar.MakeIdTitleBar;
import com.project.zhyapplication.R;

public final class ActivityErrorSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MakeIdTitleBar actionbar;

  @NonNull
  public final LinearLayout activityErrorSubject;

  @NonNull
  public final BaseRecyclerView errorSubjectRecycler;

  @NonNull
  public final SwipeRefreshLayout errorSubjectRefreshBtn;

  private ActivityErrorSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull MakeIdTitleBar actionbar, @NonNull LinearLayout activityErrorSubject,
      @NonNull BaseRecyclerView errorSubjectRecycler,
      @NonNull SwipeRefreshLayout errorSubjectRefreshBtn) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.activityErrorSubject = activityErrorSubject;
    this.errorSubjectRecycler = errorSubjectRecycler;
    this.errorSubjectRefreshBtn = errorSubjectRefreshBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_error_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorSubjectBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its ID, which is then reported.
    int id;
    // The id is updated before each lookup, so when a lookup breaks out, the id still names the
    // view that failed. If both the list and the refresh view were absent, only the list's name
    // would be reported, because it is checked first.
    missingId: {
      id = R.id.actionbar;
      MakeIdTitleBar actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      // This is the same object as rootView, exposed under the layout's own id name.
      LinearLayout activityErrorSubject = (LinearLayout) rootView;

      id = R.id.error_subject_recycler;
      BaseRecyclerView errorSubjectRecycler = ViewBindings.findChildViewById(rootView, id);
      if (errorSubjectRecycler == null) {
        break missingId;
      }

      id = R.id.error_subject_refreshBtn;
      SwipeRefreshLayout errorSubjectRefreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (errorSubjectRefreshBtn == null) {
        break missingId;
      }

      return new ActivityErrorSubjectBinding((LinearLayout) rootView, actionbar,
          activityErrorSubject, errorSubjectRecycler, errorSubjectRefreshBtn);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
