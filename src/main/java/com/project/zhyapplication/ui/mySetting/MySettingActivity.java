/*
 * Drives the settings screen: the back button closes it, two rows open the about and privacy
 * pages, and two rows confirm in a popup before asking the view model to sign out or to submit an
 * account deletion request. Results come back as LiveData values, and the observers registered in
 * observers() clear local storage and restart at the login screen. The two account buttons
 * therefore have no visible effect unless those observers are registered on the same view model.
 */
package com.project.zhyapplication.ui.mySetting;

import android.content.Intent;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;
import com.milalia.fastdev.listener.OneClickListener;
import com.milalia.fastdev.object.MakeIdMessage;
import com.milalia.fastdev.ui.BaseActivity;
import com.milalia.utils.SPUtil;
import com.project.zhyapplication.databinding.ActivityMySettingBinding;
import com.project.zhyapplication.ui.aboutUs.AboutUsActivity;
import com.project.zhyapplication.ui.login.LoginActivity;
import com.project.zhyapplication.ui.mySetting.mySettingViewModel.mySettingViewModel;
import com.project.zhyapplication.ui.privacy.PrivacyActivity;

/**
 * Settings screen. Logout and logoff are sent through the view model, and the navigation that
 * follows them happens in observers(), not in the click handlers.
 */
public class MySettingActivity extends BaseActivity<ActivityMySettingBinding, mySettingViewModel> {
    @Override
    public ActivityMySettingBinding getViewBinding() {
        return ActivityMySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewBinding() {
        viewbinding.actionbar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                OnTitleBarListener.super.onLeftClick(titleBar);
                finish();
            }
        });
        viewbinding.mySettingExitBtn.setOnClickListener(new OneClickListener() {
            @Override
            public void clickOneTime() {
                // Confirm calls Logout() on the view model; the final false keeps the cancel
                // button, whose empty action just closes the popup.
                new XPopup.Builder(MySettingActivity.this)
                        .asConfirm("提示", "是否确认退出?", "取消", "确认",
                                () -> {
                                    viewModel.Logout();
                                },
                                () -> {
                                }, false
                        ).show();
            }
        });
        viewbinding.mySettingAbout.setOnClickListener(new OneClickListener() {
            @Override
            public void clickOneTime() {
                Intent intent = new Intent(MySettingActivity.this, AboutUsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        viewbinding.mySettingPrivate.setOnClickListener(new OneClickListener() {
            @Override
            public void clickOneTime() {
                Intent intent = new Intent(MySettingActivity.this, PrivacyActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        viewbinding.mySettingLogoff.setOnClickListener(new OneClickListener() {
            @Override
            public void clickOneTime() {
                new XPopup.Builder(MySettingActivity.this)
                        .asConfirm("提示", "是否确认注销账号?", "取消", "确认",
                                () -> {
                                    // This only sends the request, and nothing on this screen
                                    // changes until the view model posts a result.
                                    viewModel.Logoff();
                                },
                                () -> {
                                }, false
                        ).show();
            }
        });
    }

    @Override
    protected void observers() {
        // Runs for every posted value, including the null that a failed request posts, so storage
        // is cleared and login is shown whether or not the server accepted the logout.
        viewModel.getLogoutResult().observe(this, s -> {
            SPUtil.clear();
            Intent intent = new Intent(this, LoginActivity.class);
            // CLEAR_TASK together with NEW_TASK empties the current task before login starts, so
            // pressing back from login cannot return to settings or any earlier signed-in screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });
        viewModel.getLogoffResult().observe(this, s -> {
            // Null marks a failed request: nothing was submitted, so the user stays signed in.
            if (s == null) {
                return;
            }
            // Back press and outside touch are disabled and the final true hides the cancel
            // button, so the only way out is confirm, which clears storage and goes to login. The
            // message tells the user that the deletion request awaits manual review.
            new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asConfirm("提示", "您的注销申请已提交，请等待人工审核", "", "确认", () -> {
                SPUtil.clear();
                Intent intent = new Intent(this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }, () -> {
            }, true).show();
        });
    }

    @Override
    public void onMessageRecieve(String eventName, MakeIdMessage message) {

    }

    @Override
    public void onViewDestroy() {

    }
}
