// Stand-in for AutoUpdateProject (com.cretin.www.cretinautoupdatelibrary): only the members this project calls.
package com.cretin.www.cretinautoupdatelibrary.model;

/**
 * Settings of the updater. This stand-in uses debug (log lines), showNotification and
 * notificationIconRes (a progress notification); the others are kept but change nothing.
 */
public class UpdateConfig {

    private boolean debug;
    private boolean showNotification;
    private int notificationIconRes;

    public boolean isDebug() {
        return debug;
    }

    public UpdateConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public UpdateConfig setDataSourceType(int dataSourceType) {
        return this;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public UpdateConfig setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public int getNotificationIconRes() {
        return notificationIconRes;
    }

    public UpdateConfig setNotificationIconRes(int notificationIconRes) {
        this.notificationIconRes = notificationIconRes;
        return this;
    }

    public UpdateConfig setUiThemeType(int uiThemeType) {
        return this;
    }

    public UpdateConfig setAutoDownloadBackground(boolean autoDownloadBackground) {
        return this;
    }

    public UpdateConfig setNeedFileMD5Check(boolean needFileMD5Check) {
        return this;
    }
}
