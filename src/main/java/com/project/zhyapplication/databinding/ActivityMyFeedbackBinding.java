/*
 * Binds the activity_my_feedback layout: a title bar, a text input and a submit text view under a
 * LinearLayout root. inflate inflates detached, optionally attaches to the parent, and delegates
 * to bind. bind resolves the title bar, the button and the input in that order, and either builds
 * the holder or throws with the first missing view's name.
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
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class ActivityMyFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MakeIdTitleBar actionbar;

  /**
   * Holds the root itself under this name, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout activityErrorSubject;

  @NonNull
  public final RTextView feedbackBtn;

  @NonNull
  public final REditText feedbackInput;

  private ActivityMyFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull MakeIdTitleBar actionbar, @NonNull LinearLayout activityErrorSubject,
      @NonNull RTextView feedbackBtn, @NonNull REditText feedbackInput) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.activityErrorSubject = activityErrorSubject;
    this.feedbackBtn = feedbackBtn;
    this.feedbackInput = feedbackInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_feedback, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, since the inflate
    // call above never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFeedbackBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.actionbar;
      MakeIdTitleBar actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      // This field is taken from the root without a lookup, so it never triggers the missing-view
      // error.
      LinearLayout activityErrorSubject = (LinearLayout) rootView;

      // Checked before feedback_input, so if both are absent, feedback_btn is the one reported.
      id = R.id.feedback_btn;
      RTextView feedbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBtn == null) {
        break missingId;
      }

      id = R.id.feedback_input;
      REditText feedbackInput = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInput == null) {
        break missingId;
      }

      return new ActivityMyFeedbackBinding((LinearLayout) rootView, actionbar,
          activityErrorSubject, feedbackBtn, feedbackInput);
    }
    // Only one name is ever reported: that of the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
