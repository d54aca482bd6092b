package com.milalia.fastdev.http;

import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.support.config.FastJsonConfig;
import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.milalia.fastdev.http.rx.TokenInterceptor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 网络模块: Retrofit + RxJava2 + fastjson.
 * init 可再次调用, 以新的地址重建 Retrofit (服务器设置修改地址后), 之后 getService 的请求都用新地址.
 */
public class ApiManager {
    private Retrofit retrofit;

    /**
     * @param baseUrl  服务器地址, 须以 / 结尾
     * @param useToken 为 true 时经 TokenInterceptor 给请求加 token 与签名头
     */
    public void init(String baseUrl, boolean useToken) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (useToken) {
            client.addInterceptor(new TokenInterceptor());
        }
        FastJsonConfig config = new FastJsonConfig();
        // 模型多只有getter, 按字段名直接填充私有字段
        config.setFeatures(Feature.SupportNonPublicField);
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(Retrofit2ConverterFactory.create(config))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <T> T getService(Class<T> service) {
        return retrofit.create(service);
    }
}
