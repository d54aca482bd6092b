/*
 * Binds the option_radio_layout tree, a RadioGroup and four RadioButtons A to D under a
 * LinearLayout root. Callers get the binding from either inflate overload, or from bind on an
 * existing view. bind resolves the group first and then the buttons in order. The result is one
 * object exposing all five widgets, or an exception naming the first absent ID.
 */
package com.project.zhyapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.zhyapplication.R;

public final class OptionRadioLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held separately from the buttons, so the selection can be read from the group while each
   * button stays reachable for its text or state.
   */
  @NonNull
  public final RadioGroup optionRadio;

  @NonNull
  public final RadioButton optionRadioA;

  @NonNull
  public final RadioButton optionRadioB;

  @NonNull
  public final RadioButton optionRadioC;

  @NonNull
  public final RadioButton optionRadioD;

  /**
   * Only bind calls this, after all five references were found, so the fields are never null.
   */
  private OptionRadioLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup optionRadio, @NonNull RadioButton optionRadioA,
      @NonNull RadioButton optionRadioB, @NonNull RadioButton optionRadioC,
      @NonNull RadioButton optionRadioD) {
    this.rootView = rootView;
    this.optionRadio = optionRadio;
    this.optionRadioA = optionRadioA;
    this.optionRadioB = optionRadioB;
    this.optionRadioC = optionRadioC;
    this.optionRadioD = optionRadioD;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionRadioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionRadioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent never receives attachToRoot true here, so the returned binding's root is always
    // the inflated view, attached by addView only on request.
    View root = inflater.inflate(R.layout.option_radio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionRadioLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups of the same shape. On the first null, the break skips the return and leaves id
    // at that view's ID for the message.
    missingId: {
      id = R.id.option_radio;
      RadioGroup optionRadio = ViewBindings.findChildViewById(rootView, id);
      if (optionRadio == null) {
        break missingId;
      }

      id = R.id.option_radioA;
      RadioButton optionRadioA = ViewBindings.findChildViewById(rootView, id);
      if (optionRadioA == null) {
        break missingId;
      }

      id = R.id.option_radioB;
      RadioButton optionRadioB = ViewBindings.findChildViewById(rootView, id);
      if (optionRadioB == null) {
        break missingId;
      }

      id = R.id.option_radioC;
      RadioButton optionRadioC = ViewBindings.findChildViewById(rootView, id);
      if (optionRadioC == null) {
        break missingId;
      }

      id = R.id.option_radioD;
      RadioButton optionRadioD = ViewBindings.findChildViewById(rootView, id);
      if (optionRadioD == null) {
        break missingId;
      }

      return new OptionRadioLayoutBinding((LinearLayout) rootView, optionRadio, optionRadioA,
          optionRadioB, optionRadioC, optionRadioD);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
