// Stand-in for Huawei Scan Kit (com.huawei.hms.hmsscankit): only the members this project calls.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {

    /**
     * Opens the scan screen; its result (an HmsScan under "SCAN_RESULT") comes back to the
     * activity's onActivityResult with requestCode. The stand-in screen takes any text, so the
     * options' formats are not checked.
     */
    public static void startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        activity.startActivityForResult(new Intent(activity, ScanActivity.class), requestCode);
    }
}
