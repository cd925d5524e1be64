/*
 * Holds the home screen's course listing in a MutableLiveData that stays empty until the first
 * access token arrives from UserRepository. At that point CourseRepository builds a Listing with
 * the token, and getCourses and getNetworkState switch to its paged list and its network state.
 * refresh invokes the current Listing's refresh function. join subscribes the user to a course and
 * refreshes on success. Each Rx chain is added to the inherited disposables, runs on the database
 * or network scheduler and delivers on the main scheduler.
 */
package com.obsara.haoqi.home.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;

import com.obsara.haoqi.api.response.AppUpdate;
import com.obsara.haoqi.common.HaoQiViewModel;
import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.push.PushClient;
import com.obsara.haoqi.repository.CourseRepository;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.vo.Listing;
import com.obsara.haoqi.vo.ListCourse;
import com.obsara.haoqi.vo.NetworkState;

import io.reactivex.rxkotlin.DisposableKt;

/**
 * The home tab: the course list (cached in Room, paged from the server), joining an upcoming course and the
 * app-update check.
 */
public final class HomeViewModel extends HaoQiViewModel {

    private final UserRepository userRepository;
    private final CourseRepository courseRepository;
    private final AppRxSchedulers schedulers;
    private final MutableLiveData<Listing<ListCourse>> listing = new MutableLiveData<>();
    private final MutableLiveData<AppUpdate> update = new MutableLiveData<>();
    /**
     * Keeps its initial value until the first token arrives, so a join made before then uses that
     * initial value.
     */
    private String accessToken = "";

    public HomeViewModel(UserRepository userRepository, CourseRepository courseRepository, AppRxSchedulers schedulers,
                         PushClient pushClient) {
        this.userRepository = userRepository;
        this.courseRepository = courseRepository;
        this.schedulers = schedulers;
        // take(1) means only the first token is used, so later token changes do not rebuild the
        // listing.
        DisposableKt.plusAssign(getDisposables(), userRepository.accessToken().take(1)
                .subscribeOn(schedulers.getDatabase()).observeOn(schedulers.getMain())
                .subscribe(token -> {
                    accessToken = token;
                    // setValue must be called on the main thread, which is why the chain observes
                    // on the main scheduler.
                    listing.setValue(courseRepository.listCourses(getDisposables(), token));
                    // Loads the first pages of the new listing right away.
                    refresh();
                }, Throwable::printStackTrace));
    }

    public LiveData<PagedList<ListCourse>> getCourses() {
        // Each call creates a new switchMap LiveData, so a caller should call it once and keep the
        // result.
        return Transformations.switchMap(listing, Listing::getPagedList);
    }

    public LiveData<NetworkState> getNetworkState() {
        return Transformations.switchMap(listing, Listing::getNetworkState);
    }

    public LiveData<AppUpdate> getUpdate() {
        return update;
    }

    /**
     * Does nothing until the token has arrived and a Listing exists.
     */
    public void refresh() {
        Listing<ListCourse> current = listing.getValue();
        if (current != null) {
            current.getRefresh().invoke();
        }
    }

    public void join(String courseId) {
        // On success the course listing reloads; errors are only printed.
        DisposableKt.plusAssign(getDisposables(), courseRepository.subscribe(accessToken, courseId, true)
                .subscribeOn(schedulers.getNetwork()).observeOn(schedulers.getMain())
                .subscribe(success -> refresh(), Throwable::printStackTrace));
    }

    /** Asks the server for the current version; update holds it only when it is not the installed one. */
    public void checkUpdate(String installedVersion) {
        // Example: with "1.2.0" installed, a server answer of "1.2.0" is filtered out and update
        // keeps its previous value, while "1.3.0" is delivered. Any differing string passes,
        // whether it is higher or lower.
        DisposableKt.plusAssign(getDisposables(), userRepository.checkUpdate()
                .filter(app -> !app.getVersion().equals(installedVersion))
                .subscribeOn(schedulers.getNetwork()).observeOn(schedulers.getMain())
                .subscribe(update::setValue, Throwable::printStackTrace));
    }
}
