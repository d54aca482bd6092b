package com.milalia.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class DeviceId {
    public static String getID(Context context) {
        String size0=Build.MANUFACTURER;//手机制造商
        String size1=Build.MODEL;//手机型号
        String size2=Build.BRAND;//品牌
        String size3=Build.DEVICE;//设备名
        String size4=Build.PRODUCT;//产品名称
        String size5=Build.SERIAL;//硬件序列号
        String size6=Build.ID;//构建版本号
        String size7=Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) ;//Android ID
        // Eight fields are joined by '*' in a fixed order. Changing the order or separator changes
        // every ID produced.
        return size0+"*"+size1+"*"+size2+"*"+size3+"*"+size4+"*"+size5+"*"+size6+"*"+size7;
    }
}
