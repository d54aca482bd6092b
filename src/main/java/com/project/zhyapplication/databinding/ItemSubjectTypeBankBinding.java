/*
 * Binds the item_subject_type_bank layout, whose only required child is the subjectTypeName text
 * view under an RLinearLayout root. Both inflate overloads end in bind, which builds the binding
 * or throws if that view is absent.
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

public final class ItemSubjectTypeBankBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView subjectTypeName;

  private ItemSubjectTypeBankBinding(@NonNull RLinearLayout rootView,
      @NonNull TextView subjectTypeName) {
    this.rootView = rootView;
    this.subjectTypeName = subjectTypeName;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectTypeBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectTypeBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent, if given, only supplies layout parameters.
    // A true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_subject_type_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectTypeBankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the break can only be taken when subject_type_name is missing, and id
    // then still holds that ID for the message below.
    missingId: {
      id = R.id.subject_type_name;
      TextView subjectTypeName = ViewBindings.findChildViewById(rootView, id);
      if (subjectTypeName == null) {
        break missingId;
      }

      return new ItemSubjectTypeBankBinding((RLinearLayout) rootView, subjectTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
