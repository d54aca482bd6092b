/*
 * Turns a stream of wrapped server responses into a stream of their payloads. The transformer from
 * result() first maps any upstream error to an ApiException with code 0. It then unwraps each
 * response: a code other than Constance.SUCCESS_CODE becomes an ApiException carrying the server's
 * message and code, and any other response emits its data. Subscription runs on the IO scheduler
 * and results arrive on the Android main thread.
 */
package com.milalia.fastdev.http.rx;

import com.milalia.fastdev.Constance;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public final class ResponseTransformer {

    public static <T> ObservableTransformer<Response<T>, T> result() {
        return new ObservableTransformer<Response<T>, T>() {

            @Override
            public ObservableSource<T> apply(Observable<Response<T>> data) {
                // This sits before flatMap, so only upstream failures such as network errors
                // become code 0; ApiExceptions raised in flatMap keep the server's code.
                return data.onErrorResumeNext(new ErrorFunction<T>())
                        .flatMap(new ResponseFunction<T>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    private static class ResponseFunction<T> implements Function<Response<T>, Observable<T>> {
        @Override
        public Observable<T> apply(Response<T> response) throws Exception {
            if (response.getCode() != Constance.SUCCESS_CODE) {
                return Observable.error(new ApiException(response.getMessage(), response.getCode()));
            }
            // RxJava 2 rejects null items in just(), so a null payload is replaced by the message
            // through an unchecked cast; this only yields a usable value when T is String.
            if (response.getData() == null) {
                response.setData((T) response.getMessage());
            }
            return Observable.just(response.getData());
        }
    }

    private static class ErrorFunction<T> implements Function<Throwable, ObservableSource<? extends Response<T>>> {
        @Override
        public ObservableSource<? extends Response<T>> apply(Throwable throwable) throws Exception {
            return Observable.error(new ApiException(throwable.getMessage(), 0));
        }
    }
}
