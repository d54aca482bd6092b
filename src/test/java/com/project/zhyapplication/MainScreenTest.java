/*
 * Robolectric tests that log a user in with the inherited loggedIn, build the main activity and
 * drive its bottom tabs, the bank picker and the 我的 entries, checking what each screen shows or
 * starts. openMain and tapTab are the shared entry points: tapTab clicks a tab's own view, as a
 * tap would, and then idles so queued work runs before any assertion. pick builds the picker from
 * a given intent, waits for its three categories, lays its list out at a fixed size and clicks the
 * row holding the label. Two tests in this class use pick: one with the intent the main screen
 * started, one in the picker's other mode. What the picker stored is read back through SPUtil.
 */
package com.project.zhyapplication;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.milalia.utils.SPUtil;
import com.project.zhyapplication.ui.home.model.ImageModel;
import com.project.zhyapplication.ui.main.MainActivity;
import com.project.zhyapplication.ui.myFeedback.MyFeedbackActivity;
import com.project.zhyapplication.ui.myInfoUpdate.MyInfoUpdateActivity;
import com.project.zhyapplication.ui.mySetting.MySettingActivity;
import com.project.zhyapplication.ui.myWallet.MyWalletActivity;
import com.project.zhyapplication.ui.subjectTypeBank.SubjectTypeBankActivity;
import com.youth.banner.Banner;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, its home, question-bank and my tabs, the bank picker, my info. */
public class MainScreenTest extends AppTestBase {

    private MainActivity openMain() {
        // Logs the user in before the activity is built, so the screen starts with that session;
        // setup() takes the activity through create, start and resume.
        loggedIn("13800000001", "abc123", "张三");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void tapTab(MainActivity main, int position) {
        // performClick on the tab's view follows the same path as a user tap; UiDriver.idle then
        // lets the work the click queued run before the caller reads the pager.
        main.viewbinding.bottomNavigationBar.getTabAt(position).view.performClick();
        UiDriver.idle();
    }

    /** Opens the picker from the intent, waits for the server's categories and taps the row with the label. */
    static SubjectTypeBankActivity pick(Intent intent, String label) {
        SubjectTypeBankActivity picker = Robolectric.buildActivity(SubjectTypeBankActivity.class, intent).setup().get();
        RecyclerView recycler = picker.viewbinding.subjectTypeBankRecycler.recycler;
        // Waiting on the adapter count keeps the text lookup below from running against a list
        // that has not loaded yet.
        UiDriver.waitFor(() -> recycler.getAdapter().getItemCount() == 3);
        // The list is measured and laid out at 1080x1920 so its rows are bound as views before
        // findText searches them.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        View text = new UiDriver(picker).findText(label);
        // findText returns the label's text view; climbing parents until the direct child of the
        // recycler reaches the row's item view, which the click is sent to.
        while (text.getParent() != recycler) {
            text = (View) text.getParent();
        }
        text.performClick();
        UiDriver.idle();
        return picker;
    }

    @Test
    public void mainScreenHasThreeTabsAndOpensOnQuestionBank() {
        MainActivity main = openMain();
        TabLayout tabs = main.viewbinding.bottomNavigationBar;
        assertEquals(3, tabs.getTabCount());
        assertEquals("主页", tabs.getTabAt(0).getText().toString());
        assertEquals("题库", tabs.getTabAt(1).getText().toString());
        assertEquals("我的", tabs.getTabAt(2).getText().toString());
        // The question-bank tab, index 1, is selected on open in both the TabLayout and the pager.
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals(1, main.viewbinding.viewPager.getCurrentItem());
    }

    @Test
    public void homeTabShowsBannerOfTheThreeHomePictures() {
        MainActivity main = openMain();
        tapTab(main, 0);
        assertEquals(0, main.viewbinding.viewPager.getCurrentItem());
        Banner<?, ?> banner = main.findViewById(R.id.home_banner);
        assertEquals(3, banner.getRealCount());
        HashSet<Integer> shown = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            // getCreatedFromResId on each drawable's shadow gives the resource it was loaded from,
            // so the set compares the pictures whatever order the banner holds them in.
            shown.add(shadowOf(((ImageModel) banner.getAdapter().getRealData(i)).getDrawable()).getCreatedFromResId());
        }
        assertEquals(new HashSet<>(Arrays.asList(R.drawable.home_pic1, R.drawable.home_pic2, R.drawable.home_pic3)), shown);
    }

    @Test
    public void pickedBankIsStoredAndItsTitleShownOnQuestionBankTab() {
        MainActivity main = openMain();
        UiDriver ui = new UiDriver(main);
        ui.click(ui.findText("请选择题库"));
        // The main screen starts the picker for a result; the same intent is used both to build
        // the picker and to route its result back to main.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        SubjectTypeBankActivity picker = pick(intent, "安全生产");
        assertTrue(picker.isFinishing());
        // In the default mode the picker writes the choice to SPUtil itself and finishes.
        assertEquals("safety", SPUtil.getString("subjectTypeValue"));
        assertEquals("安全生产", SPUtil.getString("subjectTypeTitle"));
        // receiveResult hands main the picker's result code and intent, as the system does when a
        // picker started for a result closes.
        shadowOf(main).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        UiDriver.idle();
        assertEquals("安全生产", main.<TextView>findViewById(R.id.top_select).getText().toString());
    }

    @Test
    public void pickerInOtherModeHandsThePickBackWithoutStoringIt() {
        loggedIn("13800000001", "abc123", "张三");
        // With the extra type set to other, the picker returns the choice as result extras instead
        // of storing it.
        SubjectTypeBankActivity picker = pick(new Intent(app, SubjectTypeBankActivity.class).putExtra("type", "other"), "法律常识");
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("law", shadow.getResultIntent().getStringExtra("subjectTypeValue"));
        assertEquals("法律常识", shadow.getResultIntent().getStringExtra("subjectTypeTitle"));
        // The default of -1 makes a missing id fail the check rather than read as 0.
        assertEquals(3L, shadow.getResultIntent().getLongExtra("subjectTypeId", -1));
        assertEquals("", SPUtil.getString("subjectTypeValue"));
    }

    @Test
    public void myTabShowsUserNameAndOpensItsEntries() {
        MainActivity main = openMain();
        tapTab(main, 2);
        assertEquals("张三", main.<TextView>findViewById(R.id.user_name).getText().toString());
        // entries and screens are parallel arrays: clicking the entry at each index must start the
        // activity at the same index.
        int[] entries = {R.id.my_info, R.id.my_money, R.id.my_setting, R.id.my_feedback};
        Class<?>[] screens = {MyInfoUpdateActivity.class, MyWalletActivity.class, MySettingActivity.class, MyFeedbackActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against its own start alone.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Building the screen from the started intent checks that this intent is enough for
            // the screen to open and stay open.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void myInfoShowsNameAndPhoneReadOnly() {
        loggedIn("13800000001", "abc123", "张三");
        MyInfoUpdateActivity info = Robolectric.buildActivity(MyInfoUpdateActivity.class).setup().get();
        assertEquals("张三", info.viewbinding.myName.getText().toString());
        assertEquals("13800000001", info.viewbinding.myPhone.getText().toString());
        // Both fields are disabled, so the name and phone can be seen but not edited.
        assertFalse(info.viewbinding.myName.isEnabled());
        assertFalse(info.viewbinding.myPhone.isEnabled());
    }
}
