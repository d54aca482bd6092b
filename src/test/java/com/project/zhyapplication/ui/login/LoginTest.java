/*
 * Drives LoginActivity under Robolectric against the test backend through four flows: the
 * first-start privacy dialog, the server-address setting, the input-check toasts, and login
 * success and failure. open() builds a fresh screen and its UiDriver, and typeAndLogin fills the
 * bound inputs before tapping the login button. Results are read from Robolectric shadows (latest
 * dialog, latest toast, next started intent) and from the values SPUtil stored. Where a server
 * reply is needed, the test polls with UiDriver.waitFor before asserting.
 */
package com.project.zhyapplication.ui.login;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.milalia.utils.SPUtil;
import com.project.zhyapplication.R;
import com.project.zhyapplication.UiDriver;
import com.project.zhyapplication.ui.main.MainActivity;
import com.project.zhyapplication.ui.privacy.PrivacyActivity;
import com.project.zhyapplication.ui.userAgreement.UserAgreementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first start's privacy dialog, the server setting, login. */
public class LoginTest extends LoginTestBase {
    /**
     * Replaced on each open(), so after a second open() in one test, every later assertion
     * concerns the new screen.
     */
    private LoginActivity activity;
    private UiDriver ui;

    private void open() {
        // setup() runs the activity through create, start and resume, so a dialog shown at start
        // is already up when open returns.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ui = new UiDriver(activity);
    }

    /**
     * Goes through tap, so each call in a row waits out the 500 ms double-tap guard and the click
     * is not dropped.
     */
    private void typeAndLogin(String phone, String pwd) throws InterruptedException {
        activity.viewbinding.inputName.setText(phone);
        activity.viewbinding.inputPwd.setText(pwd);
        tap(ui, activity.viewbinding.loginBtn);
    }

    private void setFirstStart() {
        // commit() writes synchronously, so the flag is on disk before the next open() builds the
        // activity.
        app.getSharedPreferences("NB_FIRST_START", Context.MODE_PRIVATE).edit().putBoolean("FIRST_START", true).commit();
    }

    @Test
    public void firstStartPrivacyDialogLinksAndAgreeIsRemembered() {
        setFirstStart();
        open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ui.click(dialog.findViewById(R.id.YongHu));
        // started() pops the next started intent, so the assertion after the second link sees only
        // that link's screen.
        assertEquals(UserAgreementActivity.class.getName(), started(activity));
        ui.click(dialog.findViewById(R.id.YinSi));
        assertEquals(PrivacyActivity.class.getName(), started(activity));
        ui.click(ui.findText("同意"));
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // Opens a second screen, which must not show the dialog's title again because tapping
        // agree stored the choice.
        open();
        assertFalse(ui.shows("用户协议和隐私政策"));
    }

    @Test
    public void firstStartDisagreeClosesTheScreen() {
        setFirstStart();
        open();
        ui.click(ui.findText("不同意并退出"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serverSettingIsUsedAtOnceAndAfterRestart() throws Exception {
        register("13800000001", "secret12", "张三");
        // A second backend with no registered users, so a successful login proves the request
        // reached the address typed in.
        BackendServer other = BackendServer.start(0);
        try {
            SPUtil.put("URL", other.baseUrl());
            // Points the stored setting and the live client at the second server, so the settings
            // dialog starts from that address.
            app.getApiManager().init(other.baseUrl(), true);
            open();
            ui.click(activity.viewbinding.settingBtn);
            EditText url = ui.find(EditText.class, R.id.input_url);
            assertEquals(other.baseUrl(), url.getText().toString());
            url.setText(server.baseUrl());
            ui.click(ui.find(View.class, R.id.successBtn));
            assertEquals(server.baseUrl(), SPUtil.getString("URL"));
            // The user exists only on the server typed in: login reaches it.
            ui.click(activity.viewbinding.agreeCheck);
            typeAndLogin("13800000001", "secret12");
            UiDriver.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertEquals(MainActivity.class.getName(), started(activity));
            // Next start: the application builds its API client from the stored setting.
            app.getApiManager().init(other.baseUrl(), true);
            app.onCreate();
            assertEquals(200, (int) login("13800000001", "secret12").getCode());
        } finally {
            // Stops the second server even when an assertion fails.
            other.stop();
        }
    }

    @Test
    public void loginInputChecks() throws Exception {
        open();
        // The checks run in order: an empty phone is reported first, then an empty password, then
        // the unchecked agreement box on the third attempt.
        typeAndLogin("", "secret12");
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        typeAndLogin("13800000002", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        typeAndLogin("13800000002", "secret12");
        assertEquals("请阅读并勾选'已阅读'选项", ShadowToast.getTextOfLatestToast());
        assertFalse(ui.shows("登录中"));
    }

    @Test
    public void loginStoresTheUserAndOpensMain() throws Exception {
        register("13800000003", "secret12", "李四");
        open();
        ui.click(activity.viewbinding.agreeCheck);
        typeAndLogin("13800000003", "secret12");
        UiDriver.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), started(activity));
        assertFalse(ui.shows("登录中"));
        // A successful login stores the token, phone, name, a subjectNum of "0" and the privacy
        // flag, and leaves no "pwd" key.
        assertFalse(SPUtil.getString("token").isEmpty());
        assertEquals("13800000003", SPUtil.getString("phone"));
        assertFalse(SPUtil.contains("pwd"));
        assertEquals("李四", SPUtil.getString("userName"));
        assertEquals("0", SPUtil.getString("subjectNum"));
        assertTrue(SPUtil.getBoolean("isAgreePrivacy"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        register("13800000004", "secret12", "王五");
        open();
        ui.click(activity.viewbinding.agreeCheck);
        typeAndLogin("13800000004", "wrong123");
        // Waits for the server's wrong-password toast, then for the loading text to clear, before
        // checking that no screen was opened and no token was stored.
        UiDriver.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        UiDriver.waitFor(() -> !ui.shows("登录中"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(SPUtil.getString("token").isEmpty());
    }
}
