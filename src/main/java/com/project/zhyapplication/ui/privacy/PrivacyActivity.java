/*
 * Shows the bundled privacy policy in a web view and closes when the title bar's left button is
 * pressed.
 */
package com.project.zhyapplication.ui.privacy;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.milalia.fastdev.http.NullViewModel;
import com.milalia.fastdev.object.MakeIdMessage;
import com.milalia.fastdev.ui.BaseActivity;
import com.project.zhyapplication.databinding.ActivityPrivacyBinding;

public class PrivacyActivity extends BaseActivity<ActivityPrivacyBinding, NullViewModel> {
    @Override
    public ActivityPrivacyBinding getViewBinding() {
        return ActivityPrivacyBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewBinding() {
        viewbinding.actionbar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                // Runs the listener's default left-click handling first, then finishes this
                // activity.
                OnTitleBarListener.super.onLeftClick(titleBar);
                finish();
            }
        });

        // Loads an HTML file packaged in the app's assets, so the page is shown without a network
        // request.
        viewbinding.privacyInfo.loadUrl("file:///android_asset/privacy_policy.html");
    }

    @Override
    protected void observers() {

    }

    @Override
    public void onMessageRecieve(String eventName, MakeIdMessage message) {

    }

    @Override
    public void onViewDestroy() {

    }
}
