/*
 * Builds a Listing from a RemoteDataSourceFactory. It wires together a LiveData of paged lists,
 * two state LiveData that follow whichever data source the factory last published, and a refresh
 * action that invalidates that source. The state LiveData switch to a new source each time the
 * factory posts one, for example after a refresh.
 */
package com.obsara.haoqi.paging;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

import com.obsara.haoqi.vo.Listing;

public final class ListingFactory {
  public static final ListingFactory instance = new ListingFactory();
  /**
   * Both names refer to the same single instance.
   */
  public static final ListingFactory INSTANCE = instance;

  private ListingFactory() {
  }

  public final <T> Listing<T> createListing(RemoteDataSourceFactory<T> sourceFactory) {
    Intrinsics.checkParameterIsNotNull(sourceFactory, "sourceFactory");
    // Placeholders are off. The first load asks for 20 items and each later page for 10, and these
    // values reach the data source as requestedLoadSize.
    androidx.paging.PagedList.Config config = (new androidx.paging.PagedList.Config.Builder()).setEnablePlaceholders(false).setInitialLoadSizeHint(20).setPageSize(10).build();
    LiveData pagedList = (new androidx.paging.LivePagedListBuilder(sourceFactory, config)).build();
    // switchMap drops the old source's state and observes the new one each time sourceLiveData
    // changes. networkState follows afterLoadState and refreshState follows initialLoadState.
    LiveData networkState = androidx.lifecycle.Transformations.switchMap(sourceFactory.getSourceLiveData(), NetworkStateMapper.instance);
    LiveData refreshState = androidx.lifecycle.Transformations.switchMap(sourceFactory.getSourceLiveData(), RefreshStateMapper.instance);
    Intrinsics.checkExpressionValueIsNotNull(pagedList, "pagedList");
    Intrinsics.checkExpressionValueIsNotNull(networkState, "networkState");
    Intrinsics.checkExpressionValueIsNotNull(refreshState, "refreshState");
    // Calling refresh invalidates the current data source, and the paging library then asks the
    // factory for a new one.
    kotlin.jvm.functions.Function0 refresh = new RefreshAction(sourceFactory);
    return new Listing(pagedList, networkState, refreshState, refresh);
  }
}
