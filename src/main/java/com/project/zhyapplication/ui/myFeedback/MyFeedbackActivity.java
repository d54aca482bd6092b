/*
 * Feedback screen with no view model work: the title bar's back button closes it, and the submit
 * button asks for confirmation in a popup. Confirming shows a success toast and finishes the
 * activity, cancelling does nothing, and no request is sent from here.
 */
package com.project.zhyapplication.ui.myFeedback;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;
import com.milalia.fastdev.http.NullViewModel;
import com.milalia.fastdev.listener.OneClickListener;
import com.milalia.fastdev.object.MakeIdMessage;
import com.milalia.fastdev.ui.BaseActivity;
import com.project.zhyapplication.databinding.ActivityMyFeedbackBinding;

public class MyFeedbackActivity extends BaseActivity<ActivityMyFeedbackBinding, NullViewModel> {
    @Override
    public ActivityMyFeedbackBinding getViewBinding() {
        return ActivityMyFeedbackBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewBinding() {
        viewbinding.actionbar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                // Runs the listener's default left-click handling before finish(), so any behavior
                // it adds is kept.
                OnTitleBarListener.super.onLeftClick(titleBar);
                finish();
            }
        });
        viewbinding.feedbackBtn.setOnClickListener(new OneClickListener() {
            @Override
            public void clickOneTime() {
                // The final false keeps the cancel button visible, and the empty cancel lambda
                // just lets the popup close with no further action.
                new XPopup.Builder(MyFeedbackActivity.this)
                        .asConfirm("提示", "是否确认提交反馈?", "取消", "确认",
                                ()-> {
                                    showToastSuccess("提交成功,感谢您的反馈!");
                                    finish();
                                },
                                ()-> {},false
                        ).show();
            }
        });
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
