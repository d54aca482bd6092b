/*
 * Resets the password for a phone number. The reset button and the keyboard's Done action both
 * lead to reset, which checks both fields before asking LoginViewModel to reset. The observer on
 * the reset result then shows success, wipes everything stored through SPUtil and closes the
 * screen. isShowPwd tracks whether the password field currently shows plain text and drives the
 * eye icon toggle.
 */
package com.project.zhyapplication.ui.login;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.milalia.fastdev.listener.OneClickListener;
import com.milalia.fastdev.object.MakeIdMessage;
import com.milalia.fastdev.ui.BaseActivity;
import com.milalia.utils.SPUtil;
import com.milalia.utils.UtilsVoid;
import com.project.zhyapplication.R;
import com.project.zhyapplication.databinding.ActivityForgetBinding;
import com.project.zhyapplication.ui.login.viewModel.LoginViewModel;

public class ForgetActivity extends BaseActivity<ActivityForgetBinding, LoginViewModel> {
    /**
     * Starts false, meaning the password is masked. Each click on the eye icon flips it together
     * with the icon and the transformation method.
     */
    public boolean isShowPwd = false;
    @Override
    public ActivityForgetBinding getViewBinding() {
        return ActivityForgetBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewBinding() {
        viewbinding.forgetBack.setOnClickListener(new OneClickListener() {
            @Override
            public void clickOneTime() {
                finish();
            }
        });
        viewbinding.pwdVisibility.setOnClickListener(new OneClickListener() {
            @Override
            public void clickOneTime() {
                if (isShowPwd) {
                    viewbinding.pwdVisibility.setImageResource(R.drawable.ic_login_pwd_eyes_close);//切换成关闭图案
                    viewbinding.forgetPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());//切换成隐藏密码
                    isShowPwd = false;
                } else {//如果当前是隐藏的
                    viewbinding.pwdVisibility.setImageResource(R.drawable.ic_login_pwd_eyes_open);//切换成打开图案
                    viewbinding.forgetPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//明文显示密码
                    isShowPwd = true;
                }
                // Puts the caret back at the end of the password after the switch, so typing
                // continues after the existing characters.
                viewbinding.forgetPwd.setSelection(viewbinding.forgetPwd.getText().length());
            }
        });
        viewbinding.forgetPwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing Done on the keyboard runs the same checks as the button. Returning
                // false leaves the event unconsumed, so the default handling still happens.
                if (actionId == EditorInfo.IME_ACTION_DONE){
                    reset();
                }
                return false;
            }
        });
        viewbinding.forgetBtn.setOnClickListener(new OneClickListener() {
            @Override
            public void clickOneTime() {
                reset();
                UtilsVoid.hideKeyboard(ForgetActivity.this, getWindow().getDecorView().getRootView());
            }
        });
    }
    /**
     * Stops at the first failed check with a toast, in this order: empty phone, empty password, a
     * phone that is not exactly 11 characters, then a password of 6 or fewer characters. So a
     * 6-character password is rejected and a 7-character one passes.
     */
    private void reset() {
        String phone = viewbinding.forgetPhone.getText().toString();
        String pwd = viewbinding.forgetPwd.getText().toString();
        if (UtilsVoid.isEmpty(phone)) {
            showToastError("手机号不能为空");
            return;
        }
        if (UtilsVoid.isEmpty(pwd)) {
            showToastError("密码不能为空");
            return;
        }
        if (viewbinding.forgetPhone.getText().toString().length()!=11){
            showToastError("请输入正确的手机号");
            return;
        }
        if (viewbinding.forgetPwd.getText().toString().length()<=6){
            showToastError("密码必须大于6位");
            return;
        }

        viewModel.resetPassWord(viewbinding.forgetPhone.getText().toString(), viewbinding.forgetPwd.getText().toString());
    }

    @Override
    protected void observers() {
        viewModel.getResetResult().observe(this, (model) -> {
            showToastSuccess("重置成功！");
            // Clears every value stored through SPUtil, not just the old password, before leaving.
            SPUtil.clear();
            finish();
        });
    }

    @Override
    public void onMessageRecieve(String eventName, MakeIdMessage message) {

    }

    @Override
    public void onViewDestroy() {

    }
}
