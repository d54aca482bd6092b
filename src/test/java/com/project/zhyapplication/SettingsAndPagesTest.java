/*
 * Covers the settings screen: logging out, closing the account with the server answering and with
 * it stopped, and the pages that settings and login open, plus feedback and the grades page.
 * Before each test, openSettings signs in and opens MySettingActivity, and shares that activity
 * and its UiDriver through fields. Taps that start another screen are checked through the intent
 * Robolectric records, and opened builds that screen from the same intent. returnsToLogin is the
 * shared check that a session has ended.
 */
package com.project.zhyapplication;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelProvider;

import com.milalia.fastdev.http.rx.Response;
import com.milalia.utils.SPUtil;
import com.milalia.utils.UtilsVoid;
import com.project.zhyapplication.api.LoginService;
import com.project.zhyapplication.ui.aboutUs.AboutUsActivity;
import com.project.zhyapplication.ui.login.LoginActivity;
import com.project.zhyapplication.ui.myFeedback.MyFeedbackActivity;
import com.project.zhyapplication.ui.mySetting.MySettingActivity;
import com.project.zhyapplication.ui.mySetting.mySettingViewModel.mySettingViewModel;
import com.project.zhyapplication.ui.privacy.PrivacyActivity;
import com.project.zhyapplication.ui.queryGrades.QueryGradesActivity;
import com.project.zhyapplication.ui.userAgreement.UserAgreementActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings (log out, close the account, pages), feedback, grades and the static pages. */
public class SettingsAndPagesTest extends AppTestBase {
    /**
     * Built anew by openSettings before each test, since JUnit runs every test on a fresh
     * instance.
     */
    private MySettingActivity settings;
    private UiDriver ui;

    @Before
    public void openSettings() {
        loggedIn("13800000003", "abc123", "王五");
        settings = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        ui = new UiDriver(settings);
    }

    /** The next screen a tap started, opened as the system would. */
    private static <T extends Activity> T opened(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so a second call gives the next
        // started screen or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The screen is built from the recorded intent, so any extras the tap put on it reach that
        // screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void returnsToLogin(Activity from) {
        // The login screen is started only after a network answer, so the wait peeks without
        // removing the intent; the next line then takes it.
        UiDriver.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // The clear-task flag must be set on the intent, and the stored token must be emptied.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", SPUtil.getString("token"));
    }

    @Test
    public void logOutEndsTheSessionAndReturnsToLogin() {
        // The token is saved before logging out and put back afterwards, only to ask the server
        // with it. The server then answers with code 503, showing that the session is checked on
        // the server side and not only in the local preference.
        String token = SPUtil.getString("token");
        ui.click(settings.viewbinding.mySettingExitBtn);
        ui.click(ui.findText("确认"));
        returnsToLogin(settings);
        SPUtil.put("token", token);
        assertEquals(503, (int) service(LoginService.class).getUserInfo().blockingFirst().getCode());
    }

    @Test
    public void closingTheAccountAsksThenReturnsToLoginAndTheAccountCannotLogIn() {
        ui.click(settings.viewbinding.mySettingLogoff);
        // Two confirmations are needed: one for the close request and one for the notice shown
        // after the server accepts it.
        ui.click(ui.findText("确认"));
        UiDriver.waitFor(() -> ui.shows("您的注销申请已提交，请等待人工审核"));
        ui.click(ui.findText("确认"));
        returnsToLogin(settings);
        // Logs in with the closed account's credentials, encoding the password with
        // UtilsVoid.encodeToString, and expects code 500 with the closed-account message.
        Response<?> login = service(LoginService.class).Login(Map.of("phone", "13800000003", "password", UtilsVoid.encodeToString("abc123"))).blockingFirst();
        assertEquals(500, (int) login.getCode());
        assertEquals("该账号已注销", login.getMessage());
    }

    @Test
    public void closingTheAccountWhileTheServerIsUnreachableKeepsTheUserSignedIn() {
        String token = SPUtil.getString("token");
        // A one-element array lets the lambda record that the logoff LiveData received any answer.
        // observeForever needs no lifecycle owner.
        boolean[] answered = {false};
        new ViewModelProvider(settings).get(mySettingViewModel.class).getLogoffResult().observeForever(s -> answered[0] = true);
        // With the server stopped the request fails, yet the observer still fires. After that
        // there must be no notice, no started screen and an unchanged token.
        server.stop();
        ui.click(settings.viewbinding.mySettingLogoff);
        ui.click(ui.findText("确认"));
        UiDriver.waitFor(() -> answered[0]);
        assertFalse(ui.shows("您的注销申请已提交，请等待人工审核"));
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertEquals(token, SPUtil.getString("token"));
    }

    @Test
    public void aboutUsPrivacyAndAgreementPages() throws Exception {
        ui.click(settings.viewbinding.mySettingAbout);
        assertTrue(new UiDriver(opened(settings, AboutUsActivity.class)).shows("版本 1.0"));
        ui.click(settings.viewbinding.mySettingPrivate);
        WebView privacy = opened(settings, PrivacyActivity.class).viewbinding.privacyInfo;
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(privacy).getLastLoadedUrl());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        new UiDriver(login).click(login.viewbinding.loginUserAgreement);
        WebView agreement = opened(login, UserAgreementActivity.class).viewbinding.userAgreementInfo;
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(agreement).getLastLoadedUrl());
        // Checks that both pages loaded through the asset URLs exist in the app's assets.
        for (String page : new String[]{"privacy_policy.html", "user_agreement.html"}) {
            assertNotNull(app.getAssets().open(page));
        }
    }

    @Test
    public void feedbackConfirmThanksAndCloses() {
        MyFeedbackActivity feedback = Robolectric.buildActivity(MyFeedbackActivity.class).setup().get();
        UiDriver fui = new UiDriver(feedback);
        fui.click(feedback.viewbinding.feedbackBtn);
        fui.click(fui.findText("确认"));
        assertEquals("提交成功,感谢您的反馈!", ShadowToast.getTextOfLatestToast());
        // Confirming feedback shows the thanks toast and finishes the screen.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void queryGradesLoadsItsWebPage() {
        QueryGradesActivity grades = Robolectric.buildActivity(QueryGradesActivity.class).setup().get();
        // The grades screen loads its fixed external page into its WebView when it is created;
        // getLastLoadedUrl gives the last URL passed to that WebView.
        assertEquals("https://cnse.e-cqs.cn/info-pub/pubh5", shadowOf(grades.viewbinding.queryGradesWebView).getLastLoadedUrl());
    }
}
