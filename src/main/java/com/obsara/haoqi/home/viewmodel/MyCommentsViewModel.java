/*
 * Pages the current user's comments. The constructor fetches the remote access token and, on the
 * main thread, stores a repository Listing built from that token in listing. pagedList then
 * follows that Listing's paged list through switchMap. A new Listing is built for each token
 * emission.
 */
package com.obsara.haoqi.home.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;

import com.obsara.haoqi.common.HaoQiViewModel;
import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.repository.CommunityRepository;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.vo.LessonComment;
import com.obsara.haoqi.vo.Listing;
import com.obsara.haoqi.vo.NetworkState;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;

public final class MyCommentsViewModel extends HaoQiViewModel {
    private final UserRepository userRepository;
    private final CommunityRepository msgRepository;

    private final AppRxSchedulers schedulers;
    private final MutableLiveData<Listing<LessonComment>> listing;
    private final LiveData<PagedList<LessonComment>> pagedList;
    private final LiveData<NetworkState> networkState;

    public MyCommentsViewModel(UserRepository userRepository,
                               CommunityRepository msgRepository,
                               AppRxSchedulers schedulers) {
        super();

        this.userRepository = userRepository;
        this.msgRepository = msgRepository;
        this.schedulers = schedulers;

        // Holds null until the token arrives; the selector then returns null and pagedList emits
        // nothing.
        listing = new MutableLiveData<>();

        // When listing changes, switchMap drops the old Listing's paged list and observes the new
        // one.
        this.pagedList = Transformations.switchMap(listing, PagedListSelector.INSTANCE);

        this.networkState = Transformations.switchMap(this.listing, NetworkStateSelector.INSTANCE);

        CompositeDisposable disposables = this.getDisposables();
        Disposable subscription = this.userRepository.getRemoteAccessToken()
                .subscribeOn(schedulers.getDatabase())
                .observeOn(schedulers.getMain())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String it) {
                        // Passing the ViewModel's disposables ties the repository's paging
                        // subscriptions to this ViewModel's lifetime; here the token comes first
                        // and the disposables second.
                        listing.setValue(MyCommentsViewModel.this.msgRepository.getMyComments(it, MyCommentsViewModel.this.getDisposables()));
                    }
                }, InitErrorHandler.INSTANCE);
        DisposableKt.plusAssign(disposables, subscription);
    }

    public final LiveData<PagedList<LessonComment>> getPagedList() {
        return pagedList;
    }

    /**
     * Returns the Listing's paged list, or null for a null Listing so no source is attached.
     */
    static final class PagedListSelector implements Function<Listing<LessonComment>, LiveData<PagedList<LessonComment>>> {
        public static final PagedListSelector INSTANCE = new PagedListSelector();

        @Override
        public final LiveData<PagedList<LessonComment>> apply(Listing<LessonComment> listing) {
            return listing != null ? listing.getPagedList() : null;
        }
    }

    static final class NetworkStateSelector implements Function<Listing<LessonComment>, LiveData<NetworkState>> {
        public static final NetworkStateSelector INSTANCE = new NetworkStateSelector();

        @Override
        public final LiveData<NetworkState> apply(Listing<LessonComment> listing) {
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
