// Stand-in for AutoUpdateProject (com.cretin.www.cretinautoupdatelibrary): only the members this project calls.
package com.cretin.www.cretinautoupdatelibrary.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.cretin.www.cretinautoupdatelibrary.interfaces.AppDownloadListener;
import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Downloads the update file on a worker thread into the app's cache dir and tells the listeners
 * on the main thread. The downloaded apk is not installed.
 */
public final class AppUpdateUtils {

    private static final String TAG = "AppUpdateUtils";
    private static final String CHANNEL = "app_update";
    private static final int NOTIFICATION_ID = 7301;
    private static final AppUpdateUtils INSTANCE = new AppUpdateUtils();

    private static Context context;
    private static UpdateConfig config = new UpdateConfig();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AppDownloadListener> listeners = new CopyOnWriteArrayList<>();
    /** Raised by clearAllData; a download started under an older value stops and reports nothing. */
    private volatile int generation;

    private interface Event {
        void sendTo(AppDownloadListener listener);
    }

    private AppUpdateUtils() {
    }

    public static void init(Context context, UpdateConfig config) {
        AppUpdateUtils.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        AppUpdateUtils.config = config;
    }

    public static AppUpdateUtils getInstance() {
        return INSTANCE;
    }

    /** Drops the listeners and stops a running download. */
    public void clearAllData() {
        listeners.clear();
        generation++;
        if (context != null) {
            NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
        }
    }

    public void addAppDownloadListener(AppDownloadListener listener) {
        listeners.add(listener);
    }

    /**
     * Unlike the library, which shows its update dialog, this stub starts the download at once on
     * its own thread, whatever prodVersionCode holds.
     */
    public void checkUpdate(DownloadInfo downloadInfo) {
        if (context == null) {
            throw new IllegalStateException("AppUpdateUtils.init was not called");
        }
        int run = generation;
        new Thread(() -> download(downloadInfo, run), "app-update").start();
    }

    private void download(DownloadInfo info, int run) {
        post(run, AppDownloadListener::downloadStart, "download start", 0);
        File file = new File(context.getCacheDir(), "update_" + info.getProdVersionCode() + ".apk");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(info.getApkUrl()).openConnection();
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            long total = connection.getContentLength() > 0 ? connection.getContentLength() : info.getFileSize();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int last = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (run != generation) {
                        out.close();
                        file.delete();
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) Math.min(100, done * 100 / total) : 0;
                    if (percent != last) {
                        last = percent;
                        post(run, l -> l.downloading(percent), "downloading " + percent + "%", percent);
                    }
                }
            }
            String path = file.getAbsolutePath();
            post(run, l -> l.downloadComplete(path), "download complete " + path, -1);
        } catch (IOException | RuntimeException e) {
            file.delete();
            String msg = String.valueOf(e.getMessage());
            post(run, l -> l.downloadFail(msg), "download failed: " + msg, -1);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Sends the event on the main thread unless clearAllData came in between; percent -1 ends the notification. */
    private void post(int run, Event event, String text, int percent) {
        mainHandler.post(() -> {
            if (run != generation) {
                return;
            }
            if (config.isDebug()) {
                Log.d(TAG, text);
            }
            if (config.isShowNotification() && config.getNotificationIconRes() != 0) {
                showNotification(text, percent);
            }
            for (AppDownloadListener listener : listeners) {
                event.sendTo(listener);
            }
        });
    }

    private void showNotification(String text, int percent) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "App update", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(config.getNotificationIconRes())
                .setContentTitle(text)
                .setOngoing(percent >= 0);
        if (percent >= 0) {
            builder.setProgress(100, percent, false);
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
