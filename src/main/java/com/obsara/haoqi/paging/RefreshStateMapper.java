/*
 * Maps a RemotePageKeyedDataSource to its initialLoadState LiveData, and ListingFactory uses it in
 * switchMap as the listing's refresh state.
 */
package com.obsara.haoqi.paging;

final class RefreshStateMapper implements androidx.arch.core.util.Function {
  public static final RefreshStateMapper instance = new RefreshStateMapper();

  public final androidx.lifecycle.MutableLiveData getRefreshState(RemotePageKeyedDataSource it) {
    return it.getInitialLoadState();
  }

  @Override
  public Object apply(Object value) {
    // Any argument that is not a RemotePageKeyedDataSource throws ClassCastException.
    return getRefreshState((RemotePageKeyedDataSource) value);
  }

  RefreshStateMapper() {
  }
}
