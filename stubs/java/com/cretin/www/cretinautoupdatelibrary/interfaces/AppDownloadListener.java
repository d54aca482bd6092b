// Stand-in for AutoUpdateProject (com.cretin.www.cretinautoupdatelibrary): only the members this project calls.
package com.cretin.www.cretinautoupdatelibrary.interfaces;

/** Told about the download of an update, on the main thread. */
public interface AppDownloadListener {

    /** progress in percent, 0..100 */
    void downloading(int progress);

    void downloadFail(String msg);

    void downloadStart();

    /** path of the downloaded file */
    void downloadComplete(String path);

    void reDownload();

    void pause();
}
