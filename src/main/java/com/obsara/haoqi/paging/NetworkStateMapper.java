package com.obsara.haoqi.paging;

final class NetworkStateMapper implements android.arch.a.c.a_2 {
  public static final NetworkStateMapper instance = new NetworkStateMapper();

  public final android.arch.lifecycle.o getNetworkState(RemotePageKeyedDataSource it) {
    return it.getAfterLoadState();
  }

  @Override
  public Object a(Object value) {
    return getNetworkState((RemotePageKeyedDataSource) value);
  }

  NetworkStateMapper() {
  }
}
