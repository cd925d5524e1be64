/*
 * Loads string-keyed pages from the network through getRemoteData, which a subclass supplies, and
 * passes every response through ApiNextResultTransformer before using it. loadInitial requests key
 * "0" and sets both state LiveData, while loadAfter requests the key the paging library hands it
 * and sets only afterLoadState. No page before the first is ever loaded. Every subscription joins
 * the shared CompositeDisposable.
 */
package com.obsara.haoqi.paging;

import io.reactivex.FlowableTransformer;

import com.obsara.haoqi.api.ApiNextResultTransformer;
import com.obsara.haoqi.api.response.ApiNextResult;
import com.obsara.haoqi.vo.NetworkState;

import java.util.List;

public abstract class RemotePageKeyedDataSource<T> extends androidx.paging.PageKeyedDataSource<String, T> {
  private final io.reactivex.disposables.CompositeDisposable disposables;

  /**
   * This holds LOADING, LOADED or an error for the first page only, and RefreshStateMapper reads
   * it.
   */
  private final androidx.lifecycle.MutableLiveData<NetworkState> initialLoadState;

  /**
   * This covers both the first page and later pages, and NetworkStateMapper reads it.
   */
  private final androidx.lifecycle.MutableLiveData<NetworkState> afterLoadState;

  public abstract io.reactivex.Flowable<ApiNextResult<List<T>>> getRemoteData(String key, int pageSize);

  // Pages before the first one are never loaded.
  @Override
  public void loadBefore(androidx.paging.PageKeyedDataSource.LoadParams<String> params, androidx.paging.PageKeyedDataSource.LoadCallback<String, T> callback) {
    // The callback is never called, so no earlier page is ever added.
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(params, "params");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(callback, "callback");
  }

  // Initial load, starting at key "0".
  @Override
  public void loadInitial(final androidx.paging.PageKeyedDataSource.LoadInitialParams<String> params, final androidx.paging.PageKeyedDataSource.LoadInitialCallback<String, T> callback) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(params, "params");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(callback, "callback");
    // Both states become LOADING, because the first page also counts as network activity for the
    // listing's network state.
    this.initialLoadState.postValue(NetworkState.Companion.getLOADING());
    this.afterLoadState.postValue(NetworkState.Companion.getLOADING());
    final io.reactivex.disposables.CompositeDisposable compositeDisposable = this.disposables;
    // requestedLoadSize comes from the paging config. With ListingFactory's config, the first load
    // asks for 20.
    io.reactivex.disposables.Disposable subscription = this.getRemoteData("0", params.requestedLoadSize)
            .compose((FlowableTransformer) (new ApiNextResultTransformer())).subscribe((io.reactivex.functions.Consumer) (new io.reactivex.functions.Consumer() {
              @Override
              public void accept(Object value) {
                this.onFirstPage((ApiNextResult)value);
              }

              public final void onFirstPage(ApiNextResult it) {
                List data = null;
                if(it != null) {
                  data = (List)it.getData();
                }

                // Null data becomes an empty list, so onResult always receives a list.
                if(data == null) {
                  data = kotlin.collections.CollectionsKt.emptyList();
                }

                // The previous key is null because nothing comes before the first page. The next
                // key becomes params.key in the following loadAfter call.
                callback.onResult(data, null, it.getNext());

                getInitialLoadState().postValue(NetworkState.Companion.getLOADED());
                getAfterLoadState().postValue(NetworkState.Companion.getLOADED());
              }
            }), (io.reactivex.functions.Consumer) (new io.reactivex.functions.Consumer<Throwable>() {
              @Override
              public final void accept(Throwable err) {
                err.printStackTrace();
                // The same error object is posted to both states.
                NetworkState error = NetworkState.Companion.error(err);
                getInitialLoadState().postValue(error);
                getAfterLoadState().postValue(error);
              }
            }));
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(subscription, "getRemoteData(\"0\", param…postValue(err)\n        })");
    io.reactivex.rxkotlin.DisposableKt.plusAssign(compositeDisposable, subscription);
  }


  // Loads the page for the given key.
  @Override
  public void loadAfter(androidx.paging.PageKeyedDataSource.LoadParams<String> params, final androidx.paging.PageKeyedDataSource.LoadCallback<String, T> callback) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(params, "params");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(callback, "callback");
    this.afterLoadState.postValue(NetworkState.Companion.getLOADING());
    final io.reactivex.disposables.CompositeDisposable compositeDisposable = this.disposables;
    // This is the next key that onResult received for the previous page.
    String key = params.key;
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(key, "params.key");
    io.reactivex.disposables.Disposable subscription = this.getRemoteData(key, params.requestedLoadSize)
            .compose((FlowableTransformer) (new ApiNextResultTransformer())).subscribe((io.reactivex.functions.Consumer) (new io.reactivex.functions.Consumer() {
              @Override
              public void accept(Object value) {
                this.onNextPage((ApiNextResult)value);
              }

              public final void onNextPage(ApiNextResult it) {
                List data = null;
                if(it != null) {
                  data = (List)it.getData();
                }

                if(data == null) {
                  data = kotlin.collections.CollectionsKt.emptyList();
                }

                // Under PageKeyedDataSource rules, a null next key marks the end of the list, and
                // loadAfter is not called again.
                callback.onResult(data, it.getNext());
                getAfterLoadState().postValue(NetworkState.Companion.getLOADED());
              }
            }), (io.reactivex.functions.Consumer) (new io.reactivex.functions.Consumer<Throwable>() {
              @Override
              public final void accept(Throwable error) {
                error.printStackTrace();
                // Only afterLoadState gets the error, and initialLoadState keeps its last value.
                getAfterLoadState().postValue(NetworkState.Companion.error(error));
              }
            }));
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(subscription, "getRemoteData(params.key….error(error))\n        })");
    io.reactivex.rxkotlin.DisposableKt.plusAssign(compositeDisposable, subscription);
  }

  public final androidx.lifecycle.MutableLiveData<NetworkState> getInitialLoadState() {
    return this.initialLoadState;
  }

  public final androidx.lifecycle.MutableLiveData<NetworkState> getAfterLoadState() {
    return this.afterLoadState;
  }

  /**
   * Both state LiveData start with no value until the first load posts LOADING.
   */
  public RemotePageKeyedDataSource(io.reactivex.disposables.CompositeDisposable disposables) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(disposables, "disposables");
    this.disposables = disposables;
    this.initialLoadState = new androidx.lifecycle.MutableLiveData<>();
    this.afterLoadState = new androidx.lifecycle.MutableLiveData<>();
  }
}
