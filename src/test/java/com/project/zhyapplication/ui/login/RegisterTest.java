/*
 * Tests RegisterActivity and ForgetActivity: their input-check toasts, registering a new phone,
 * registering a closed account again after a confirmation, and resetting a password. fromLogin
 * reaches each screen through its link on the login screen and builds it from the very intent that
 * link started. checks drives a table of inputs and expected toasts. The base's login helper then
 * confirms what the server accepted.
 */
package com.project.zhyapplication.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.milalia.utils.SPUtil;
import com.project.zhyapplication.UiDriver;
import com.project.zhyapplication.api.LoginService;
import com.project.zhyapplication.api.SubjectService;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering (also again after closing the account) and resetting the password. */
public class RegisterTest extends LoginTestBase {
    /**
     * Set by fromLogin or directly by a test; checks and tap read it, so it must be assigned
     * first.
     */
    private UiDriver ui;

    /** Opens the screen through its link on the login screen. */
    private <A extends Activity> A fromLogin(Class<A> screen, Function<LoginActivity, View> link) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        new UiDriver(login).click(link.apply(login));
        // Asserts the link targets the expected screen, then builds that screen from the same
        // intent.
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        ui = new UiDriver(activity);
        return activity;
    }

    /**
     * Each case row holds one value per field followed by the expected toast. For example, with
     * three fields, {"", "13900000001", "secret12", "姓名不能为空"} sets name, phone and password, then
     * compares the toast with c[3]. A row shorter than fields.length + 1 throws
     * ArrayIndexOutOfBoundsException.
     */
    private void checks(View button, String[][] cases, EditText... fields) throws InterruptedException {
        for (String[] c : cases) {
            for (int i = 0; i < fields.length; i++) {
                fields[i].setText(c[i]);
            }
            // Every row sets all fields before the tap, so no value carries over from the previous
            // row.
            tap(ui, button);
            assertEquals(c[fields.length], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void registerInputChecks() throws Exception {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ui = new UiDriver(a);
        // Each row breaks exactly one rule. The phone "1390000000" has 10 digits, and the
        // 6-character "secret" is refused while the 7-character "secret1" registers in
        // newPhoneRegisters.
        checks(a.viewbinding.registerBtn, new String[][]{
                {"", "13900000001", "secret12", "姓名不能为空"},
                {"张三", "", "secret12", "手机号不能为空"},
                {"张三", "13900000001", "", "密码不能为空"},
                {"张三", "1390000000", "secret12", "请输入正确的手机号"},
                {"张三", "13900000001", "secret", "密码必须大于6位"}},
                a.viewbinding.registerName, a.viewbinding.registerPhone, a.viewbinding.registerPwd);
    }

    @Test
    public void newPhoneRegisters() throws Exception {
        RegisterActivity a = fromLogin(RegisterActivity.class, l -> l.viewbinding.loginRegister);
        a.viewbinding.registerName.setText("张三");
        a.viewbinding.registerPhone.setText("13900000002");
        a.viewbinding.registerPwd.setText("secret1");
        tap(ui, a.viewbinding.registerBtn);
        // Waits for the screen to finish before reading the toast, since registering waits on the
        // server.
        UiDriver.waitFor(a::isFinishing);
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(200, (int) login("13900000002", "secret1").getCode());
    }

    @Test
    public void closedAccountReRegistersAfterConfirming() throws Exception {
        loggedIn("13900000003", "secret12", "李四");
        setBillingPaid(true);
        Map<String, String> pack = new HashMap<>();
        pack.put("amount", "20");
        pack.put("sortNum", "100");
        // Gives the account a balance of sortNum 100 before it is closed by Logoff.
        assertEquals(100, (int) service(SubjectService.class).walletRecharge(pack).blockingFirst().getData().getSortNum());
        service(LoginService.class).Logoff().blockingFirst();
        RegisterActivity a = fromLogin(RegisterActivity.class, l -> l.viewbinding.loginRegister);
        a.viewbinding.registerName.setText("李四");
        a.viewbinding.registerPhone.setText("13900000003");
        a.viewbinding.registerPwd.setText("another1");
        tap(ui, a.viewbinding.registerBtn);
        // Registering a closed phone first asks for confirmation; the account is created only
        // after the confirm tap.
        UiDriver.waitFor(() -> ui.shows("是否确认重新注册已注销的用户"));
        ui.click(ui.findText("确认"));
        UiDriver.waitFor(a::isFinishing);
        // After re-registering, the old password fails with code 500 and the new one logs in.
        assertEquals(500, (int) login("13900000003", "secret12").getCode());
        SPUtil.put("token", login("13900000003", "another1").getData().getToken());
        // Service calls read the token from SPUtil. A sortNum of 0 shows that the earlier 100 did
        // not carry over to the re-registered account.
        assertEquals(0, (int) service(SubjectService.class).getSearchNum().blockingFirst().getData().getSortNum());
    }

    @Test
    public void forgetInputChecks() throws Exception {
        ForgetActivity a = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        ui = new UiDriver(a);
        // Same checks with two fields, so the toast is the third entry of each row.
        checks(a.viewbinding.forgetBtn, new String[][]{
                {"", "secret12", "手机号不能为空"},
                {"13900000004", "", "密码不能为空"},
                {"1390000000", "secret12", "请输入正确的手机号"},
                {"13900000004", "secret", "密码必须大于6位"}},
                a.viewbinding.forgetPhone, a.viewbinding.forgetPwd);
    }

    @Test
    public void forgottenPasswordIsResetAndPreferencesCleared() throws Exception {
        loggedIn("13900000005", "secret12", "王五");
        ForgetActivity a = fromLogin(ForgetActivity.class, l -> l.viewbinding.loginForget);
        a.viewbinding.forgetPhone.setText("13900000005");
        a.viewbinding.forgetPwd.setText("renewed1");
        tap(ui, a.viewbinding.forgetBtn);
        UiDriver.waitFor(a::isFinishing);
        assertEquals("重置成功！", ShadowToast.getTextOfLatestToast());
        // A reset clears the stored phone and removes the token, and the server then refuses the
        // old password and accepts the new one.
        assertTrue(SPUtil.getString("phone").isEmpty());
        assertFalse(SPUtil.contains("token"));
        assertEquals("密码错误", login("13900000005", "secret12").getMessage());
        assertEquals(200, (int) login("13900000005", "renewed1").getCode());
    }
}
