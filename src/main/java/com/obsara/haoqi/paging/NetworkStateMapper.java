/*
 * Maps a RemotePageKeyedDataSource to its afterLoadState LiveData, and ListingFactory uses it in
 * switchMap as the listing's network state.
 */
package com.obsara.haoqi.paging;

final class NetworkStateMapper implements androidx.arch.core.util.Function {
  public static final NetworkStateMapper instance = new NetworkStateMapper();

  public final androidx.lifecycle.MutableLiveData getNetworkState(RemotePageKeyedDataSource it) {
    return it.getAfterLoadState();
  }

  @Override
  public Object apply(Object value) {
    // Any argument that is not a RemotePageKeyedDataSource throws ClassCastException.
    return getNetworkState((RemotePageKeyedDataSource) value);
  }

  NetworkStateMapper() {
  }
}
