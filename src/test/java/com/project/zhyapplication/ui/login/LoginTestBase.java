package com.project.zhyapplication.ui.login;

import android.app.Activity;
import android.view.View;

import com.milalia.fastdev.http.rx.Response;
import com.milalia.utils.UtilsVoid;
import com.project.zhyapplication.AppTestBase;
import com.project.zhyapplication.UiDriver;
import com.project.zhyapplication.api.LoginService;
import com.project.zhyapplication.ui.login.model.LoginModel;

import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the login-area tests. */
public abstract class LoginTestBase extends AppTestBase {

    /** Taps like a user: OneClickListener drops a second tap within 500 ms. */
    protected static void tap(UiDriver ui, View view) throws InterruptedException {
        Thread.sleep(510);
        ui.click(view);
    }

    /** The class name of the screen the activity started last. */
    protected static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Logs in on the server through the app's API client, as the login screen sends it. */
    protected Response<LoginModel> login(String phone, String pwd) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", UtilsVoid.encodeToString(pwd));
        return service(LoginService.class).Login(map).blockingFirst();
    }
}
