/*
 * Binds the item_main_menu layout, whose root must be a ConstraintLayout, to four typed child
 * views: btn, icon, title and titleSingle. inflate creates the tree and hands its root to bind.
 * bind looks up each child by id in a fixed order and builds the binding only when all four are
 * found.
 */
package com.milalia.fastdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milalia.fastdev.R;
import com.ruffian.library.widget.RTextView;

public final class ItemMainMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btn;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final RTextView titleSingle;

  private ItemMainMenuBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btn,
      @NonNull ImageView icon, @NonNull TextView title, @NonNull RTextView titleSingle) {
    this.rootView = rootView;
    this.btn = btn;
    this.icon = icon;
    this.title = title;
    this.titleSingle = titleSingle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching happens separately, so bind gets the
    // inflated item root and not the parent.
    View root = inflater.inflate(R.layout.item_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainMenuBinding bind(@NonNull View rootView) {
    // Every required child view must exist; otherwise the missing id is reported.
    int id;
    // Lookups run in the order btn, icon, title, titleSingle, and the first missing one breaks out
    // with id set to it. For example, if title is absent the error names title, even when
    // titleSingle is missing too.
    missingId: {
      id = R.id.btn;
      LinearLayout btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleSingle;
      RTextView titleSingle = ViewBindings.findChildViewById(rootView, id);
      if (titleSingle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ItemMainMenuBinding((ConstraintLayout) rootView, btn, icon, title, titleSingle);
    }
    // The resource name of the failed id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
