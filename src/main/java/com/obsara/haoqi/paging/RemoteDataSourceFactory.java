/*
 * Creates data sources through createDataSource in a subclass, handing each one the factory's
 * CompositeDisposable. Every new source is posted to sourceLiveData, which is how the state
 * mappers and RefreshAction find the current source.
 */
package com.obsara.haoqi.paging;

public abstract class RemoteDataSourceFactory<T> extends androidx.paging.DataSource.Factory<String, T> {
  private final io.reactivex.disposables.CompositeDisposable disposables;

  /**
   * This holds the most recently created source, read by ListingFactory's switchMap calls and by
   * RefreshAction.
   */
  private final androidx.lifecycle.MutableLiveData<RemotePageKeyedDataSource<T>> sourceLiveData;

  public abstract RemotePageKeyedDataSource<T> createDataSource(io.reactivex.disposables.CompositeDisposable disposables);

  // Creates a new data source and publishes it to the observers of the source.
  @Override
  public androidx.paging.DataSource<String, T> create() {
    RemotePageKeyedDataSource<T> dataSource = this.createDataSource(this.disposables);
    // postValue delivers on the main thread later, so getValue can still return the previous
    // source for a short time.
    this.sourceLiveData.postValue(dataSource);
    return dataSource;
  }

  public final androidx.lifecycle.MutableLiveData<RemotePageKeyedDataSource<T>> getSourceLiveData() {
    return this.sourceLiveData;
  }

  public RemoteDataSourceFactory(io.reactivex.disposables.CompositeDisposable disposables) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(disposables, "disposables");
    this.disposables = disposables;
    this.sourceLiveData = new androidx.lifecycle.MutableLiveData<>();
  }
}
