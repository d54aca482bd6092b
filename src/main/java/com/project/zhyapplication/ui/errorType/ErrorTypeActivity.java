/*
 * Screen that lists the wrong-answer records for one subject type. On start it shows the stored
 * subject type title and reads the stored type value from SPUtil. The right title opens
 * SubjectTypeBankActivity through a result launcher. An OK result replaces the type, clears the
 * list, resets the page to 1 and fetches again. The result launcher is registered while the view
 * is being bound, which AndroidX requires to happen before the activity starts. The total button
 * opens ErrorSubjectActivity with -1, meaning all wrong answers. Tapping a record opens
 * ErrorSubjectActivity with that record's id.
 */
package com.project.zhyapplication.ui.errorType;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.milalia.fastdev.listener.OneClickListener;
import com.milalia.fastdev.listener.OneItemListener;
import com.milalia.fastdev.object.MakeIdMessage;
import com.milalia.fastdev.ui.BaseAdapter;
import com.milalia.fastdev.ui.BaseRecyclerActivity;
import com.milalia.fastdev.ui.BaseRecyclerView;
import com.milalia.utils.SPUtil;
import com.project.zhyapplication.databinding.ActivityErrorTypeBinding;
import com.project.zhyapplication.ui.errorSubject.ErrorSubjectActivity;
import com.project.zhyapplication.ui.errorType.adapter.ErrorTypeAdapter;
import com.project.zhyapplication.ui.errorType.model.RecordModel;
import com.project.zhyapplication.ui.errorType.viewModel.ErrorTypeViewModel;
import com.project.zhyapplication.ui.subjectTypeBank.SubjectTypeBankActivity;

/**
 * 错题类型界面
 */
public class ErrorTypeActivity extends BaseRecyclerActivity<ActivityErrorTypeBinding, RecordModel, ErrorTypeViewModel> {

    /**
     * Starts from SPUtil and is replaced by each OK result from the subject bank. onLoad always
     * fetches with the current value.
     */
    private String subjectTypeValue;
    /**
     * Set only from a subject bank result, then shown as the right title.
     */
    private String subjectTypeTitle;
    /**
     * Set only from a subject bank result. It is -1 when the result has no "subjectTypeId" extra.
     */
    private Long subjectTypeId;

    @Override
    public ActivityErrorTypeBinding getViewBinding() {
        return ActivityErrorTypeBinding.inflate(getLayoutInflater());
    }



    @Override
    public void onSwipeViewBinding() {
        //获取选择试题类型
        viewbinding.actionbar.setRightTitle(SPUtil.getString("subjectTypeTitle"));
        //获取试题类型的值
        subjectTypeValue = SPUtil.getString("subjectTypeValue");
        //预先注册题库界面的回调并接收，当前功能为接收题库名称返回结果更新错题类别
        ActivityResultLauncher<Intent> subjectTypeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Any result other than RESULT_OK leaves the fields and the list unchanged.
            if (result.getResultCode() == RESULT_OK) {
                subjectTypeId = result.getData().getLongExtra("subjectTypeId", -1);
                subjectTypeTitle = result.getData().getStringExtra("subjectTypeTitle");
                subjectTypeValue = result.getData().getStringExtra("subjectTypeValue");
                //重新选项后更新buttonBar右侧试题类型名称
                viewbinding.actionbar.setRightTitle(subjectTypeTitle);
                //每次视图内容重新创建前，先清除原有数据、页码
                clearData();
                // The old rows are cleared first and the page is set back to 1, so the new type's
                // records start on an empty list instead of being appended to the old ones.
                viewModel.setPage(1);
                //每次视图内容重新创建后，重新获取对应试题类型的错题记录
                viewModel.getErrorRecordsList(subjectTypeValue);
            }
        });

        // Only the left and right buttons do anything. The left button closes the screen, and the
        // right button opens the subject bank.
        viewbinding.actionbar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                OnTitleBarListener.super.onLeftClick(titleBar);
                finish();
            }

            @Override
            public void onTitleClick(TitleBar titleBar) {
                // A title click does nothing beyond the default handling.
                OnTitleBarListener.super.onTitleClick(titleBar);
            }

            @Override
            public void onRightClick(TitleBar titleBar) {
                OnTitleBarListener.super.onRightClick(titleBar);
                // The launcher registered above is passed in, so the bank's result reaches the
                // callback that reloads the list.
                clickSubjectType(subjectTypeLauncher);
            }
        });
        // OneClickListener handles the tap through clickOneTime.
        viewbinding.errorTypeTotal.setOnClickListener(new OneClickListener() {
            @Override
            public void clickOneTime() {
                Intent intent = new Intent(ErrorTypeActivity.this, ErrorSubjectActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is set here and on the item click alike.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // -1 tells ErrorSubjectActivity to list all wrong answers of the stored subject
                // type.
                intent.putExtra("recordsId", -1);
                startActivity(intent);
            }
        });
    }
    /**
     * 点击右上角按钮跳转切换试题题库页面
     */
    private void clickSubjectType(ActivityResultLauncher<Intent> subjectTypeLauncher) {
        Intent intent = new Intent(ErrorTypeActivity.this, SubjectTypeBankActivity.class);
        // The bank screen is given the "type" extra "other".
        intent.putExtra("type", "other");
        // Launching through the registered launcher, rather than startActivity, is what delivers
        // the selection back to the callback.
        subjectTypeLauncher.launch(intent);
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return viewbinding.errorTypeRefreshBtn;
    }

    @Override
    public void onLoad() {
        // Fetches the records for the current subjectTypeValue. This is either the stored value or
        // the last one chosen in the bank.
        viewModel.getErrorRecordsList(subjectTypeValue);
    }

    @Override
    public BaseRecyclerView initRecycler() {
        return viewbinding.errorTypeRecycler;
    }

    @Override
    public BaseAdapter initRecyclerAdapter() {
        // ErrorTypeAdapter draws the RecordModel rows.
        return new ErrorTypeAdapter();
    }

    @Override
    public OneItemListener initItemListener() {
        return new OneItemListener() {
            @Override
            protected void OneItemClick(BaseQuickAdapter<?, ?> adapter, View itemView, int position) {
                // The tapped row's RecordModel id is passed as "recordsId", so
                // ErrorSubjectActivity loads only that record's wrong answers.
                Intent intent = new Intent(ErrorTypeActivity.this, ErrorSubjectActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("recordsId", ((RecordModel) adapter.getData().get(position)).getId());
                startActivity(intent);
            }


            // Child clicks are not handled.
            @Override
            protected void OneItemChildClick(BaseQuickAdapter adapter, int view_id, int position) {

            }
        };
    }


    /**
     * No messages are handled here.
     */
    @Override
    public void onMessageRecieve(String eventName, MakeIdMessage message) {

    }
}
