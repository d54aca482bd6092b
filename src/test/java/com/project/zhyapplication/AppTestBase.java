package com.project.zhyapplication;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.milalia.utils.SPUtil;
import com.milalia.utils.UtilsVoid;
import com.project.zhyapplication.api.LoginService;
import com.project.zhyapplication.ui.App;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/** Test base: the backend stand-in on a loopback port, the app pointed at it, the privacy notice seen. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackendServer server;
    protected App app;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0);
        app = (App) RuntimeEnvironment.getApplication();
        // AndroidX keeps its view-model factory, and with it the first test's App, in a static field.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        SPUtil.put("URL", server.baseUrl());
        app.getApiManager().init(server.baseUrl(), true);
        app.getSharedPreferences("NB_FIRST_START", Context.MODE_PRIVATE).edit().putBoolean("FIRST_START", false).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Billing answers unpaid; only tests switch the stand-in's payments on, through its private field. */
    protected void setBillingPaid(boolean paid) {
        try {
            Field billing = BackendServer.class.getDeclaredField("billingPaid");
            billing.setAccessible(true);
            billing.setBoolean(server, paid);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected <T> T service(Class<T> type) {
        return app.getApiManager().getService(type);
    }

    /** Registers a user on the server, as the register screen would. */
    protected void register(String phone, String password, String name) {
        Map<String, String> map = new HashMap<>();
        map.put("isFirstRegister", "true");
        map.put("name", name);
        map.put("phone", phone);
        map.put("password", UtilsVoid.encodeToString(password));
        map.put("repeatPassword", UtilsVoid.encodeToString(password));
        service(LoginService.class).Register(map).blockingFirst();
    }

    /** Registers and logs a user in, storing what the login screen stores. */
    protected void loggedIn(String phone, String password, String name) {
        register(phone, password, name);
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", UtilsVoid.encodeToString(password));
        SPUtil.put("token", service(LoginService.class).Login(map).blockingFirst().getData().getToken());
        SPUtil.put("phone", phone);
        SPUtil.put("userName", name);
        SPUtil.put("subjectNum", "0");
    }
}
