/*
 * Loads the subject type list and publishes it through SubjectTypeResult for observers.
 * getSubjectTypeList asks SubjectService for the "major_type" dictionary entries through the base
 * request helper, and the success callback posts the returned list.
 */
package com.project.zhyapplication.ui.subjectTypeBank.viewModel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.milalia.fastdev.ui.BaseViewModel;
import com.project.zhyapplication.api.SubjectService;
import com.project.zhyapplication.ui.subjectTypeBank.model.SubjectTypeBankModel;

import java.util.ArrayList;

public class SubjectTypeBankViewModel extends BaseViewModel {

    private final MutableLiveData<ArrayList<SubjectTypeBankModel>> SubjectTypeResult = new MutableLiveData<>();


    public SubjectTypeBankViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<ArrayList<SubjectTypeBankModel>> getSubjectTypeResult() {
        return SubjectTypeResult;
    }

    // 获取科目类型bank
    public void getSubjectTypeList() {
        // The "major_type" key picks which dictionary the service returns, so changing it changes
        // every item the list shows.
        request(getService(SubjectService.class).GetSubjectTypeList("major_type"), new ISuccess<ArrayList<SubjectTypeBankModel>>() {
            @Override
            public void success(ArrayList<SubjectTypeBankModel> subjectTypeBankModels) {
                // postValue can be called from any thread and delivers on the main thread, where
                // quick successive posts may collapse into the last one.
                SubjectTypeResult.postValue(subjectTypeBankModels);
            }

            @Override
            public void failed(Throwable t) {

            }
        });
    }

}
