/*
 * OkHttp interceptor that adds the stored token to outgoing requests and, for some methods, a
 * signature header. With no saved token, the request passes through unchanged. For PUT, POST,
 * DELETE and PATCH, the signature is an MD5 applied twice to the body text. For GET, it is the
 * same double MD5 of the raw query string, or an empty string when there is none. Any other method
 * gets only the token header.
 */
package com.milalia.fastdev.http.rx;

import com.milalia.fastdev.http.HttpUtils;
import com.milalia.utils.LogUtil;
import com.milalia.utils.SPUtil;
import com.milalia.utils.UtilsVoid;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;

public final class TokenInterceptor implements Interceptor {


    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        String token= SPUtil.getString("token");
        if (UtilsVoid.isEmpty(token)){

            return chain.proceed(chain.request());
        }else {
            Request request=chain.request();
            if (request.method().equals("PUT") || request.method().equals("POST") || request.method().equals("DELETE") || request.method().equals("PATCH")){
                Request req= request.newBuilder()
                        .addHeader("token", token)
                        .addHeader("signature",HttpUtils.ToMd5(HttpUtils.ToMd5(HttpUtils.bodyToString(request))))
                        .build();

                // These logs recompute the body text and signature separately from the values
                // placed in the headers above.
                LogUtil.e("req== ",HttpUtils.bodyToString(request));
                LogUtil.e("signature== ",HttpUtils.ToMd5(HttpUtils.ToMd5(HttpUtils.bodyToString(request))));

                return chain.proceed(req);
            }else  if (request.method().equals("GET")){
                String signature = "";
                // query() is null when the URL has no query part; the signature header is then
                // still sent, with an empty value.
                if (request.url().query() != null) {
                    signature = HttpUtils.ToMd5(HttpUtils.ToMd5(Objects.requireNonNull(request.url().query())));

                }
                Request req= request.newBuilder()
                        .addHeader("token", token)
                        .addHeader("signature",signature)
                        .build();

                LogUtil.e("req== ", "" + request.url().query());
                LogUtil.e("signature== ",signature);

                return chain.proceed(req);
            }else {
                Request req= request.newBuilder().addHeader("token", token)
                        .build();
                return chain.proceed(req);
            }
        }

    }
}
