/*
 * Binds the activity_login layout: name and password inputs, a password visibility icon, an
 * agreement radio button, a login text view, and five plain text views for forget, privacy,
 * register, user agreement and setting. inflate always inflates detached, adds the root to the
 * parent on request, and then calls bind. bind looks up the ten children in a fixed order,
 * stopping at the first it cannot find and throwing with that view's resource name. Only when all
 * ten resolve does it build the holder of final references into the inflated tree.
 */
package com.project.zhyapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.zhyapplication.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton agreeCheck;

  @NonNull
  public final REditText inputName;

  @NonNull
  public final REditText inputPwd;

  @NonNull
  public final RTextView loginBtn;

  @NonNull
  public final TextView loginForget;

  @NonNull
  public final TextView loginPrivacy;

  @NonNull
  public final TextView loginRegister;

  @NonNull
  public final TextView loginUserAgreement;

  @NonNull
  public final ImageView pwdVisibility;

  @NonNull
  public final TextView settingBtn;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull RadioButton agreeCheck,
      @NonNull REditText inputName, @NonNull REditText inputPwd, @NonNull RTextView loginBtn,
      @NonNull TextView loginForget, @NonNull TextView loginPrivacy,
      @NonNull TextView loginRegister, @NonNull TextView loginUserAgreement,
      @NonNull ImageView pwdVisibility, @NonNull TextView settingBtn) {
    this.rootView = rootView;
    this.agreeCheck = agreeCheck;
    this.inputName = inputName;
    this.inputPwd = inputPwd;
    this.loginBtn = loginBtn;
    this.loginForget = loginForget;
    this.loginPrivacy = loginPrivacy;
    this.loginRegister = loginRegister;
    this.loginUserAgreement = loginUserAgreement;
    this.pwdVisibility = pwdVisibility;
    this.settingBtn = settingBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no container, so nothing is attached and no parent supplies layout params for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // With parent null and attachToParent true, this dereferences null, so callers that attach
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its ID, which is then reported.
    int id;
    // Ten lookups follow in a fixed order. For example, if both login_privacy and settingBtn were
    // absent, the break happens at login_privacy, the sixth check, and settingBtn is never looked
    // up.
    missingId: {
      id = R.id.agreeCheck;
      RadioButton agreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheck == null) {
        break missingId;
      }

      id = R.id.input_name;
      REditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_pwd;
      REditText inputPwd = ViewBindings.findChildViewById(rootView, id);
      if (inputPwd == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      RTextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_forget;
      TextView loginForget = ViewBindings.findChildViewById(rootView, id);
      if (loginForget == null) {
        break missingId;
      }

      id = R.id.login_privacy;
      TextView loginPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (loginPrivacy == null) {
        break missingId;
      }

      id = R.id.login_register;
      TextView loginRegister = ViewBindings.findChildViewById(rootView, id);
      if (loginRegister == null) {
        break missingId;
      }

      id = R.id.login_userAgreement;
      TextView loginUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (loginUserAgreement == null) {
        break missingId;
      }

      // The forget layout uses the same id name, but the lookup only searches under this root, so
      // the two do not clash.
      id = R.id.pwd_visibility;
      ImageView pwdVisibility = ViewBindings.findChildViewById(rootView, id);
      if (pwdVisibility == null) {
        break missingId;
      }

      id = R.id.settingBtn;
      TextView settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      // All ten references are non-null at this point, because each null check above breaks out
      // first.
      return new ActivityLoginBinding((LinearLayout) rootView, agreeCheck, inputName, inputPwd,
          loginBtn, loginForget, loginPrivacy, loginRegister, loginUserAgreement, pwdVisibility,
          settingBtn);
    }
    // Resolves the failing numeric id to its resource name, such as one ending in
    // id/login_privacy, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
