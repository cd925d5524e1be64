/*
 * Saves the name, age and gender gathered by the guide and reports progress through one result
 * stream. submitUser first posts a loading resource, then either updates the server profile with
 * the stored access token when the user is logged in, or stores a GuideUser through the repository
 * otherwise. Either path ends by posting a success resource holding Success(true) or an error
 * resource with the throwable, delivered on the main scheduler. Login state, the token and the
 * disposable container come from LoginViewModel.
 */
package com.obsara.haoqi.guide;

import androidx.lifecycle.LiveData;

import com.obsara.haoqi.api.response.Success;
import com.obsara.haoqi.api.response.UpdatedUser;
import com.obsara.haoqi.login.viewmodel.LoginViewModel;
import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.paging.SingleLiveEvent;
import com.obsara.haoqi.push.PushClient;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.vo.Resource;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class NameViewModel extends LoginViewModel {
    private final UserRepository userRepository;
    private final AppRxSchedulers schedulers;
    /**
     * Written by submitUser and its callbacks, and exposed read-only through getResult.
     */
    private final SingleLiveEvent<Resource<Success>> resultData;

    public final void submitUser(int gender, int age, String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        // The GuideUser is used only by the branch for users who are not logged in.
        GuideUser user = new GuideUser(gender, age, name);
        // Posted before any work starts so the observer disables the next button straight away.
        this.resultData.setValue(Resource.Companion.loading(null));
        // Logged in: update the user with the access token; otherwise store the guide user.
        if (Intrinsics.areEqual(this.getLoggedIn(), Boolean.valueOf(true))) {
            // Reached only when getLoggedIn equals TRUE; null or false take the else branch. The
            // token must be present, or throwNpe ends the call before any request is made.
            CompositeDisposable disposables = this.getDisposables();
            String token = this.getAccessToken().getValue();
            if (token == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(token, "accessToken.value!!");
            // Runs the profile update on the network scheduler and switches to main before
            // setValue, since LiveData.setValue must be called on the main thread.
            Disposable disposable = this.userRepository.updateUserProfile(token, gender, age, name)
                    .subscribeOn(this.schedulers.getNetwork()).observeOn(this.schedulers.getMain())
                    .subscribe(new Consumer<UpdatedUser>() {
                @Override
                public final void accept(UpdatedUser it) {
                    NameViewModel.this.resultData.setValue(Resource.Companion.success(new Success(true)));
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    it.printStackTrace();
                    NameViewModel.this.resultData.setValue(Resource.Companion.error(it, null));
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(disposable, "userRepository.updateLoc\u2026or(it, null)\n          })");
            // Adding the subscription to the inherited composite ties it to the view model's other
            // subscriptions.
            io.reactivex.rxkotlin.DisposableKt.plusAssign(disposables, disposable);
        } else {
            CompositeDisposable disposables = this.getDisposables();
            // The save runs on the database scheduler; its callbacks reach resultData on the main
            // scheduler.
            Disposable disposable = this.userRepository.saveGuideUserAsync(user)
                    .subscribeOn(this.schedulers.getDatabase()).observeOn(this.schedulers.getNetwork())
                    .observeOn(this.schedulers.getMain())
                    .subscribe(new Action() {
                @Override
                public final void run() {
                    NameViewModel.this.resultData.setValue(Resource.Companion.success(new Success(true)));
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    it.printStackTrace();
                    NameViewModel.this.resultData.setValue(Resource.Companion.error(it, null));
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(disposable, "userRepository.insertUse\u2026or(it, null)\n          })");
            io.reactivex.rxkotlin.DisposableKt.plusAssign(disposables, disposable);
        }

    }

    public final LiveData<Resource<Success>> getResult() {
        return this.resultData;
    }

    public NameViewModel(UserRepository userRepository, AppRxSchedulers schedulers,
            PushClient pushClient) {
        // pushClient is only passed on to LoginViewModel; this class keeps the repository and the
        // schedulers itself.
        super(userRepository, schedulers, pushClient);
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(schedulers, "schedulers");
        Intrinsics.checkParameterIsNotNull(pushClient, "pushClient");
        this.userRepository = userRepository;
        this.schedulers = schedulers;
        this.resultData = new SingleLiveEvent();
    }
}
