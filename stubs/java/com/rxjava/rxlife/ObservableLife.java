// Stand-in for RxLife (com.rxjava.rxlife): only the members this project calls.
package com.rxjava.rxlife;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** An Observable bound to a ScopeViewModel: subscribing registers the subscription with the scope. */
public final class ObservableLife<T> {

    private final Observable<T> upstream;
    private final ScopeViewModel scope;

    ObservableLife(Observable<T> upstream, ScopeViewModel scope) {
        this.upstream = upstream;
        this.scope = scope;
    }

    public void subscribe(Observer<? super T> observer) {
        upstream.subscribe(new Observer<T>() {
            private Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                observer.onSubscribe(d);
                scope.onScopeStart(d);
            }

            @Override
            public void onNext(T t) {
                observer.onNext(t);
            }

            @Override
            public void onError(Throwable e) {
                scope.onScopeEnd(disposable);
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                scope.onScopeEnd(disposable);
                observer.onComplete();
            }
        });
    }
}
