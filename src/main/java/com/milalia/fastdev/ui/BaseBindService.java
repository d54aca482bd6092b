/*
 * Base for bound services that hands clients the service instance through a local binder and runs
 * subclass work on a background thread. Clients bind with a BaseServiceConnection subclass, which
 * receives the BaseBinder and can call getService() to reach this object. preTodo starts the
 * Runnable from doSomething() on a new thread only while serviceAlive is false, and onUnbind
 * resets that flag. sendNotification posts directly when notifications are enabled and otherwise
 * opens the system notification settings instead.
 */
package com.milalia.fastdev.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.milalia.fastdev.Constance;
import com.milalia.fastdev.R;
import com.milalia.fastdev.base.INotification;

public abstract class BaseBindService extends Service implements INotification {
    //服务存活标记
    public boolean serviceAlive = false;
    /**
     * One binder for the service's whole life; every onBind returns this same object.
     */
    BaseBinder binder = new BaseBinder();
    Intent onBindIntent;

    /**
     *
     * @param context this
     */
    @Override
    public void sendNotification(Context context, String title, String info, PendingIntent pendingIntent){
        // When notifications are off, only the settings screen opens and nothing is posted, so
        // this message is never shown later.
        if (!checkNotifySetting(context)) {
            try {
                //没有通知权限打开系统通知选项
                Intent i = new Intent();
                i.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                // NEW_TASK is required because a Service is not an activity context.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                i.putExtra("android.provider.extra.CHANNEL_ID", "ZHYAPP");
                startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            //通知管理器
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //第一个参数为渠道ID， 第二个参数可以理解为渠道标签
                NotificationChannel notificationChannel = new NotificationChannel("ZHYAPP", "ZHYAPP系统消息", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            //创建一个Notification对象
            NotificationCompat.Builder notification = new NotificationCompat.Builder(context, "ZHYAPP");

            notification.setContentTitle(title)
                    //设置通知的内容
                    .setContentText(info)
                    //设置大的图标、小的图标
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.fastdev_logo))//设置通知大图标
                    .setSmallIcon(R.drawable.fastdev_logo)

                    //设置通知发送的时间
                    .setWhen(System.currentTimeMillis())
                    //设置自动清除
                    .setAutoCancel(true)
                    //设置点击通知时触发的Activity
                    .setContentIntent(pendingIntent)
                    //设置默认声音
                    .setDefaults(Notification.DEFAULT_SOUND);

            //发送通知
            notificationManager.notify((int) (System.currentTimeMillis() % 100000), notification.build());
        }

    }
    /**
     * Static so callers can check the setting without a service instance.
     */
    public static boolean checkNotifySetting(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
    /**
     * 获取通动意图pendingIntent
     * @param context this
     * @param clazz Activity.class
     */
    @Override
    public PendingIntent getPendingItent(Context context, Class clazz){
        int pendingFlags = PendingIntent.FLAG_ONE_SHOT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingFlags = PendingIntent.FLAG_IMMUTABLE;
        }
        Intent intent = new Intent(context, clazz);
        return PendingIntent.getActivity(context, Constance.NOTIFICATION_INTENT_CODE, intent, pendingFlags);
    }

    /**
     * Inner class so getService() can return the enclosing service; this only works for clients in
     * the same process.
     */
    public class BaseBinder extends Binder {
        public BaseBindService getService(){
            return BaseBindService.this;
        }
    }
    public abstract static class BaseServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast assumes the binder came from BaseBindService.onBind; any other IBinder
            // throws ClassCastException.
            onBaseServiceConnected(name, (BaseBinder) service);
        }

        public abstract void onBaseServiceConnected(ComponentName name, BaseBinder binder);
    }

    public abstract Runnable doSomething();

    /**
     * 服务未运行时在新线程中执行doSomething()
     */
    public void preTodo(){
        // A second call while the flag is set returns without starting a thread.
        if(serviceAlive){
            return;
        }
        serviceAlive = true;
        // The thread is not kept, so it cannot be joined or interrupted from this class.
        Thread thread = new Thread(doSomething());
        thread.start();
    }

    @Override
    public void onCreate() {
        Log.i("BaseBindService", "BaseBindService -> onCreate, Thread: " + Thread.currentThread().getName());
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("BaseBindService", "BaseBindService -> onStartCommand, startId: " + startId + ", Thread: " + Thread.currentThread().getName());
        // NOT_STICKY means the system does not recreate the service after killing it until it is
        // started or bound again.
        return Service.START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        onBindIntent = intent;
        Log.i("BaseBindService", "BaseBindService -> onBind, Thread: " + Thread.currentThread().getName());
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // getStringExtra returns null when the intent carries no from extra.
        Log.i("BaseBindService", "BaseBindService -> onUnbind, from:" + intent.getStringExtra("from"));
        serviceAlive = false;
        // Returning true makes the system call onRebind when clients bind again later.
        return true;
    }

    @Override
    public void onDestroy() {
        Log.i("BaseBindService", "BaseBindService -> onDestroy, Thread: " + Thread.currentThread().getName());
        super.onDestroy();
    }
}
