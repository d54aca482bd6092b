/*
 * Binds the fragment_home layout, giving typed access to its title bar and its Banner, which sit
 * under a root LinearLayout. Callers either inflate the layout, which passes the new tree to bind,
 * or call bind on an existing tree. bind finds each view by id in a fixed order. It throws a
 * NullPointerException naming the first id it cannot find, so it never returns a partly filled
 * binding.
 */
package com.project.zhyapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milalia.fastdev.ui.widget.titleBar.MakeIdTitleBar;
import com.project.zhyapplication.R;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MakeIdTitleBar actionbar;

  /**
   * This is the com.youth.banner Banner view found under the id home_banner.
   */
  @NonNull
  public final Banner homeBanner;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull MakeIdTitleBar actionbar,
      @NonNull Banner homeBanner) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.homeBanner = homeBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching and is then added by hand, so attachToParent true
    // together with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    // actionbar is looked up before home_banner, so if both are missing only actionbar is
    // reported.
    missingId: {
      id = R.id.actionbar;
      MakeIdTitleBar actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.home_banner;
      Banner homeBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeBanner == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the children above were matched by id only, so a
      // different root type fails here.
      return new FragmentHomeBinding((LinearLayout) rootView, actionbar, homeBanner);
    }
    // id holds whichever lookup broke out, and its resource name is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
