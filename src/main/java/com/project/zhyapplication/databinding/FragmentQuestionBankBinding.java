/*
 * Binds the fragment_question_bank layout under a ConstraintLayout root. It exposes a title bar,
 * six RLinearLayout entries, two TextViews and an RTextView, plus the root itself a second time as
 * fragmentContainerQuestionBank. inflate always ends in bind. bind resolves ten ids one after
 * another and stops at the first missing one with a NullPointerException that names it. The
 * constructor is private and called only from bind after every check has passed, so every field of
 * a binding is non-null.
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
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class FragmentQuestionBankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MakeIdTitleBar actionbar;

  /**
   * This field holds the root itself, not a child view, so it refers to the same object that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout fragmentContainerQuestionBank;

  @NonNull
  public final RLinearLayout photoSearch;

  @NonNull
  public final TextView photoSearchText2;

  @NonNull
  public final RLinearLayout practiceBar;

  @NonNull
  public final RLinearLayout practiceBarError;

  @NonNull
  public final RLinearLayout practiceBarExamination;

  @NonNull
  public final RLinearLayout queryGradesBar;

  @NonNull
  public final RLinearLayout textSearch;

  @NonNull
  public final TextView textSearchText2;

  @NonNull
  public final RTextView topSelect;

  /**
   * The private constructor only copies its eleven arguments into fields, so all non-null checking
   * happens in bind before it is called.
   */
  private FragmentQuestionBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull MakeIdTitleBar actionbar, @NonNull ConstraintLayout fragmentContainerQuestionBank,
      @NonNull RLinearLayout photoSearch, @NonNull TextView photoSearchText2,
      @NonNull RLinearLayout practiceBar, @NonNull RLinearLayout practiceBarError,
      @NonNull RLinearLayout practiceBarExamination, @NonNull RLinearLayout queryGradesBar,
      @NonNull RLinearLayout textSearch, @NonNull TextView textSearchText2,
      @NonNull RTextView topSelect) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.fragmentContainerQuestionBank = fragmentContainerQuestionBank;
    this.photoSearch = photoSearch;
    this.photoSearchText2 = photoSearchText2;
    this.practiceBar = practiceBar;
    this.practiceBarError = practiceBarError;
    this.practiceBarExamination = practiceBarExamination;
    this.queryGradesBar = queryGradesBar;
    this.textSearch = textSearch;
    this.textSearchText2 = textSearchText2;
    this.topSelect = topSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated with attach set to false so bind can run on it first; it is
    // added to parent afterwards only if asked, so attachToParent true with a null parent throws
    // from addView.
    View root = inflater.inflate(R.layout.fragment_question_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionBankBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    // The lookups run in the order actionbar, photo_search, photo_search_text2, practice_bar,
    // practice_bar_error, practice_bar_examination, query_grades_bar, text_search,
    // text_search_text2, top_select, and the first failure ends the block.
    missingId: {
      id = R.id.actionbar;
      MakeIdTitleBar actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      // The root is cast here without a lookup, in the middle of the sequence; a root that is not
      // a ConstraintLayout throws ClassCastException at this point, before any later id is
      // checked.
      ConstraintLayout fragmentContainerQuestionBank = (ConstraintLayout) rootView;

      // From here on each step sets id first and then looks it up, so id always matches the view
      // being checked if a break follows.
      id = R.id.photo_search;
      RLinearLayout photoSearch = ViewBindings.findChildViewById(rootView, id);
      if (photoSearch == null) {
        break missingId;
      }

      id = R.id.photo_search_text2;
      TextView photoSearchText2 = ViewBindings.findChildViewById(rootView, id);
      if (photoSearchText2 == null) {
        break missingId;
      }

      id = R.id.practice_bar;
      RLinearLayout practiceBar = ViewBindings.findChildViewById(rootView, id);
      if (practiceBar == null) {
        break missingId;
      }

      id = R.id.practice_bar_error;
      RLinearLayout practiceBarError = ViewBindings.findChildViewById(rootView, id);
      if (practiceBarError == null) {
        break missingId;
      }

      id = R.id.practice_bar_examination;
      RLinearLayout practiceBarExamination = ViewBindings.findChildViewById(rootView, id);
      if (practiceBarExamination == null) {
        break missingId;
      }

      id = R.id.query_grades_bar;
      RLinearLayout queryGradesBar = ViewBindings.findChildViewById(rootView, id);
      if (queryGradesBar == null) {
        break missingId;
      }

      id = R.id.text_search;
      RLinearLayout textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      id = R.id.text_search_text2;
      TextView textSearchText2 = ViewBindings.findChildViewById(rootView, id);
      if (textSearchText2 == null) {
        break missingId;
      }

      id = R.id.top_select;
      RTextView topSelect = ViewBindings.findChildViewById(rootView, id);
      if (topSelect == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The root is passed twice, once as rootView
      // and once as fragmentContainerQuestionBank, both the same ConstraintLayout.
      return new FragmentQuestionBankBinding((ConstraintLayout) rootView, actionbar,
          fragmentContainerQuestionBank, photoSearch, photoSearchText2, practiceBar,
          practiceBarError, practiceBarExamination, queryGradesBar, textSearch, textSearchText2,
          topSelect);
    }
    // For example, if practice_bar_error is missing, the lookups after it never run, id is
    // R.id.practice_bar_error, and its resource name is in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
