/*
 * Pages the current user's system messages and supports refreshing them. The constructor fetches
 * the remote access token and, on the main thread, stores a repository Listing built from it in
 * listing. switchMap selectors expose that Listing's paged list and network state, so observers
 * follow whichever Listing is current. refresh calls the current Listing's refresh action.
 */
package com.obsara.haoqi.home.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;

import com.obsara.haoqi.api.response.SystemMsg;
import com.obsara.haoqi.common.HaoQiViewModel;
import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.repository.CommunityRepository;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.vo.Listing;
import com.obsara.haoqi.vo.NetworkState;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MyMessagesViewModel extends HaoQiViewModel {
    private final UserRepository userRepository;
    private final CommunityRepository msgRepository;

    private final AppRxSchedulers schedulers;
    private final MutableLiveData<Listing<SystemMsg>> listing;
    private final LiveData<PagedList<SystemMsg>> pagedList;
    private final LiveData<NetworkState> networkState;

    public MyMessagesViewModel(UserRepository userRepository,
                               CommunityRepository msgRepository,
                               AppRxSchedulers schedulers) {
        super();

        this.userRepository = userRepository;
        this.msgRepository = msgRepository;
        this.schedulers = schedulers;

        // Holds null until the token arrives, so both derived LiveData values stay silent until
        // then.
        listing = new MutableLiveData<>();

        this.pagedList = Transformations.switchMap(listing, PagedListSelector.INSTANCE);

        // Observers of getNetworkState switch to the new Listing's state source whenever listing
        // is replaced.
        this.networkState = Transformations.switchMap(this.listing, NetworkStateSelector.INSTANCE);

        CompositeDisposable disposables = this.getDisposables();
        Disposable subscription = this.userRepository.getRemoteAccessToken()
                .subscribeOn(schedulers.getDatabase())
                .observeOn(schedulers.getMain())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String it) {
                        // setValue needs the main thread, which the observeOn above provides; the
                        // ViewModel's disposables are passed so the repository's paging work ends
                        // with this ViewModel.
                        listing.setValue(MyMessagesViewModel.this.msgRepository.getSystemMessages(it, MyMessagesViewModel.this.getDisposables()));
                    }
                }, InitErrorHandler.INSTANCE);
        DisposableKt.plusAssign(disposables, subscription);
    }

    public final LiveData<PagedList<SystemMsg>> getPagedList() {
        return pagedList;
    }

    public final LiveData<NetworkState> getNetworkState() {
        return networkState;
    }

    public final void refresh() {
        // Does nothing before the first Listing exists or when the Listing has no refresh action;
        // otherwise the refresh runs on the current Listing, not on a new one.
        Listing<SystemMsg> value = listing.getValue();
        if (value != null) {
            Function0<Unit> refresh = value.getRefresh();
            if (refresh != null) {
                refresh.invoke();
            }
        }
    }

    static final class PagedListSelector implements Function<Listing<SystemMsg>, LiveData<PagedList<SystemMsg>>> {
        public static final PagedListSelector INSTANCE = new PagedListSelector();

        @Override
        public final LiveData<PagedList<SystemMsg>> apply(Listing<SystemMsg> listing) {
            return listing != null ? listing.getPagedList() : null;
        }
    }

    /**
     * Returns the Listing's network state, or null for a null Listing so switchMap attaches no
     * source.
     */
    static final class NetworkStateSelector implements Function<Listing<SystemMsg>, LiveData<NetworkState>> {
        public static final NetworkStateSelector INSTANCE = new NetworkStateSelector();

        @Override
        public final LiveData<NetworkState> apply(Listing<SystemMsg> listing) {
            return listing != null ? listing.getNetworkState() : null;
        }
    }

    static final class InitErrorHandler<T> implements Consumer<Throwable> {
        public static final InitErrorHandler INSTANCE = new InitErrorHandler<>();

        @Override
        public final void accept(Throwable t) {
        }
    }
}
