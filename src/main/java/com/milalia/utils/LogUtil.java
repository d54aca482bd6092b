/*
 * Logs messages of any length by cutting them into chunks, so that each chunk plus the tag stays
 * within 2001 characters. The methods i, e and d differ only in the log level they write.
 */
package com.milalia.utils;

import android.util.Log;

public class LogUtil {

    public static void i(String TAG, String msg) {

        final int MAX_LENGTH = 2001 ;                       // 单条日志最大长度

        // The chunk size is 2001 minus the tag length. With a 5-character tag and a 4500-character
        // message, it writes 1996, 1996 and then 508 characters. The tag must be shorter than 2001
        // characters so that the size stays positive.
        while (msg.length() > MAX_LENGTH - TAG.length()) { // 循环字符串限定输出

            String temp = msg.substring(0,MAX_LENGTH - TAG.length());
            Log.i(TAG, temp);
            msg =  msg.substring(MAX_LENGTH - TAG.length());
        }

        Log.i(TAG , msg);
    }

    //错误
    public static void e(String TAG, String msg) {
        final int MAX_LENGTH = 2001 ;                       // 单条日志最大长度

        while (msg.length() > MAX_LENGTH - TAG.length()) { // 循环字符串限定输出

            String temp = msg.substring(0,MAX_LENGTH - TAG.length());
            Log.e(TAG, temp);
            msg =  msg.substring(MAX_LENGTH - TAG.length());
        }

        Log.e(TAG , msg);
    }

    //DEBUG
    public static void d(String TAG, String msg) {
        final int MAX_LENGTH = 2001 ;                       // 单条日志最大长度

        while (msg.length() > MAX_LENGTH - TAG.length()) { // 循环字符串限定输出

            String temp = msg.substring(0,MAX_LENGTH - TAG.length());
            Log.d(TAG, temp);
            msg =  msg.substring(MAX_LENGTH - TAG.length());
        }
        Log.d(TAG , msg);
    }
}
