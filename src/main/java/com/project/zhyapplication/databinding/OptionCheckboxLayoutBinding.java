/*
 * Binds the option_checkbox_layout view tree, four CheckBox views A to D under a LinearLayout
 * root, so callers can read or set each box's checked state directly. inflate creates the tree and
 * delegates to bind. bind finds the boxes in the order A, B, C, D and either builds the binding or
 * throws, naming the first absent box.
 */
package com.project.zhyapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.zhyapplication.R;

public final class OptionCheckboxLayoutBinding implements ViewBinding {
  /**
   * Typed as a plain LinearLayout, so the cast in bind accepts that class or any subclass at the
   * layout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox optionCheckA;

  @NonNull
  public final CheckBox optionCheckB;

  @NonNull
  public final CheckBox optionCheckC;

  @NonNull
  public final CheckBox optionCheckD;

  private OptionCheckboxLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox optionCheckA, @NonNull CheckBox optionCheckB, @NonNull CheckBox optionCheckC,
      @NonNull CheckBox optionCheckD) {
    this.rootView = rootView;
    this.optionCheckA = optionCheckA;
    this.optionCheckB = optionCheckB;
    this.optionCheckC = optionCheckC;
    this.optionCheckD = optionCheckD;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and leaves the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.option_checkbox_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionCheckboxLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves this block as soon as one box is missing, with id set to that box's ID. For
    // example, if only option_checkC is absent, A and B are found, the break happens at C, and D
    // is never looked up.
    missingId: {
      id = R.id.option_checkA;
      CheckBox optionCheckA = ViewBindings.findChildViewById(rootView, id);
      if (optionCheckA == null) {
        break missingId;
      }

      id = R.id.option_checkB;
      CheckBox optionCheckB = ViewBindings.findChildViewById(rootView, id);
      if (optionCheckB == null) {
        break missingId;
      }

      id = R.id.option_checkC;
      CheckBox optionCheckC = ViewBindings.findChildViewById(rootView, id);
      if (optionCheckC == null) {
        break missingId;
      }

      id = R.id.option_checkD;
      CheckBox optionCheckD = ViewBindings.findChildViewById(rootView, id);
      if (optionCheckD == null) {
        break missingId;
      }

      return new OptionCheckboxLayoutBinding((LinearLayout) rootView, optionCheckA, optionCheckB,
          optionCheckC, optionCheckD);
    }
    // The message comes from the last ID tried, so in that example it ends in id/option_checkC.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
