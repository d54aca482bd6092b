/*
 * Application base that sets up process-wide services on start and serves them to activities.
 * onCreate initializes preferences, makes sure a base URL is stored, builds the ApiManager from
 * it, installs crash recovery, starts connectivity monitoring, and then calls afterOnCreate() for
 * subclass work. Crash stack traces and other log lines go to one append-only file that
 * getNearLogList and clearLog also use. Connectivity changes become named MakeIdMessage events on
 * the default EventBus, and the database session is opened on first request and cached.
 * callUpdateApp turns a VersionResponse into an update check.
 */
package com.milalia.fastdev.ui;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.Toast;

import com.cretin.www.cretinautoupdatelibrary.interfaces.AppDownloadListener;
import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.milalia.fastdev.R;
import com.milalia.fastdev.base.IDataBase;
import com.milalia.fastdev.base.IErrorLog;
import com.milalia.fastdev.base.INetworkState;
import com.milalia.fastdev.base.IToast;
import com.milalia.fastdev.db.DaoMaster;
import com.milalia.fastdev.db.DaoSession;
import com.milalia.fastdev.http.ApiManager;
import com.milalia.fastdev.io.FileHelper;
import com.milalia.fastdev.object.MakeIdMessage;
import com.milalia.fastdev.object.VersionResponse;
import com.milalia.utils.SPUtil;
import com.milalia.utils.UtilsVoid;
import com.zxy.recovery.callback.RecoveryCallback;
import com.zxy.recovery.core.Recovery;

import es.dmoral.toasty.Toasty;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseApplication extends Application implements IErrorLog,INetworkState,IDataBase,IToast {
    //管理网络模块对象
    ApiManager apiManager;
    @Override
    public void onCreate() {
        super.onCreate();
        // Must run first, because the URL read below and SPUtil calls elsewhere depend on it.
        SPUtil.init(this);//初始化SP
        //初始化Api对象
        if(UtilsVoid.isEmpty(SPUtil.getString("URL"))){
            // The default is written only when nothing is stored, so a URL saved earlier survives
            // restarts.
            SPUtil.put("URL", "http://203.0.113.10:8012/app/");
        }
        apiManager = new ApiManager();
        // Reads the URL back from preferences, so the ApiManager gets either the saved value or
        // the default just written.
        apiManager.init(SPUtil.getString("URL"), true);
        //初始化Recovery崩溃恢复工具
        Recovery.getInstance()
                .debug(true)
                .recoverInBackground(false)
                .recoverStack(true)
                .mainPage(getMainPage())
                .recoverEnabled(true)
                .callback(new RecoveryCallback() {
                    @Override
                    public void stackTrace(String stackTrace) {
                        // Crash stack traces are appended to the log file; the other recovery
                        // callbacks ignore their data.
                        printLog(stackTrace);
                    }

                    @Override
                    public void cause(String cause) {

                    }

                    @Override
                    public void exception(String throwExceptionType, String throwClassName, String throwMethodName, int throwLineNumber) {

                    }

                    @Override
                    public void throwable(Throwable throwable) {

                    }
                })
                .silent(false, Recovery.SilentMode.RECOVER_ACTIVITY_STACK)
                .init(this);
        //注册网络监听
        onNetwrokStateRegist();
        //执行子类定义的向后操作
        afterOnCreate();
    }

    /**
     * 获取版本名称
     *
     * @return 当前应用的版本名称
     */
    public String getVersionName() {
        // Returns an empty string when the package info could not be read.
        PackageInfo info = getPackInfo();
        return info != null ? info.versionName : "";
    }

    /**
     * 获取包的信息
     */
    private PackageInfo getPackInfo() {
        int flags = 0;
        PackageManager pm = getPackageManager();
        PackageInfo info = null;
        try {
            // Flags 0 requests only the basic fields such as versionName; a NameNotFoundException
            // leaves info null.
            info = pm.getPackageInfo(getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 调起apk更新
     * @param versionResponse
     */
    public void callUpdateApp(VersionResponse versionResponse){
        //初始化apk更新
        AppUpdateUtils.init(BaseApplication.this,
                new UpdateConfig()
                        .setDebug(false)//设置是否打印日志
                        .setDataSourceType(10)//设置数据源类型
                        .setShowNotification(true)//设置是否展示通知
                        .setNotificationIconRes(R.drawable.fastdev_logo)//设置通知小图标
                        .setUiThemeType(301)//设置dialog的更新样式
                        .setAutoDownloadBackground(false)//设置后台下载
                        .setNeedFileMD5Check(false)//设置是否进行md5的校验
        );
        // The file size is fixed at 500000 rather than taken from the response; appUpdate equal to
        // 1 forces the update, and any other value, such as 0 or 2, maps to 0.
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo
                .setFileSize(500000L)//设置更新文件大小
                .setApkUrl(versionResponse.appFile)//设置下载地址
                .setForceUpdateFlag(versionResponse.appUpdate == 1 ? 1 : 0)//0 不强制更新 1 强制更新
                .setUpdateLog(versionResponse.appContent)//设置更新log
                .setProdVersionName(getVersionName())
                .setProdVersionCode(versionResponse.appVersion);
        //重置下载器,防止下载中的各种问题
        AppUpdateUtils.getInstance().clearAllData();
        // Every listener callback is empty, so download progress, completion and failure are not
        // reported back to the app.
        AppUpdateUtils.getInstance().addAppDownloadListener(new AppDownloadListener() {
            @Override
            public void downloading(int progress) {

            }

            @Override
            public void downloadFail(String msg) {

            }

            @Override
            public void downloadStart() {

            }

            @Override
            public void downloadComplete(String path) {

            }

            @Override
            public void reDownload() {

            }

            @Override
            public void pause() {

            }
        });
        // Runs last, after init, clearAllData and listener registration, which must already have
        // happened.
        AppUpdateUtils.getInstance().checkUpdate(downloadInfo);
    }

    public ApiManager getApiManager(){
        return apiManager;
    }
    /**
     * 崩溃恢复时使用的主页面
     */
    public abstract Class<? extends Activity> getMainPage();

    /**
     * 无效秘钥登出定义activity
     */
    public abstract Class getBadTokenActivity();

    @Override
    public void printLog(String message) {
        // Each call makes a new FileHelper and appends to the same file name that getNearLogList
        // and clearLog use.
        new FileHelper().writeFileAppend(getApplicationContext(), "EXCPTION_LOG.txt", message);
    }

    @Override
    public List<String> getNearLogList() {
        return new FileHelper().readFile(getApplicationContext(), "EXCPTION_LOG.txt", 100);
    }

    @Override
    public void throwExcption(String message) {
        // Always throws, so callers never continue past this call.
        throw new RuntimeException(message);
    }

    @Override
    public void clearLog() {
        new FileHelper().deletFile(getApplicationContext(), "EXCPTION_LOG.txt");
    }


    /**
     * 网络检测,连接状态变化通过EventBus分发
     */
    @Override
    public void onNetwrokStateRegist() {
        // The subscription is not stored, so monitoring lasts for the whole process; work is
        // subscribed on the io scheduler and results are delivered on the main thread.
        ReactiveNetwork.observeNetworkConnectivity(getApplicationContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(connectivity -> {
                    //获取链接状态并分发Event
                    MakeIdMessage<String> makeIdMessage = new MakeIdMessage("NETWORK_STATE_CHANGE", connectivity.state().name());
                    // The payload is the NetworkInfo.State name, for example CONNECTED; activities
                    // receive it in onMessageRecieve under the key NETWORK_STATE_CHANGE.
                    EventBus.getDefault().post(makeIdMessage);
                },e->{
                    //获取链接异常分发Event
                    MakeIdMessage<String> makeIdMessage = new MakeIdMessage("NETWORK_STATE_ERROR", e.toString());
                    // An error ends the Rx stream, so after NETWORK_STATE_ERROR no further change
                    // events are posted.
                    EventBus.getDefault().post(makeIdMessage);
                });
    }

    @Override
    public String haveInternet() {
        // blockingFirst waits on the calling thread for the first connectivity emission, so on the
        // main thread the UI stalls until it arrives.
        Connectivity connectivity = ReactiveNetwork.observeNetworkConnectivity(getApplicationContext()).blockingFirst();
        return connectivity.state().name();//NetworkInfo.State 枚举
    }

    private DaoSession daoSession;

    @Override
    public DaoSession getDaoSession() {
        // One helper and connection for the app; every caller shares the session.
        if (daoSession == null) {
            // Runs only on the first call and opens the database named fastdev.db; later calls
            // return the cached session.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "fastdev.db");
            SQLiteDatabase db = helper.getWritableDatabase();
            DaoMaster daoMaster = new DaoMaster(db);
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    @Override
    public void initToast() {
        // Configures Toasty globally: sans-serif text at size 18, bottom centre with a y offset of
        // 100, queued toasts and dark-theme support.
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

    /**
     * Called at the end of onCreate, after preferences, ApiManager, crash recovery and network
     * monitoring are set up.
     */
    public abstract void afterOnCreate();
}
