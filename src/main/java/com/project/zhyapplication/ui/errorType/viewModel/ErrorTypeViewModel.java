/*
 * Loads pages of error records for one subject category through ErrorSubjectService and reports
 * the outcome through loadMoreStatus. Each request uses the base class's page number and the
 * shared page size. The category is kept on the instance, so once it is set, later page loads keep
 * asking for the same category.
 */
package com.project.zhyapplication.ui.errorType.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.milalia.fastdev.Constance;
import com.milalia.fastdev.http.LoadMore.LoadMoreStatus;
import com.milalia.fastdev.http.PageList;
import com.milalia.fastdev.ui.BasePageViewModel;
import com.milalia.fastdev.ui.BaseViewModel;
import com.milalia.utils.SPUtil;
import com.milalia.utils.UtilsVoid;
import com.project.zhyapplication.api.ErrorSubjectService;
import com.project.zhyapplication.ui.errorType.ErrorTypeActivity;
import com.project.zhyapplication.ui.errorType.model.RecordModel;

public class ErrorTypeViewModel extends BasePageViewModel<RecordModel> {
    private String category;
    public ErrorTypeViewModel(@NonNull Application application) {
        super(application);
    }
    @Override
    public void load() {
        // Uses the category saved under subjectTypeValue only while no category has been stored on
        // this instance yet.
        getErrorRecordsList(!UtilsVoid.isEmpty(category)?category:SPUtil.getString("subjectTypeValue"));
    }

    public void getErrorRecordsList(String category){
        this.category=category;
        request(getService(ErrorSubjectService.class).GetErrorRecordsList(getPage(),Constance.RECYCLER_PAGE_SIZE,this.category), new BaseViewModel.ISuccess<PageList<RecordModel>>() {
            @Override
            public void success(PageList<RecordModel> recordModelPageList) {
                // A total of zero marks the list empty. Otherwise convert receives the page
                // number, the list result, the status and the current item count of the adapter
                // held by ErrorTypeActivity.
                if (recordModelPageList.getTotal()==0){
                    loadMoreStatus.postValue(LoadMoreStatus.LOAD_EMPTY);
                }else{
                    recordModelPageList.convert(getPage(),getListResult(),loadMoreStatus, ErrorTypeActivity.getRecyclerAdapter().getData().size());
                }
            }

            @Override
            public void failed(Throwable throwable) {
                loadMoreStatus.postValue(LoadMoreStatus.LOAD_FAILED);
            }

        });
    }
}
