/*
 * Signs a user in by phone number and password and then loads the data the main screen needs. On
 * first launch a privacy dialog must be accepted; after that, the saved phone, password and
 * agreement state are put back into the form. login checks the form, shows a blocking loading
 * popup and starts a chain of three requests in which each observer triggers the next: login
 * result, then user info, then search number. After the last one, MainActivity replaces this task.
 * loadingPopup is shared between login and the observers that dismiss it.
 */
package com.project.zhyapplication.ui.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.milalia.fastdev.listener.OneClickListener;
import com.milalia.fastdev.object.MakeIdMessage;
import com.milalia.fastdev.ui.BaseActivity;
import com.milalia.utils.DPPX;
import com.milalia.utils.SPUtil;
import com.milalia.utils.UtilsVoid;
import com.project.zhyapplication.R;
import com.project.zhyapplication.databinding.ActivityLoginBinding;
import com.project.zhyapplication.ui.login.viewModel.LoginViewModel;
import com.project.zhyapplication.ui.main.MainActivity;
import com.project.zhyapplication.ui.privacy.PrivacyActivity;
import com.project.zhyapplication.ui.userAgreement.UserAgreementActivity;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {

    /**
     * Must be true before login goes ahead. It is loaded from the stored isAgreePrivacy flag and
     * set again when the box is checked.
     */
    private Boolean isAgreePrivacy = false;
    public boolean isShowPwd = false;
    /**
     * Created on each login attempt and dismissed either when the login result is null or when the
     * search number arrives, so those observers expect login to have run first.
     */
    private BasePopupView loadingPopup;

    @Override
    public ActivityLoginBinding getViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewBinding() {
        // Shows the privacy dialog only on first start; the rest of the form setup goes on
        // underneath it.
        checkFirstStart();
        // Prefills the phone saved after the last successful login and any stored password, and
        // leaves the fields alone when nothing is stored.
        if (!UtilsVoid.isEmpty(SPUtil.getString("phone"))) {
            viewbinding.inputName.setText(SPUtil.getString("phone"));
        }
        if (!UtilsVoid.isEmpty(SPUtil.getString("pwd"))) {
            viewbinding.inputPwd.setText(SPUtil.getString("pwd"));
        }
        if (SPUtil.getBoolean("isAgreePrivacy")) {
            isAgreePrivacy = true;
            viewbinding.agreeCheck.setChecked(true);
        } else {
            isAgreePrivacy = false;
            viewbinding.agreeCheck.setChecked(false);
        }
        //密码可视化图标点击事件
        viewbinding.pwdVisibility.setOnClickListener(new OneClickListener() {
            @Override
            public void clickOneTime() {
                if (isShowPwd) {//如果当前是明文显示
                    viewbinding.pwdVisibility.setImageResource(R.drawable.ic_login_pwd_eyes_close);//切换成关闭图案
                    viewbinding.inputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());//切换成隐藏密码
                    isShowPwd = false;
                } else {//如果当前是隐藏的
                    viewbinding.pwdVisibility.setImageResource(R.drawable.ic_login_pwd_eyes_open);//切换成打开图案
                    viewbinding.inputPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//明文显示密码
                    isShowPwd = true;
                }
                // Keeps the caret at the end of the password after the masking changes.
                viewbinding.inputPwd.setSelection(viewbinding.inputPwd.getText().length());
            }
        });

        viewbinding.inputPwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the keyboard triggers the same login as the button. Returning false does
                // not consume the event.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    login();
                }
                return false;
            }
        });

        RadioButton agreeCheck = viewbinding.agreeCheck;
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.custom_select_button, null);
        // setCompoundDrawables draws with the drawable's own bounds, so an 18 dp square is set
        // here; without bounds the check icon would have no size.
        drawable.setBounds(0, 0, DPPX.dip2px(this, 18), DPPX.dip2px(this, 18));
        agreeCheck.setCompoundDrawables(drawable, null, null, null);
        agreeCheck.setCompoundDrawablePadding(DPPX.dip2px(this, 4));
        // Only checking the box is handled. It records agreement in memory and in SPUtil, so the
        // box starts checked on the next launch.
        agreeCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isAgreePrivacy = true;
                SPUtil.put("isAgreePrivacy", true);
            }
        });

        viewbinding.loginBtn.setOnClickListener(new OneClickListener() {
            @Override
            public void clickOneTime() {
                login();
                UtilsVoid.hideKeyboard(LoginActivity.this, getWindow().getDecorView().getRootView());
            }
        });
        viewbinding.loginRegister.setOnClickListener(new OneClickListener() {
            @Override
            public void clickOneTime() {
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        viewbinding.loginForget.setOnClickListener(new OneClickListener() {
            @Override
            public void clickOneTime() {
                Intent intent = new Intent(LoginActivity.this, ForgetActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        viewbinding.loginPrivacy.setOnClickListener(new OneClickListener() {
            @Override
            public void clickOneTime() {
                Intent intent = new Intent(LoginActivity.this, PrivacyActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        viewbinding.loginUserAgreement.setOnClickListener(new OneClickListener() {
            @Override
            public void clickOneTime() {
                Intent intent = new Intent(LoginActivity.this, UserAgreementActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        // Opens the server address popup. The confirmed URL is saved under URL and the API manager
        // is initialised again with it, so later requests use the new address.
        viewbinding.settingBtn.setOnClickListener(v -> new XPopup.Builder(this).asCustom(new PopHttpSetting(this, url -> {
            SPUtil.put("URL", url);
            getApiManager().init(url, true);
        })).show());
    }

    public void login() {
        // The checks run in order: empty phone, empty password, then agreement. The first failure
        // shows a toast and returns before any popup or request.
        if (UtilsVoid.isEmpty(viewbinding.inputName.getText().toString())) {
            showToastError("手机号不能为空");
            return;
        }else if (UtilsVoid.isEmpty(viewbinding.inputPwd.getText().toString())){
            showToastError("密码不能为空");
            return;
        }else if (!isAgreePrivacy){
            showToastError("请阅读并勾选'已阅读'选项");
            return;
        }
        // The loading popup ignores back presses and outside touches, so it stays until an
        // observer dismisses it.
        loadingPopup = new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading("登录中");
        loadingPopup.show();

        viewModel.Login(viewbinding.inputName.getText().toString(), viewbinding.inputPwd.getText().toString());
    }

    public void checkFirstStart() {
        // First-start state lives in its own preferences file, separate from SPUtil. A missing
        // FIRST_START key counts as a first start.
        SharedPreferences preferences = getSharedPreferences("NB_FIRST_START", Context.MODE_PRIVATE);
        boolean isFirstStart = preferences.getBoolean("FIRST_START", true);
        if (isFirstStart) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_privacy_show, null);
            builder.setView(view);
            // The dialog cannot be cancelled, so the user must tap one of its buttons.
            builder.setCancelable(false);
            builder.create();
            AlertDialog dialog = builder.show();
            // Removes the window's default background so only the inflated layout's own background
            // shows.
            dialog.getWindow().getDecorView().setBackground(null);
            TextView okButton = view.findViewById(R.id.but_ok);
            TextView returnButton = view.findViewById(R.id.but_return);
            TextView xieYiBut = view.findViewById(R.id.YongHu);
            xieYiBut.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            xieYiBut.getPaint().setAntiAlias(true);//抗锯齿
            TextView yinSiBut = view.findViewById(R.id.YinSi);
            yinSiBut.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            yinSiBut.getPaint().setAntiAlias(true);//抗锯齿
            okButton.setOnClickListener(v -> {
                // Only accepting writes FIRST_START as false, so the dialog will not show again.
                preferences.edit().putBoolean("FIRST_START", false).apply();
                dialog.dismiss();
            });
            // Declining closes the dialog and finishes this activity without saving, so the dialog
            // appears again on the next start.
            returnButton.setOnClickListener(v -> {
                dialog.dismiss();
                finish();
            });
            // The agreement and privacy links open their screens while the dialog stays up.
            xieYiBut.setOnClickListener(v -> {
                Intent intent = new Intent(this, UserAgreementActivity.class);
                startActivity(intent);
            });
            yinSiBut.setOnClickListener(v -> {
                Intent intent = new Intent(this, PrivacyActivity.class);
                startActivity(intent);
            });
        }else {
            preferences.edit().putBoolean("FIRST_START", false).apply();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and does nothing on this screen; all other keys get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void observers() {
        viewModel.getLoginResult().observe(this, (model) -> {
            // A null login result ends the attempt by closing the loading popup and leaves the
            // form for another try.
            if (model == null) {
                loadingPopup.dismiss();
            } else {
                // The token and the entered phone are stored, and the phone prefills the form next
                // time.
                SPUtil.put("token", model.getToken());
                SPUtil.put("phone", viewbinding.inputName.getText().toString());
                // The password is not kept on the device; one stored by an earlier version goes.
                SPUtil.removeKey("pwd");
                viewModel.getUserInfo();
            }
        });
        viewModel.getUserInfoResult().observe(this, (model) -> {
            // subjectNum gets a first value here and is written again when the search number
            // result arrives.
            SPUtil.put("userName", model.getName());
            SPUtil.put("subjectNum", String.valueOf(111));
            viewModel.getSearchNum();
        });
        viewModel.getSearchNumResult().observe(this, (model) -> {
            SPUtil.put("subjectNum", String.valueOf(model.getSortNum()));
            loadingPopup.dismiss();
            // Starting MainActivity with NEW_TASK and CLEAR_TASK removes this login screen and
            // anything else in the task, so back cannot return here.
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });
    }

    @Override
    public void onMessageRecieve(String eventName, MakeIdMessage message) {

    }

    @Override
    public void onViewDestroy() {

    }
}
