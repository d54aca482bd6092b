/*
 * Fills the server with exam records for a logged-in user, then drives the records list through
 * paging, refresh and the category picker, and follows it into the wrong-question screen it opens.
 * Each test starts from saveRecords: 21 computer records, the newest scored 60 with two wrong ids,
 * and one safety record. The helpers scroll the RecyclerView so a row gets bound before it is
 * read, and they count adapter data. openStarted follows the intent the records screen started
 * into a new activity, pausing the records screen first.
 */
package com.project.zhyapplication;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.milalia.fastdev.ui.BaseRecyclerActivity;
import com.milalia.fastdev.ui.BaseRecyclerView;
import com.milalia.utils.SPUtil;
import com.project.zhyapplication.api.SubjectService;
import com.project.zhyapplication.ui.errorSubject.ErrorSubjectActivity;
import com.project.zhyapplication.ui.errorType.ErrorTypeActivity;
import com.project.zhyapplication.ui.subjectTypeBank.SubjectTypeBankActivity;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wrong-answer records (paged by PageList) and the wrong questions. */
public class ErrorRecordsTest extends AppTestBase {
    /**
     * Kept so openStarted can read the records screen's started intent and pause it, and so tests
     * can resume it afterwards.
     */
    private ActivityController<ErrorTypeActivity> records;
    private UiDriver ui;

    @Before
    public void saveRecords() {
        loggedIn("13800000002", "abc123", "李四");
        SPUtil.put("subjectTypeValue", "computer");
        SPUtil.put("subjectTypeTitle", "计算机基础");
        // One safety record keeps a second category non-empty for the picker step.
        save("safety", "201", 90);
        // Twenty computer records scored 80, then one scored 60 listing 104 and 107; the last
        // saved appears first in the list.
        for (int i = 0; i < 20; i++) {
            save("computer", "101", 80);
        }
        save("computer", "104,107", 60);
    }

    /** Saves an exam record as the practice screen does. */
    private void save(String category, String errorSet, int score) {
        // Map.of rejects null keys and values, so every field must be given.
        service(SubjectService.class).submitPractice(Map.of("category", category, "errorSet", errorSet, "score", String.valueOf(score))).blockingFirst();
    }

    private ErrorTypeActivity openRecords() {
        records = Robolectric.buildActivity(ErrorTypeActivity.class).setup();
        ui = new UiDriver(records.get());
        return records.get();
    }

    private static View row(BaseRecyclerActivity<?, ?, ?> activity, int position) {
        RecyclerView recycler = activity.getRecyclerView().recycler;
        // Scrolling and idling first lets the RecyclerView bind the row;
        // findViewHolderForAdapterPosition gives null for a position that is not laid out.
        recycler.scrollToPosition(position);
        UiDriver.idle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static BaseQuickAdapter<?, ?> adapter(BaseRecyclerActivity<?, ?, ?> activity) {
        return (BaseQuickAdapter<?, ?>) activity.getRecyclerView().recycler.getAdapter();
    }

    private static int count(BaseRecyclerActivity<?, ?, ?> activity) {
        return adapter(activity).getData().size();
    }

    /** Opens the wrong questions the way the records screen asks for them. */
    private ActivityController<ErrorSubjectActivity> openStarted() {
        // getNextStartedActivity consumes the intent, so each call checks only the latest start.
        Intent started = shadowOf(records.get()).getNextStartedActivity();
        assertEquals(ErrorSubjectActivity.class.getName(), started.getComponent().getClassName());
        // The records screen is paused before the new screen is set up, as when a screen comes in
        // front; tests resume it after destroying the new one.
        records.pause();
        ActivityController<ErrorSubjectActivity> subjects = Robolectric.buildActivity(ErrorSubjectActivity.class, started).setup();
        UiDriver.waitFor(() -> count(subjects.get()) > 0);
        return subjects;
    }

    /** A pull to refresh: the spinner on, then the listener that the finished pull gesture calls. */
    private static void pullToRefresh(SwipeRefreshLayout swipe) throws Exception {
        // The refresh listener is private, and setRefreshing(true) only shows the spinner without
        // calling it, so the listener is fetched by reflection and called directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    @Test
    public void recordsPageLoadMoreRefreshAndSwitchCategory() throws Exception {
        ErrorTypeActivity activity = openRecords();
        // The right title comes from the stored subjectTypeTitle.
        assertEquals("计算机基础", activity.viewbinding.actionbar.getRightView().getText().toString());
        UiDriver.waitFor(() -> count(activity) == 20);
        // Complete means another page may follow, since 21 computer records exceed one page of 20.
        UiDriver.waitFor(() -> adapter(activity).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Complete);
        View first = row(activity, 0);
        assertTrue(text(first, R.id.error_type_item_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("60", text(first, R.id.error_type_item_score));
        // The score 60 is drawn in this red, while the 80 in the next row is not.
        assertEquals(Color.argb(255, 216, 30, 6), ((TextView) first.findViewById(R.id.error_type_item_score)).getCurrentTextColor());
        assertEquals("80", text(row(activity, 1), R.id.error_type_item_score));
        assertNotEquals(Color.argb(255, 216, 30, 6), ((TextView) row(activity, 1).findViewById(R.id.error_type_item_score)).getCurrentTextColor());

        // Load more: scrolling to the load-more row brings page 2, the last one.
        row(activity, 20);
        // The 20 rows of page 1 plus the one left over make 21.
        UiDriver.waitFor(() -> count(activity) == 21);
        UiDriver.waitFor(() -> adapter(activity).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);

        // Back from a record's wrong questions, a pull to refresh shows the newest record first.
        ui.click(row(activity, 0));
        // The wrong-question screen is torn down fully before the records screen resumes.
        openStarted().pause().stop().destroy();
        records.resume();
        // A score-100 record with no wrong ids becomes the newest.
        save("computer", "", 100);
        pullToRefresh(activity.viewbinding.errorTypeRefreshBtn);
        // A refresh reloads page 1, so the count falls back to 20 with the new record on top.
        UiDriver.waitFor(() -> count(activity) == 20 && text(row(activity, 0), R.id.error_type_item_score).equals("100"));

        // The title bar's right title opens the picker; the picked category is listed.
        ui.click(activity.viewbinding.actionbar.getRightView());
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker is opened with the type extra set to other.
        assertEquals("other", pick.getStringExtra("type"));
        SubjectTypeBankActivity picker = Robolectric.buildActivity(SubjectTypeBankActivity.class, pick).setup().get();
        UiDriver.waitFor(() -> new UiDriver(picker).shows("安全生产"));
        new UiDriver(picker).click((View) new UiDriver(picker).findText("安全生产").getParent());
        // The picker's result is fed back to the records screen as if that screen had returned.
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("安全生产", activity.viewbinding.actionbar.getRightView().getText().toString());
        // Only the one safety record, scored 90, is listed, and a single short page ends loading.
        UiDriver.waitFor(() -> count(activity) == 1 && text(row(activity, 0), R.id.error_type_item_score).equals("90"));
        UiDriver.waitFor(() -> adapter(activity).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
    }

    @Test
    public void wrongQuestionsOfARecordWithRightOptionsMarkedAndAll() {
        ErrorTypeActivity activity = openRecords();
        UiDriver.waitFor(() -> count(activity) == 20);
        // Row 0 is the newest computer record, the one scored 60 with wrong ids 104 and 107.
        ui.click(row(activity, 0));
        ActivityController<ErrorSubjectActivity> controller = openStarted();
        ErrorSubjectActivity subjects = controller.get();
        assertEquals(2, count(subjects));
        View multiple = row(subjects, 0);
        assertEquals("下列哪些属于计算机的输入设备？", text(multiple, R.id.subject_search_description));
        int[] icons = {R.id.subject_search_optionA_icon, R.id.subject_search_optionB_icon, R.id.subject_search_optionC_icon, R.id.subject_search_optionD_icon};
        // In the multiple-choice question A, B and D are right and carry the success icon, while C
        // shows the unselected one.
        int[] marked = {R.drawable.subject_search_success, R.drawable.subject_search_success, R.drawable.practice_radio_unselect, R.drawable.subject_search_success};
        for (int i = 0; i < 4; i++) {
            assertEquals(marked[i], shadowOf(((ImageView) multiple.findViewById(icons[i])).getDrawable()).getCreatedFromResId());
        }
        View judge = row(subjects, 1);
        assertEquals("A、正确", text(judge, R.id.subject_search_optionA_text));
        assertEquals(R.drawable.subject_search_success, shadowOf(((ImageView) judge.findViewById(icons[0])).getDrawable()).getCreatedFromResId());
        // A true/false question has no option C, so that row is hidden.
        assertEquals(View.GONE, judge.findViewById(R.id.subject_search_optionC).getVisibility());

        controller.pause().stop().destroy();
        records.resume();
        // The total asks for every wrong question of the category: ids 101, 104 and 107 across 21
        // records give three, so the repeats of 101 are listed once.
        ui.click(activity.viewbinding.errorTypeTotal);
        assertEquals(3, count(openStarted().get()));
    }

    @Test
    public void aCategoryWithoutRecordsShowsTheEmptyView() {
        // Stored after login, so the records screen asks for a category that has no saved records.
        SPUtil.put("subjectTypeValue", "law");
        ErrorTypeActivity activity = openRecords();
        BaseRecyclerView list = activity.getRecyclerView();
        // Waits for the empty view instead of sleeping for a fixed time.
        UiDriver.waitFor(() -> list.listNull.getVisibility() == View.VISIBLE);
        assertEquals(0, count(activity));
    }
}
