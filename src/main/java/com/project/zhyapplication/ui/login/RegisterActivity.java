/*
 * Collects a name, phone and password, checks them on the device, then asks the server through
 * LoginViewModel whether the phone is registering for the first time before submitting. register()
 * stores the checked values in fields and calls getIsFirstRegister. When the answer arrives, the
 * observer in observers() reads those fields. It either calls Register(true, ...) at once or, for
 * a number that was registered before, asks for confirmation and then calls Register(false, ...).
 * A successful registration posts to RegisterResult, whose observer shows a success toast and
 * closes the screen.
 */
package com.project.zhyapplication.ui.login;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.milalia.fastdev.listener.OneClickListener;
import com.milalia.fastdev.object.MakeIdMessage;
import com.milalia.fastdev.ui.BaseActivity;
import com.milalia.utils.UtilsVoid;
import com.project.zhyapplication.R;
import com.project.zhyapplication.databinding.ActivityRegisterBinding;
import com.project.zhyapplication.ui.login.viewModel.LoginViewModel;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding, LoginViewModel> {
    /**
     * Whether the password field currently shows plain text; it starts false, so the first tap on
     * the eye icon switches to plain text.
     */
    public boolean isShowPwd = false;

    /**
     * These hold the last values that passed register()'s checks; the server-check observer sends
     * these, not the current text of the fields.
     */
    private String registerName;
    private String registerPhone;
    private String registerPwd;

    @Override
    public ActivityRegisterBinding getViewBinding() {
        return ActivityRegisterBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewBinding() {
        viewbinding.registerBack.setOnClickListener(new OneClickListener() {
            @Override
            public void clickOneTime() {
                finish();
            }
        });

        viewbinding.pwdVisibility.setOnClickListener(new OneClickListener() {
            @Override
            public void clickOneTime() {
                // Swaps the eye icon, the display mode and the flag together so the three stay in
                // step on every tap.
                if (isShowPwd){
                    viewbinding.pwdVisibility.setImageResource(R.drawable.ic_login_pwd_eyes_close);
                    viewbinding.registerPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowPwd = false;
                }else{
                    viewbinding.pwdVisibility.setImageResource(R.drawable.ic_login_pwd_eyes_open);
                    viewbinding.registerPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShowPwd = true;
                }
                // Puts the cursor back at the end of the text after the display mode changes, so
                // typing continues from the end.
                viewbinding.registerPwd.setSelection(viewbinding.registerPwd.getText().length());
            }
        });

        viewbinding.registerPwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done key on the password field submits like the button does;
                // returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE){
                    register();
                }
                return false;
            }
        });

        viewbinding.registerBtn.setOnClickListener(new OneClickListener() {
            @Override
            public void clickOneTime() {
                // register() only starts a network request, so the keyboard is hidden right after
                // validation, before any answer arrives.
                register();
                UtilsVoid.hideKeyboard(RegisterActivity.this, getWindow().getDecorView().getRootView());
            }
        });

    }

    private void register() {
        // The fields, which the answer of a pending server check reads, change only once all checks pass.
        String registerName = viewbinding.registerName.getText().toString();
        String registerPhone = viewbinding.registerPhone.getText().toString();
        String registerPwd = viewbinding.registerPwd.getText().toString();

        // Checks run in this order and the first failure shows its toast and stops: empty name,
        // empty phone, empty password, phone length, password length.
        if (UtilsVoid.isEmpty(registerName)){
            showToastError("姓名不能为空");
            return;
        }

        if (UtilsVoid.isEmpty(registerPhone)){
            showToastError("手机号不能为空");
            return;
        }

        if (UtilsVoid.isEmpty(registerPwd)){
            showToastError("密码不能为空");
            return;
        }

        // The phone must be exactly 11 characters; only the length is checked, not that every
        // character is a digit.
        if (registerPhone.length() != 11){
            showToastError("请输入正确的手机号");
            return;
        }

        // A password needs at least 7 characters: a 6-character one fails here and a 7-character
        // one passes.
        if (registerPwd.length() <= 6){
            showToastError("密码必须大于6位");
            return;
        }
        this.registerName = registerName;
        this.registerPhone = registerPhone;
        this.registerPwd = registerPwd;
        viewModel.getIsFirstRegister(registerPhone);
    }

    @Override
    protected void observers() {
        viewModel.getRegisterResult().observe(this, result -> {
            showToastSuccess("注册成功！");
            finish();
        });

        viewModel.getIsFirstRegisterResult().observe(this, result -> {
            // true means the number was never registered, so registration goes ahead with no
            // prompt. Otherwise the user must confirm re-registering the closed account, which, as
            // the dialog says, resets the password and search count. Cancel does nothing.
            if (result.getIsFirstRegister()){
                viewModel.Register(true,registerName,registerPhone,registerPwd);
            }else{
                new XPopup.Builder(this)
                        .asConfirm("提示", "是否确认重新注册已注销的用户(密码和搜题次数将会重置)", "取消", "确认", () -> {
                            viewModel.Register(false,registerName,registerPhone,registerPwd);
                        }, () -> {
                        }, false).show();
            }
        });
    }

    @Override
    public void onMessageRecieve(String eventName, MakeIdMessage message) {

    }

    @Override
    public void onViewDestroy() {

    }
}
