package com.obsara.haoqi.paging;

final class RefreshAction extends c.b.b.g implements c.b.a.a_2 {
  final RemoteDataSourceFactory sourceFactory;

  @Override
  public Object a() {
    this.invalidate();
    return c.e_2.a;
  }

  // Invalidates the current data source so that the listing reloads.
  public final void invalidate() {
    RemotePageKeyedDataSource dataSource = (RemotePageKeyedDataSource)this.sourceFactory.getSourceLiveData().b();
    if(dataSource != null) {
      dataSource.b();
    }

  }

  RefreshAction(RemoteDataSourceFactory sourceFactory) {
    super(0);
    this.sourceFactory = sourceFactory;
  }
}
