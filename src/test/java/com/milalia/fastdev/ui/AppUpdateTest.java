/*
 * Serves a generated APK from a local HTTP server, passes its URL to BaseApplication.callUpdateApp
 * inside a VersionResponse, and records every callback of an AppDownloadListener registered on the
 * shared AppUpdateUtils instance. Once a done or fail event arrives, it checks the order of the
 * events, compares the saved file byte for byte with what was served, and reads the completion
 * notification that was posted.
 */
package com.milalia.fastdev.ui;

import android.app.Notification;
import android.content.Context;
import android.app.NotificationManager;

import com.cretin.www.cretinautoupdatelibrary.interfaces.AppDownloadListener;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;
import com.milalia.fastdev.object.VersionResponse;
import com.project.zhyapplication.UiDriver;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** callUpdateApp hands the version to the updater, which downloads the file it names and reports progress. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @Test
    public void callUpdateAppDownloadsTheNamedFileAndReportsProgress() throws Exception {
        // Each byte is i*31 cut to 8 bits, so the content varies along the file and a chunk
        // written at the wrong offset fails the byte comparison; the file is large enough that
        // more than one progress step is expected.
        byte[] apk = new byte[100_000];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) (i * 31);
        }
        // Port 0 lets the system pick a free port, and the loopback address keeps the server
        // local; the URL below is built from the address actually bound.
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/files/app-7.apk", exchange -> {
            // The exact length is sent before the body, so the response carries a Content-Length
            // equal to the array size.
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        http.start();
        try {
            VersionResponse version = new VersionResponse();
            version.appVersion = 7;
            version.appUpdate = 1;
            version.appContent = "修复若干问题";
            version.appFile = "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/files/app-7.apk";
            BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
            app.callUpdateApp(version);

            // progress arrives on the main thread, so a listener added now hears all of it
            List<String> events = new CopyOnWriteArrayList<>();
            AppUpdateUtils.getInstance().addAppDownloadListener(new AppDownloadListener() {
                public void downloading(int progress) {
                    events.add(String.valueOf(progress));
                }

                public void downloadFail(String msg) {
                    events.add("fail " + msg);
                }

                public void downloadStart() {
                    events.add("start");
                }

                public void downloadComplete(String path) {
                    events.add("done " + path);
                }

                public void reDownload() {
                }

                public void pause() {
                }
            });
            // A fail event also ends the wait, so the assertions below report that failure instead
            // of waiting on.
            UiDriver.waitFor(() -> events.stream().anyMatch(e -> e.startsWith("done") || e.startsWith("fail")));

            assertEquals("start", events.get(0));
            // The last event is done, so the one before it must be the final progress value of
            // 100.
            assertEquals("100", events.get(events.size() - 2));
            // Start, 100 and done make three, so more than three means at least one progress value
            // below 100 was reported.
            assertTrue(events.size() > 3);
            String path = events.get(events.size() - 1).substring("done ".length());
            // The saved name carries the appVersion set above, 7.
            assertTrue(path.endsWith("update_7.apk"));
            assertArrayEquals(apk, Files.readAllBytes(new File(path).toPath()));
            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification shown = shadowOf(manager).getNotification(7301);
            assertEquals("download complete " + path, shown.extras.getString(Notification.EXTRA_TITLE));
        } finally {
            // Stops with no delay for pending exchanges, even when an assertion failed.
            http.stop(0);
        }
    }
}
