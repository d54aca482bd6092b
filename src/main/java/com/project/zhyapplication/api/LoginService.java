/*
 * Declares the Retrofit endpoints for account handling: password reset, registration, login,
 * account removal, logout, the first-registration check by phone, and the profile fetch. Each
 * method returns an RxJava Observable of a Response. The request is only sent once the Observable
 * is subscribed.
 */
package com.project.zhyapplication.api;

import com.milalia.fastdev.http.rx.Response;
import com.project.zhyapplication.ui.login.model.IsFirstRegisterModel;
import com.project.zhyapplication.ui.login.model.LoginModel;
import com.project.zhyapplication.ui.login.model.UserInfoModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LoginService {


    /**
     * 忘记密码
     */
    @POST("user/resetPassword")
    Observable<Response<String>> ForgetPassword(@Body Map map);

    /**
     * 注册
     */
    @POST("user/register")
    Observable<Response<String>> Register(@Body Map map);

    /**
     * 登录
     */
    @POST("user/login")
    Observable<Response<LoginModel>> Login(@Body Map map);

    /**
     * 注销
     */
    @POST("user/logoff")
    Observable<Response<String>> Logoff();

    /**
     * 登出
     */
    @GET("user/logout")
    Observable<Response<String>> Logout();

    /**
     * 是否为第一次注册
     */

    @GET("user/isFirstRegister")
    Observable<Response<IsFirstRegisterModel>> isFirstRegister(@Query("phone") String phone);


    /**
     * 获取个人信息
     */
    @GET("user/userinfo")
    Observable<Response<UserInfoModel>> getUserInfo();
}
