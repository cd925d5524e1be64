/*
 * Supplies a paged list of course presents that starts loading once the remote access token
 * arrives. The constructor derives two LiveData streams from a single listing holder, then
 * subscribes to the token lookup. The token result becomes a new Listing from the order
 * repository. Through switchMap, the paged list and the network state then follow that listing's
 * own streams.
 */
package com.obsara.haoqi.home.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.obsara.haoqi.api.response.CoursePresent;
import com.obsara.haoqi.common.HaoQiViewModel;
import com.obsara.haoqi.repository.CourseOrderRepository;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.vo.Listing;
import com.obsara.haoqi.vo.NetworkState;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class MyPresentsViewModel extends HaoQiViewModel {
    private final UserRepository userRepository;
    private final CourseOrderRepository dealRepository;
    private final AppRxSchedulers schedulers;
    private final MutableLiveData<Listing<CoursePresent>> listing;

    private final LiveData<PagedList<CoursePresent>> pagedList;
    private final LiveData<NetworkState> networkState;

    public MyPresentsViewModel(UserRepository userRepository,
                               CourseOrderRepository dealRepository,
                               AppRxSchedulers schedulers) {
        this.userRepository = userRepository;
        this.dealRepository = dealRepository;
        this.schedulers = schedulers;
        // Holds no value at first, so pagedList and networkState emit nothing until a token has
        // been fetched.
        listing = new MutableLiveData<>();

        // If a new Listing is posted, switchMap drops the previous paged list source and follows
        // the new one.
        this.pagedList = Transformations.switchMap(listing, PagedListMapper.INSTANCE);

        this.networkState = Transformations.switchMap(listing, NetworkStateMapper.INSTANCE);

        CompositeDisposable compositeDisposable = getCompositeDisposable();
        // The token lookup runs on the database scheduler, and its result is delivered on the main
        // scheduler because LiveData.setValue must be called from the main thread.
        Disposable subscription = userRepository.getRemoteAccessToken().subscribeOn(schedulers.getDatabase()).observeOn(schedulers.getMain())
                .subscribe(accessToken -> {
                    // The repository gets the same composite disposable, so its paging work is
                    // disposed together with this subscription.
                    listing.setValue(dealRepository.getCoursePresents(getCompositeDisposable(), accessToken));
                }, error -> {
                    // A failed access token lookup is ignored
                });
        // When the token lookup fails, no listing is set and both derived streams stay silent; the
        // subscription is added to the container so it is disposed with the container's other
        // work.
        io.reactivex.rxkotlin.DisposableKt.plusAssign(compositeDisposable, subscription);
    }

    public final LiveData<PagedList<CoursePresent>> getPagedList() {
        return pagedList;
    }
}
