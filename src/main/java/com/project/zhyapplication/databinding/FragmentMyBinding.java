/*
 * Wraps the fragment_my layout: a title bar, four LinearLayout rows and a TextView, all under a
 * root LinearLayout. inflate builds the tree and passes it to bind, which checks all six ids in
 * turn before it builds the binding. Callers then reach each view through a public final field
 * instead of their own lookups. A missing id makes bind throw a NullPointerException that names
 * that id, so any returned binding has every field set.
 */
package com.project.zhyapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milalia.fastdev.ui.widget.titleBar.MakeIdTitleBar;
import com.project.zhyapplication.R;

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MakeIdTitleBar actionbar;

  /**
   * The four LinearLayout fields are found under the ids my_feedback, my_info, my_money and
   * my_setting; the types come from the lookups in bind, and a view of another type would fail
   * when assigned.
   */
  @NonNull
  public final LinearLayout myFeedback;

  @NonNull
  public final LinearLayout myInfo;

  @NonNull
  public final LinearLayout myMoney;

  @NonNull
  public final LinearLayout mySetting;

  @NonNull
  public final TextView userName;

  private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull MakeIdTitleBar actionbar,
      @NonNull LinearLayout myFeedback, @NonNull LinearLayout myInfo, @NonNull LinearLayout myMoney,
      @NonNull LinearLayout mySetting, @NonNull TextView userName) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.myFeedback = myFeedback;
    this.myInfo = myInfo;
    this.myMoney = myMoney;
    this.mySetting = mySetting;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added only when attachToParent is true; that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    // The order of checks is actionbar, my_feedback, my_info, my_money, my_setting, user_name, and
    // id always names the view being checked, so a break reports the earliest one that is missing.
    missingId: {
      id = R.id.actionbar;
      MakeIdTitleBar actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.my_feedback;
      // findChildViewById is generic, so its result is cast to the declared type when it is
      // assigned; if the view under this id is not a LinearLayout, a ClassCastException is thrown
      // instead of the missing-id error.
      LinearLayout myFeedback = ViewBindings.findChildViewById(rootView, id);
      if (myFeedback == null) {
        break missingId;
      }

      id = R.id.my_info;
      LinearLayout myInfo = ViewBindings.findChildViewById(rootView, id);
      if (myInfo == null) {
        break missingId;
      }

      id = R.id.my_money;
      LinearLayout myMoney = ViewBindings.findChildViewById(rootView, id);
      if (myMoney == null) {
        break missingId;
      }

      id = R.id.my_setting;
      LinearLayout mySetting = ViewBindings.findChildViewById(rootView, id);
      if (mySetting == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The constructor is reached only when all six lookups returned non-null, which keeps the
      // @NonNull fields true.
      return new FragmentMyBinding((LinearLayout) rootView, actionbar, myFeedback, myInfo, myMoney,
          mySetting, userName);
    }
    // For example, if user_name alone is absent, all five earlier lookups pass and the message
    // names user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
