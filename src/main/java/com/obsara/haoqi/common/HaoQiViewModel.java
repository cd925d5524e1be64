package com.obsara.haoqi.common;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the app's view models: holds the subscriptions, disposed when the model is cleared.
 */
public abstract class HaoQiViewModel extends ViewModel {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public final CompositeDisposable getDisposables() {
        return disposables;
    }

    // the same disposables under the names the Kotlin view models use
    public final CompositeDisposable disposables() {
        return disposables;
    }

    public final CompositeDisposable compositeDisposable() {
        return disposables;
    }

    public final CompositeDisposable getCompositeDisposable() {
        return disposables;
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
