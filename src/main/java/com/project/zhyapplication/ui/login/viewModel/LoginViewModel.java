/*
 * Wraps the login-area server calls, each as a LiveData field paired with a method that builds the
 * request. A screen calls the method, and BaseViewModel's request() helper runs the service call.
 * The ISuccess callback then posts the answer with postValue, which delivers it to observers on
 * the main thread. Only Login reports failure, by posting null; every other failed callback posts
 * nothing, so its observers never fire for that attempt. Each LiveData keeps its last value, so an
 * observer attached later receives the most recent result.
 */
package com.project.zhyapplication.ui.login.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.milalia.fastdev.ui.BaseViewModel;
import com.milalia.utils.UtilsVoid;
import com.project.zhyapplication.api.LoginService;
import com.project.zhyapplication.api.SubjectService;
import com.project.zhyapplication.ui.login.model.IsFirstRegisterModel;
import com.project.zhyapplication.ui.login.model.LoginModel;
import com.project.zhyapplication.ui.login.model.UserInfoModel;
import com.project.zhyapplication.ui.myWallet.model.MyWalletModel;

import java.util.HashMap;
import java.util.Map;

public class LoginViewModel extends BaseViewModel {

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Receives the login answer, or null when the request failed, so its observers must handle
     * null.
     */
    private final MutableLiveData<LoginModel> LoginResult = new MutableLiveData<>();

    public MutableLiveData<LoginModel> getLoginResult() {
        return LoginResult;
    }

    public void Login(String phone, String pwd) {
        Map<String, String> map = new HashMap<>();
        map.put("phone",phone);
        // The password goes through encodeToString before sending; every call in this class that
        // sends a password does the same, so the server always gets the encoded form.
        map.put("password", UtilsVoid.encodeToString(pwd));
        request(getService(LoginService.class).Login(map), new ISuccess<LoginModel>() {
            @Override
            public void success(LoginModel result) {
                LoginResult.postValue(result);
            }

            @Override
            public void failed(Throwable t) {
                LoginResult.postValue(null);
            }
        });
    }

    private final MutableLiveData<String> RegisterResult = new MutableLiveData<>();

    public MutableLiveData<String> getRegisterResult() {
        return RegisterResult;
    }

    /**
     * isFirstRegister is sent as the text "true" or "false" through String.valueOf.
     * RegisterActivity passes true for a new number and false after the user confirms
     * re-registering.
     */
    public void Register(Boolean isFirstRegister,String name, String phone, String pwd) {
        Map<String, String> map = new HashMap<>();
        map.put("isFirstRegister",String.valueOf(isFirstRegister));
        map.put("name",name);
        map.put("phone",phone);
        map.put("password", UtilsVoid.encodeToString(pwd));
        // repeatPassword is filled from the same input as password, so the two always match and
        // callers collect the password only once.
        map.put("repeatPassword", UtilsVoid.encodeToString(pwd));
        request(getService(LoginService.class).Register(map), new ISuccess<String>() {
            @Override
            public void success(String result) {
                RegisterResult.postValue(result);
            }

            @Override
            public void failed(Throwable t) {

            }
        });
    }

    /**
     * Posted by resetPassWord on success only; a failed reset leaves it unchanged.
     */
    private final MutableLiveData<String> ResetResult = new MutableLiveData<>();

    public MutableLiveData<String> getResetResult() {
        return ResetResult;
    }

    /**
     * Sends the phone plus the new password twice, encoded the same way as in Register, to
     * LoginService.ForgetPassword.
     */
    public void resetPassWord(String phone, String pwd) {
        Map<String, String> map = new HashMap<>();
        map.put("phone",phone);
        map.put("password", UtilsVoid.encodeToString(pwd));
        map.put("repeatPassword", UtilsVoid.encodeToString(pwd));
        request(getService(LoginService.class).ForgetPassword(map), new ISuccess<String>() {
            @Override
            public void success(String result) {
                ResetResult.postValue(result);
            }

            @Override
            public void failed(Throwable t) {

            }
        });
    }


    private final MutableLiveData<UserInfoModel> UserInfoResult = new MutableLiveData<>();

    public MutableLiveData<UserInfoModel> getUserInfoResult() {
        return UserInfoResult;
    }

    /**
     * Takes no arguments and puts no fields into the request; the answer lands in UserInfoResult.
     */
    public void getUserInfo() {
        request(getService(LoginService.class).getUserInfo(), new ISuccess<UserInfoModel>() {
            @Override
            public void success(UserInfoModel result) {
                UserInfoResult.postValue(result);
            }

            @Override
            public void failed(Throwable t) {

            }
        });
    }

    private final MutableLiveData<MyWalletModel> SearchNumResult = new MutableLiveData<>();

    public MutableLiveData<MyWalletModel> getSearchNumResult() {
        return SearchNumResult;
    }

    /**
     * Asks SubjectService, not LoginService, for the search count, which arrives as a
     * MyWalletModel.
     */
    public void getSearchNum() {
        request(getService(SubjectService.class).getSearchNum(), new ISuccess<MyWalletModel>() {
            @Override
            public void success(MyWalletModel result) {
                SearchNumResult.postValue(result);
            }

            @Override
            public void failed(Throwable t) {

            }
        });
    }

    private final MutableLiveData<IsFirstRegisterModel> IsFirstRegisterResult = new MutableLiveData<>();

    public MutableLiveData<IsFirstRegisterModel> getIsFirstRegisterResult() {
        return IsFirstRegisterResult;
    }

    /**
     * The phone goes to isFirstRegister unencoded. RegisterActivity uses the answer to choose
     * between registering directly and asking for confirmation first.
     */
    public void getIsFirstRegister(String phone) {
        request(getService(LoginService.class).isFirstRegister(phone), new ISuccess<IsFirstRegisterModel>() {
            @Override
            public void success(IsFirstRegisterModel result) {
                IsFirstRegisterResult.postValue(result);
            }

            @Override
            public void failed(Throwable t) {

            }
        });
    }
}
