/*
 * Robolectric tests of the practice screen. openPractice loads the first category of
 * questions.json into two lookups, one by description and one by id, then logs in, stores the
 * computer bank and opens the activity, waiting until it shows 1 / 5. shown() ties the screen back
 * to the question data by matching the title text against description, so answer can read the
 * question's type and tap the matching radio, check box or judge button. Each test submits through
 * the confirm dialog and reads the saved result back from the error-record service to check the
 * score and which question ids were counted wrong.
 */
package com.project.zhyapplication;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.milalia.fastdev.http.PageList;
import com.milalia.utils.SPUtil;
import com.project.zhyapplication.api.ErrorSubjectService;
import com.project.zhyapplication.ui.errorType.model.RecordModel;
import com.project.zhyapplication.ui.practice.PracticeActivity;
import com.project.zhyapplication.ui.practice.model.PracticeModel;
import com.project.zhyapplication.ui.practice.viewModel.PracticeViewModel;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The practice screen, its grading rule and its submit check, against the backend stand-in. */
public class PracticeTest extends AppTestBase {
    /**
     * One row per question type, columns A to D: type 0 uses the radio buttons, type 1 the check
     * boxes; type 2 judge questions use the true and false buttons instead.
     */
    private static final int[][] OPTION_IDS = {
            {R.id.option_radioA, R.id.option_radioB, R.id.option_radioC, R.id.option_radioD},
            {R.id.option_checkA, R.id.option_checkB, R.id.option_checkC, R.id.option_checkD}};
    /**
     * Descriptions must be unique within the category, or a later question overwrites an earlier
     * one and shown() returns the wrong data.
     */
    private final Map<String, JSONObject> byDescription = new HashMap<>();
    private final Map<Long, JSONObject> byId = new HashMap<>();
    private PracticeActivity activity;
    private UiDriver ui;

    @Before
    public void openPractice() throws Exception {
        try (InputStream in = getClass().getResourceAsStream("/questions.json")) {
            JSONArray categories = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("categories");
            for (Object q : categories.getJSONObject(0).getJSONArray("questions")) {
                byDescription.put(((JSONObject) q).getString("description"), (JSONObject) q);
                byId.put(((JSONObject) q).getLong("id"), (JSONObject) q);
            }
        }
        loggedIn("13800000001", "abc123", "张三");
        SPUtil.put("subjectTypeValue", "computer");
        SPUtil.put("subjectTypeTitle", "计算机基础");
        activity = Robolectric.buildActivity(PracticeActivity.class).setup().get();
        ui = new UiDriver(activity);
        // Waiting for 1 / 5 ensures the five questions have loaded before any test taps.
        UiDriver.waitFor(() -> num().equals("1 / 5"));
    }
    private String num() {
        return activity.viewbinding.topicNum.getText().toString();
    }

    private JSONObject shown() {
        // Returns null when the title matches no description in the loaded category.
        return byDescription.get(activity.viewbinding.topicTitle.getText().toString());
    }

    /** Picks the answer ("A,C", "true") on the shown question as a user taps it. */
    private void answer(String answer) {
        int type = shown().getIntValue("type");
        if (type == 2) {
            ui.click(ui.find(View.class, answer.equals("true") ? R.id.option_judge_true : R.id.option_judge_false));
            return;
        }
        for (String letter : answer.split(",")) {
            // letter.charAt(0) - 'A' turns A to D into 0 to 3, so "A,C" taps column 0, then 2; a
            // letter past D or a type above 2 would index out of range.
            ui.click(ui.find(View.class, OPTION_IDS[type][letter.charAt(0) - 'A']));
        }
    }

    private void submit() {
        assertEquals("提交", activity.viewbinding.topicNext.getText().toString());
        ui.click(activity.viewbinding.topicNext);
        // Submitting asks for confirmation, and 确认 in that dialog sends the answers.
        ui.click(ui.findText("确认"));
    }

    private List<RecordModel> records() {
        // Reads the first page, up to 20 records, for the computer bank; a fresh test starts with
        // none.
        return service(ErrorSubjectService.class).GetErrorRecordsList(1, 20, "computer").blockingFirst().getData().getRecords();
    }

    private List<Long> wrongIds(RecordModel record) {
        PageList<PracticeModel> page = service(ErrorSubjectService.class).GetErrorSubjectList(1, 20, record.getId()).blockingFirst().getData();
        // The ids are sorted so the comparison does not depend on the order the service returns.
        return page.getRecords().stream().map(PracticeModel::getId).sorted().collect(Collectors.toList());
    }

    @Test
    public void answersNavigatesSubmitsAndShowsScore() {
        assertEquals("计算机基础", activity.viewbinding.topicCategory.getText().toString());
        long firstId = shown().getLongValue("id");
        for (int i = 0; i < 5; i++) {
            String right = shown().getString("answer");
            // The first question is answered wrong: another single letter, a lone option, the other judgement.
            answer(i > 0 ? right : right.equals("true") ? "false" : right.equals("false") ? "true" : right.startsWith("A") ? "B" : "A");
            if (i < 4) {
                ui.click(activity.viewbinding.topicNext);
                assertEquals((i + 2) + " / 5", num());
            }
        }
        // topicPreview steps back one question, from 5 to 4.
        ui.click(activity.viewbinding.topicPreview);
        assertEquals("4 / 5", num());
        ui.click(activity.viewbinding.topicNum);
        // In the number picker the text "5" sits inside the clickable item, so its parent is
        // clicked.
        ui.click((View) ui.findText("5").getParent());
        assertEquals("5 / 5", num());
        submit();
        UiDriver.waitFor(() -> ui.shows("您的最终得分为 4分"));
        List<RecordModel> records = records();
        assertEquals(1, records.size());
        assertEquals(4, (int) records.get(0).getScore());
        assertEquals(List.of(firstId), wrongIds(records.get(0)));
        ui.click(ui.findText("确认"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gradingCountsOnlyExactAnswers() {
        ArrayList<PracticeModel> set = new ArrayList<>();
        for (long id : new long[]{101, 107, 108, 104, 105, 106}) {
            // Each question is round-tripped through JSON into a PracticeModel in this id order,
            // and the list replaces the view model's loaded questions, so the screen shows these
            // six.
            set.add(JSON.parseObject(byId.get(id).toJSONString(), PracticeModel.class));
        }
        new ViewModelProvider(activity).get(PracticeViewModel.class).getPracticeResult().setValue(set);
        // Right: 107 (judge), 104 (all and only A,B,D). Wrong: 101 (single B), 108 (judge), 105 (A,B too few), 106 (A-D too many).
        String[] answers = {"B", "true", "true", "A,B,D", "A,B", "A,B,C,D"};
        for (int i = 0; i < answers.length; i++) {
            answer(answers[i]);
            if (i < answers.length - 1) {
                ui.click(activity.viewbinding.topicNext);
            }
        }
        submit();
        UiDriver.waitFor(() -> ui.shows("您的最终得分为 2分"));
        RecordModel record = records().get(0);
        assertEquals(2, (int) record.getScore());
        // Four of the six are wrong, leaving a score of 2, and their ids come back sorted.
        assertEquals(List.of(101L, 105L, 106L, 108L), wrongIds(record));
    }

    @Test
    public void submitRefusesWhileAQuestionIsUnanswered() {
        ui.click(activity.viewbinding.topicNum);
        // Jumps to question 5 and answers only it, leaving 1 to 4 unanswered.
        ui.click((View) ui.findText("5").getParent());
        answer(shown().getString("answer"));
        submit();
        assertEquals("存在未完成的题目,请完成后再提交", ShadowToast.getTextOfLatestToast());
        // After the refusal the screen shows question 1 again, and no record is saved.
        assertEquals("1 / 5", num());
        assertTrue(records().isEmpty());
    }
}
