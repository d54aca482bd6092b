/*
 * Holds typed references to the four views of the camera_preview layout under a ConstraintLayout
 * root: a button, an RTextView, a TextView and a PreviewView. Callers either inflate the layout,
 * which passes the new tree to bind, or call bind on a tree that is already inflated. bind checks
 * each id in a fixed order and stops at the first one missing. The constructor is private and
 * called only after every lookup succeeds, so each instance carries four non-null views.
 */
package com.project.zhyapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.zhyapplication.R;
import com.ruffian.library.widget.RTextView;

public final class CameraPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTakePhoto;

  @NonNull
  public final RTextView croppingBox;

  @NonNull
  public final TextView previewText;

  /**
   * PreviewView comes from androidx.camera.view and is the CameraX view that can show a camera
   * preview stream.
   */
  @NonNull
  public final PreviewView viewFinder;

  private CameraPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnTakePhoto,
      @NonNull RTextView croppingBox, @NonNull TextView previewText,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.btnTakePhoto = btnTakePhoto;
    this.croppingBox = croppingBox;
    this.previewText = previewText;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards only when asked, so a caller passing
    // attachToParent true must also pass a parent.
    View root = inflater.inflate(R.layout.camera_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraPreviewBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    // Lookups run in the order btn_takePhoto, croppingBox, preview_text, viewFinder, so if several
    // are missing only the first in this order is reported.
    missingId: {
      id = R.id.btn_takePhoto;
      Button btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.croppingBox;
      RTextView croppingBox = ViewBindings.findChildViewById(rootView, id);
      if (croppingBox == null) {
        break missingId;
      }

      id = R.id.preview_text;
      TextView previewText = ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // This cast assumes the layout's top view is a ConstraintLayout; any other root type throws
      // ClassCastException here, even when all four children were found.
      return new CameraPreviewBinding((ConstraintLayout) rootView, btnTakePhoto, croppingBox,
          previewText, viewFinder);
    }
    // getResourceName returns the package-qualified name, so the exception message shows the
    // missing id's name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
