package com.obsara.haoqi.paging;

import android.arch.lifecycle.LiveData;

import c.b.b.f_2;

import com.obsara.haoqi.vo.Listing;

public final class ListingFactory {
  public static final ListingFactory instance = new ListingFactory();

  private ListingFactory() {
  }

  public final <T> Listing<T> createListing(RemoteDataSourceFactory<T> sourceFactory) {
    f_2.b(sourceFactory, "sourceFactory");
    android.arch.b.g.d_2 config = (new android.arch.b.g.d_2.a_2()).a(false).c(20).a(10).a();
    LiveData pagedList = (new android.arch.b.d_2(sourceFactory, config)).a();
    LiveData networkState = android.arch.lifecycle.t.a(sourceFactory.getSourceLiveData(), NetworkStateMapper.instance);
    LiveData refreshState = android.arch.lifecycle.t.a(sourceFactory.getSourceLiveData(), RefreshStateMapper.instance);
    f_2.a(pagedList, "pagedList");
    f_2.a(networkState, "networkState");
    f_2.a(refreshState, "refreshState");
    c.b.a.a_2 refresh = (c.b.a.a_2)(new RefreshAction(sourceFactory));
    return new Listing(pagedList, networkState, refreshState, refresh);
  }
}
