package com.obsara.haoqi.paging;

final class RefreshStateMapper implements android.arch.a.c.a_2 {
  public static final RefreshStateMapper instance = new RefreshStateMapper();

  public final android.arch.lifecycle.o getRefreshState(RemotePageKeyedDataSource it) {
    return it.getInitialLoadState();
  }

  @Override
  public Object a(Object value) {
    return getRefreshState((RemotePageKeyedDataSource) value);
  }

  RefreshStateMapper() {
  }
}
