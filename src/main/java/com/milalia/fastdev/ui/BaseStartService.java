/*
 * Started-service base that runs the subclass's doSomething Runnable on a new thread for each
 * start command and can post notifications. sendNotification first checks that notifications are
 * enabled; if they are not, it opens the app's notification settings and posts nothing. Otherwise
 * it makes sure the channel exists on Android 8.0 and later, builds the notification with that
 * same channel id and posts it under an id taken from the clock. getPendingItent builds the
 * activity intent a notification opens when tapped.
 */
package com.milalia.fastdev.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.milalia.fastdev.Constance;
import com.milalia.fastdev.R;
import com.milalia.fastdev.base.INotification;

abstract public class BaseStartService extends Service implements INotification {
    public static boolean checkNotifySetting(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    @Override
    public void sendNotification(Context context, String title, String text, PendingIntent pendingIntent) {
        // 检测是否打开了通知权限
        if (!checkNotifySetting(context)) {
            try {
                Intent localIntent = new Intent();
                localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                // Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK.
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // 这种方案适用于 API 26, 即8.0（含8.0）以上可以用
                localIntent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                localIntent.putExtra("android.provider.extra.CHANNEL_ID", "ZHYAPP");
                startActivity(localIntent);
            } catch (Exception ex) {
                // A failure to open the settings screen is only printed; the method still returns
                // without posting.
                ex.printStackTrace();
            }
            return;
        }

        NotificationManager manager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        // The builder below uses the same channel id string, and on API 26 and later a
        // notification whose channel has not been created is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //唯一的通知通道的id.
            String notificationChannelId = "ZHYAPP";

            //通知通道的名称.
            String notificationChannelName = "ZHYAPP系统消息";
            //通知的重要程度.
            int importance = NotificationManager.IMPORTANCE_HIGH;

            //构建通知渠道
            NotificationChannel notificationChannel = new NotificationChannel(notificationChannelId, notificationChannelName, importance);

            manager.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "ZHYAPP");
        builder.setContentTitle(title)//设置通知栏标题
                .setContentText(text) //设置通知栏显示内容
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.fastdev_logo))
                .setSmallIcon(R.drawable.fastdev_logo)//设置通知小ICON
                .setWhen(System.currentTimeMillis())//通知产生的时间，会在通知信息里显示
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)//点击通知时触发的意图
                .setDefaults(Notification.DEFAULT_SOUND);//使用默认通知声音
        // 用时间戳取模作为通知 id，尽量每次不一样
        long timeStamp = System.currentTimeMillis() % 100000;
        // The remainder lies in 0 to 99999, so the int cast cannot overflow; a clock value ending
        // in 12345678 gives id 45678, and since ids repeat every 100 seconds, a notification
        // posted exactly a multiple of 100 s later replaces an earlier one still showing.
        manager.notify((int) timeStamp, builder.build());
    }

    @Override
    public PendingIntent getPendingItent(Context context, Class targetClass) {
        Intent intent = new Intent(context, targetClass);
        int flag;
        // On Android 12 and later the intent is immutable; below that, FLAG_ONE_SHOT lets the
        // PendingIntent be sent only once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_IMMUTABLE;
        } else {
            flag = PendingIntent.FLAG_ONE_SHOT;
        }
        // With the fixed request code, calls for the same class match the same PendingIntent.
        return PendingIntent.getActivity(context, Constance.NOTIFICATION_INTENT_CODE, intent, flag);
    }


    public abstract Runnable doSomething();

    @Override
    public void onCreate() {
        Log.i("DemoLog", "TestService -> onCreate, Thread ID: " + Thread.currentThread().getId());
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("DemoLog", "TestService -> onStartCommand, startId: " + startId + ", Thread ID: " + Thread.currentThread().getId());
        // Each start command gets its own thread, so repeated starts run the work concurrently.
        Thread thread = new Thread(doSomething());
        thread.start();
        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again, possibly with a null intent.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i("DemoLog", "TestService -> onBind, Thread ID: " + Thread.currentThread().getId());
        // Returning null means clients cannot bind; the service is used only through start
        // commands.
        return null;
    }

    @Override
    public void onDestroy() {
        Log.i("DemoLog", "TestService -> onDestroy, Thread ID: " + Thread.currentThread().getId());
        super.onDestroy();
    }
}
