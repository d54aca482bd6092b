// Stand-in for RxLife (com.rxjava.rxlife): only the members this project calls.
package com.rxjava.rxlife;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** A ViewModel whose subscriptions made through RxLife.as(this) are disposed when it is cleared. */
public class ScopeViewModel extends AndroidViewModel {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public ScopeViewModel(Application application) {
        super(application);
    }

    /** Disposes d at once when the ViewModel was already cleared. */
    void onScopeStart(Disposable d) {
        disposables.add(d);
    }

    void onScopeEnd(Disposable d) {
        disposables.delete(d);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
