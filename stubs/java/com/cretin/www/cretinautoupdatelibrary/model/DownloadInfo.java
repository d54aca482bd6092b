// Stand-in for AutoUpdateProject (com.cretin.www.cretinautoupdatelibrary): only the members this project calls.
package com.cretin.www.cretinautoupdatelibrary.model;

/**
 * What to download: the file's address, its expected size and the version it holds. This
 * stand-in shows no update dialog, so the force flag, log and version name change nothing.
 */
public class DownloadInfo {

    private long fileSize;
    private String apkUrl;
    private int prodVersionCode;

    public long getFileSize() {
        return fileSize;
    }

    public DownloadInfo setFileSize(long fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public DownloadInfo setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadInfo setForceUpdateFlag(int forceUpdateFlag) {
        return this;
    }

    public DownloadInfo setUpdateLog(String updateLog) {
        return this;
    }

    public DownloadInfo setProdVersionName(String prodVersionName) {
        return this;
    }

    public int getProdVersionCode() {
        return prodVersionCode;
    }

    public DownloadInfo setProdVersionCode(int prodVersionCode) {
        this.prodVersionCode = prodVersionCode;
        return this;
    }
}
