/*
 * Checks how the app handles a token the server no longer accepts, and how the server treats the
 * token and signature headers on the app's requests. Each test logs in through the base first,
 * then calls the server with the app's own API client. Altering a body after the client has signed
 * it must make the server refuse the request.
 */
package com.project.zhyapplication.ui.login;

import android.content.Intent;

import com.milalia.fastdev.http.ApiManager;
import com.milalia.utils.SPUtil;
import com.project.zhyapplication.UiDriver;
import com.project.zhyapplication.api.ErrorSubjectService;
import com.project.zhyapplication.api.LoginService;
import com.project.zhyapplication.api.SubjectService;
import com.project.zhyapplication.ui.myWallet.MyWalletActivity;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An expired token and TokenInterceptor's token and signature headers, against the server. */
public class TokenTest extends LoginTestBase {

    @Test
    public void expiredTokenWarnsDropsItAndReturnsToLogin() {
        loggedIn("13700000001", "secret12", "张三");
        // Logout ends the token on the server while it stays in SPUtil, so the wallet screen's
        // request meets an expired token.
        service(LoginService.class).Logout().blockingFirst();
        Robolectric.buildActivity(MyWalletActivity.class).setup();
        UiDriver.waitFor(() -> "TOKEN失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The login screen is started from the application context, so its intent is read from the
        // app's shadow, not from an activity's.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // Exact equality, so any extra intent flag would fail this check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        assertTrue(SPUtil.getString("token").isEmpty());
    }

    @Test
    public void signedRequestsPassTheServersCheck() {
        loggedIn("13700000002", "secret12", "李四");
        Map<String, String> exam = new HashMap<>();
        exam.put("category", "computer");
        exam.put("score", "60");
        exam.put("errorSet", "101,102");
        // Three differently shaped calls: a body from a map, a string argument holding a space,
        // non-ASCII text and '&', and a call with no arguments. Each must pass the server's check
        // with code 200.
        assertEquals(200, (int) service(SubjectService.class).submitPractice(exam).blockingFirst().getCode());
        assertEquals(200, (int) service(ErrorSubjectService.class).GetErrorRecordsList(1, 10, "计算机 基础&x").blockingFirst().getCode());
        assertEquals(200, (int) service(SubjectService.class).getSearchNum().blockingFirst().getCode());
        SPUtil.removeKey("token");
        // With the token key removed, the same request is refused with 503.
        assertEquals(503, (int) service(SubjectService.class).getSearchNum().blockingFirst().getCode());
    }

    @Test
    public void requestChangedAfterSigningIsRefused() throws Exception {
        loggedIn("13700000003", "secret12", "王五");
        // Reads ApiManager's private retrofit field to reuse the app's configured OkHttpClient and
        // its interceptors.
        Field field = ApiManager.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        MediaType json = MediaType.get("application/json; charset=UTF-8");
        // The app's own client, with the body swapped after TokenInterceptor has signed it.
        OkHttpClient client = ((OkHttpClient) ((Retrofit) field.get(app.getApiManager())).callFactory()).newBuilder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .post(RequestBody.create(json, "{\"category\":\"computer\",\"score\":\"100\",\"errorSet\":\"\"}")).build()))
                .build();
        Request save = new Request.Builder().url(server.baseUrl() + "error/save")
                .post(RequestBody.create(json, "{\"category\":\"computer\",\"score\":\"10\",\"errorSet\":\"\"}")).build();
        // Reads the raw body text, since the refusal is a code inside the JSON reply.
        assertTrue(client.newCall(save).execute().body().string().contains("\"code\":403"));
        // A total of 0 shows the refused save stored no error record.
        assertEquals(0, service(ErrorSubjectService.class).GetErrorRecordsList(1, 10, "computer").blockingFirst().getData().getTotal());
    }
}
