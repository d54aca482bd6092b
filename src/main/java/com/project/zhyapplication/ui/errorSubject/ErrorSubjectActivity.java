/*
 * Shows a paged, pull-to-refresh list of wrong answers. onSwipeViewBinding reads the "recordsId"
 * extra, and onLoad uses it to choose between two loads: all wrong answers for the stored subject
 * type, or only those of one record. ErrorSubjectViewModel fetches the data and fills the list.
 * Rows are drawn with SubjectSearchAdapter.
 */
package com.project.zhyapplication.ui.errorSubject;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.milalia.fastdev.listener.OneItemListener;
import com.milalia.fastdev.object.MakeIdMessage;
import com.milalia.fastdev.ui.BaseAdapter;
import com.milalia.fastdev.ui.BaseRecyclerActivity;
import com.milalia.fastdev.ui.BaseRecyclerView;
import com.project.zhyapplication.databinding.ActivityErrorSubjectBinding;
import com.project.zhyapplication.ui.errorSubject.viewModel.ErrorSubjectViewModel;
import com.project.zhyapplication.ui.practice.model.PracticeModel;
import com.project.zhyapplication.ui.subjectSearch.adapter.SubjectSearchAdapter;

public class ErrorSubjectActivity extends BaseRecyclerActivity<ActivityErrorSubjectBinding, PracticeModel, ErrorSubjectViewModel> {
    /**
     * Set from the intent in onSwipeViewBinding. It must be set before onLoad runs, because onLoad
     * unboxes it when it compares it to -1.
     */
    private Integer recordsId;

    @Override
    public ActivityErrorSubjectBinding getViewBinding() {
        return ActivityErrorSubjectBinding.inflate(getLayoutInflater());
    }


    @Override
    public void onSwipeViewBinding() {
        viewbinding.actionbar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                OnTitleBarListener.super.onLeftClick(titleBar);
                finish();
            }
        });
        //获取该记录下的错题列表，若为-1则获取所有错题列表
        recordsId = getIntent().getIntExtra("recordsId", -1);

    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        // This layout is what the base class refreshes on a pull-down.
        return viewbinding.errorSubjectRefreshBtn;
    }

    @Override
    public void onLoad() {
        // -1 is the default when no extra was passed. It means all wrong answers of the stored
        // subject type. Any other value loads only that record.
        if (recordsId == -1) {
            viewModel.getAllErrorResultList();
        } else {
            viewModel.getErrorResultList(recordsId);
        }
    }

    @Override
    public BaseRecyclerView initRecycler() {
        return viewbinding.errorSubjectRecycler;
    }

    @Override
    public BaseAdapter initRecyclerAdapter() {
        // SubjectSearchAdapter is reused here to draw the PracticeModel rows.
        return new SubjectSearchAdapter();
    }

    @Override
    public OneItemListener initItemListener() {
        // Returning null attaches no item click handling, so the rows are display-only.
        return null;
    }


    /**
     * No messages are handled here.
     */
    @Override
    public void onMessageRecieve(String eventName, MakeIdMessage message) {

    }
}
