/*
 * Holds the settings screen's two server calls, sign-out and account deletion, each paired with a
 * LiveData that the activity observes. Both calls follow one pattern: the response is posted on
 * success and null on failure, so observers can tell the two outcomes apart only by checking for
 * null.
 */
package com.project.zhyapplication.ui.mySetting.mySettingViewModel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.milalia.fastdev.ui.BaseViewModel;
import com.project.zhyapplication.api.LoginService;

public class mySettingViewModel extends BaseViewModel {
    private final MutableLiveData<String> LogoutResult = new MutableLiveData<>();

    public mySettingViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<String> getLogoutResult() {
        return LogoutResult;
    }

    public void Logout() {
        // postValue is used because the callback may run off the main thread. Observers receive
        // the value on the main thread, and if several posts land before it runs, only the last is
        // delivered.
        request(getService(LoginService.class).Logout(), new ISuccess<String>() {
            @Override
            public void success(String data) {
                LogoutResult.postValue(data);
            }

            @Override
            public void failed(Throwable throwable) {
                LogoutResult.postValue(null);
            }
        });
    }

    private final MutableLiveData<String> LogoffResult = new MutableLiveData<>();

    public MutableLiveData<String> getLogoffResult() {
        return LogoffResult;
    }

    public void Logoff() {
        request(getService(LoginService.class).Logoff(), new ISuccess<String>() {
            @Override
            public void success(String data) {
                LogoffResult.postValue(data);
            }

            @Override
            public void failed(Throwable throwable) {
                LogoffResult.postValue(null);
            }
        });
    }
}
