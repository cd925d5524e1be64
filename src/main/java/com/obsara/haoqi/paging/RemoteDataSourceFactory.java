package com.obsara.haoqi.paging;

public abstract class RemoteDataSourceFactory<T> extends android.arch.b.c_2.a_2<String, T> {
  private final b.a.b.b_2 disposables;

  private final android.arch.lifecycle.o<RemotePageKeyedDataSource<T>> sourceLiveData;

  public abstract RemotePageKeyedDataSource<T> createDataSource(b.a.b.b_2 disposables);

  // Creates a new data source and publishes it to the observers of the source.
  @Override
  public android.arch.b.c_2<String, T> a() {
    RemotePageKeyedDataSource<T> dataSource = this.createDataSource(this.disposables);
    this.sourceLiveData.a(dataSource);
    return (android.arch.b.c_2)dataSource;
  }

  public final android.arch.lifecycle.o<RemotePageKeyedDataSource<T>> getSourceLiveData() {
    return this.sourceLiveData;
  }

  public RemoteDataSourceFactory(b.a.b.b_2 disposables) {
    c.b.b.f_2.b(disposables, "disposables");
    this.disposables = disposables;
    this.sourceLiveData = new android.arch.lifecycle.o<>();
  }
}
