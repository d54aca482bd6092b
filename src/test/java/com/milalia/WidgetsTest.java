/*
 * Robolectric tests that drive four widgets inside a real activity through UiDriver.
 * PopCascadePicker is walked by tapping rows and tabs, FilterSpinner is filtered through its
 * search box, AZRecycler's letter bar is clicked, and TimeLineAdapter's rows are read. Each test
 * starts from the fresh activity that open() builds. Every widget callback appends to the shared
 * reported list, so the assertions check both what is shown and the exact order of the reports.
 */
package com.milalia;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.milalia.CascadePicker.PopCascadePicker;
import com.milalia.CascadePicker.model.CascadeItemModel;
import com.milalia.FilterSpinner.FilterSpinner;
import com.milalia.FilterSpinner.model.FilterSpinnerItemModel;
import com.milalia.TimeLine.TimeLineAdapter;
import com.milalia.TimeLine.TimeLineModel;
import com.milalia.azrecycler.AZRecycler;
import com.milalia.widget.R;
import com.project.zhyapplication.UiDriver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The cascade picker, the filter spinner, the letter bar and the time line, as a screen uses them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private AppCompatActivity activity;
    private UiDriver ui;
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private final List<String> reported = new ArrayList<>();

    @Before
    public void open() {
        // setup() brings the activity to resumed, so popups and views can attach to it.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ui = new UiDriver(activity);
    }

    /**
     * Builds one tree node; with no children passed the list is empty, which marks a leaf, the
     * last level of the picker.
     */
    private static CascadeItemModel node(String name, String code, CascadeItemModel... children) {
        CascadeItemModel item = new CascadeItemModel();
        item.setName(name);
        item.setCode(code);
        item.setChildren(new ArrayList<>(Arrays.asList(children)));
        return item;
    }

    /** Taps the row showing text; rows ignore a tap within 500 ms of the last (OneItemClickListener), so taps are spaced out. */
    private void tap(String text) throws InterruptedException {
        Thread.sleep(520);
        // Only rows currently laid out as children are searched, so the target row must be on
        // screen.
        RecyclerView list = ui.find(RecyclerView.class, R.id.ContentList);
        for (int i = 0; i < list.getChildCount(); i++) {
            // contentEquals compares against whatever CharSequence the row displays.
            if (text.contentEquals(((TextView) list.getChildAt(i)).getText())) {
                ui.click(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private PopCascadePicker showPicker() {
        // Two first-level nodes: 广东 has 广州 (itself with two leaves) and the leaf 深圳, while 北京 is a
        // leaf at the first level.
        List<CascadeItemModel> tree = Arrays.asList(
                node("广东", "44",
                        node("广州", "4401", node("天河", "440106"), node("越秀", "440104")),
                        node("深圳", "4403")),
                node("北京", "11"));
        // The separator is "/". The callback gets the names joined by it and the codes joined by
        // it, and records them as "names codes".
        PopCascadePicker picker = new PopCascadePicker(activity, tree, "/", (names, codes) -> reported.add(names + " " + codes));
        new XPopup.Builder(activity).asCustom(picker).show();
        // Lets the popup finish showing and laying out before any row is tapped.
        UiDriver.idle();
        return picker;
    }

    private void tapTab(PopCascadePicker picker, int index) {
        // The click goes to the title's parent, the tab's clickable view, not to the text itself.
        ui.click((View) picker.tabLayout.getTitleView(index).getParent());
    }

    @Test
    public void cascadePickerWalksTheTreeAndReportsJoinedNamesAndCodes() throws Exception {
        PopCascadePicker picker = showPicker();
        // Tapping a node that has children opens the next level in a new tab.
        tap("广东");
        tap("广州");
        assertEquals("广东", picker.tabLayout.getTitleView(0).getText().toString());
        assertEquals("广州", picker.tabLayout.getTitleView(1).getText().toString());
        // After two picks there are three tabs: the two chosen names, then a prompt tab for the
        // next level.
        assertEquals("请选择", picker.tabLayout.getTitleView(2).getText().toString());
        // 越秀 is a leaf, so this tap ends the walk.
        tap("越秀");
        // Exactly one report, holding the full path of names and codes.
        assertEquals(Arrays.asList("广东/广州/越秀 44/4401/440104"), reported);
        // A completed walk dismisses the popup.
        assertFalse(picker.isShow());
    }

    @Test
    public void cascadePickerGoingBackToAnEarlierTabReplacesTheLaterChoices() throws Exception {
        PopCascadePicker picker = showPicker();
        tap("广东");
        tap("广州");
        // another branch on the first tab: the old later tabs go
        tapTab(picker, 0);
        // Picking again on tab 0 drops the later tabs, leaving the choice plus a new prompt tab:
        // two in all.
        tap("广东");
        assertEquals(2, picker.tabLayout.getTabCount());
        tap("广州");
        // Picking 广州 again rebuilds the third tab.
        assertEquals(3, picker.tabLayout.getTabCount());
        // a leaf on the second tab ends the walk there
        tapTab(picker, 1);
        // 深圳 is a leaf under 广东, so the walk ends two levels deep and the earlier 广州 choice is not
        // in the report.
        tap("深圳");
        // Only this one report exists, because no earlier walk reached a leaf.
        assertEquals(Arrays.asList("广东/深圳 44/4403"), reported);
    }

    private static FilterSpinnerItemModel option(String name, String code) {
        FilterSpinnerItemModel item = new FilterSpinnerItemModel();
        item.setName(name);
        item.setCode(code);
        return item;
    }

    @Test
    public void filterSpinnerFiltersAsTheUserTypesAndReportsThePick() throws Exception {
        // The spinner is anchored to a view placed in the activity's content.
        View anchor = new View(activity);
        activity.setContentView(anchor);
        FilterSpinner.open(activity, anchor, Arrays.asList(option("广州", "4401"), option("深圳", "4403"), option("北京", "11")),
                (name, code) -> reported.add(name + " " + code));
        UiDriver.idle();
        EditText search = ui.find(EditText.class, R.id.input_search);
        // Typing narrows the rows to the items matching 北, so 广州 is no longer shown.
        search.setText("北");
        UiDriver.idle();
        assertFalse(ui.shows("广州"));
        // the row's position is that of the filtered list
        tap("北京");
        // The report uses the filtered item's name and code, not those of the item at the same
        // place in the full list.
        assertEquals(Arrays.asList("北京 11"), reported);
        // Picking closes the spinner, so its rows disappear.
        assertFalse(ui.shows("北京"));
    }

    @Test
    public void filterSpinnerShowsTheEmptyBoxWhenNothingMatchesAndAllAgainWhenCleared() {
        FilterSpinner.open(activity, activity.getWindow().getDecorView(), Arrays.asList(option("广州", "4401"), option("深圳", "4403")),
                (name, code) -> reported.add(name));
        UiDriver.idle();
        EditText search = ui.find(EditText.class, R.id.input_search);
        // No name matches 上海, so the empty box 暂无数据 replaces the rows.
        search.setText("上海");
        UiDriver.idle();
        assertTrue(ui.shows("暂无数据"));
        assertFalse(ui.shows("深圳"));
        // Clearing the text brings back every item and hides the empty box again.
        search.setText("");
        UiDriver.idle();
        assertFalse(ui.shows("暂无数据"));
        assertTrue(ui.shows("广州") && ui.shows("深圳"));
    }

    @Test
    public void filterSpinnerWithNoItemsShowsTheEmptyBox() {
        // An empty item list shows the empty box at once, with no typing needed.
        FilterSpinner.open(activity, activity.getWindow().getDecorView(), new ArrayList<>(), (name, code) -> reported.add(name));
        UiDriver.idle();
        assertTrue(ui.shows("暂无数据"));
    }

    @Test
    public void azRecyclerChecksOneLetterAtATime() {
        // The letter bar is put in the content so its letters can be found and clicked.
        AZRecycler az = new AZRecycler(activity);
        activity.setContentView(az);
        az.setAdapter(new AZRecycler.OnAZSelectListener() {
            @Override
            public void onAzSelect(String name) {
                reported.add(name);
            }

            @Override
            public void noOneSelect() {
                reported.add("none");
            }
        }, new TimeLineAdapter(), new LinearLayoutManager(activity));
        // A "none" is already reported before any click; it is the first entry of the expected
        // list.
        UiDriver.idle();
        ui.click(ui.findText("C"));
        // Clicking C and then F moves the single check from C to F.
        ui.click(ui.findText("F"));
        assertChecked("F");
        // Clicking the checked F again unchecks it and reports "none".
        ui.click(ui.findText("F"));
        assertChecked(null);
        assertEquals(Arrays.asList("none", "C", "F", "none"), reported);
    }

    /**
     * A checked letter's text is white and every other letter's is black; null means none of A, C
     * and F is checked.
     */
    private void assertChecked(String letter) {
        for (String each : new String[]{"A", "C", "F"}) {
            TextView view = ui.findText(each);
            boolean checked = each.equals(letter);
            // The letter is the assertion message, so a failure names which letter had the wrong
            // colour.
            assertEquals(each, checked ? Color.WHITE : Color.BLACK, view.getCurrentTextColor());
        }
    }

    @Test
    public void timeLineAdapterFillsItsRows() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        TimeLineAdapter adapter = new TimeLineAdapter();
        list.setAdapter(adapter);
        activity.setContentView(list);
        // The list is set only after the adapter is attached; initStepInfo supplies the sample
        // steps checked below.
        adapter.setList(TimeLineModel.initStepInfo());
        // Lets the RecyclerView lay out its rows before they are looked up.
        UiDriver.idle();
        TextView title = ui.findText("知识储备");
        // The detail views are looked up inside the title's parent row, so they belong to the same
        // step.
        View row = (View) title.getParent();
        assertEquals("+30积分", ((TextView) row.findViewById(R.id.detail_1)).getText().toString());
        assertEquals("sss", ((TextView) row.findViewById(R.id.detail_2)).getText().toString());
        assertEquals("ss", ((TextView) row.findViewById(R.id.detail_3)).getText().toString());
        // Other steps from the sample list are laid out as well.
        assertTrue(ui.shows("了解基地") && ui.shows("安全教育主题馆"));
    }
}
