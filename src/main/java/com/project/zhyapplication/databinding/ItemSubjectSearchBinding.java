/*
 * Holds typed references to the views of the item_subject_search layout, so a caller can fill one
 * search result row without repeated lookups. Either inflate overload builds the view tree and
 * hands it to bind. bind looks up each required child by ID and stops at the first one that is
 * absent; otherwise it passes all of them to the private constructor. The resulting object never
 * changes: every field is final and set once, and getRoot returns the same RLinearLayout the views
 * were found under.
 */
package com.project.zhyapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.zhyapplication.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemSubjectSearchBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the given view to RLinearLayout, so a layout whose root is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView subjectSearchDescription;

  /**
   * The four option rows A to D have the same shape: a LinearLayout container, an ImageView icon
   * and a TextView label. Each is held in its own field and looked up under its own ID.
   */
  @NonNull
  public final LinearLayout subjectSearchOptionA;

  @NonNull
  public final ImageView subjectSearchOptionAIcon;

  @NonNull
  public final TextView subjectSearchOptionAText;

  @NonNull
  public final LinearLayout subjectSearchOptionB;

  @NonNull
  public final ImageView subjectSearchOptionBIcon;

  @NonNull
  public final TextView subjectSearchOptionBText;

  @NonNull
  public final LinearLayout subjectSearchOptionC;

  @NonNull
  public final ImageView subjectSearchOptionCIcon;

  @NonNull
  public final TextView subjectSearchOptionCText;

  @NonNull
  public final LinearLayout subjectSearchOptionD;

  @NonNull
  public final ImageView subjectSearchOptionDIcon;

  @NonNull
  public final TextView subjectSearchOptionDText;

  /**
   * This view is looked up last in bind, so it is only checked once every option view has been
   * found.
   */
  @NonNull
  public final RTextView subjectSearchType;

  /**
   * Private, so instances come only from bind after each reference has been checked for null; the
   * constructor itself checks nothing.
   */
  private ItemSubjectSearchBinding(@NonNull RLinearLayout rootView,
      @NonNull TextView subjectSearchDescription, @NonNull LinearLayout subjectSearchOptionA,
      @NonNull ImageView subjectSearchOptionAIcon, @NonNull TextView subjectSearchOptionAText,
      @NonNull LinearLayout subjectSearchOptionB, @NonNull ImageView subjectSearchOptionBIcon,
      @NonNull TextView subjectSearchOptionBText, @NonNull LinearLayout subjectSearchOptionC,
      @NonNull ImageView subjectSearchOptionCIcon, @NonNull TextView subjectSearchOptionCText,
      @NonNull LinearLayout subjectSearchOptionD, @NonNull ImageView subjectSearchOptionDIcon,
      @NonNull TextView subjectSearchOptionDText, @NonNull RTextView subjectSearchType) {
    this.rootView = rootView;
    this.subjectSearchDescription = subjectSearchDescription;
    this.subjectSearchOptionA = subjectSearchOptionA;
    this.subjectSearchOptionAIcon = subjectSearchOptionAIcon;
    this.subjectSearchOptionAText = subjectSearchOptionAText;
    this.subjectSearchOptionB = subjectSearchOptionB;
    this.subjectSearchOptionBIcon = subjectSearchOptionBIcon;
    this.subjectSearchOptionBText = subjectSearchOptionBText;
    this.subjectSearchOptionC = subjectSearchOptionC;
    this.subjectSearchOptionCIcon = subjectSearchOptionCIcon;
    this.subjectSearchOptionCText = subjectSearchOptionCText;
    this.subjectSearchOptionD = subjectSearchOptionD;
    this.subjectSearchOptionDIcon = subjectSearchOptionDIcon;
    this.subjectSearchOptionDText = subjectSearchOptionDText;
    this.subjectSearchType = subjectSearchType;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not resolved against any
    // container and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout parameters.
    // Attaching is done separately below, which keeps the returned root as the inflated view
    // rather than the parent. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_subject_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching. When a break leaves this block, id names
    // exactly the view that was not found, and the views after it are never looked up.
    missingId: {
      id = R.id.subject_search_description;
      TextView subjectSearchDescription = ViewBindings.findChildViewById(rootView, id);
      if (subjectSearchDescription == null) {
        break missingId;
      }

      id = R.id.subject_search_optionA;
      LinearLayout subjectSearchOptionA = ViewBindings.findChildViewById(rootView, id);
      if (subjectSearchOptionA == null) {
        break missingId;
      }

      id = R.id.subject_search_optionA_icon;
      ImageView subjectSearchOptionAIcon = ViewBindings.findChildViewById(rootView, id);
      if (subjectSearchOptionAIcon == null) {
        break missingId;
      }

      id = R.id.subject_search_optionA_text;
      TextView subjectSearchOptionAText = ViewBindings.findChildViewById(rootView, id);
      if (subjectSearchOptionAText == null) {
        break missingId;
      }

      id = R.id.subject_search_optionB;
      LinearLayout subjectSearchOptionB = ViewBindings.findChildViewById(rootView, id);
      if (subjectSearchOptionB == null) {
        break missingId;
      }

      id = R.id.subject_search_optionB_icon;
      ImageView subjectSearchOptionBIcon = ViewBindings.findChildViewById(rootView, id);
      if (subjectSearchOptionBIcon == null) {
        break missingId;
      }

      id = R.id.subject_search_optionB_text;
      TextView subjectSearchOptionBText = ViewBindings.findChildViewById(rootView, id);
      if (subjectSearchOptionBText == null) {
        break missingId;
      }

      id = R.id.subject_search_optionC;
      LinearLayout subjectSearchOptionC = ViewBindings.findChildViewById(rootView, id);
      if (subjectSearchOptionC == null) {
        break missingId;
      }

      id = R.id.subject_search_optionC_icon;
      ImageView subjectSearchOptionCIcon = ViewBindings.findChildViewById(rootView, id);
      if (subjectSearchOptionCIcon == null) {
        break missingId;
      }

      id = R.id.subject_search_optionC_text;
      TextView subjectSearchOptionCText = ViewBindings.findChildViewById(rootView, id);
      if (subjectSearchOptionCText == null) {
        break missingId;
      }

      id = R.id.subject_search_optionD;
      LinearLayout subjectSearchOptionD = ViewBindings.findChildViewById(rootView, id);
      if (subjectSearchOptionD == null) {
        break missingId;
      }

      id = R.id.subject_search_optionD_icon;
      ImageView subjectSearchOptionDIcon = ViewBindings.findChildViewById(rootView, id);
      if (subjectSearchOptionDIcon == null) {
        break missingId;
      }

      id = R.id.subject_search_optionD_text;
      TextView subjectSearchOptionDText = ViewBindings.findChildViewById(rootView, id);
      if (subjectSearchOptionDText == null) {
        break missingId;
      }

      id = R.id.subject_search_type;
      RTextView subjectSearchType = ViewBindings.findChildViewById(rootView, id);
      if (subjectSearchType == null) {
        break missingId;
      }

      // Reached only when all fourteen child lookups succeeded.
      return new ItemSubjectSearchBinding((RLinearLayout) rootView, subjectSearchDescription,
          subjectSearchOptionA, subjectSearchOptionAIcon, subjectSearchOptionAText,
          subjectSearchOptionB, subjectSearchOptionBIcon, subjectSearchOptionBText,
          subjectSearchOptionC, subjectSearchOptionCIcon, subjectSearchOptionCText,
          subjectSearchOptionD, subjectSearchOptionDIcon, subjectSearchOptionDText,
          subjectSearchType);
    }
    // getResourceName turns the failed ID into package:type/entry form, so a missing description
    // view gives a message ending in id/subject_search_description.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException rather than a null return, which keeps the
    // @NonNull promise on bind; callers see it when the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
