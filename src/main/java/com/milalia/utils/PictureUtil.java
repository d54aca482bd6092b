/*
 * Compresses a Bitmap to JPEG at quality 100 and returns the bytes as one line of Base64 text.
 */
package com.milalia.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class PictureUtil {

    /**
     * 图片压成JPEG后转 Base64 (不换行)
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
