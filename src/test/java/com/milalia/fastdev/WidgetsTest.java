/*
 * Exercises the reusable widgets as a screen would use them. Each test builds a TestScreen, puts
 * the widget into its root frame and drives it with UiDriver clicks and Robolectric shadows.
 * Dialogs pass the chosen item or typed text to a callback, and image grids take pictures from the
 * gallery and confirm each deletion. The menu adapter switches row layout depending on whether an
 * icon is given, the title bar sizes itself to the status bar and its side views,
 * FixScrollingBehavior follows the app bar, and the permission helpers report grants and refusals.
 * The list and row helpers idle the main looper so that RecyclerView rows are laid out before
 * views are read.
 */
package com.milalia.fastdev;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.core.ConfirmPopupView;
import com.milalia.fastdev.adapter.ImageSetAdapter;
import com.milalia.fastdev.adapter.ImageShowAdapter;
import com.milalia.fastdev.base.BasePermission;
import com.milalia.fastdev.base.IPermission;
import com.milalia.fastdev.ui.BaseDialog;
import com.milalia.fastdev.ui.widget.FixScrollingBehavior;
import com.milalia.fastdev.ui.widget.MenuList.adapter.MenuAdapter;
import com.milalia.fastdev.ui.widget.MenuList.model.MenuModel;
import com.milalia.fastdev.ui.widget.titleBar.MakeIdTitleBar;
import com.project.zhyapplication.UiDriver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.project.zhyapplication.UiDriver.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dialogs, image grids, menu list, title bar, scrolling behaviour and permissions, as a screen uses them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * Depth-first search that returns the view itself if it matches, otherwise the first match
     * among its children in child order, or null if there is none.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The instanceof test in the loop condition ends the loop at once for a view that is not a
        // group.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Adds a full-size RecyclerView with a vertical LinearLayoutManager to the root, then idles so
     * the first rows are bound before the test looks them up.
     */
    private static RecyclerView list(TestScreen screen, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(adapter);
        screen.root.addView(list, -1, -1);
        idle();
        return list;
    }

    /**
     * Returns the row bound at position, or the child with the given id; id 0 means the whole row.
     * Idling first lets earlier clicks take effect in the layout. findViewHolderForAdapterPosition
     * gives null for a row that has not been laid out, which would throw here.
     */
    private static View row(RecyclerView list, int position, int id) {
        idle();
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    @Test
    public void dialogPopupsReportTheChoice() {
        TestScreen screen = Robolectric.buildActivity(TestScreen.class).setup().get();
        UiDriver ui = new UiDriver(screen);
        BaseDialog dialog = new BaseDialog(screen);
        List<String> said = new ArrayList<>();
        // Each popup is answered by clicking its visible button text. The first popup is cancelled
        // and adds nothing, so "ok" is expected only once.
        dialog.okCancel("删除", "确认删除吗?", () -> said.add("ok"));
        ui.click(ui.findText("取消"));
        dialog.okCancel("删除", "确认删除吗?", () -> said.add("ok"));
        ui.click(ui.findText("确定"));
        // inputOkCancel hands the text typed into the popup's input field to its callback when OK
        // is clicked.
        dialog.inputOkCancel("改名", "新名字", said::add);
        ((ConfirmPopupView) dialog.getPopupView()).input.setText("李四");
        ui.click(ui.findText("确定"));
        // Select callbacks receive an index and text, joined here as index followed by text.
        // Clicking the second entry of this list gives "1数学".
        dialog.centerSelectItem("科目", new String[]{"语文", "数学"}, (i, text) -> said.add(i + text));
        ui.click(ui.findText("数学"));
        dialog.bottomSelectItem("科目", new String[]{"语文", "数学"}, (i, text) -> said.add(i + text));
        ui.click(ui.findText("语文"));
        // belowViewSelectItem anchors its list to the root and takes an int array alongside the
        // items, all zeros here.
        dialog.belowViewSelectItem(screen.root, new String[]{"编辑", "删除"}, new int[]{0, 0}, (i, text) -> said.add(i + text));
        ui.click(ui.findText("删除"));
        assertEquals(Arrays.asList("ok", "李四", "1数学", "0语文", "1删除"), said);
        // ui.shows checks what is currently on screen, so the loading text must disappear after
        // closeDialog.
        dialog.loading("加载中");
        assertTrue(ui.shows("加载中"));
        dialog.closeDialog();
        assertFalse(ui.shows("加载中"));
    }

    @Test
    public void imageGridsAddDeleteAndOpenPicturesWithinTheirMaximum() throws Exception {
        TestScreen screen = Robolectric.buildActivity(TestScreen.class).setup().get();
        UiDriver ui = new UiDriver(screen);
        ImageSetAdapter set = new ImageSetAdapter(screen, Collections.singletonList("/p/1.jpg"), 3) {
            @Override
            public void uploadLocalImg(List<String> local, UploadImgCallback callback) {
                List<String> urls = new ArrayList<>();
                for (String path : local) {
                    urls.add("http://img" + path);
                }
                callback.onDoneImgUrlList(urls);
            }
        };
        RecyclerView grid = list(screen, set);
        // One picture plus the add tile gives 1 + 1 = 2 items while the grid is below its maximum
        // of 3.
        assertEquals(2, set.getItemCount());
        // Both permissions are granted and the gallery guard is reset up front, so tapping the add
        // tile opens the gallery directly.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        TestScreen.galleryReady();
        // The add tile asks the gallery for the free places only.
        ui.click(row(grid, 0, 0));
        SelectorConfig gallery = SelectorProviders.getInstance().getSelectorConfig();
        assertEquals(2, gallery.maxSelectNum);
        List<LocalMedia> picked = new ArrayList<>();
        for (String path : new String[]{"/a.jpg", "/b.jpg"}) {
            LocalMedia photo = new LocalMedia();
            photo.setRealPath(path);
            picked.add(photo);
        }
        // The two picks go through uploadLocalImg, and the returned URLs are appended after the
        // existing path.
        gallery.onResultCallListener.onResult(new ArrayList<>(picked));
        assertEquals(Arrays.asList("/p/1.jpg", "http://img/a.jpg", "http://img/b.jpg"), set.getImgPath());
        // Full: no add tile; then each deletion is confirmed first.
        assertEquals(3, set.getItemCount());
        // At 3 of 3 the item count equals the number of pictures, and row 0's add view is hidden.
        assertEquals(View.GONE, row(grid, 0, R.id.add).getVisibility());
        // Each delete click opens a confirm popup, and only its OK removes a picture. Two
        // confirmed deletions at row 1 leave only the last picked URL, and the add tile shows
        // again once the grid is below the maximum.
        ui.click(row(grid, 1, R.id.delete));
        ui.click(ui.findText("确定"));
        ui.click(row(grid, 1, R.id.delete));
        ui.click(ui.findText("确定"));
        assertEquals(Arrays.asList("http://img/b.jpg"), set.getImgPath());
        assertEquals(View.VISIBLE, row(grid, 0, R.id.add).getVisibility());

        // Tapping row 1 of a display-only grid opens a viewer. Its ViewPager, found anywhere under
        // the decor, starts at the tapped index.
        RecyclerView shown = list(screen, new ImageShowAdapter(screen, Arrays.asList("/p/1.jpg", "/p/2.jpg")));
        ui.click(row(shown, 1, 0));
        assertEquals(1, first(screen.getWindow().getDecorView(), ViewPager.class).getCurrentItem());
    }

    @Test
    public void menuRowsShowIconAndTitleOrTitleOnly() {
        TestScreen screen = Robolectric.buildActivity(TestScreen.class).setup().get();
        MenuAdapter menu = new MenuAdapter();
        // The first model has an icon and the second has null. The first row must show the icon
        // and title, and the second only the single title.
        List<MenuModel> items = new ArrayList<>(Arrays.asList(new MenuModel(R.drawable.fastdev_logo, "我的钱包", "wallet"),
                new MenuModel(null, "设置", "setting")));
        menu.setList(items);
        List<String> tapped = new ArrayList<>();
        // The listener reports the model key. The click is fired on the row's btn child.
        menu.setOnItemChildClickListener((adapter, view, position) -> tapped.add(((MenuModel) adapter.getItem(position)).getKey()));
        RecyclerView list = list(screen, menu);
        assertEquals(View.VISIBLE, row(list, 0, R.id.icon).getVisibility());
        assertEquals("我的钱包", ((TextView) row(list, 0, R.id.title)).getText().toString());
        assertEquals(View.GONE, row(list, 0, R.id.titleSingle).getVisibility());
        assertEquals(View.GONE, row(list, 1, R.id.icon).getVisibility());
        assertEquals("设置", ((TextView) row(list, 1, R.id.titleSingle)).getText().toString());
        row(list, 1, R.id.btn).performClick();
        assertEquals(Arrays.asList("setting"), tapped);
        // Reused rows switch kinds cleanly.
        Collections.reverse(items);
        // Reversing the list and setting it again rebinds each row to the other kind, so icon and
        // single-title visibility must follow the new model rather than keep the old state.
        menu.setList(items);
        assertEquals(View.GONE, row(list, 0, R.id.icon).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1, R.id.icon).getVisibility());
        assertEquals(View.GONE, row(list, 1, R.id.titleSingle).getVisibility());
    }

    @Test
    public void titleBarAndScrollingBehaviourFollowTheirSurroundings() {
        TestScreen screen = Robolectric.buildActivity(TestScreen.class).setup().get();
        // The bar is added with match-parent width and wrap-content height and laid out before its
        // sizes are read.
        MakeIdTitleBar bar = new MakeIdTitleBar(screen);
        bar.setRightTitle("切换科目");
        screen.root.addView(bar, -1, -2);
        idle();
        // The top padding must equal the platform status_bar_height dimension.
        int statusBar = screen.getResources().getDimensionPixelSize(screen.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        assertEquals(statusBar, bar.getPaddingTop());
        // The title's maximum width is the screen width minus twice the wider side view, minus 40.
        // For example, a 1080 px screen with a 200 px right view gives 1080 - 400 - 40 = 640.
        int side = Math.max(bar.getLeftView().getMeasuredWidth(), bar.getRightView().getMeasuredWidth());
        assertTrue(side > 0);
        assertEquals(screen.getResources().getDisplayMetrics().widthPixels - 2 * side - 40, bar.getTitleView().getMaxWidth());

        // A CoordinatorLayout page with an app bar holding a 200 px header that scrolls away, and
        // content below it that uses FixScrollingBehavior.
        CoordinatorLayout page = new CoordinatorLayout(screen);
        AppBarLayout appBar = new AppBarLayout(screen);
        View header = new View(screen);
        AppBarLayout.LayoutParams scrolls = new AppBarLayout.LayoutParams(-1, 200);
        scrolls.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        appBar.addView(header, scrolls);
        page.addView(appBar, new CoordinatorLayout.LayoutParams(-1, -2));
        View content = new View(screen);
        CoordinatorLayout.LayoutParams below = new CoordinatorLayout.LayoutParams(-1, -1);
        below.setBehavior(new FixScrollingBehavior());
        page.addView(content, below);
        // The root is cleared so the page fills it alone.
        screen.root.removeAllViews();
        screen.root.addView(page, -1, -1);
        idle();
        // While the app bar is expanded, the content's bottom padding equals the 200 px header.
        // Collapsing without animation brings the padding to 0.
        assertEquals(200, content.getPaddingBottom());
        appBar.setExpanded(false, false);
        idle();
        assertEquals(0, content.getPaddingBottom());
    }

    @Test
    public void permissionsReportGrantsAndDenials() {
        TestScreen screen = Robolectric.buildActivity(TestScreen.class).setup().get();
        ShadowActivity shadow = shadowOf(screen);
        List<String> results = new ArrayList<>();
        IPermission.IPermissionResult report = new IPermission.IPermissionResult() {
            @Override
            public void allGranted() {
                results.add("granted");
            }

            @Override
            public void denied(List<String> permissions, boolean never) {
                results.add(permissions + " " + never);
            }
        };
        // With the arguments (true, false, true), the request holds exactly READ_MEDIA_IMAGES and
        // READ_MEDIA_VIDEO.
        screen.getPermissionRequester().requestReadMedia(true, false, true, report);
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO), Arrays.asList(asked.requestedPermissions));
        // Granting in the application shadow and then delivering 0 (PERMISSION_GRANTED) for both
        // permissions must call allGranted.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        // Refused for good: the caller hears which and that it is final.
        screen.getPermissionRequester().requestLocation(report);
        asked = shadow.getLastRequestedPermission();
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        assertEquals(Arrays.asList("granted", "[" + Manifest.permission.ACCESS_COARSE_LOCATION + ", " + Manifest.permission.ACCESS_FINE_LOCATION + "] true"), results);

        // hasPermissions: a plain refusal explains in a toast, a final one offers the settings page.
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        // With a rationale to show, a refusal only shows the given message as a toast and does not
        // run the action.
        BasePermission.hasPermissions(screen, Arrays.asList(Manifest.permission.CAMERA), "需要相机权限", () -> results.add("camera"));
        asked = shadow.getLastRequestedPermission();
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1});
        assertEquals("需要相机权限", ShadowToast.getTextOfLatestToast());
        // Without a rationale the same refusal is final. A confirm popup appears, and clicking its
        // OK opens the application details settings.
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        BasePermission.hasPermissions(screen, Arrays.asList(Manifest.permission.CAMERA), "需要相机权限", () -> results.add("camera"));
        asked = shadow.getLastRequestedPermission();
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1});
        UiDriver ui = new UiDriver(screen);
        shadow.clearNextStartedActivities();
        ui.click(ui.findText("确定"));
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadow.getNextStartedActivity().getAction());
        // The camera action never ran, so results still holds only the two entries from the first
        // part.
        assertEquals(2, results.size());
    }
}
