/*
 * Shows the list of subject types loaded by the view model and hands back the one the user taps.
 * The "type" intent extra decides where the choice goes. With "home", its id, label and value are
 * saved to SPUtil, where the search view model later reads "subjectTypeValue". With any other
 * value, they are put as extras on the result intent. Either way the activity sets RESULT_OK and
 * finishes, so a caller waiting for a result gets one after each pick.
 */
package com.project.zhyapplication.ui.subjectTypeBank;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.milalia.fastdev.listener.OneItemListener;
import com.milalia.fastdev.object.MakeIdMessage;
import com.milalia.fastdev.ui.BaseActivity;
import com.milalia.utils.SPUtil;
import com.project.zhyapplication.databinding.ActivitySubjectTypeBankBinding;
import com.project.zhyapplication.ui.subjectTypeBank.adapter.SubjectTypeBankAdapter;
import com.project.zhyapplication.ui.subjectTypeBank.model.SubjectTypeBankModel;
import com.project.zhyapplication.ui.subjectTypeBank.viewModel.SubjectTypeBankViewModel;

public class SubjectTypeBankActivity extends BaseActivity<ActivitySubjectTypeBankBinding, SubjectTypeBankViewModel> {

    private SubjectTypeBankAdapter adapter;
    private String type;
    @Override
    public ActivitySubjectTypeBankBinding getViewBinding() {
        return ActivitySubjectTypeBankBinding.inflate(getLayoutInflater());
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
        // Read once here, and the click handler compares it with "home" on every tap.
        type = getIntent().getStringExtra("type");
        adapter = new SubjectTypeBankAdapter();
        viewbinding.subjectTypeBankRecycler.recycler.setAdapter(adapter);
        viewbinding.subjectTypeBankRecycler.recycler.setLayoutManager(new LinearLayoutManager(this));
        //点击
        adapter.setOnItemClickListener(new OneItemListener() {
            @Override
            protected void OneItemChildClick(BaseQuickAdapter adapter, int viewId, int clickPosition) {

            }

            @Override
            protected void OneItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // In the "home" case this intent stays empty, so the caller gets RESULT_OK with no
                // extras and must read the choice from SPUtil.
                Intent intent = new Intent();

                // The tapped item comes from the adapter's own data, which holds the rows appended
                // in observers.
                SubjectTypeBankModel subjectTypeBankModel = (SubjectTypeBankModel) adapter.getData().get(position);
                if (type.equals("home")) {
                    SPUtil.put("subjectTypeId", subjectTypeBankModel.getId());
                    SPUtil.put("subjectTypeTitle", subjectTypeBankModel.getLabel());
                    SPUtil.put("subjectTypeValue", subjectTypeBankModel.getValue());
                } else {
                    intent.putExtra("subjectTypeId", subjectTypeBankModel.getId());
                    intent.putExtra("subjectTypeTitle", subjectTypeBankModel.getLabel());
                    intent.putExtra("subjectTypeValue", subjectTypeBankModel.getValue());
                }

                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // Requests the list once; rows appear only when the result reaches the observer.
        viewModel.getSubjectTypeList();
    }

    @Override
    public void onMessageRecieve(String eventName, MakeIdMessage message) {

    }

    @Override
    protected void observers() {
        viewModel.getSubjectTypeResult().observe(this, res -> {
            // addData appends, so each delivery adds rows without clearing the earlier ones.
            adapter.addData(res);
        });
    }

    @Override
    public void onViewDestroy() {

    }
}
