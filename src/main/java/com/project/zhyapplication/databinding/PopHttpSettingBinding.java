/*
 * Binds the pop_http_setting tree, a close ImageView, an REditText for a URL and a confirm
 * RTextView under an RLinearLayout root. inflate creates the tree, and bind resolves the three
 * views in that order. bind throws with the resource name of the first view it cannot find;
 * otherwise callers reach all three through final public fields.
 */
package com.project.zhyapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.zhyapplication.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class PopHttpSettingBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Holds the URL entry field; the binding only references it and never reads or checks its text.
   */
  @NonNull
  public final REditText inputUrl;

  @NonNull
  public final RTextView successBtn;

  private PopHttpSettingBinding(@NonNull RLinearLayout rootView, @NonNull ImageView close,
      @NonNull REditText inputUrl, @NonNull RTextView successBtn) {
    this.rootView = rootView;
    this.close = close;
    this.inputUrl = inputUrl;
    this.successBtn = successBtn;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopHttpSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopHttpSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters during inflation. addView below attaches
    // the root when attachToParent is true, which fails if parent is null.
    View root = inflater.inflate(R.layout.pop_http_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopHttpSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If input_url is missing, close has already been found, the break fires with id set to
    // input_url, and successBtn is never searched.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.input_url;
      REditText inputUrl = ViewBindings.findChildViewById(rootView, id);
      if (inputUrl == null) {
        break missingId;
      }

      id = R.id.successBtn;
      RTextView successBtn = ViewBindings.findChildViewById(rootView, id);
      if (successBtn == null) {
        break missingId;
      }

      return new PopHttpSettingBinding((RLinearLayout) rootView, close, inputUrl, successBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
