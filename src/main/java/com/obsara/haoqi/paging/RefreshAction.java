/*
 * A no-argument Kotlin function that invalidates the data source the factory last published, which
 * makes the paging library create a new one.
 */
package com.obsara.haoqi.paging;

final class RefreshAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  final RemoteDataSourceFactory sourceFactory;

  @Override
  public Object invoke() {
    this.invalidate();
    return kotlin.Unit.INSTANCE;
  }

  // Invalidates the current data source so that the listing reloads.
  public final void invalidate() {
    RemotePageKeyedDataSource dataSource = (RemotePageKeyedDataSource)this.sourceFactory.getSourceLiveData().getValue();
    // Before the factory has published any source, the value is null and nothing happens.
    if(dataSource != null) {
      dataSource.invalidate();
    }

  }

  RefreshAction(RemoteDataSourceFactory sourceFactory) {
    // Zero is this lambda's arity, matching Function0.
    super(0);
    this.sourceFactory = sourceFactory;
  }
}
