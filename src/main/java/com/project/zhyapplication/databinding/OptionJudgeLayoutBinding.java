/*
 * Binds the option_judge_layout tree, a RadioGroup plus a true and a false RadioButton under a
 * LinearLayout root, giving callers direct references for reading or setting the choice. Both
 * inflate overloads pass the inflated root to bind. bind resolves the group and then each button,
 * and throws on the first one it cannot find.
 */
package com.project.zhyapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.zhyapplication.R;

public final class OptionJudgeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The group and both buttons are kept as separate fields, and each is found by its own ID search
   * from the root.
   */
  @NonNull
  public final RadioGroup optionJudge;

  @NonNull
  public final RadioButton optionJudgeFalse;

  @NonNull
  public final RadioButton optionJudgeTrue;

  private OptionJudgeLayoutBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup optionJudge,
      @NonNull RadioButton optionJudgeFalse, @NonNull RadioButton optionJudgeTrue) {
    this.rootView = rootView;
    this.optionJudge = optionJudge;
    this.optionJudgeFalse = optionJudgeFalse;
    this.optionJudgeTrue = optionJudgeTrue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionJudgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionJudgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a true attachToParent then requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.option_judge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionJudgeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is group, false, true, so the exception names the earliest of these that is
    // absent, even if later ones are absent too.
    missingId: {
      id = R.id.option_judge;
      RadioGroup optionJudge = ViewBindings.findChildViewById(rootView, id);
      if (optionJudge == null) {
        break missingId;
      }

      id = R.id.option_judge_false;
      RadioButton optionJudgeFalse = ViewBindings.findChildViewById(rootView, id);
      if (optionJudgeFalse == null) {
        break missingId;
      }

      id = R.id.option_judge_true;
      RadioButton optionJudgeTrue = ViewBindings.findChildViewById(rootView, id);
      if (optionJudgeTrue == null) {
        break missingId;
      }

      return new OptionJudgeLayoutBinding((LinearLayout) rootView, optionJudge, optionJudgeFalse,
          optionJudgeTrue);
    }
    // Builds the message from the last ID tried, for example one ending in id/option_judge_true
    // when only that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
