/*
 * Builds a device identifier by joining seven build properties and the Android ID with "*" in a
 * fixed order. Concatenation writes any null field as the text "null".
 */
package com.milalia.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class DeviceId {
    public static String getID(Context context) {
        String manufacturer=Build.MANUFACTURER;//手机制造商
        String model=Build.MODEL;//手机型号
        String brand=Build.BRAND;//品牌
        String device=Build.DEVICE;//设备名
        String product=Build.PRODUCT;//产品名称
        String serial=Build.SERIAL;//硬件序列号
        String buildId=Build.ID;//构建版本号
        String androidId=Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) ;//Android ID
        return manufacturer+"*"+model+"*"+brand+"*"+device+"*"+product+"*"+serial+"*"+buildId+"*"+androidId;
    }
}
