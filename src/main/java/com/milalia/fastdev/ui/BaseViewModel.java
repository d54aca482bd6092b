/*
 * Base ViewModel that runs Retrofit calls through Rx and reports results to an ISuccess callback,
 * with each subscription tied to this ViewModel's scope through RxLife. request unwraps every
 * Response with ResponseTransformer and passes values to success and errors to failed. For an
 * ApiException it then shows a toast, or on the bad-token code it opens the application's
 * bad-token activity and removes the stored token. Services and that activity come from the
 * BaseApplication, so the app's Application class must be a BaseApplication.
 */
package com.milalia.fastdev.ui;

import android.app.Application;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.milalia.fastdev.Constance;
import com.milalia.fastdev.http.LoadMore.LoadMoreStatus;
import com.milalia.fastdev.http.rx.ApiException;
import com.milalia.fastdev.http.rx.Response;
import com.milalia.fastdev.http.rx.ResponseTransformer;
import com.milalia.utils.SPUtil;
import com.milalia.utils.UtilsVoid;
import com.rxjava.rxlife.RxLife;
import com.rxjava.rxlife.ScopeViewModel;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请继承这个ViewModel 支持生命周期自动销毁
 */
public abstract class BaseViewModel extends ScopeViewModel {

    /**
     * Built from the runtime class, so each subclass gets its own name.
     */
    protected final String TAG = this.getClass().getName();

    /**
     * Stays mutable so subclasses can post to it; getLoadMoreStatus exposes it only as read-only
     * LiveData.
     */
    protected final MutableLiveData<LoadMoreStatus> loadMoreStatus = new MutableLiveData<>();

    public BaseViewModel(Application application) {
        super(application);
    }

    /**
     * 有LiveData就用这里
     */
    public LiveData<LoadMoreStatus> getLoadMoreStatus() {
        return loadMoreStatus;
    }

    /**
     * 通过 apiManager 获取Retrofit Service
     */
    public <T> T getService(Class<T> service) {
        return ((BaseApplication) getApplication()).getApiManager().getService(service);
    }

    /**
     * Rx请求
     */
    public <T> void request(Observable<Response<T>> observable, ISuccess<T> iSuccess) {
        observable.compose(ResponseTransformer.result()).as(RxLife.as(this)).subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {


            }

            @Override
            public void onNext(T t) {
                iSuccess.success(t);
            }

            @Override
            public void onError(Throwable ex) {
                // failed runs first for every error. The toast and redirect below apply only to
                // ApiException, so other errors reach the caller with no toast.
                iSuccess.failed(ex);
                if (ex instanceof ApiException) {
                    if ((((ApiException) ex).getCode()) == Constance.BAD_TOKEN) {
                        Toasty.warning(getBaseApplication().getBaseContext(), "TOKEN失效，请重新登录").show();
                        Intent intent = new Intent(getBaseApplication().getBaseContext(), getBaseApplication().getBadTokenActivity());
                        // NEW_TASK is needed to start an activity from the application context,
                        // and CLEAR_TASK drops the existing back stack so the user lands only on
                        // the bad-token screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        getBaseApplication().getBaseContext().startActivity(intent);
                        SPUtil.removeKey("token");
                    }else{
                        Toasty.warning(getApplication().getApplicationContext(), UtilsVoid.isEmpty(ex.getMessage())?"请求错误": ex.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }


            @Override
            public void onComplete() {

            }

        });
    }

    public interface ISuccess<T> {
        public void success(T t);

        public void failed(Throwable t);
    }

    public BaseApplication getBaseApplication() {
        return ((BaseApplication) getApplication());
    }

}
