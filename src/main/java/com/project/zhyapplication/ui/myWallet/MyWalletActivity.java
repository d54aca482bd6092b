/*
 * Shows the user's remaining question-search count and lets them buy one of three recharge
 * packages. When the view is bound it asks the view model for the current count. Each package
 * button opens a confirm dialog, and confirming sends that package's price and search count to the
 * view model. Both view-model results arrive through LiveData watched in observers(), which shows
 * the returned count and saves it as a string under the "subjectNum" key in SPUtil.
 */
package com.project.zhyapplication.ui.myWallet;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;
import com.milalia.fastdev.listener.OneClickListener;
import com.milalia.fastdev.object.MakeIdMessage;
import com.milalia.fastdev.ui.BaseActivity;
import com.milalia.utils.SPUtil;
import com.project.zhyapplication.databinding.ActivityMyWalletBinding;
import com.project.zhyapplication.ui.myWallet.viewModel.MyWalletViewModel;

public class MyWalletActivity extends BaseActivity<ActivityMyWalletBinding, MyWalletViewModel> {
    @Override
    public ActivityMyWalletBinding getViewBinding() {
        return ActivityMyWalletBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewBinding() {
        // The title bar's left (back) action closes this screen.
        viewbinding.actionbar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                OnTitleBarListener.super.onLeftClick(titleBar);

                finish();
            }
        });

        // Fetched once per binding; the answer is handled by the getSearchNumResult observer, not
        // returned here.
        viewModel.getSearchNum();

        // The dialog asks to confirm the 20-yuan package with 100 question searches; the confirm
        // action sends the matching pair ("20", "100") as strings.
        viewbinding.walletRecharge20.setOnClickListener(new OneClickListener() {
            @Override
            public void clickOneTime() {
                new XPopup.Builder(MyWalletActivity.this)
                        .asConfirm("提示", "是否确认充值20元套餐?(包含100题目搜索次数)", "取消", "确认", () -> {
                            viewModel.walletReCharge("20", "100");
                        }, () -> {

                        }, false)
                        .show();
            }
        });

        // The same flow for the 30-yuan package with 200 searches; the text and the arguments must
        // stay in step.
        viewbinding.walletRecharge30.setOnClickListener(new OneClickListener() {
            @Override
            public void clickOneTime() {
                new XPopup.Builder(MyWalletActivity.this)
                        .asConfirm("提示", "是否确认充值30元套餐?(包含200题目搜索次数)", "取消", "确认", () -> {
                            viewModel.walletReCharge("30", "200");
                        }, () -> {

                        }, false)
                        .show();
            }
        });

        // The same flow for the 50-yuan package with 500 searches.
        viewbinding.walletRecharge50.setOnClickListener(new OneClickListener() {
            @Override
            public void clickOneTime() {
                new XPopup.Builder(MyWalletActivity.this)
                        .asConfirm("提示", "是否确认充值50元套餐?(包含500题目搜索次数)", "取消", "确认", () -> {
                            viewModel.walletReCharge("50", "500");
                        }, () -> {

                        }, false)
                        .show();
            }
        });

    }

    @Override
    public void onViewDestroy() {

    }

    @Override
    protected void observers() {
        // The server's answer carries the new total, so the displayed count is replaced rather
        // than added to.
        viewModel.getReChargeResult().observe(this, walletModel -> {
            showToastSuccess("充值成功");
            viewbinding.walletSearchNum.setText(String.valueOf(walletModel.getSortNum()));
            SPUtil.put("subjectNum", String.valueOf(walletModel.getSortNum()));
        });

        // Same display and cache update as a recharge, but without the success toast.
        viewModel.getSearchNumResult().observe(this, walletModel -> {
            viewbinding.walletSearchNum.setText(String.valueOf(walletModel.getSortNum()));
            SPUtil.put("subjectNum", String.valueOf(walletModel.getSortNum()));
        });

    }

    @Override
    public void onMessageRecieve(String eventName, MakeIdMessage message) {

    }

}
