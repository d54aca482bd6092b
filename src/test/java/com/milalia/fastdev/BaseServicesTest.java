/*
 * Drives BaseActivity's shared services through TestScreen under Robolectric: image loading,
 * toasts, status-bar icon mode, events between open screens, notifications, permission-gated
 * gallery picking, the bounded log and text storage in the local database. Each test builds its
 * own screen with buildActivity(...).setup(), so the screen is resumed before any service is
 * called. Work that finishes later, such as image loading and the gallery launch, is settled with
 * waitFor or idle before assertions read the results.
 */
package com.milalia.fastdev;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.milalia.fastdev.base.IDaoObject;
import com.milalia.fastdev.object.BaseDaoObject;
import com.milalia.fastdev.object.MakeIdMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.project.zhyapplication.UiDriver.idle;
import static com.project.zhyapplication.UiDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What BaseActivity offers the screens that extend it. */
@RunWith(RobolectricTestRunner.class)
public class BaseServicesTest {

    /**
     * Reads the colour a placeholder left in the view. It returns 0 when the view has no drawable
     * or its drawable is not a ColorDrawable, so a decoded picture and an empty view both read as
     * 0.
     */
    private static int color(ImageView view) {
        return view.getDrawable() instanceof ColorDrawable ? ((ColorDrawable) view.getDrawable()).getColor() : 0;
    }

    @Test
    public void screenShowsPicturesToastsStatusBarEventsAndNotifications() {
        // setup() runs create, start and resume, so the root frame from getViewBinding is attached
        // before views are added. The controller is kept so this screen can be destroyed later in
        // the test.
        ActivityController<TestScreen> controller = Robolectric.buildActivity(TestScreen.class).setup();
        TestScreen screen = controller.get();
        ImageView picture = new ImageView(screen);
        ImageView missing = new ImageView(screen);
        ImageView none = new ImageView(screen);
        // Each view is attached to the root at 50 by 50 before loading starts.
        for (ImageView view : new ImageView[]{picture, missing, none}) {
            screen.root.addView(view, 50, 50);
        }
        // Three cases of displayImage: a drawable resource, a path to a file that does not exist,
        // and a null path.
        screen.displayImage(picture, R.drawable.fastdev_logo);
        screen.displayImage(missing, "/no/such/picture.png");
        screen.displayImage(none, (String) null);
        // waitFor polls until the resource has become a real drawable and the missing path shows
        // 0xFFFFCCCC. The null path must instead show 0xFFDDDDDD.
        waitFor(() -> picture.getDrawable() != null && !(picture.getDrawable() instanceof ColorDrawable)
                && color(missing) == 0xFFFFCCCC);
        assertEquals(0xFFDDDDDD, color(none));

        screen.showToastSuccess("保存成功");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        View decor = screen.getWindow().getDecorView();
        // After setup the decor carries the light-status-bar flag (dark icons).
        // setStatusBarDarkMode must clear just that bit.
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        screen.setStatusBarDarkMode();
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // A second live screen is needed to show that postEvent on one screen reaches another
        // screen's onMessageRecieve. Reading only the last received entry makes earlier events
        // irrelevant.
        TestScreen other = Robolectric.buildActivity(TestScreen.class).setup().get();
        screen.postEvent(new MakeIdMessage<>("SAVED", 7));
        assertEquals(7, other.received.get(other.received.size() - 1).data);
        // A closed screen hears no more.
        controller.destroy();
        // Counting before the second event proves the destroyed screen's list stopped growing,
        // whatever it already held.
        int heard = screen.received.size();
        other.postEvent(new MakeIdMessage<>("SAVED", 8));
        assertEquals(8, other.received.get(other.received.size() - 1).data);
        assertEquals(heard, screen.received.size());

        // The first send, with notifications enabled, must post one notification carrying the
        // title, the text and a content intent built by getPendingItent that targets TestScreen.
        NotificationManager manager = (NotificationManager) other.getSystemService(Context.NOTIFICATION_SERVICE);
        other.sendNotification(other, "考试提醒", "明天九点考试", other.getPendingItent(other, TestScreen.class));
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("考试提醒", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("明天九点考试", posted.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(TestScreen.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
        // Notifications switched off: the settings page opens instead.
        shadowOf(manager).setNotificationsEnabled(false);
        // With notifications disabled nothing new is posted, so the count stays at 1. The
        // app-notification-settings action is started instead.
        other.sendNotification(other, "考试提醒", "再次", null);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(other).getNextStartedActivity().getAction());
    }

    @Test
    public void pickingPicturesWaitsForThePermission() throws Exception {
        // selectImage asks for CAMERA and READ_MEDIA_IMAGES together, and the gallery may open
        // only after both are granted.
        TestScreen screen = Robolectric.buildActivity(TestScreen.class).setup().get();
        List<String> picked = new ArrayList<>();
        // Refused: no gallery.
        screen.selectImage(3, picked::addAll);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES),
                Arrays.asList(asked.requestedPermissions));
        // Clearing earlier started activities means the null check below sees only what the
        // refusal caused.
        shadowOf(screen).clearNextStartedActivities();
        // -1 is PackageManager.PERMISSION_DENIED for both permissions. idle runs any posted
        // callback before the check.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Granted: the gallery opens for at most 3 pictures and its pick comes back as paths.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // Resets PictureSelector's guard against repeated openings and advances the clock, so this
        // second attempt is not ignored.
        TestScreen.galleryReady();
        screen.selectImage(3, picked::addAll);
        idle();
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The selector config is reached through the SelectorProviders singleton. The test reads
        // the limit from it and calls its result listener as if the user had picked a photo.
        SelectorConfig gallery = SelectorProviders.getInstance().getSelectorConfig();
        assertEquals(3, gallery.maxSelectNum);
        LocalMedia photo = new LocalMedia();
        photo.setRealPath("/sdcard/DCIM/a.jpg");
        // The callback must receive each picked item's real path, which here are appended to
        // picked.
        gallery.onResultCallListener.onResult(new ArrayList<>(Arrays.asList(photo)));
        assertEquals(Arrays.asList("/sdcard/DCIM/a.jpg"), picked);
    }

    @Test
    public void errorLogKeepsTheLastHundredLinesUntilCleared() {
        TestScreen screen = Robolectric.buildActivity(TestScreen.class).setup().get();
        // The log is cleared first. Only the last two lines are then compared, so the check does
        // not depend on anything else logged after clearing.
        screen.clearLog();
        screen.printLog("first");
        screen.printLog("second");
        List<String> lines = screen.getNearLogList();
        assertEquals(Arrays.asList("first", "second"), lines.subList(lines.size() - 2, lines.size()));
        for (int i = 0; i < 105; i++) {
            screen.printLog("line " + i);
        }
        lines = screen.getNearLogList();
        assertEquals(100, lines.size());
        assertEquals("line 5", lines.get(0));
        assertEquals("line 104", lines.get(99));
        screen.clearLog();
        assertTrue(screen.getNearLogList().isEmpty());
    }

    /**
     * A minimal IDaoObject whose getQurryLikeString returns the title, whatever field is asked
     * for.
     */
    public static class Note implements IDaoObject {
        public String title;
        public int score;

        @Override
        public String getQurryLikeString(String filed) {
            return title;
        }
    }

    /**
     * Binds BaseDaoObject to Note so a stored text column can be turned back into a Note.
     */
    public static class NoteRow extends BaseDaoObject<Note> {
    }

    @Test
    public void localDatabaseStoresObjectsAsText() {
        TestScreen screen = Robolectric.buildActivity(TestScreen.class).setup().get();
        Note note = new Note();
        note.title = "第一章";
        note.score = 90;
        NoteRow row = new NoteRow();
        // setBaseStringByT serialises the Note into the text that getBaseString returns.
        row.setBaseStringByT(note);
        Database db = screen.getDaoSession().getDatabase();
        // The table is created with plain SQL, and the text is inserted through a bound parameter.
        db.execSQL("CREATE TABLE IF NOT EXISTS NOTE (_id INTEGER PRIMARY KEY, BASE_STRING TEXT)");
        db.execSQL("INSERT INTO NOTE (BASE_STRING) VALUES (?)", new Object[]{row.getBaseString()});
        // try-with-resources closes the cursor. A fresh NoteRow fed the raw column must rebuild a
        // Note with both fields intact.
        try (Cursor cursor = screen.getDaoSession().getDatabase().rawQuery("SELECT _id, BASE_STRING FROM NOTE", null)) {
            cursor.moveToFirst();
            NoteRow read = new NoteRow();
            read.setBaseString(cursor.getString(1));
            assertEquals("第一章", read.getBaseStringObject().title);
            assertEquals(90, read.getBaseStringObject().score);
        }
    }
}
