/*
 * Page view model that fetches wrong answers from ErrorSubjectService, either for one record or
 * for the subject type stored under "subjectTypeValue" in SPUtil. Each fetch stores its mode in
 * recordsId, so load() repeats the same query for later pages. A response with total 0 posts
 * LOAD_EMPTY. Any other response is converted into the list result, using the row count of
 * ErrorSubjectActivity's recycler adapter. A failure posts LOAD_FAILED.
 */
package com.project.zhyapplication.ui.errorSubject.viewModel;

import android.app.Application;

import com.milalia.fastdev.Constance;
import com.milalia.fastdev.http.LoadMore.LoadMoreStatus;
import com.milalia.fastdev.http.PageList;
import com.milalia.fastdev.ui.BasePageViewModel;
import com.milalia.fastdev.ui.BaseViewModel;
import com.milalia.utils.SPUtil;
import com.project.zhyapplication.api.ErrorSubjectService;
import com.project.zhyapplication.ui.errorSubject.ErrorSubjectActivity;
import com.project.zhyapplication.ui.practice.model.PracticeModel;

public class ErrorSubjectViewModel extends BasePageViewModel<PracticeModel> {
    /**
     * 记录id
     */
    private Integer recordsId;

    public ErrorSubjectViewModel(Application application) {
        super(application);

    }

    @Override
    public void load() {
        // Repeats whichever query ran last: -1 selects the all-wrong-answers query, any other id
        // selects that record's query.
        if (recordsId == -1) {
            getAllErrorResultList();
        } else {
            getErrorResultList(recordsId);

        }
    }
    /**
     * 获取指定记录下的错题
     */
    public void getErrorResultList(Integer recordsId) {
        // The id is stored so that load() asks for the same record again.
        this.recordsId = recordsId;
        // Requests the current page with Constance.RECYCLER_PAGE_SIZE rows.
        request(getService(ErrorSubjectService.class).GetErrorSubjectList(getPage(),Constance.RECYCLER_PAGE_SIZE, recordsId), new BaseViewModel.ISuccess<PageList<PracticeModel>>() {
            @Override
            public void success(PageList<PracticeModel> data) {
                // With no rows at all, only the empty status is posted and convert is skipped.
                if (data.getTotal() == 0) {
                    loadMoreStatus.postValue(LoadMoreStatus.LOAD_EMPTY);
                } else {
                    // The page, the list result and the status are passed along with the number of
                    // rows the adapter already shows.
                    data.convert(getPage() ,getListResult(), loadMoreStatus, ErrorSubjectActivity.getRecyclerAdapter().getData().size());
                }
            }

            @Override
            public void failed(Throwable error) {
                // Failures are reported only through the load status, and the error itself is not
                // used.
                loadMoreStatus.postValue(LoadMoreStatus.LOAD_FAILED);
            }

        });
    }
    /**
     * 获取当前试题类型下所有错题
     */
    public void getAllErrorResultList() {
        // -1 makes a later load() call come back to this method.
        recordsId = -1;
        // The subject type value is read from SPUtil at request time, so it reflects whatever is
        // stored when the request is made.
        request(getService(ErrorSubjectService.class).GetAllErrorSubjectList(getPage(),Constance.RECYCLER_PAGE_SIZE, SPUtil.getString("subjectTypeValue")), new BaseViewModel.ISuccess<PageList<PracticeModel>>() {
            @Override
            public void success(PageList<PracticeModel> data) {
                if (data.getTotal() == 0) {
                    loadMoreStatus.postValue(LoadMoreStatus.LOAD_EMPTY);
                } else {
                    data.convert(getPage() ,getListResult(), loadMoreStatus, ErrorSubjectActivity.getRecyclerAdapter().getData().size());
                }
            }

            @Override
            public void failed(Throwable error) {
                loadMoreStatus.postValue(LoadMoreStatus.LOAD_FAILED);
            }

        });
    }
}
