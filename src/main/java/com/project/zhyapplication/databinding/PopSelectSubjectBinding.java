/*
 * Binds the pop_select_subject tree, a close ImageView and a LinearLayout content area under an
 * RLinearLayout root. Both inflate overloads pass the new tree to bind. bind finds close and then
 * the content area, and throws naming the first one that is absent.
 */
package com.project.zhyapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.zhyapplication.R;
import com.ruffian.library.widget.RLinearLayout;

public final class PopSelectSubjectBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Exposed as a plain LinearLayout container; the binding references no views inside it.
   */
  @NonNull
  public final LinearLayout popSelectSubjectContent;

  private PopSelectSubjectBinding(@NonNull RLinearLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout popSelectSubjectContent) {
    this.rootView = rootView;
    this.close = close;
    this.popSelectSubjectContent = popSelectSubjectContent;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root to parent only when asked; a true attachToParent with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.pop_select_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectSubjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.pop_select_subject_content;
      LinearLayout popSelectSubjectContent = ViewBindings.findChildViewById(rootView, id);
      if (popSelectSubjectContent == null) {
        break missingId;
      }

      return new PopSelectSubjectBinding((RLinearLayout) rootView, close, popSelectSubjectContent);
    }
    // id still holds the ID whose lookup failed, so a layout without the content area gives a
    // message ending in id/pop_select_subject_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
