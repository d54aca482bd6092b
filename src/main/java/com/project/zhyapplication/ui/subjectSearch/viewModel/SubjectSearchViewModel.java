/*
 * Runs two SubjectService requests and publishes their replies through LiveData for the search
 * screen to observe. search posts the returned question list to SearchResult, and getSearchNum
 * posts the count reply to SearchNumResult. postValue lets a reply arrive on any thread, and the
 * observer still gets it on the main thread. The failure callbacks are empty, so a failed request
 * posts nothing and observers get no update.
 */
package com.project.zhyapplication.ui.subjectSearch.viewModel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.milalia.fastdev.ui.BaseViewModel;
import com.milalia.utils.SPUtil;
import com.project.zhyapplication.api.SubjectService;
import com.project.zhyapplication.ui.myWallet.model.MyWalletModel;
import com.project.zhyapplication.ui.practice.model.PracticeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SubjectSearchViewModel extends BaseViewModel {
    //搜索返回结果
    private final MutableLiveData<ArrayList<PracticeModel>> SearchResult = new MutableLiveData<>();

    public SubjectSearchViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<ArrayList<PracticeModel>> getSearchResult() {
        return SearchResult;
    }

    /**
     * 搜索
     * @param description
     * @param flag
     */
    public void search(String description, String flag) {
        Map<String, String> params = new HashMap<>();
        params.put("description", description);
        params.put("flag", flag);
        // The category is read from SPUtil on each call, so a type saved by the type picker under
        // "subjectTypeValue" applies to the next search.
        params.put("category", SPUtil.getString("subjectTypeValue"));
        request(getService(SubjectService.class).getSearchList(params), new ISuccess<ArrayList<PracticeModel>>(){

            @Override
            public void success(ArrayList<PracticeModel> res) {
                // An empty list is posted like any other result, and the screen shows its no-data
                // view for it.
                SearchResult.postValue(res);
            }

            @Override
            public void failed(Throwable error) {

            }
        });
    }

    //搜索次数返回结果
    private final MutableLiveData<MyWalletModel> SearchNumResult = new MutableLiveData<>();

    public MutableLiveData<MyWalletModel> getSearchNumResult() {
        return SearchNumResult;
    }


    /**
     * 获取搜索次数
     */
    public void getSearchNum () {
        request(getService(SubjectService.class).getSearchNum(), new ISuccess<MyWalletModel>() {
            @Override
            public void success(MyWalletModel res) {
                // Only the reply's sortNum is used by the search screen, which caches it.
                SearchNumResult.postValue(res);
            }

            @Override
            public void failed(Throwable error) {

            }
        });
    }
}
