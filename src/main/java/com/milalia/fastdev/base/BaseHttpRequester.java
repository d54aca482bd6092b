/*
 * Wraps a Retrofit instance for one base URL and creates typed API service implementations from
 * interfaces.
 */
package com.milalia.fastdev.base;

import retrofit2.Retrofit;

public class BaseHttpRequester {
    Retrofit retrofit;
    public BaseHttpRequester(String baseUrl){
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .build();
    }

    public <T> T create(Class<T> clazz){
        return retrofit.create(clazz);
    }

}
