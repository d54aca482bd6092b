/*
 * Wraps the activity_my_wallet layout: a title bar, three RTextView recharge views and a TextView,
 * under a LinearLayout root. inflate inflates the layout and hands the root to bind. bind finds
 * the five children by ID in declaration order and only then calls the private constructor, so
 * every public field is non-null once an instance exists. The first ID that is not found ends the
 * lookups and is reported in a NullPointerException.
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
import com.ruffian.library.widget.RTextView;

public final class ActivityMyWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MakeIdTitleBar actionbar;

  @NonNull
  public final RTextView walletRecharge20;

  @NonNull
  public final RTextView walletRecharge30;

  @NonNull
  public final RTextView walletRecharge50;

  @NonNull
  public final TextView walletSearchNum;

  private ActivityMyWalletBinding(@NonNull LinearLayout rootView,
      @NonNull MakeIdTitleBar actionbar, @NonNull RTextView walletRecharge20,
      @NonNull RTextView walletRecharge30, @NonNull RTextView walletRecharge50,
      @NonNull TextView walletSearchNum) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.walletRecharge20 = walletRecharge20;
    this.walletRecharge30 = walletRecharge30;
    this.walletRecharge50 = walletRecharge50;
    this.walletSearchNum = walletSearchNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout params, and
    // keeps the view from being added twice when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    // A null parent combined with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the ID looked up last.
    int id;
    // Order decides only which ID is reported. If wallet_Recharge30 is absent, id holds
    // wallet_Recharge30 at the break, and wallet_Recharge50 and wallet_searchNum are never looked
    // up.
    missingId: {
      id = R.id.actionbar;
      MakeIdTitleBar actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.wallet_Recharge20;
      RTextView walletRecharge20 = ViewBindings.findChildViewById(rootView, id);
      if (walletRecharge20 == null) {
        break missingId;
      }

      id = R.id.wallet_Recharge30;
      RTextView walletRecharge30 = ViewBindings.findChildViewById(rootView, id);
      if (walletRecharge30 == null) {
        break missingId;
      }

      id = R.id.wallet_Recharge50;
      RTextView walletRecharge50 = ViewBindings.findChildViewById(rootView, id);
      if (walletRecharge50 == null) {
        break missingId;
      }

      id = R.id.wallet_searchNum;
      TextView walletSearchNum = ViewBindings.findChildViewById(rootView, id);
      if (walletSearchNum == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityMyWalletBinding((LinearLayout) rootView, actionbar, walletRecharge20,
          walletRecharge30, walletRecharge50, walletSearchNum);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
