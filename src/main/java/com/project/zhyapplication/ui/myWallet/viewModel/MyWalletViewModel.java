/*
 * Sends the two wallet requests through SubjectService and publishes each response on its own
 * LiveData for the activity to observe. Values are set with postValue, so a result produced off
 * the main thread still reaches observers on the main thread. The failed callbacks post nothing,
 * so after an error the observers do not fire and the screen keeps its previous count.
 */
package com.project.zhyapplication.ui.myWallet.viewModel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.milalia.fastdev.ui.BaseViewModel;
import com.project.zhyapplication.api.SubjectService;
import com.project.zhyapplication.ui.myWallet.model.MyWalletModel;

import java.util.HashMap;
import java.util.Map;

public class MyWalletViewModel extends BaseViewModel {

    private final MutableLiveData<MyWalletModel> ReChargeResult = new MutableLiveData<>();

    public MyWalletViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<MyWalletModel> getReChargeResult() {
        return ReChargeResult;
    }

    public void walletReCharge(String amount, String sortNum) {
        // These two keys form the recharge request body; for example, the 30 package sends amount
        // "30" and sortNum "200".
        Map<String, String> data = new HashMap<>();
        data.put("amount", amount);
        data.put("sortNum", sortNum);
        request(getService(SubjectService.class).walletRecharge(data), new BaseViewModel.ISuccess<MyWalletModel>() {
            @Override
            public void success(MyWalletModel data) {
                ReChargeResult.postValue(data);
            }

            @Override
            public void failed(Throwable e) {

            }
        });
    }

    private final MutableLiveData<MyWalletModel> SearchNumResult = new MutableLiveData<>();

    public MutableLiveData<MyWalletModel> getSearchNumResult() {
        return SearchNumResult;
    }

    public void getSearchNum() {
        request(getService(SubjectService.class).getSearchNum(), new BaseViewModel.ISuccess<MyWalletModel>() {
            @Override
            public void success(MyWalletModel data) {
                SearchNumResult.postValue(data);
            }

            @Override
            public void failed(Throwable e) {

            }
        });
    }


}
