/*
 * Holds typed references to the views of the activity_my_setting layout, under a ConstraintLayout
 * root. Both inflate overloads end in bind. bind looks up each required child by ID in a fixed
 * order and passes them all to the private constructor, so an instance exists only when every
 * field is non-null. activityErrorSubject is not looked up; it is the root itself, so it and
 * getRoot() return the same object.
 */
package com.project.zhyapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milalia.fastdev.ui.widget.titleBar.MakeIdTitleBar;
import com.project.zhyapplication.R;
import com.ruffian.library.widget.RTextView;

public final class ActivityMySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MakeIdTitleBar actionbar;

  /**
   * Same reference as rootView: bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout activityErrorSubject;

  @NonNull
  public final TextView mySettingAbout;

  @NonNull
  public final RTextView mySettingExitBtn;

  @NonNull
  public final TextView mySettingLogoff;

  @NonNull
  public final TextView mySettingPrivate;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityMySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MakeIdTitleBar actionbar, @NonNull ConstraintLayout activityErrorSubject,
      @NonNull TextView mySettingAbout, @NonNull RTextView mySettingExitBtn,
      @NonNull TextView mySettingLogoff, @NonNull TextView mySettingPrivate) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.activityErrorSubject = activityErrorSubject;
    this.mySettingAbout = mySettingAbout;
    this.mySettingExitBtn = mySettingExitBtn;
    this.mySettingLogoff = mySettingLogoff;
    this.mySettingPrivate = mySettingPrivate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so the inflater can build layout params for the
    // root from the parent's type; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_my_setting, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySettingBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the ID looked up last.
    int id;
    // Each step writes id before its lookup, so at a break id holds the failed ID. For example, if
    // actionbar is found but my_setting_about is not, the message names my_setting_about and the
    // later lookups never run.
    missingId: {
      id = R.id.actionbar;
      MakeIdTitleBar actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and this happens
      // before the remaining lookups.
      ConstraintLayout activityErrorSubject = (ConstraintLayout) rootView;

      id = R.id.my_setting_about;
      TextView mySettingAbout = ViewBindings.findChildViewById(rootView, id);
      if (mySettingAbout == null) {
        break missingId;
      }

      id = R.id.my_setting_exitBtn;
      RTextView mySettingExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (mySettingExitBtn == null) {
        break missingId;
      }

      id = R.id.my_setting_logoff;
      TextView mySettingLogoff = ViewBindings.findChildViewById(rootView, id);
      if (mySettingLogoff == null) {
        break missingId;
      }

      id = R.id.my_setting_private;
      TextView mySettingPrivate = ViewBindings.findChildViewById(rootView, id);
      if (mySettingPrivate == null) {
        break missingId;
      }

      return new ActivityMySettingBinding((ConstraintLayout) rootView, actionbar,
          activityErrorSubject, mySettingAbout, mySettingExitBtn, mySettingLogoff,
          mySettingPrivate);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
