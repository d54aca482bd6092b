/*
 * Fetches practice lists and submits practice results through SubjectService, publishing each
 * outcome on LiveData that the UI observes. getPracticeList posts the fetched list to
 * PracticeResult, or null on failure, so observers must treat null as an error. handleSubmitApi
 * posts the server's reply text to SubmitResult.
 */
package com.project.zhyapplication.ui.practice.viewModel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.milalia.fastdev.ui.BaseViewModel;
import com.project.zhyapplication.api.SubjectService;
import com.project.zhyapplication.ui.practice.model.PracticeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PracticeViewModel extends BaseViewModel {

    public PracticeViewModel(Application application) {
        super(application);
    }

    private final MutableLiveData<ArrayList<PracticeModel>> PracticeResult =
            new MutableLiveData<>();

    public MutableLiveData<ArrayList<PracticeModel>> getPracticeResult() {
        return PracticeResult;
    }


    /**
     * Sends the chosen type as the "category" request parameter.
     */
    public void getPracticeList(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("category", type);


        request(getService(SubjectService.class).GetPracticeList(params), new ISuccess<ArrayList<PracticeModel>>() {
            @Override
            public void success(ArrayList<PracticeModel> result) {
                // postValue can be called from the callback's thread; observers receive the value
                // later on the main thread.
                PracticeResult.postValue(result);
            }

            @Override
            public void failed(Throwable throwable) {
                PracticeResult.postValue(null);
            }
        });

    }


    private final MutableLiveData<String> SubmitResult =
            new MutableLiveData<>();

    public MutableLiveData<String> getSubmitResult() {
        return SubmitResult;
    }


    public void handleSubmitApi(String type,String errorSet,Integer score) {
        Map<String, String> params = new HashMap<>();
        params.put("category", type);
        params.put("errorSet", errorSet);
        // Every parameter is sent as text; the score is converted with String.valueOf, so a null
        // score goes out as "null".
        params.put("score", String.valueOf(score));


        request(getService(SubjectService.class).submitPractice(params), new ISuccess<String>() {
            @Override
            public void success(String result) {
                SubmitResult.postValue(result);
            }

            // A failed submit posts nothing, so SubmitResult keeps whatever value it held before.
            @Override
            public void failed(Throwable throwable) {

            }
        });

    }
}
