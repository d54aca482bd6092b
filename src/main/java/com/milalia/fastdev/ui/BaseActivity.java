/*
 * Generic base for screens that builds a ViewModel and a view binding from the subclass's two type
 * arguments, then routes shared services through the application. onCreate fixes the setup order:
 * ViewModel, observers(), the permission helper, EventBus registration, the binding's root as
 * content, status bar styling, and finally onViewBinding(). Logging, connectivity checks, the
 * database session and the API manager all delegate to BaseApplication, so every activity shares
 * one set of them. Image selection and notifications first ask the BasePermission helper and act
 * only in its allGranted callback. Events posted on the default EventBus, including network
 * changes from the application, reach onMessageRecieve on the main thread until onDestroy
 * unregisters.
 */
package com.milalia.fastdev.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.milalia.fastdev.Constance;
import com.milalia.fastdev.R;
import com.milalia.fastdev.base.BasePermission;
import com.milalia.fastdev.base.IBaseAppFunction;
import com.milalia.fastdev.base.IErrorLog;
import com.milalia.fastdev.base.IEventBus;
import com.milalia.fastdev.base.IHttp;
import com.milalia.fastdev.base.INetworkState;
import com.milalia.fastdev.base.INotification;
import com.milalia.fastdev.base.IPermission;
import com.milalia.fastdev.base.IStatusBar;
import com.milalia.fastdev.base.IToast;
import com.milalia.fastdev.base.ImageSelectCallback;
import com.milalia.fastdev.db.DaoSession;
import com.milalia.fastdev.http.ApiManager;
import com.milalia.fastdev.object.MakeIdMessage;
import com.milalia.fastdev.ui.engine.GlideEngine;
import com.milalia.fastdev.utils.GenericSuperclassUtil;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qiu.niorgai.StatusBarCompat;

public abstract class BaseActivity<T extends ViewBinding,M extends BaseViewModel> extends AppCompatActivity implements
        IBaseAppFunction,
        IStatusBar,
        IHttp,
        IEventBus,
        IErrorLog,
        INetworkState,
        IToast,
        INotification {

    /**
     * Null until onCreate resolves it from the second type argument through the ViewModelProvider.
     */
    protected M viewModel;
    ViewModelProvider viewModelProvider;

    /**
     * Set in onCreate from getViewBinding(); its root becomes the content view, so views can be
     * reached through it from onViewBinding() on.
     */
    public T viewbinding;
    /**
     * Created in onCreate only after observers() has run, so getPermissionRequester() returns null
     * inside observers().
     */
    BasePermission basePermission;

    public ApiManager getApiManager(){
        return getBaseApplication().getApiManager();
    }

    public BasePermission getPermissionRequester(){
        return basePermission;
    }

    /**
     * The cast throws ClassCastException unless the app's Application class extends
     * BaseApplication.
     */
    public BaseApplication getBaseApplication() {
        return (BaseApplication) getApplication();
    }

    /**
     * Both one-line overloads default to CENTER_CROP and delegate to the three-argument versions.
     */
    public void displayImage(ImageView imageView, String path) {
        displayImage(imageView, path, IMG_DISPLAY_TYPE.CENTER_CROP);
    }
    public void displayImage(ImageView imageView, int resourceId) {
        displayImage(imageView, resourceId, IMG_DISPLAY_TYPE.CENTER_CROP);
    }
    //获取ViewBinding类
    protected Class<T> getBindingClass() {
        // Asks for the type argument at index 0, the ViewBinding slot of BaseActivity<T,M>, and
        // casts it unchecked to Class<T>.
        return (Class<T>) GenericSuperclassUtil.getActualTypeArgument(getClass(),0);
    }

    //获取ViewModel类
    protected Class<M> classFromViewModel() {
        // Index 1 is the ViewModel slot; onCreate hands the result to ViewModelProvider.get, which
        // needs a concrete class.
        return (Class<M>) GenericSuperclassUtil.getActualTypeArgument(getClass(),1);
    }

    @Override
    public void displayImage(ImageView imageView, String path, IMG_DISPLAY_TYPE displayType) {
        RequestBuilder<Drawable> rb;
        // CIRCLE_CROP crops to a circle, CENTER_INSIDE scales to fit inside the view, and any
        // other value falls back to centerInside.
        switch (displayType){
            case CENTER_CROP:
                rb = Glide.with(this).load(path).centerCrop();
                break;
            case CIRCLE_CROP:
                rb = Glide.with(this).load(path).circleCrop();
                break;
            case CENTER_INSIDE:
                rb = Glide.with(this).load(path).centerInside();
                break;
            default:
                rb = Glide.with(this).load(path).centerInside();
                break;
        }

        // Glide shows the loading colour while the request runs, the error colour if the load
        // fails, and the null colour when path is null instead of attempting a load.
        rb.placeholder(new ColorDrawable(getResources().getColor(R.color.img_loading)))
                .error(new ColorDrawable(getResources().getColor(R.color.img_error)))
                .fallback(new ColorDrawable(getResources().getColor(R.color.img_null)))
                .into(imageView);
    }

    @Override
    public void displayImage(ImageView imageView, int resourceId, IMG_DISPLAY_TYPE displayType) {
        RequestBuilder<Drawable> rb;
        switch (displayType){
            case CENTER_CROP:
                rb = Glide.with(this).load(resourceId).centerCrop();
                break;
            case CIRCLE_CROP:
                rb = Glide.with(this).load(resourceId).circleCrop();
                break;
            case CENTER_INSIDE:
                rb = Glide.with(this).load(resourceId).centerInside();
                break;
            default:
                rb = Glide.with(this).load(resourceId).centerInside();
                break;
        }

        // Same placeholder, error and fallback colours as the path overload, so both overloads
        // look alike while loading.
        rb.placeholder(new ColorDrawable(getResources().getColor(R.color.img_loading)))
                .error(new ColorDrawable(getResources().getColor(R.color.img_error)))
                .fallback(new ColorDrawable(getResources().getColor(R.color.img_null)))
                .into(imageView);
    }

    @Override
    public void selectImage(int max, ImageSelectCallback imageSelectCallback){
        // The gallery opens only after the permission helper reports allGranted; on denial nothing
        // happens and imageSelectCallback is never called.
        basePermission.requestCameraAndReadMedia(true, false, false, new IPermission.IPermissionResult() {
            @Override
            public void allGranted() {
                // BaseActivity.this is needed because a bare this inside the anonymous listener
                // would refer to the listener, not the activity.
                PictureSelector.create(BaseActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(max)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // Collects getRealPath() of each picked item in result order; max
                                // caps how many the picker lets the user choose.
                                List<String> images = new ArrayList<>();
                                for(LocalMedia i : result){
                                    images.add(i.getRealPath());
                                }
                                imageSelectCallback.getSelectImagePath(images);
                            }

                            // Cancelling the picker also skips the callback, so callers get no
                            // call at all rather than an empty list.
                            @Override
                            public void onCancel() {

                            }
                        });
            }

            @Override
            public void denied(List<String> permissions, boolean anyNever) {

            }
        });
    }

    @Override
    public void setStatusBarTranslucent() {
        StatusBarCompat.translucentStatusBar(BaseActivity.this, true);
    }

    @Override
    public void setStatusBarLightMode() {
        StatusBarCompat.changeToLightStatusBar(this);
    }

    @Override
    public void setStatusBarDarkMode() {
        StatusBarCompat.cancelLightStatusBar(this);
    }

    /**
     * 通过创建者传递事件代码和携带的信息
     * (接收者触发回调onMessageRecieve(name,object))
     */
    @Override
    public void postEvent(MakeIdMessage makeIdEventMessage) {
        // Posts to the default bus, so every registered subscriber, this activity included,
        // receives the message.
        EventBus.getDefault().post(makeIdEventMessage);
    }

    /**
     * MAIN mode delivers on the UI thread even when post is called from a background thread; the
     * message's name becomes the key passed to onMessageRecieve.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MakeIdMessage makeIdEventMessage) {
        onMessageRecieve(makeIdEventMessage.name, makeIdEventMessage);
    }

    @Override
    public void printLog(String message) {
        // Appends to the application's shared log file rather than keeping a per-activity log.
        getBaseApplication().printLog(message);
    }

    @Override
    public List<String> getNearLogList() {
        return getBaseApplication().getNearLogList();
    }

    @Override
    public void throwExcption(String message) {
        // Throws a RuntimeException from the application, so this method never returns normally.
        getBaseApplication().throwExcption(message);
    }

    @Override
    public void clearLog() {
        getBaseApplication().clearLog();
    }

    /**
     * 订阅网络监听->onNetwrokStateRegist()
     * 接收来自订阅消息->onMessageRecieve(NETWORK_STATE_CHANGE{状态名称},object)
     */
    @Override
    public void onNetwrokStateRegist(){

    }

    @Override
    public String haveInternet() {
        // Blocks the calling thread until the first connectivity reading arrives, then returns the
        // state name.
        return getBaseApplication().haveInternet();
    }

    /**
     * 系统toast替换
     */
    @Override
    public void initToast() {
        // Sets Toasty's global configuration, so it affects toasts from every context;
        // BaseApplication.initToast applies the same settings.
        Toasty.Config.getInstance()
                .tintIcon(true)
                .setToastTypeface(Typeface.SANS_SERIF)
                .setTextSize(18)
                .allowQueue(true)
                .setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 100)
                .supportDarkTheme(true)
                .setRTL(false)
                .apply();
    }

    @Override
    public void showToastNormal(String message) {
        Toasty.normal(this, message).show();
    }

    @Override
    public void showToastError(String message) {
        // Error messages use Toasty's warning style with a long duration and an icon.
        Toasty.warning(this, message, Toast.LENGTH_LONG, true).show();
    }

    @Override
    public void showToastSuccess(String message){
        Toasty.success(this, message, Toast.LENGTH_LONG, true).show();
    }

    public DaoSession getDaoSession(){
        return getBaseApplication().getDaoSession();
    }

    /**
     *
     * @param context this
     */
    @Override
    public void sendNotification(Context context, String title, String info, PendingIntent pendingIntent){
        // Posting waits for the notification permission; if it is denied the notification is
        // dropped without any message.
        basePermission.requestNotification(new IPermission.IPermissionResult() {
            @Override
            public void allGranted() {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Channels exist from Android O on; the builder below uses the same channel
                    // id, which must match for the notification to appear on those versions.
                    NotificationChannel notificationChannel = new NotificationChannel("ZHYAPP", "ZHYAPP系统消息", NotificationManager.IMPORTANCE_HIGH);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
                NotificationCompat.Builder notification = new NotificationCompat.Builder(context, "ZHYAPP");
                notification.setContentTitle(title)
                        .setContentText(info)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.fastdev_logo))
                        .setSmallIcon(R.drawable.fastdev_logo)
                        .setWhen(System.currentTimeMillis())
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setDefaults(Notification.DEFAULT_SOUND);
                // The id is the current time modulo 100000, for example a millisecond time ending
                // in 712345 gives id 12345; ids repeat every 100 seconds, and notify with an id
                // still on screen replaces that notification.
                notificationManager.notify((int) (System.currentTimeMillis() % 100000), notification.build());
            }
            @Override
            public void denied(List<String> permissions, boolean anyNever) {
            }
        });
    }

    /**
     * 获取通动意图pendingIntent
     * @param context this
     * @param clazz Activity.class
     */
    @Override
    public PendingIntent getPendingItent(Context context, Class clazz){
        // One-shot means the intent can be sent once; from Android S a mutability flag is
        // required, so FLAG_IMMUTABLE is added on top of FLAG_ONE_SHOT.
        int pendingFlags = PendingIntent.FLAG_ONE_SHOT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingFlags |= PendingIntent.FLAG_IMMUTABLE;
        }
        Intent intent = new Intent(context, clazz);
        // Every target class uses the same fixed request code from Constance.
        return PendingIntent.getActivity(context, Constance.NOTIFICATION_INTENT_CODE, intent, pendingFlags);
    }

    /**
     * 可下载资源更新接口
     */
    @Override
    public void download() {

    }

    /**
     * 可上传资源更新接口
     */
    @Override
    public void upload() {

    }

    /**
     * Called once in onCreate; the result must be non-null because its root goes straight to
     * setContentView.
     */
    public abstract T getViewBinding() ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AndroidViewModelFactory lets ViewModels take the Application in their constructor; the
        // ViewModel is scoped to this activity and survives configuration changes.
        viewModelProvider = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()));
        viewModel = viewModelProvider.get(classFromViewModel());
        // Runs before the binding and permission helper exist, so observers must not touch
        // viewbinding or basePermission.
        observers();
        basePermission = new BasePermission(this);
        // Registration needs at least one @Subscribe method on the class; onMessageEvent provides
        // it for every subclass.
        EventBus.getDefault().register(this);
        viewbinding = getViewBinding();
        setContentView(viewbinding.getRoot());
        setStatusBarTranslucent();
        setStatusBarLightMode();
        // Last step, so subclasses find the ViewModel, binding, permission helper and styled
        // status bar already in place.
        onViewBinding();
    }
    protected abstract void observers();

    /**
     * 获取页面实体,调用this
     */
    public abstract void onViewBinding();
    /**
     * 页面销毁
     */
    public abstract void onViewDestroy();

    /**
     * 请求工具,当前直接返回传入的类型
     */
    @Override
    public <T> T request(Class<T> service) {
        return (T)service;
    }

    @Override
    protected void onDestroy() {
        // Unregistering after onViewDestroy keeps events arriving during the subclass's teardown;
        // skipping it would leave the bus holding the destroyed activity.
        super.onDestroy();
        onViewDestroy();
        EventBus.getDefault().unregister(this);
    }
}
