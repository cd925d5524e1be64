/*
 * Exposes the signed-in user's courses as a paged list, together with loading and refresh states,
 * for a classroom screen. The constructor subscribes to the stored access token. For each token
 * delivered on the main thread, it asks the course repository for a Listing and stores that
 * Listing in one LiveData. Three switchMap views follow that Listing, so observers of the paged
 * list, network state and refresh state move to the newest Listing without subscribing again. The
 * course total comes straight from the repository, and refresh() forwards to the current Listing's
 * own refresh callback.
 */
package com.obsara.haoqi.home.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;

import com.obsara.haoqi.login.viewmodel.LoginViewModel;
import com.obsara.haoqi.push.PushClient;
import com.obsara.haoqi.repository.CourseRepository;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.vo.Listing;
import com.obsara.haoqi.vo.MyCourse;
import com.obsara.haoqi.vo.NetworkState;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClassroomViewModel extends LoginViewModel {

    private final UserRepository userRepository;
    private final CourseRepository courseRepository;
    private final AppRxSchedulers schedulers;
    private final PushClient pushClient;

    /**
     * Holds the current Listing. It stays null until the first access token arrives, and until
     * then the three derived LiveData emit nothing.
     */
    private final MutableLiveData<Listing<MyCourse>> listing;
    /**
     * Taken from the repository once at construction and not tied to the Listing, so token changes
     * and refresh() leave it unaffected.
     */
    private final LiveData<Integer> totalCount;

    private final LiveData<PagedList<MyCourse>> pagedList;
    private final LiveData<NetworkState> networkState;
    private final LiveData<NetworkState> refreshState;

    public ClassroomViewModel(UserRepository userRepository,
                              CourseRepository courseRepository,
                              AppRxSchedulers schedulers,
                              PushClient pushClient) {
        super(userRepository, schedulers, pushClient);
        this.userRepository = userRepository;
        this.courseRepository = courseRepository;
        this.schedulers = schedulers;
        this.pushClient = pushClient;

        this.listing = new MutableLiveData<>();
        this.totalCount = this.courseRepository.getTotalCount();

        // Each time listing changes, switchMap drops the previous Listing's LiveData and attaches
        // the new one. A mapper returning null leaves the result detached until the next Listing.
        this.pagedList = Transformations
                .switchMap(this.listing, PagedListMapper.INSTANCE);
        this.networkState = Transformations
                .switchMap(this.listing, NetworkStateMapper.INSTANCE);
        this.refreshState = Transformations
                .switchMap(this.listing, RefreshStateMapper.INSTANCE);

        // Once the access token is known, start listing the user's courses.
        CompositeDisposable disposables = this.getDisposables();
        // The token is read on the database scheduler but delivered on the main scheduler, because
        // MutableLiveData.setValue must be called on the main thread.
        Disposable disposable = this.userRepository.accessToken().subscribeOn(this.schedulers.getDatabase()).observeOn(this.schedulers.getMain()).subscribe(new Consumer<String>() {
            @Override
            public final void accept(String accessToken) {
                // Each delivered token builds a fresh Listing and replaces the old one, which
                // moves the three switchMap views over to it.
                listing.setValue(ClassroomViewModel.this.getCourseRepository().listMyCourses(ClassroomViewModel.this.getDisposables(), accessToken));
            }
        }, IgnoreErrorConsumer.INSTANCE);
        // Adding the subscription to the composite lets it be disposed together with the view
        // model's other subscriptions.
        DisposableKt.plusAssign(disposables, disposable);
    }

    public final LiveData<Integer> getTotalCount() {
        return totalCount;
    }

    public final LiveData<PagedList<MyCourse>> getPagedList() {
        return this.pagedList;
    }

    public final LiveData<NetworkState> getNetworkState() {
        return this.networkState;
    }

    public final LiveData<NetworkState> getRefreshState() {
        return this.refreshState;
    }

    /**
     * Does nothing when no Listing exists yet or when the current Listing has no refresh callback.
     */
    public final void refresh() {
        Listing<MyCourse> current = this.listing.getValue();
        if (current != null) {
            Function0<Unit> refresh;
            if ((refresh = current.getRefresh()) != null) {
                refresh.invoke();
            }
        }
    }

    /**
     * Stateless, so one shared instance serves the switchMap. The three mappers differ only in
     * which LiveData of the Listing they return, and each gives null for a null Listing.
     */
    private static final class PagedListMapper implements Function<Listing<MyCourse>, LiveData<PagedList<MyCourse>>> {
        public static final PagedListMapper INSTANCE;

        @Override
        public final LiveData<PagedList<MyCourse>> apply(Listing<MyCourse> listing) {
            if (listing != null) {
                return listing.getPagedList();
            }

            return null;
        }

        private PagedListMapper() {
        }

        static {
            INSTANCE = new PagedListMapper();
        }
    }

    private static final class NetworkStateMapper implements Function<Listing<MyCourse>, LiveData<NetworkState>> {
        public static final NetworkStateMapper INSTANCE;

        @Override
        public final LiveData<NetworkState> apply(Listing<MyCourse> listing) {
            if (listing != null) {
                return listing.getNetworkState();
            }

            return null;
        }

        private NetworkStateMapper() {
        }

        static {
            INSTANCE = new NetworkStateMapper();
        }
    }

    private static final class RefreshStateMapper implements Function<Listing<MyCourse>, LiveData<NetworkState>> {
        public static final RefreshStateMapper INSTANCE;

        @Override
        public final LiveData<NetworkState> apply(Listing<MyCourse> listing) {
            if (listing != null) {
                return listing.getRefreshState();
            }

            return null;
        }

        private RefreshStateMapper() {
        }

        static {
            INSTANCE = new RefreshStateMapper();
        }
    }

    // Errors while reading the access token are ignored.
    private static final class IgnoreErrorConsumer implements Consumer<Throwable> {
        public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

        @Override
        public final void accept(Throwable it) {
        }

        private IgnoreErrorConsumer() {
        }
    }

    /**
     * Called from the token subscription in the constructor to build each Listing.
     */
    public final CourseRepository getCourseRepository() {
        return this.courseRepository;
    }
}
