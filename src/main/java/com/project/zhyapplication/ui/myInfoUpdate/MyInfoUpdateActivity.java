/*
 * Shows the signed-in user's name and phone as read-only fields, filled from local storage under
 * the keys userName and phone. The only interaction is the title bar's back button, which closes
 * the screen; the view model, message and destroy hooks do nothing.
 */
package com.project.zhyapplication.ui.myInfoUpdate;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.milalia.fastdev.http.NullViewModel;
import com.milalia.fastdev.object.MakeIdMessage;
import com.milalia.fastdev.ui.BaseActivity;
import com.milalia.utils.SPUtil;
import com.project.zhyapplication.databinding.ActivityMyInfoUpdateBinding;

public class MyInfoUpdateActivity extends BaseActivity<ActivityMyInfoUpdateBinding, NullViewModel> {
    @Override
    public ActivityMyInfoUpdateBinding getViewBinding() {
        return ActivityMyInfoUpdateBinding.inflate(getLayoutInflater());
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
        // Disabling both fields stops editing, so this screen displays the stored values without
        // writing anything back.
        viewbinding.myName.setEnabled(false);
        viewbinding.myPhone.setEnabled(false);
        viewbinding.myName.setText(SPUtil.getString("userName"));
        viewbinding.myPhone.setText(SPUtil.getString("phone"));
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
