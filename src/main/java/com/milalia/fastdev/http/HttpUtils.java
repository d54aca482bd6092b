/*
 * Two static helpers: an MD5 digest of text, delegated to MD5.md5, and an OkHttp request body read
 * back as UTF-8 text.
 */
package com.milalia.fastdev.http;

import com.milalia.utils.MD5;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

public class HttpUtils {

    /**
     * 文本的MD5, 32位小写十六进制 (空文本为 "")
     */
    public static String ToMd5(String text) {
        return MD5.md5(text);
    }

    /**
     * 请求体的文本, 没有请求体时为 ""
     */
    public static String bodyToString(Request request) throws IOException {
        RequestBody body = request.body();
        if (body == null) {
            return "";
        }
        // The body is serialized into a fresh in-memory okio Buffer and then read back whole.
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8();
    }
}
