// Stand-in for RxLife (com.rxjava.rxlife): only the members this project calls.
package com.rxjava.rxlife;

import io.reactivex.ObservableConverter;

public final class RxLife {

    private RxLife() {
    }

    /** For Observable.as(...): the subscription lives until the ViewModel is cleared. */
    public static <T> ObservableConverter<T, ObservableLife<T>> as(ScopeViewModel scope) {
        return upstream -> new ObservableLife<>(upstream, scope);
    }
}
