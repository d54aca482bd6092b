/*
 * Starts the HMS scanning screen and extracts its decoded text. startScan launches it with a fixed
 * request code. getScanResult, called from the activity's result callback, returns the scanned
 * value only for that code with RESULT_OK; otherwise it returns "".
 */
package com.milalia.utils;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScannerUtil {

    /**
     * getScanResult checks this request code to recognise results that come from startScan.
     */
    private static final int REQUEST_CODE_SCAN_DEFAULT_MODE = 369;

    public static void startScan(Activity activity) {

        ScanUtil.startScan(activity,
                REQUEST_CODE_SCAN_DEFAULT_MODE,
                new HmsScanAnalyzerOptions.Creator()
                        // 设置具体的扫码格式
                        .setHmsScanTypes(0)
                        .create());

    }

    /**
     * 意图处理
     */
    public static String getScanResult(int requestCode, int resultCode, Intent data, Activity activity) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return "";
        }
        if (requestCode == REQUEST_CODE_SCAN_DEFAULT_MODE) {
            // 返回解码结果
            HmsScan hmsScan = data.getParcelableExtra("SCAN_RESULT");
            // An empty decoded value also yields "", so callers cannot tell a blank code from a
            // cancelled scan.
            if (!UtilsVoid.isEmpty(hmsScan.originalValue)) {
                return hmsScan.originalValue;
            }
        }
        return "";
    }
}
