/*
 * Runs a practice quiz. The question list requested for the stored subject arrives through an
 * observer and is copied into data, and selectedOption gets one empty string per question, where
 * empty means unanswered. UpdateOptionView draws the question at index, picking a true/false,
 * multi-select or single-choice option layout from its type. The previous and next buttons and the
 * number popup move index and redraw. Radio choices are stored at once by listeners, but checkbox
 * choices are only read back by handleCheckBoxSelect, so it must run before index moves.
 * Submitting checks for gaps, scores the answers and sends the wrong ids and the score to the view
 * model.
 */
package com.project.zhyapplication.ui.practice;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.milalia.fastdev.listener.OneClickListener;
import com.milalia.fastdev.object.MakeIdMessage;
import com.milalia.fastdev.ui.BaseActivity;
import com.milalia.utils.DPPX;
import com.milalia.utils.SPUtil;
import com.project.zhyapplication.R;
import com.project.zhyapplication.databinding.ActivityPracticeBinding;
import com.project.zhyapplication.ui.practice.model.PracticeModel;
import com.project.zhyapplication.ui.practice.viewModel.PracticeViewModel;

import java.util.ArrayList;
import java.util.Locale;

public class PracticeActivity extends BaseActivity<ActivityPracticeBinding, PracticeViewModel> {
    /**
     * Questions in display order, replaced whole whenever a non-null list arrives and read by
     * position through index.
     */
    private ArrayList<PracticeModel> data;
    /**
     * Position of the shown question, from 0 to data.size() - 1; listeners read it when they fire,
     * so each saved answer lands on the question on screen at that moment.
     */
    private Integer index;
    /**
     * Reassigned for loading and again for submitting; each observer dismisses whichever dialog is
     * current.
     */
    private BasePopupView loadingPopup;
    private BasePopupView popupView;
    /**
     * Emptied and refilled on each redraw, so only one option layout exists at a time and the
     * activity-wide findViewById calls find a single match for each option id.
     */
    private LinearLayout optionContainer;
    /**
     * One answer per question, parallel to data: "" when unanswered, "A" to "D" for single choice,
     * "TRUE"/"FALSE" for true/false, or comma-joined letters such as "A,C" for multi-select. The
     * number popup reads this same list to colour the answered numbers.
     */
    private ArrayList<String> selectedOption;

    @Override
    public ActivityPracticeBinding getViewBinding() {
        return ActivityPracticeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewBinding() {
        viewbinding.actionbar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                OnTitleBarListener.super.onLeftClick(titleBar);
                finish();
            }
        });
        // The dialog stays up until the list observer runs, which dismisses it for both null and
        // non-null results.
        loadingPopup = new XPopup.Builder(this).asLoading("加载中").show();
        // The subject value read from SPUtil decides which list is requested, and the same key is
        // sent again on submit.
        viewModel.getPracticeList(SPUtil.getString("subjectTypeValue"));
        viewbinding.topicCategory.setText(SPUtil.getString("subjectTypeTitle"));
        // Starts at the first question; the list observer draws data.get(index), so index must be
        // valid before a list arrives.
        index = 0;
    }

    /**
     * Redraws one question: it sets the button label and texts, installs fresh previous/next
     * listeners, then inflates the option layout for the type (2 true/false, 1 checkbox, anything
     * else radio) and restores the stored answer.
     */
    private void UpdateOptionView(PracticeModel item) {
        int lastIndex = data.size() - 1;
        // On the last question the next button shows the submit label, and the next listener later
        // compares against that text, so the two strings must stay identical. With a single
        // question, index 0 equals lastIndex and the submit label shows at once.
        if (index == lastIndex) {
            viewbinding.topicNext.setText("提交");
        } else {
            viewbinding.topicNext.setText("下一题");
        }
        viewbinding.topicType.setText(item.getTypeName());
        viewbinding.topicTitle.setText(item.getDescription());
        // Listeners are replaced on every redraw, so only the newest pair is active.
        viewbinding.topicPreview.setOnClickListener(new OneClickListener() {
            @Override
            public void clickOneTime() {
                // Checkbox answers have no change listener, so they are read from the views here,
                // before index moves and the layout is removed.
                if (data.get(index).getType().equals(1)) {
                    handleCheckBoxSelect();
                }
                if (index.equals(0)) {
                    showToastNormal("已经是第一题了");
                } else {
                    index -= 1;
                    UpdateOptionView(data.get(index));
                    updateSelectNum();
                }
            }
        });
        viewbinding.topicNext.setOnClickListener(new OneClickListener() {
            @Override
            public void clickOneTime() {
                if (data.get(index).getType().equals(1)) {
                    handleCheckBoxSelect();
                }
                // Comparing the button text with the label set above decides between submitting
                // and advancing.
                if (viewbinding.topicNext.getText().equals("提交")) {
                    new XPopup.Builder(PracticeActivity.this)
                            .asConfirm("提示", "是否确认提交?", "取消", "确认", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // Finds the first unanswered question. For example, answers
                                    // ["A", "", "TRUE"] stop at i = 1, which becomes index so the
                                    // screen jumps to that question.
                                    boolean hasNotComplete = false;
                                    for (int i = 0; i < selectedOption.size(); i++) {
                                        String item = selectedOption.get(i);
                                        if (item.equals("")) {
                                            index = i;
                                            hasNotComplete = true;
                                            break;
                                        }
                                    }
                                    if (hasNotComplete) {
                                        showToastError("存在未完成的题目,请完成后再提交");
                                        UpdateOptionView(data.get(index));
                                        updateSelectNum();
                                    } else {
                                        handleSubmit();
                                    }
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            }, false)
                            .show();
                } else {
                    // No upper bound check is needed: at lastIndex the label is the submit text,
                    // so this branch runs only while index is below lastIndex.
                    index += 1;
                    UpdateOptionView(data.get(index));
                    updateSelectNum();
                }
            }
        });
        // Clearing the container removes the previous layout's views so that their ids don't clash
        // with the new layout's.
        optionContainer = findViewById(R.id.topic_option_container);
        optionContainer.removeAllViews();
        Integer type = item.getType();
        if (type.equals(2)) {
            // The true/false layout stores "TRUE" or "FALSE" for its two buttons.
            View view = getLayoutInflater().inflate(R.layout.option_judge_layout, null);
            optionContainer.addView(view);
            RadioGroup radioGroup = findViewById(R.id.option_judge);
            RadioButton optionA = findViewById(R.id.option_judge_true);
            RadioButton optionB = findViewById(R.id.option_judge_false);

            // Each button gets its own drawable instance. It is sized to 28dp with setBounds
            // because setCompoundDrawables draws at the bounds, not at the intrinsic size.
            Drawable drawableA = ResourcesCompat.getDrawable(getResources(),R.drawable.custom_select_button,null);
            drawableA.setBounds(0,0, DPPX.dip2px(this,28), DPPX.dip2px(this,28));
            optionA.setCompoundDrawables(drawableA, null, null, null); // 设置 RadioButton 左上右下图标
            optionA.setCompoundDrawablePadding(DPPX.dip2px(this,4));

            Drawable drawableB = ResourcesCompat.getDrawable(getResources(),R.drawable.custom_select_button,null);
            drawableB.setBounds(0,0, DPPX.dip2px(this,28), DPPX.dip2px(this,28));
            optionB.setCompoundDrawables(drawableB, null, null, null); // 设置 RadioButton 左上右下图标
            optionB.setCompoundDrawablePadding(DPPX.dip2px(this,4));

            // Restoring happens before the listener is attached, so it writes nothing back; an
            // empty string matches no case and leaves both buttons unchecked.
            String selected = selectedOption.get(index);
            switch (selected) {
                case "TRUE":
                    optionA.setChecked(true);
                    break;
                case "FALSE":
                    optionB.setChecked(true);
                    break;
            }
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.option_judge_true:
                            selectedOption.set(index, "TRUE");
                            break;
                        case R.id.option_judge_false:
                            selectedOption.set(index, "FALSE");
                            break;
                    }
                }
            });
        } else if (type.equals(1)) {
            handleCheckBoxOption(item);
        } else {
            handleRadioOption(item);
        }
    }

    /**
     * Scores locally and builds the wrong-id list, then hands both to the view model; its reply
     * arrives in the submit observer.
     */
    private void handleSubmit() {
        loadingPopup = new XPopup.Builder(PracticeActivity.this).asLoading("提交中").show();
        Integer score = 0;
        String wrongList = "";
        for (int i = 0; i < data.size(); i++) {
            // The model answer is upper-cased with Locale.ROOT and must equal the stored string
            // exactly. Multi-select answers are stored in A-to-D order, so "a,c" matches a stored
            // "A,C" but "C,A" would not.
            if (data.get(i).getAnswer().toUpperCase(Locale.ROOT).equals(selectedOption.get(i))) {
                score += 1;
            } else {
                wrongList += data.get(i).getId() + ",";
            }
        }
        // Drops the trailing comma: wrong ids 3 and 7 build "3,7," and then become "3,7". With
        // nothing wrong the string stays empty.
        if (wrongList.length() > 0) {
            wrongList = wrongList.substring(0, wrongList.length() - 1);
        }
        viewModel.handleSubmitApi(SPUtil.getString("subjectTypeValue"),wrongList, score);
    }

    /**
     * Single-choice layout. The listener is attached before the stored answer is restored, so
     * restoring a letter also writes that same letter back into selectedOption.
     */
    private void handleRadioOption(PracticeModel item) {
        View view = getLayoutInflater().inflate(R.layout.option_radio_layout, null);
        optionContainer.addView(view);

        RadioGroup radioGroup = findViewById(R.id.option_radio);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.option_radioA:
                        selectedOption.set(index, "A");
                        break;
                    case R.id.option_radioB:
                        selectedOption.set(index, "B");
                        break;
                    case R.id.option_radioC:
                        selectedOption.set(index, "C");
                        break;
                    case R.id.option_radioD:
                        selectedOption.set(index, "D");
                        break;
                }

            }
        });

        RadioButton optionA = findViewById(R.id.option_radioA);
        RadioButton optionB = findViewById(R.id.option_radioB);
        RadioButton optionC = findViewById(R.id.option_radioC);
        RadioButton optionD = findViewById(R.id.option_radioD);

        Drawable drawableA = ResourcesCompat.getDrawable(getResources(),R.drawable.custom_select_button,null);
        drawableA.setBounds(0,0, DPPX.dip2px(this,28), DPPX.dip2px(this,28));
        optionA.setCompoundDrawables(drawableA, null, null, null); // 设置 RadioButton 左上右下图标
        optionA.setCompoundDrawablePadding(DPPX.dip2px(this,4));

        Drawable drawableB = ResourcesCompat.getDrawable(getResources(),R.drawable.custom_select_button,null);
        drawableB.setBounds(0,0, DPPX.dip2px(this,28), DPPX.dip2px(this,28));
        optionB.setCompoundDrawables(drawableB, null, null, null); // 设置 RadioButton 左上右下图标
        optionB.setCompoundDrawablePadding(DPPX.dip2px(this,4));

        Drawable drawableC = ResourcesCompat.getDrawable(getResources(),R.drawable.custom_select_button,null);
        drawableC.setBounds(0,0, DPPX.dip2px(this,28), DPPX.dip2px(this,28));
        optionC.setCompoundDrawables(drawableC, null, null, null); // 设置 RadioButton 左上右下图标
        optionC.setCompoundDrawablePadding(DPPX.dip2px(this,4));

        Drawable drawableD = ResourcesCompat.getDrawable(getResources(),R.drawable.custom_select_button,null);
        drawableD.setBounds(0,0, DPPX.dip2px(this,28), DPPX.dip2px(this,28));
        optionD.setCompoundDrawables(drawableD, null, null, null); // 设置 RadioButton 左上右下图标
        optionD.setCompoundDrawablePadding(DPPX.dip2px(this,4));

        // An empty answer matches no case and leaves all four buttons unchecked.
        String selected = selectedOption.get(index);
        switch (selected) {
            case "A":
                optionA.setChecked(true);
                break;
            case "B":
                optionB.setChecked(true);
                break;
            case "C":
                optionC.setChecked(true);
                break;
            case "D":
                optionD.setChecked(true);
                break;
        }
        // An option whose text is null is hidden, so a question with only A and B shows two
        // buttons.
        if (item.getA()!=null) {
            optionA.setText("A、" + item.getA());
        }
        else {
            optionA.setVisibility(View.GONE);
        }
        if (item.getB()!=null) {
            optionB.setText("B、" + item.getB());
        }
        else {
            optionB.setVisibility(View.GONE);
        }
        if (item.getC()!=null) {
            optionC.setText("C、" + item.getC());
        }
        else {
            optionC.setVisibility(View.GONE);
        }
        if (item.getD()!=null) {
            optionD.setText("D、" + item.getD());
        }
        else {
            optionD.setVisibility(View.GONE);
        }
    }

    /**
     * Multi-select layout. Unlike the radio layouts, no change listener is set, so ticks live only
     * in the CheckBoxes until handleCheckBoxSelect copies them.
     */
    private void handleCheckBoxOption(PracticeModel item) {
        View view = getLayoutInflater().inflate(R.layout.option_checkbox_layout, null);
        optionContainer.addView(view);
        CheckBox optionA = findViewById(R.id.option_checkA);
        CheckBox optionB = findViewById(R.id.option_checkB);
        CheckBox optionC = findViewById(R.id.option_checkC);
        CheckBox optionD = findViewById(R.id.option_checkD);
        Drawable drawableA = ResourcesCompat.getDrawable(getResources(),R.drawable.custom_checkbox_button,null);
        drawableA.setBounds(0,0, DPPX.dip2px(this,28), DPPX.dip2px(this,28));
        optionA.setCompoundDrawables(drawableA, null, null, null); // 设置 CheckBox 左上右下图标
        optionA.setCompoundDrawablePadding(DPPX.dip2px(this,4));

        Drawable drawableB = ResourcesCompat.getDrawable(getResources(),R.drawable.custom_checkbox_button,null);
        drawableB.setBounds(0,0, DPPX.dip2px(this,28), DPPX.dip2px(this,28));
        optionB.setCompoundDrawables(drawableB, null, null, null); // 设置 CheckBox 左上右下图标
        optionB.setCompoundDrawablePadding(DPPX.dip2px(this,4));

        Drawable drawableC = ResourcesCompat.getDrawable(getResources(),R.drawable.custom_checkbox_button,null);
        drawableC.setBounds(0,0, DPPX.dip2px(this,28), DPPX.dip2px(this,28));
        optionC.setCompoundDrawables(drawableC, null, null, null); // 设置 CheckBox 左上右下图标
        optionC.setCompoundDrawablePadding(DPPX.dip2px(this,4));

        Drawable drawableD = ResourcesCompat.getDrawable(getResources(),R.drawable.custom_checkbox_button,null);
        drawableD.setBounds(0,0, DPPX.dip2px(this,28), DPPX.dip2px(this,28));
        optionD.setCompoundDrawables(drawableD, null, null, null); // 设置 CheckBox 左上右下图标
        optionD.setCompoundDrawablePadding(DPPX.dip2px(this,4));

        String selected = selectedOption.get(index);
        String[] selectedList;
        // An empty answer means nothing is ticked; otherwise a stored "A,C" splits into the
        // letters to tick again.
        if (selected.equals("")) {
            selectedList = new String[]{};
        } else {
            selectedList = selected.split(",");
        }
        for (String letter : selectedList) {
            switch (letter) {
                case "A":
                    optionA.setChecked(true);
                    break;
                case "B":
                    optionB.setChecked(true);
                    break;
                case "C":
                    optionC.setChecked(true);
                    break;
                case "D":
                    optionD.setChecked(true);
                    break;
            }
        }
        // Null option text hides that box, as in the single-choice layout.
        if (item.getA()!=null) {
            optionA.setText("A、" + item.getA());
        }
        else {
            optionA.setVisibility(View.GONE);
        }
        if (item.getB()!=null) {
            optionB.setText("B、" + item.getB());
        }
        else {
            optionB.setVisibility(View.GONE);
        }
        if (item.getC()!=null) {
            optionC.setText("C、" + item.getC());
        }
        else {
            optionC.setVisibility(View.GONE);
        }
        if (item.getD()!=null) {
            optionD.setText("D、" + item.getD());
        }
        else {
            optionD.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the four boxes of the layout currently in the container and stores the result at
     * index, so it must run before the layout is replaced.
     */
    private void handleCheckBoxSelect() {
        CheckBox optionA = findViewById(R.id.option_checkA);
        CheckBox optionB = findViewById(R.id.option_checkB);
        CheckBox optionC = findViewById(R.id.option_checkC);
        CheckBox optionD = findViewById(R.id.option_checkD);
        // 将勾选的选项拼成 "A,B,C" 的形式保存
        String selected = String.join(",",((optionA.isChecked()?"A":"")+
                (optionB.isChecked()?"B":"")+(optionC.isChecked()?"C":"")+
                (optionD.isChecked()?"D":"")).split(""));
        // For example, with A and C ticked "AC".split("") gives ["A","C"], which is joined as
        // "A,C". With none ticked "".split("") gives [""], so "" is stored and the question still
        // counts as unanswered.
        selectedOption.set(index,selected);
    }

    /**
     * Shows the 1-based position over the total; for example, index 4 of 20 questions displays "5
     * / 20".
     */
    protected void updateSelectNum() {
        viewbinding.topicNum.setText((index + 1) + " / " + data.size());
    }

    @Override
    protected void observers() {
        // A null result only closes the loading dialog. A list resets every answer to "", so each
        // delivery starts the quiz answers over.
        viewModel.getPracticeResult().observe(this, practiceModels -> {
            if (practiceModels == null) {
                loadingPopup.dismiss();
            } else {
                data = new ArrayList<>(practiceModels);
                selectedOption = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    selectedOption.add("");
                }
                // The content and top bar appear only for a non-empty list; otherwise the empty
                // view shows and none of the navigation listeners are installed.
                if (data.size() > 0) {
                    viewbinding.contentModel.setVisibility(View.VISIBLE);
                    viewbinding.topModel.setVisibility(View.VISIBLE);
                    UpdateOptionView(data.get(index));
                    updateSelectNum();
                    viewbinding.topicNum.setOnClickListener(new OneClickListener() {
                        @Override
                        public void clickOneTime() {
                            // Saves the ticks first so that the popup colours the current question
                            // from up-to-date answers.
                            if (data.get(index).getType().equals(1)) {
                                handleCheckBoxSelect();
                            }
                            // The popup gets the live answer list; tapping a number sets index,
                            // redraws that question and closes the popup.
                            popupView = new XPopup.Builder(PracticeActivity.this)
                                    .asCustom(new SelectSubjectPopup(PracticeActivity.this, selectedOption, new SelectSubjectPopup.ClickItemListener() {
                                        @Override
                                        public void ok(Integer idx, TextView itemView) {
                                            index = idx;
                                            UpdateOptionView(data.get(index));
                                            updateSelectNum();
                                            popupView.dismiss();
                                        }
                                    }));
                            popupView.show();
                        }
                    });
                } else {
                    viewbinding.practiceNoData.setVisibility(View.VISIBLE);
                    showToastNormal("暂无数据");
                }
                loadingPopup.dismiss();
            }
        });
        // Recomputes the score with the same rule as handleSubmit for display; the value passed in
        // as success is not read.
        viewModel.getSubmitResult().observe(this, success -> {
            loadingPopup.dismiss();
            Integer score = 0;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getAnswer().toUpperCase(Locale.ROOT).equals(selectedOption.get(i))) {
                    score += 1;
                }
            }
            // Confirming the result dialog closes the screen.
            new XPopup.Builder(PracticeActivity.this)
                    .asConfirm("考试结束", "您的最终得分为 "+score+"分 "+"\n详细信息请进入错题集查看", "", "确认", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    }, true).show();
        });
    }

    /**
     * Incoming event messages are ignored here.
     */
    @Override
    public void onMessageRecieve(String eventName, MakeIdMessage message) {

    }

    /**
     * Nothing needs releasing on destroy.
     */
    @Override
    public void onViewDestroy() {

    }
}
