/*
 * A centre popup for entering the server address. onCreate fills the input with the URL saved in
 * SPUtil and places the caret at its end. The close button only dismisses the popup. The confirm
 * button hands the current text to the ClickListener given to the constructor and then dismisses.
 * The text is passed as typed, whether empty or not, and saving it is left to the listener.
 */
package com.project.zhyapplication.ui.login;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.milalia.utils.SPUtil;
import com.project.zhyapplication.R;
import com.ruffian.library.widget.REditText;

public class PopHttpSetting extends CenterPopupView {
    /**
     * Must be non-null when the confirm button is pressed, since it is called without a check.
     */
    ClickListener clickListener;

    public PopHttpSetting(@NonNull Context context,ClickListener clickListener) {
        super(context);
        this.clickListener= clickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_http_setting;
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        REditText input_url=findViewById(R.id.input_url);
        input_url.setText(SPUtil.getString("URL"));
        input_url.setSelection(input_url.getText().length());
        findViewById(R.id.close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.successBtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String val=input_url.getText().toString();
                clickListener.ok(val);
                dismiss();
            }
        });
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    /**
     * A single callback that receives the entered address when the popup is confirmed.
     */
    public  interface ClickListener {
           void ok(String url);
       }

}
