/*
 * Shows the user agreement. It inflates its view binding, makes the title bar's left button close
 * the screen, and loads a bundled HTML page into userAgreementInfo. It uses NullViewModel, and its
 * destroy, message and observer hooks do nothing.
 */
package com.project.zhyapplication.ui.userAgreement;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.milalia.fastdev.http.NullViewModel;
import com.milalia.fastdev.object.MakeIdMessage;
import com.milalia.fastdev.ui.BaseActivity;
import com.project.zhyapplication.databinding.ActivityUserAgreementBinding;

public class UserAgreementActivity extends BaseActivity<ActivityUserAgreementBinding, NullViewModel> {
    @Override
    public ActivityUserAgreementBinding getViewBinding() {
        return ActivityUserAgreementBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewBinding() {
        viewbinding.actionbar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                // The interface's default left-click handling runs first, and then finish() closes
                // this activity.
                OnTitleBarListener.super.onLeftClick(titleBar);
                finish();
            }
        });
        viewbinding.userAgreementInfo.loadUrl("file:///android_asset/user_agreement.html");
    }

    @Override
    public void onViewDestroy() {

    }

    @Override
    public void onMessageRecieve(String eventName, MakeIdMessage message) {

    }

    @Override
    protected void observers() {

    }
}
