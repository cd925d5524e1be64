/*
 * Fetches pages from the network when a PagedList runs out of items, using getRemoteData supplied
 * by a subclass. Each response's data is handed to handleResponse on the database scheduler, and
 * then the next-page key is stored and LOADED is posted on the main scheduler. The
 * initialLoadStarted flag is shared between the two triggers: onZeroItemsLoaded fetches only while
 * it is false and onItemAtEndLoaded only while it is true, so the first page must be requested
 * before any end-of-list fetch. Every subscription is added to the shared CompositeDisposable, so
 * disposing it cancels loads in flight.
 */
package com.obsara.haoqi.paging;

import kotlin.jvm.internal.Intrinsics;

import com.obsara.haoqi.api.response.ApiNextResult;
import com.obsara.haoqi.vo.NetworkState;

import java.util.List;

public abstract class NetworkBoundaryCallback<T> extends androidx.paging.PagedList.BoundaryCallback<T> {
    private final io.reactivex.disposables.CompositeDisposable disposables;
    private final AppRxSchedulers schedulers;
    private final kotlin.jvm.functions.Function1<List<? extends T>, kotlin.Unit> handleResponse;
    private final androidx.lifecycle.MutableLiveData<NetworkState> loadingState;
    /**
     * This flag is false until the first fetch starts. setNextPageKey also sets it to true.
     */
    private boolean initialLoadStarted;
    /**
     * The key starts at "0" and is replaced by each loaded page's getNext() value.
     */
    private String nextPageKey;

    /**
     * Both triggers pass a page size of 20, and the first page is requested with key "0".
     */
    public abstract io.reactivex.Flowable<ApiNextResult<List<T>>> getRemoteData(String key, int pageSize);

    // The list is empty: fetch the first page.
    @Override
    public void onZeroItemsLoaded() {
        super.onZeroItemsLoaded();
        if(!this.initialLoadStarted) {

            // The flag is set before the request, so a repeated onZeroItemsLoaded while the first
            // page is loading does not start a second fetch.
            this.initialLoadStarted = true;
            // postValue is used because it can be called from any thread.
            this.loadingState.postValue(NetworkState.Companion.getLOADING());
            final io.reactivex.disposables.CompositeDisposable compositeDisposable = this.disposables;
            // The request runs on the network scheduler, handleResponse runs on the database
            // scheduler, and the key update and LOADED state run on the main scheduler.
            io.reactivex.disposables.Disposable subscription = this.getRemoteData("0", 20)
                    .subscribeOn(this.schedulers.getNetwork()).observeOn(this.schedulers.getDatabase()).doOnNext((io.reactivex.functions.Consumer) (new io.reactivex.functions.Consumer() {
                        @Override
                        public void accept(Object value) {
                            this.savePage((ApiNextResult)value);
                        }

                        public final void savePage(ApiNextResult it) {
                            // Only the page's data list is passed on. The next key is stored
                            // later, in onPageLoaded.
                            getHandleResponse(NetworkBoundaryCallback.this).invoke(it.getData());
                        }
                    })).observeOn(this.schedulers.getMain()).subscribe((io.reactivex.functions.Consumer) (new io.reactivex.functions.Consumer() {
                        @Override
                        public void accept(Object value) {
                            this.onPageLoaded((ApiNextResult)value);
                        }

                        public final void onPageLoaded(ApiNextResult it) {
                            // setNextPageKey checks that its argument is not null, so a null next
                            // key fails here.
                            NetworkBoundaryCallback.this.setNextPageKey(it.getNext());
                            NetworkBoundaryCallback.this.getLoadingState().postValue(NetworkState.Companion.getLOADED());
                        }
                    }), (io.reactivex.functions.Consumer) (new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable error) {
                            // The error is posted as a NetworkState, and initialLoadStarted stays
                            // true, so a later onZeroItemsLoaded does not request the first page
                            // again.
                            error.printStackTrace();
                            NetworkBoundaryCallback.this.getLoadingState().postValue(NetworkState.Companion.error(error));
                        }
                    }));
            Intrinsics.checkExpressionValueIsNotNull(subscription, "getRemoteData(\"0\", 20)\n ….error(error))\n        })");
            // This adds the subscription to the shared composite.
            io.reactivex.rxkotlin.DisposableKt.plusAssign(compositeDisposable, subscription);
        }
    }

    public final void setNextPageKey(String nextPageKey) {
        // A null key throws before any field changes.
        Intrinsics.checkParameterIsNotNull(nextPageKey, "<set-?>");
        this.nextPageKey = nextPageKey;
        this.initialLoadStarted = true; // the first page has come: the pages after it load at the end
    }

    public final androidx.lifecycle.MutableLiveData<NetworkState> getLoadingState() {
        return this.loadingState;
    }

    // The last item was loaded: fetch the page after it.
    @Override
    public void onItemAtEndLoaded(T itemAtEnd) {
        super.onItemAtEndLoaded(itemAtEnd);
        // The end-of-list fetch runs only after the first-page fetch has started.
        if(this.initialLoadStarted) {
            this.initialLoadStarted = true;
            this.loadingState.postValue(NetworkState.Companion.getLOADING());
            final io.reactivex.disposables.CompositeDisposable compositeDisposable = this.disposables;
            // The request uses the key saved from the previous page's getNext().
            io.reactivex.disposables.Disposable subscription = this.getRemoteData(this.nextPageKey, 20).subscribeOn(this.schedulers.getNetwork())
                    .observeOn(this.schedulers.getDatabase()).doOnNext((io.reactivex.functions.Consumer) (new io.reactivex.functions.Consumer() {
                        @Override
                        public void accept(Object value) {
                            this.savePage((ApiNextResult)value);
                        }

                        public final void savePage(ApiNextResult it) {
                            getHandleResponse(NetworkBoundaryCallback.this).invoke(it.getData());
                        }
                    })).observeOn(this.schedulers.getMain()).subscribe((io.reactivex.functions.Consumer) (new io.reactivex.functions.Consumer() {
                        @Override
                        public void accept(Object value) {
                            this.onPageLoaded((ApiNextResult)value);
                        }

                        public final void onPageLoaded(ApiNextResult it) {
                            NetworkBoundaryCallback.this.setNextPageKey(it.getNext());
                            NetworkBoundaryCallback.this.getLoadingState().postValue(NetworkState.Companion.getLOADED());
                        }
                    }), (io.reactivex.functions.Consumer) (new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable error) {
                            error.printStackTrace();
                            NetworkBoundaryCallback.this.getLoadingState().postValue(NetworkState.Companion.error(error));
                        }
                    }));
            Intrinsics.checkExpressionValueIsNotNull(subscription, "getRemoteData(cursor, 20….error(error))\n        })");
            io.reactivex.rxkotlin.DisposableKt.plusAssign(compositeDisposable, subscription);
        }
    }

    public NetworkBoundaryCallback(io.reactivex.disposables.CompositeDisposable disposables, AppRxSchedulers schedulers, kotlin.jvm.functions.Function1<? super List<? extends T>, kotlin.Unit> handleResponse) {
        Intrinsics.checkParameterIsNotNull(disposables, "disposables");
        Intrinsics.checkParameterIsNotNull(schedulers, "schedulers");
        Intrinsics.checkParameterIsNotNull(handleResponse, "handleResponse");
        this.disposables = disposables;
        this.schedulers = schedulers;
        // The cast only changes the declared type. The same function object is stored.
        this.handleResponse = (kotlin.jvm.functions.Function1<List<? extends T>, kotlin.Unit>) (kotlin.jvm.functions.Function1) handleResponse;
        this.loadingState = new androidx.lifecycle.MutableLiveData<>();
        // The initial key equals the key that onZeroItemsLoaded requests.
        this.nextPageKey = "0";
    }

    /**
     * The anonymous consumers reach the private handleResponse field through this static accessor.
     */
    public static final kotlin.jvm.functions.Function1 getHandleResponse(NetworkBoundaryCallback callback) {
        return callback.handleResponse;
    }
}
