/*
 * Binds the activity_register layout: an ImageView, a TextView, an RTextView and three REditText
 * inputs under a LinearLayout root. There is no title bar, and no field duplicates the root. Both
 * inflate overloads end in bind, which checks the six IDs in declaration order. bind returns an
 * instance only when all six are present; otherwise it throws a NullPointerException naming the
 * first missing ID.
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
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pwdVisibility;

  @NonNull
  public final TextView registerBack;

  @NonNull
  public final RTextView registerBtn;

  @NonNull
  public final REditText registerName;

  @NonNull
  public final REditText registerPhone;

  @NonNull
  public final REditText registerPwd;

  /**
   * Private, so each instance comes from bind with every field non-null.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull ImageView pwdVisibility,
      @NonNull TextView registerBack, @NonNull RTextView registerBtn,
      @NonNull REditText registerName, @NonNull REditText registerPhone,
      @NonNull REditText registerPwd) {
    this.rootView = rootView;
    this.pwdVisibility = pwdVisibility;
    this.registerBack = registerBack;
    this.registerBtn = registerBtn;
    this.registerName = registerName;
    this.registerPhone = registerPhone;
    this.registerPwd = registerPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes the root's layout params; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the ID looked up last.
    int id;
    // The lookup order fixes which ID is reported. If pwd_visibility and register_back exist but
    // register_btn does not, id is R.id.register_btn at the break and the three REditText lookups
    // are skipped.
    missingId: {
      id = R.id.pwd_visibility;
      ImageView pwdVisibility = ViewBindings.findChildViewById(rootView, id);
      if (pwdVisibility == null) {
        break missingId;
      }

      id = R.id.register_back;
      TextView registerBack = ViewBindings.findChildViewById(rootView, id);
      if (registerBack == null) {
        break missingId;
      }

      id = R.id.register_btn;
      RTextView registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.register_name;
      // The generic lookup result is cast to REditText on assignment, so a view with this ID but a
      // different class throws ClassCastException instead of breaking.
      REditText registerName = ViewBindings.findChildViewById(rootView, id);
      if (registerName == null) {
        break missingId;
      }

      id = R.id.register_phone;
      REditText registerPhone = ViewBindings.findChildViewById(rootView, id);
      if (registerPhone == null) {
        break missingId;
      }

      id = R.id.register_pwd;
      REditText registerPwd = ViewBindings.findChildViewById(rootView, id);
      if (registerPwd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; this can happen only
      // after all six lookups have succeeded.
      return new ActivityRegisterBinding((LinearLayout) rootView, pwdVisibility, registerBack,
          registerBtn, registerName, registerPhone, registerPwd);
    }
    // Reached only through a break; getResourceName turns the ID into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
