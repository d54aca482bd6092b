/*
 * Binds the activity_error_type layout, whose views are a title bar, a list, a refresh container
 * and a total label under a LinearLayout root. The static inflate methods always inflate without
 * attaching, optionally add the root to the parent, and delegate to bind. bind checks four ids in
 * a fixed order and stops at the first one it cannot find. A caller therefore gets either the full
 * set of views or an exception, never a partial set.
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
import com.ruffian.library.widget.RTextView;

public final class ActivityErrorTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MakeIdTitleBar actionbar;

  @NonNull
  public final LinearLayout activityErrorType;

  @NonNull
  public final BaseRecyclerView errorTypeRecycler;

  @NonNull
  public final SwipeRefreshLayout errorTypeRefreshBtn;

  @NonNull
  public final RTextView errorTypeTotal;

  private ActivityErrorTypeBinding(@NonNull LinearLayout rootView,
      @NonNull MakeIdTitleBar actionbar, @NonNull LinearLayout activityErrorType,
      @NonNull BaseRecyclerView errorTypeRecycler,
      @NonNull SwipeRefreshLayout errorTypeRefreshBtn, @NonNull RTextView errorTypeTotal) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.activityErrorType = activityErrorType;
    this.errorTypeRecycler = errorTypeRecycler;
    this.errorTypeRefreshBtn = errorTypeRefreshBtn;
    this.errorTypeTotal = errorTypeTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_error_type, parent, false);
    // Attachment happens only here, because the inflate call above always passes false. A true
    // flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorTypeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.actionbar;
      MakeIdTitleBar actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      // The root is reused as this field rather than looked up, so no id is checked for it. A root
      // that is not a LinearLayout fails with ClassCastException instead of the missing-view
      // error.
      LinearLayout activityErrorType = (LinearLayout) rootView;

      id = R.id.error_type_recycler;
      BaseRecyclerView errorTypeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (errorTypeRecycler == null) {
        break missingId;
      }

      id = R.id.error_type_refreshBtn;
      SwipeRefreshLayout errorTypeRefreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (errorTypeRefreshBtn == null) {
        break missingId;
      }

      id = R.id.error_type_total;
      RTextView errorTypeTotal = ViewBindings.findChildViewById(rootView, id);
      if (errorTypeTotal == null) {
        break missingId;
      }

      return new ActivityErrorTypeBinding((LinearLayout) rootView, actionbar, activityErrorType,
          errorTypeRecycler, errorTypeRefreshBtn, errorTypeTotal);
    }
    // This is reached only by a break. For example, if error_type_total is absent, the message
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
