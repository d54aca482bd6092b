/*
 * Wraps the item_error_type layout, whose root is an RLinearLayout holding an RTextView and two
 * TextViews. Callers either inflate the layout, which passes the new tree to bind, or call bind on
 * a tree they already have. bind finds the three children by id in order, and any missing one ends
 * binding with a NullPointerException naming it. The root is reached through getRoot() and the
 * children through public final fields.
 */
package com.project.zhyapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.zhyapplication.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemErrorTypeBinding implements ViewBinding {
  /**
   * The root is stored as an RLinearLayout, so getRoot() returns that type and callers need no
   * cast.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RTextView errorTypeItemIndex;

  @NonNull
  public final TextView errorTypeItemScore;

  @NonNull
  public final TextView errorTypeItemTime;

  private ItemErrorTypeBinding(@NonNull RLinearLayout rootView,
      @NonNull RTextView errorTypeItemIndex, @NonNull TextView errorTypeItemScore,
      @NonNull TextView errorTypeItemTime) {
    this.rootView = rootView;
    this.errorTypeItemIndex = errorTypeItemIndex;
    this.errorTypeItemScore = errorTypeItemScore;
    this.errorTypeItemTime = errorTypeItemTime;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErrorTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrorTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand only when attachToParent is true; passing
    // true needs a parent that is not null.
    View root = inflater.inflate(R.layout.item_error_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrorTypeBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    // The ids are checked as error_type_item_index, error_type_item_score, error_type_item_time,
    // and id tracks the current one so a break reports exactly that view.
    missingId: {
      id = R.id.error_type_item_index;
      RTextView errorTypeItemIndex = ViewBindings.findChildViewById(rootView, id);
      if (errorTypeItemIndex == null) {
        break missingId;
      }

      id = R.id.error_type_item_score;
      TextView errorTypeItemScore = ViewBindings.findChildViewById(rootView, id);
      if (errorTypeItemScore == null) {
        break missingId;
      }

      id = R.id.error_type_item_time;
      TextView errorTypeItemTime = ViewBindings.findChildViewById(rootView, id);
      if (errorTypeItemTime == null) {
        break missingId;
      }

      // The root cast happens only after the three children are found; a root that is not an
      // RLinearLayout throws ClassCastException here instead of the missing-id exception.
      return new ItemErrorTypeBinding((RLinearLayout) rootView, errorTypeItemIndex,
          errorTypeItemScore, errorTypeItemTime);
    }
    // getResourceName turns the integer id into its package-qualified name for the message; for
    // example, a missing error_type_item_time is reported under that name, not as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
