/*
 * Defines two minimal services, one started and one bound, whose work posts a notification
 * pointing at MainActivity and records the name of the thread it ran on in the static workThreads
 * list. Tests drive each service's lifecycle by hand through Robolectric, then poll that list with
 * waitForWork and inspect what the shadow NotificationManager captured. Because workThreads is
 * static and shared between tests, each test that counts runs clears it first. The last test turns
 * notifications off and checks that sendNotification opens the app's notification settings instead
 * of posting.
 */
package com.milalia.fastdev.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.milalia.fastdev.base.INotification;
import com.project.zhyapplication.ui.main.MainActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Services built on BaseStartService and BaseBindService run their work on a worker thread and notify. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /** Names of the threads the work ran on. */
    static final List<String> workThreads = new CopyOnWriteArrayList<>();

    public static class SyncService extends BaseStartService {
        @Override
        public Runnable doSomething() {
            return () -> {
                sendNotification(this, "同步完成", "已同步 3 条", getPendingItent(this, MainActivity.class));
                // Recorded after the notification is sent, on the same thread, so once waitForWork
                // sees the entry the notification has already been posted.
                workThreads.add(Thread.currentThread().getName());
            };
        }
    }

    public static class DownloadService extends BaseBindService {
        @Override
        public Runnable doSomething() {
            return () -> {
                sendNotification(this, "下载完成", "题库已更新", getPendingItent(this, MainActivity.class));
                workThreads.add(Thread.currentThread().getName());
            };
        }
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Polls up to 500 times at 10 ms, about five seconds, then asserts the exact count, so a count
     * already above the expected one fails as well as one never reached.
     */
    private static void waitForWork(int count) throws InterruptedException {
        for (int i = 0; i < 500 && workThreads.size() < count; i++) {
            Thread.sleep(10);
        }
        assertEquals(count, workThreads.size());
    }

    private static void assertPosted(Notification notification, String title, String text) {
        assertEquals(title, notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(text, notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("ZHYAPP", notification.getChannelId());
        assertTrue(shadowOf(notification.contentIntent).isActivity());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void startedServiceRunsItsWorkOnAWorkerThreadAndNotifies() throws Exception {
        workThreads.clear();
        SyncService service = Robolectric.buildService(SyncService.class).create().get();
        // onStartCommand is called directly with flags 0 and start id 1; it must return
        // START_STICKY and start the work awaited below.
        assertEquals(Service.START_STICKY, service.onStartCommand(new Intent(), 0, 1));
        waitForWork(1);
        assertNotEquals(Thread.currentThread().getName(), workThreads.get(0));
        List<Notification> posted = shadowOf(notifications()).getAllNotifications();
        assertEquals(1, posted.size());
        assertPosted(posted.get(0), "同步完成", "已同步 3 条");
        // Sending the notification also leaves the ZHYAPP channel registered with the manager.
        assertTrue(notifications().getNotificationChannel("ZHYAPP") != null);
    }

    @Test
    public void boundServiceRunsItsWorkOnceWhileAliveAndAgainAfterUnbind() throws Exception {
        workThreads.clear();
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        // A one-element array lets the anonymous connection hand the binder back to the test
        // method.
        BaseBindService.BaseBinder[] bound = new BaseBindService.BaseBinder[1];
        BaseBindService.BaseServiceConnection connection = new BaseBindService.BaseServiceConnection() {
            @Override
            public void onBaseServiceConnected(ComponentName name, BaseBindService.BaseBinder binder) {
                bound[0] = binder;
                // Asking for the work as soon as the binder arrives is what starts the first run.
                binder.getService().preTodo();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class);
        // No real binding takes place: the binder from onBind goes straight to onServiceConnected,
        // and the first run awaited below is expected to come through onBaseServiceConnected.
        connection.onServiceConnected(new ComponentName(RuntimeEnvironment.getApplication(), DownloadService.class), service.onBind(intent));
        waitForWork(1);
        assertNotEquals(Thread.currentThread().getName(), workThreads.get(0));
        assertPosted(shadowOf(notifications()).getAllNotifications().get(0), "下载完成", "题库已更新");
        // still alive: no second run
        bound[0].getService().preTodo();
        // A fixed wait, because the check is that nothing new arrives.
        Thread.sleep(100);
        assertEquals(1, workThreads.size());
        // After onUnbind, preTodo is expected to run the work again, bringing the count to two.
        service.onUnbind(intent);
        bound[0].getService().preTodo();
        waitForWork(2);
    }

    @Test
    public void withNotificationsOffBothServicesOpenTheNotificationSettingsInstead() {
        // With notifications disabled in the shadow manager, both services are expected to take
        // the settings path.
        shadowOf(notifications()).setNotificationsEnabled(false);
        Service[] services = {
                Robolectric.buildService(SyncService.class).create().get(),
                Robolectric.buildService(DownloadService.class).create().get()};
        for (Service service : services) {
            // Both service types are driven through the INotification interface, so the same calls
            // serve for each.
            PendingIntent open = ((INotification) service).getPendingItent(service, MainActivity.class);
            ((INotification) service).sendNotification(service, "t", "c", open);
            // Each send is expected to start one activity: the notification settings for this
            // package and the ZHYAPP channel.
            Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
            assertEquals(RuntimeEnvironment.getApplication().getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
            assertEquals("ZHYAPP", settings.getStringExtra("android.provider.extra.CHANNEL_ID"));
        }
        // Nothing was posted for either service.
        assertEquals(0, shadowOf(notifications()).getAllNotifications().size());
    }
}
