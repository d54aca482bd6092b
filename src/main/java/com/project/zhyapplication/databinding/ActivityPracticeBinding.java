/*
 * Binds the activity_practice layout to twelve typed view fields under a ConstraintLayout root.
 * Callers use either inflate overload, or bind on a view they already have; both paths end in
 * bind. bind looks up the eleven child IDs one by one and either returns a fully populated
 * instance or throws. activityPractice is not looked up but taken from the root, so it and
 * getRoot() are the same object. All fields are final and set once in the private constructor.
 */
package com.project.zhyapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milalia.fastdev.ui.widget.titleBar.MakeIdTitleBar;
import com.project.zhyapplication.R;
import com.ruffian.library.widget.RTextView;

public final class ActivityPracticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MakeIdTitleBar actionbar;

  /**
   * Same object as rootView; bind sets it by casting the root, with no ID lookup.
   */
  @NonNull
  public final ConstraintLayout activityPractice;

  @NonNull
  public final LinearLayout contentModel;

  @NonNull
  public final LinearLayout practiceNoData;

  @NonNull
  public final ConstraintLayout topModel;

  @NonNull
  public final TextView topicCategory;

  @NonNull
  public final RTextView topicNext;

  @NonNull
  public final TextView topicNum;

  @NonNull
  public final LinearLayout topicOptionContainer;

  @NonNull
  public final RTextView topicPreview;

  @NonNull
  public final TextView topicTitle;

  @NonNull
  public final RTextView topicType;

  /**
   * Private: the only caller is bind, which has already confirmed that every argument is non-null.
   */
  private ActivityPracticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MakeIdTitleBar actionbar, @NonNull ConstraintLayout activityPractice,
      @NonNull LinearLayout contentModel, @NonNull LinearLayout practiceNoData,
      @NonNull ConstraintLayout topModel, @NonNull TextView topicCategory,
      @NonNull RTextView topicNext, @NonNull TextView topicNum,
      @NonNull LinearLayout topicOptionContainer, @NonNull RTextView topicPreview,
      @NonNull TextView topicTitle, @NonNull RTextView topicType) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.activityPractice = activityPractice;
    this.contentModel = contentModel;
    this.practiceNoData = practiceNoData;
    this.topModel = topModel;
    this.topicCategory = topicCategory;
    this.topicNext = topicNext;
    this.topicNum = topicNum;
    this.topicOptionContainer = topicOptionContainer;
    this.topicPreview = topicPreview;
    this.topicTitle = topicTitle;
    this.topicType = topicType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is used only to build the root's layout params,
    // and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_practice, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticeBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the ID looked up last.
    int id;
    // Each step stores the ID before looking it up, so a break leaves id at the first missing
    // view. For example, with actionbar, content_model and practice_noData present but top_model
    // absent, the exception names top_model, and the seven lookups after it are skipped.
    missingId: {
      id = R.id.actionbar;
      MakeIdTitleBar actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. That happens
      // here, ahead of the ten remaining lookups, instead of producing a missing-view error.
      ConstraintLayout activityPractice = (ConstraintLayout) rootView;

      id = R.id.content_model;
      // findChildViewById is generic, so its result is cast on assignment. A view with this ID but
      // another class throws ClassCastException rather than taking the break.
      LinearLayout contentModel = ViewBindings.findChildViewById(rootView, id);
      if (contentModel == null) {
        break missingId;
      }

      id = R.id.practice_noData;
      LinearLayout practiceNoData = ViewBindings.findChildViewById(rootView, id);
      if (practiceNoData == null) {
        break missingId;
      }

      id = R.id.top_model;
      ConstraintLayout topModel = ViewBindings.findChildViewById(rootView, id);
      if (topModel == null) {
        break missingId;
      }

      id = R.id.topic_category;
      TextView topicCategory = ViewBindings.findChildViewById(rootView, id);
      if (topicCategory == null) {
        break missingId;
      }

      id = R.id.topic_next;
      RTextView topicNext = ViewBindings.findChildViewById(rootView, id);
      if (topicNext == null) {
        break missingId;
      }

      id = R.id.topic_num;
      TextView topicNum = ViewBindings.findChildViewById(rootView, id);
      if (topicNum == null) {
        break missingId;
      }

      id = R.id.topic_option_container;
      LinearLayout topicOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (topicOptionContainer == null) {
        break missingId;
      }

      id = R.id.topic_preview;
      RTextView topicPreview = ViewBindings.findChildViewById(rootView, id);
      if (topicPreview == null) {
        break missingId;
      }

      id = R.id.topic_title;
      TextView topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      id = R.id.topic_type;
      RTextView topicType = ViewBindings.findChildViewById(rootView, id);
      if (topicType == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views; the root is cast again for
      // the rootView parameter.
      return new ActivityPracticeBinding((ConstraintLayout) rootView, actionbar, activityPractice,
          contentModel, practiceNoData, topModel, topicCategory, topicNext, topicNum,
          topicOptionContainer, topicPreview, topicTitle, topicType);
    }
    // getResourceName gives the ID's package:type/name form, so the message identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
