/*
 * Opens each activity, the three main-screen fragments, the practice option layouts, and a set of
 * popups and list rows under Robolectric, then checks that the expected titles, texts and view ids
 * are visible. Each test first prepares state through the base class helpers and SPUtil
 * preferences. Where a screen needs data to load, the test calls the SubjectService API directly
 * beforehand. It then builds the screen, lets UiDriver drain the main looper, and asserts on what
 * is shown. The expectations sit in tables (screens, tabs, rows) walked by one loop each, so
 * covering another screen means adding a row. assertShows waits for a text and, on failure,
 * reports everything visible along with the latest toast.
 */
package com.project.zhyapplication;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;
import com.milalia.CascadePicker.PopCascadePicker;
import com.milalia.CascadePicker.model.CascadeItemModel;
import com.milalia.FilterSpinner.PopFilterSpinner;
import com.milalia.FilterSpinner.model.FilterSpinnerItemModel;
import com.milalia.TimeLine.TimeLineAdapter;
import com.milalia.TimeLine.TimeLineModel;
import com.milalia.azrecycler.AZRecycler;
import com.milalia.fastdev.adapter.ImageSetAdapter;
import com.milalia.fastdev.adapter.ImageShowAdapter;
import com.milalia.fastdev.databinding.ItemLoadMoreBinding;
import com.milalia.fastdev.ui.widget.MenuList.adapter.MenuAdapter;
import com.milalia.fastdev.ui.widget.MenuList.model.MenuModel;
import com.milalia.utils.SPUtil;
import com.project.zhyapplication.api.SubjectService;
import com.project.zhyapplication.databinding.ComponentNoDataBinding;
import com.project.zhyapplication.databinding.ContentMainBinding;
import com.project.zhyapplication.ui.aboutUs.AboutUsActivity;
import com.project.zhyapplication.ui.errorSubject.ErrorSubjectActivity;
import com.project.zhyapplication.ui.errorType.ErrorTypeActivity;
import com.project.zhyapplication.ui.home.HomeFragment;
import com.project.zhyapplication.ui.login.ForgetActivity;
import com.project.zhyapplication.ui.login.LoginActivity;
import com.project.zhyapplication.ui.login.RegisterActivity;
import com.project.zhyapplication.ui.main.CameraPreview;
import com.project.zhyapplication.ui.main.MainActivity;
import com.project.zhyapplication.ui.my.MyFragment;
import com.project.zhyapplication.ui.myFeedback.MyFeedbackActivity;
import com.project.zhyapplication.ui.myInfoUpdate.MyInfoUpdateActivity;
import com.project.zhyapplication.ui.mySetting.MySettingActivity;
import com.project.zhyapplication.ui.myWallet.MyWalletActivity;
import com.project.zhyapplication.ui.practice.PracticeActivity;
import com.project.zhyapplication.ui.practice.model.PracticeModel;
import com.project.zhyapplication.ui.privacy.PrivacyActivity;
import com.project.zhyapplication.ui.queryGrades.QueryGradesActivity;
import com.project.zhyapplication.ui.questionBank.QuestionBankFragment;
import com.project.zhyapplication.ui.subjectSearch.SubjectSearchActivity;
import com.project.zhyapplication.ui.subjectTypeBank.SubjectTypeBankActivity;
import com.project.zhyapplication.ui.userAgreement.UserAgreementActivity;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Every screen, list row and popup inflates through its own code with the ids
 * that code finds, and shows its title.
 */
public class ScreensTest extends AppTestBase {

    /** Each activity of the manifest opens with its title, and shows what its code loads. */
    @Test
    public void everyActivityShowsItsTitleAndContent() {
        // Every screen below is opened with this account in place; MyInfoUpdateActivity and
        // MainActivity are expected to show its name as their filled-in text.
        loggedIn("13800000001", "pass1234", "张三");
        // Subject type values go into preferences before any activity is built, because the
        // screens that depend on the category read them while loading.
        SPUtil.put("subjectTypeValue", "computer");
        SPUtil.put("subjectTypeTitle", "计算机基础");
        // Billing is switched to paid so that the recharge on the next line succeeds. It stays
        // paid for the rest of this test.
        setBillingPaid(true);
        // Recharges the 20 package, carrying a sortNum of 100, through the API and blocks until
        // the answer arrives. This gives the wallet row its expected count of 100 before any
        // screen is opened.
        service(SubjectService.class).walletRecharge(params("amount", "20", "sortNum", "100")).blockingFirst();
        // A submitted practice with score 60 gives ErrorTypeActivity the 60 its row waits for, and
        // gives ErrorSubjectActivity a record to open through its recordsId extra.
        service(SubjectService.class).submitPractice(params("category", "computer", "errorSet", "101,107", "score", "60")).blockingFirst();
        // Rows run in order against shared server state, so their order matters: the wallet must
        // be checked at 100 before the search row spends one search. A null extra name and value
        // means no extra is added; a null last column means only the title is checked.
        Object[][] screens = {
                // activity, extra name and value, title, a text that its code fills in (or a fixed label)
                {LoginActivity.class, null, null, "考试题库", "13800000001"},
                {RegisterActivity.class, null, null, "注册", "返回"},
                {ForgetActivity.class, null, null, "忘记密码", "重置密码"},
                {CameraPreview.class, null, null, "拍照", "请将题目放在框内后拍照"},
                {PracticeActivity.class, null, null, "模拟考试", "1 / 5"},
                {ErrorTypeActivity.class, null, null, "错题集", "60"},
                {ErrorSubjectActivity.class, "recordsId", 1, "错题详情", "A、中央处理器"},
                {MyWalletActivity.class, null, null, "我的钱包", "100"}, // before the search, which uses one
                {SubjectSearchActivity.class, "searchText", "CPU", "搜题", "计算机中CPU的中文名称是什么？"},
                {SubjectTypeBankActivity.class, "type", "home", "选择题库", "安全生产"},
                {QueryGradesActivity.class, null, null, "成绩查询", null},
                {MySettingActivity.class, null, null, "设置", "退出登录"},
                {MyFeedbackActivity.class, null, null, "意见反馈", "提交"},
                {MyInfoUpdateActivity.class, null, null, "个人信息", "张三"},
                {AboutUsActivity.class, null, null, "关于我们", "版本 1.0"},
                {PrivacyActivity.class, null, null, "隐私政策", null},
                {UserAgreementActivity.class, null, null, "用户协议", null},
                {MainActivity.class, null, null, "题库", "张三"},
        };
        for (Object[] s : screens) {
            Intent intent = new Intent(app, (Class<?>) s[0]);
            // The cast chooses the int overload of putExtra for numeric extras such as recordsId,
            // and the String overload for the others. A null value adds no extra at all.
            if (s[2] instanceof Integer) {
                intent.putExtra((String) s[1], (int) s[2]);
            } else if (s[2] != null) {
                intent.putExtra((String) s[1], (String) s[2]);
            }
            // setup() drives the activity through create, start and resume and makes it visible,
            // so isShown is true for its views. The cast from the table's Object is unchecked.
            Activity a = Robolectric.buildActivity((Class<? extends Activity>) s[0], intent).setup().get();
            UiDriver ui = new UiDriver(a);
            String name = a.getClass().getSimpleName();
            // MainActivity holds several fragment bars under R.id.actionbar, so findViewById could
            // return a bar that is not on screen. For MainActivity, and for screens without a bar,
            // the title only has to appear as visible text somewhere.
            View bar = a.findViewById(R.id.actionbar);
            if (bar != null && !(a instanceof MainActivity)) {
                TextView title = ((TitleBar) bar).getTitleView();
                assertEquals(name, s[3], title.getText().toString());
                assertTrue(name, title.isShown());
            } else {
                assertShows(ui, name, (String) s[3]);
            }
            // A null here is used for screens whose content is a web page or otherwise has no text
            // to wait for.
            if (s[4] != null) {
                assertShows(ui, name, (String) s[4]);
            }
        }
    }

    /** The three tabs of the main screen: each fragment's bar shows its name; the start tab is 题库. */
    @Test
    public void mainScreenFragmentsShowTheirTitles() {
        // MyFragment's user_name view is expected to show this account's name.
        loggedIn("13800000002", "pass1234", "李四");
        // QuestionBankFragment's top_select view must show exactly this preference value.
        SPUtil.put("subjectTypeTitle", "法律常识");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Draining the looper lets pending fragment transactions finish, so the fragment list read
        // below includes the pager's pages.
        UiDriver.idle();
        Object[][] tabs = {
                // fragment, title, a view its code fills, its text (null: not a text)
                {HomeFragment.class, "主页", R.id.home_banner, null},
                {QuestionBankFragment.class, "题库", R.id.top_select, "法律常识"},
                {MyFragment.class, "我的", R.id.user_name, "李四"},
        };
        List<Fragment> fragments = a.getSupportFragmentManager().getFragments();
        for (Object[] t : tabs) {
            // Picks the first attached fragment of each class. If a tab's fragment was never
            // created, get() throws NoSuchElementException and fails the test.
            View root = fragments.stream().filter(((Class<?>) t[0])::isInstance).findFirst().get().getView();
            TextView title = ((TitleBar) root.findViewById(R.id.actionbar)).getTitleView();
            assertEquals(t[1], title.getText().toString());
            assertTrue(title.isShown());
            // Each fragment's key view only has to be shown. When the table gives a text, it must
            // also match exactly; the banner has none.
            View key = root.findViewById((int) t[2]);
            assertTrue(key.isShown());
            if (t[3] != null) {
                assertEquals(t[3], ((TextView) key).getText().toString());
            }
        }
        // The home tab's label is visible even though the pager does not start on it: its current
        // item is index 1, not 0.
        assertShows(new UiDriver(a), "MainActivity", "主页");
        assertEquals(1, ((androidx.viewpager2.widget.ViewPager2) a.findViewById(R.id.view_pager)).getCurrentItem());
    }

    /** Practice: each of the three option layouts through the screen's own code, and the numbered grid popup. */
    @Test
    public void practiceOptionLayoutsAndGridPopup() throws Exception {
        // The practice screen loads questions for the category stored in preferences, so the
        // safety category is set first.
        loggedIn("13800000003", "pass1234", "王五");
        SPUtil.put("subjectTypeValue", "safety");
        PracticeActivity a = Robolectric.buildActivity(PracticeActivity.class).setup().get();
        UiDriver ui = new UiDriver(a);
        // Before anything else, the counter must read as the first of five questions.
        assertShows(ui, "PracticeActivity", "1 / 5");
        // Tapping the counter opens the answer-grid popup, which must show its heading and a cell
        // numbered 5.
        ui.click(a.viewbinding.topicNum);
        assertShows(ui, "SelectSubjectPopup", "答题卡");
        assertShows(ui, "SelectSubjectPopup", "5");
        // Closing the popup takes its views off screen before the option layouts are checked.
        ui.click(ui.find(View.class, R.id.close));
        // UpdateOptionView is private and is reached by reflection. Its name and its single
        // PracticeModel parameter must match exactly, or getDeclaredMethod throws
        // NoSuchMethodException.
        Method update = PracticeActivity.class.getDeclaredMethod("UpdateOptionView", PracticeModel.class);
        update.setAccessible(true);
        // Indexed by question type: 0 expects the fourth radio button, 1 the fourth checkbox, and
        // 2 the false button of the judge layout.
        int[] lastOption = {R.id.option_radioD, R.id.option_checkD, R.id.option_judge_false};
        for (int type = 0; type < 3; type++) {
            PracticeModel m = new PracticeModel();
            m.setType(type);
            m.setTypeName("类型" + type);
            m.setDescription("题目" + type);
            // Types 0 and 1 get four options. Type 2 gets none, and only its judge button is
            // checked.
            if (type < 2) {
                m.setA("甲");
                m.setB("乙");
                m.setC("丙");
                m.setD("丁");
            }
            // Calling the method directly on the activity redraws the option area for this model,
            // so the find below sees the layout it switched to.
            update.invoke(a, m);
            assertTrue(ui.find(View.class, lastOption[type]).isShown());
            assertShows(ui, "PracticeActivity", "题目" + type);
        }
    }

    /** The privacy dialog, the popups and the list rows of the framework and widgets, through their classes. */
    @Test
    public void popupsAndListRowsInflateWithTheirIds() {
        // Writes the first-start flag before the login screen is built, so that the screen opens
        // its privacy dialog with the four ids checked below. commit() writes synchronously, so
        // the value is in place when the activity reads it.
        app.getSharedPreferences("NB_FIRST_START", 0).edit().putBoolean("FIRST_START", true).commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        UiDriver ui = new UiDriver(login);
        for (int id : new int[]{R.id.YongHu, R.id.YinSi, R.id.but_return, R.id.but_ok}) {
            assertTrue(ui.find(TextView.class, id).isShown());
        }
        // Accepting with but_ok closes the dialog. The settings button then opens the popup
        // holding input_url and successBtn.
        ui.click(ui.find(View.class, R.id.but_ok));
        ui.click(login.viewbinding.settingBtn);
        assertTrue(ui.find(View.class, R.id.input_url).isShown());
        assertTrue(ui.find(View.class, R.id.successBtn).isShown());

        // AboutUsActivity serves only as a host window for the widget popups and lists checked
        // below.
        AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        ui = new UiDriver(a);
        FilterSpinnerItemModel filterItem = new FilterSpinnerItemModel();
        filterItem.setName("选项一");
        // Shows a filter spinner with one item and a callback that does nothing; idle lets the
        // popup appear before its views are searched.
        new XPopup.Builder(a).asCustom(new PopFilterSpinner(a, Collections.singletonList(filterItem), (n, c) -> { })).show();
        UiDriver.idle();
        // These ids come from the widget library's R class, not the app's, because the popup
        // inflates that library's layout.
        assertTrue(ui.find(View.class, com.milalia.widget.R.id.input_search).isShown());
        assertEquals("选项一", ui.find(TextView.class, com.milalia.widget.R.id.name).getText().toString());

        CascadeItemModel cascadeItem = new CascadeItemModel();
        cascadeItem.setName("一级");
        new XPopup.Builder(a).asCustom(new PopCascadePicker(a, Collections.singletonList(cascadeItem), "/", (n, c) -> { })).show();
        UiDriver.idle();
        assertTrue(ui.find(View.class, com.milalia.widget.R.id.tabLayout).isShown());
        assertShows(ui, "PopCascadePicker", "一级");

        // The anonymous subclass gives uploadLocalImg an empty body, so no upload runs. The image
        // path does not exist, so these rows must inflate their ids even though the image cannot
        // load.
        ImageSetAdapter imageSet = new ImageSetAdapter(a, Collections.singletonList("/no/such.png"), 9) {
            @Override
            public void uploadLocalImg(List<String> paths, UploadImgCallback callback) {
            }
        };
        // Each row pairs a view to set as content with the ids that must then be shown. The menu
        // list holds one model with an icon and one with null, so that both its icon/title row and
        // its titleSingle row are produced.
        Object[][] rows = {
                // a list or widget showing rows through its own code, the ids of the rows
                {list(a, withData(new TimeLineAdapter(), TimeLineModel.initStepInfo())), new int[]{com.milalia.widget.R.id.tv_title, com.milalia.widget.R.id.detail_3}},
                {list(a, withData(new MenuAdapter(), Arrays.asList(new MenuModel(R.drawable.my_setting, "菜单", "k"), new MenuModel(null, "文字", "t")))),
                        new int[]{com.milalia.fastdev.R.id.icon, com.milalia.fastdev.R.id.title, com.milalia.fastdev.R.id.titleSingle}},
                {list(a, imageSet), new int[]{com.milalia.fastdev.R.id.add, com.milalia.fastdev.R.id.delete, com.milalia.fastdev.R.id.img}},
                {list(a, new ImageShowAdapter(a, Collections.singletonList("/no/such.png"))), new int[]{com.milalia.fastdev.R.id.img}},
                {new AZRecycler(a), new int[]{com.milalia.widget.R.id.az_text}},
        };
        for (Object[] r : rows) {
            // setContentView replaces the previous row's view, so lookups only see the current
            // list. idle runs the pending layout so that the rows exist as children.
            a.setContentView((View) r[0]);
            UiDriver.idle();
            for (int id : (int[]) r[1]) {
                // The failure message is the resource entry name, so a failing assertion names the
                // missing id.
                assertTrue(a.getResources().getResourceEntryName(id), ui.find(View.class, id).isShown());
            }
        }
        // Layouts that only their binding classes name.
        LayoutInflater inflater = a.getLayoutInflater();
        // Inflating without a parent is enough here; a non-null binding field shows that the
        // layout contains that id.
        assertNotNull(ItemLoadMoreBinding.inflate(inflater).text);
        assertNotNull(ComponentNoDataBinding.inflate(inflater).noData);
        assertNotNull(ContentMainBinding.inflate(inflater).contentMain);
    }

    /**
     * Waits up to UiDriver's timeout for a whole visible text equal to the given one, unlike
     * UiDriver.shows, which also matches substrings. On timeout, it rethrows with the screen name,
     * every visible text and the latest toast.
     */
    private static void assertShows(UiDriver ui, String screen, String text) {
        try {
            UiDriver.waitFor(() -> ui.visibleTexts().contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(screen + " does not show " + text + ": " + ui.visibleTexts()
                    + ", last toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Fills the adapter with setList and returns the same adapter, so a filled adapter can be
     * built inline in a table row.
     */
    private static <T> BaseQuickAdapter<T, ?> withData(BaseQuickAdapter<T, ?> adapter, List<T> data) {
        adapter.setList(data);
        return adapter;
    }

    /**
     * Gives the list a vertical LinearLayoutManager; a RecyclerView without a layout manager lays
     * out no rows.
     */
    private static RecyclerView list(Activity a, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(a);
        list.setLayoutManager(new LinearLayoutManager(a));
        list.setAdapter(adapter);
        return list;
    }

    /**
     * Reads arguments as key/value pairs, so params("amount", "20", "sortNum", "100") gives
     * {amount=20, sortNum=100}. A repeated key keeps its last value, and an odd count throws
     * ArrayIndexOutOfBoundsException on the last key.
     */
    private static Map<String, String> params(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}
