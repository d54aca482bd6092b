/*
 * Binds the activity_forget layout: a back text view, phone and password inputs, a visibility icon
 * and a submit text view under a LinearLayout root. inflate inflates detached, attaches to the
 * parent only when asked, and passes the root to bind. bind looks up the five children in order
 * and either returns the holder or throws for the first one missing. Unlike the layouts with a
 * title bar, no field here aliases the root.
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

public final class ActivityForgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forgetBack;

  @NonNull
  public final RTextView forgetBtn;

  @NonNull
  public final REditText forgetPhone;

  @NonNull
  public final REditText forgetPwd;

  @NonNull
  public final ImageView pwdVisibility;

  private ActivityForgetBinding(@NonNull LinearLayout rootView, @NonNull TextView forgetBack,
      @NonNull RTextView forgetBtn, @NonNull REditText forgetPhone, @NonNull REditText forgetPwd,
      @NonNull ImageView pwdVisibility) {
    this.rootView = rootView;
    this.forgetBack = forgetBack;
    this.forgetBtn = forgetBtn;
    this.forgetPhone = forgetPhone;
    this.forgetPwd = forgetPwd;
    this.pwdVisibility = pwdVisibility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no container, so the root is neither attached nor given layout
    // params by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its ID, which is then reported.
    int id;
    // Checks run in the order back, button, phone, password, visibility. A layout lacking both
    // forget_phone and pwd_visibility is reported as missing forget_phone only.
    missingId: {
      id = R.id.forget_back;
      TextView forgetBack = ViewBindings.findChildViewById(rootView, id);
      if (forgetBack == null) {
        break missingId;
      }

      id = R.id.forget_btn;
      RTextView forgetBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgetBtn == null) {
        break missingId;
      }

      id = R.id.forget_phone;
      REditText forgetPhone = ViewBindings.findChildViewById(rootView, id);
      if (forgetPhone == null) {
        break missingId;
      }

      id = R.id.forget_pwd;
      REditText forgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwd == null) {
        break missingId;
      }

      id = R.id.pwd_visibility;
      ImageView pwdVisibility = ViewBindings.findChildViewById(rootView, id);
      if (pwdVisibility == null) {
        break missingId;
      }

      // The root's type is not checked until this cast, so a root of another type passes all
      // lookups and then throws ClassCastException.
      return new ActivityForgetBinding((LinearLayout) rootView, forgetBack, forgetBtn, forgetPhone,
          forgetPwd, pwdVisibility);
    }
    // The id left over from the last assignment before the break is the one named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
