/*
 * Shows the about screen, which has no view model. Its only behaviour is that the title bar's left
 * button closes the screen. The other hooks the base class requires are left empty.
 */
package com.project.zhyapplication.ui.aboutUs;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.milalia.fastdev.http.NullViewModel;
import com.milalia.fastdev.object.MakeIdMessage;
import com.milalia.fastdev.ui.BaseActivity;
import com.project.zhyapplication.databinding.ActivityAboutUsBinding;

public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding, NullViewModel> {

    @Override
    public ActivityAboutUsBinding getViewBinding() {
        return ActivityAboutUsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewBinding() {
        // The default left-click handling runs first, then finish() closes the screen.
        viewbinding.actionbar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                OnTitleBarListener.super.onLeftClick(titleBar);
                finish();
            }
        });
    }

    /**
     * Nothing to observe, because the view model is a NullViewModel.
     */
    @Override
    protected void observers() {

    }

    /**
     * Nothing is held that needs releasing when the view is destroyed.
     */
    @Override
    public void onViewDestroy() {

    }

    /**
     * The screen reacts to no messages.
     */
    @Override
    public void onMessageRecieve(String eventName, MakeIdMessage message) {

    }
}
