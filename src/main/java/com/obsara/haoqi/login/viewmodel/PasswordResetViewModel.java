/*
 * Sends a password reset request for a phone number, verification code and new password, and
 * reports the outcome through resetResult. The request is subscribed on the network scheduler, and
 * the outcome is delivered on the main scheduler. Both server refusals and thrown errors reach
 * observers as error resources.
 */
package com.obsara.haoqi.login.viewmodel;

import androidx.lifecycle.LiveData;

import com.obsara.haoqi.api.ApiException;
import com.obsara.haoqi.api.response.Success;
import com.obsara.haoqi.common.HaoQiViewModel;
import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.paging.SingleLiveEvent;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.vo.Resource;

public final class PasswordResetViewModel extends HaoQiViewModel {

    private final UserRepository repository;

    private final AppRxSchedulers schedulers;

    private final SingleLiveEvent<Resource<Success>> resetResult = new SingleLiveEvent<>();

    public PasswordResetViewModel(UserRepository userRepository, AppRxSchedulers schedulers) {
        super();
        this.repository = userRepository;
        this.schedulers = schedulers;
    }

    /**
     * Each call adds another subscription to the shared disposables. Calls that overlap can each
     * post a result.
     */
    public final void resetPassword(String phone, String code, String newPassword) {
        io.reactivex.disposables.CompositeDisposable disposables = this.getDisposables();
        io.reactivex.disposables.Disposable subscription = this.repository.resetPassword(phone, code, newPassword)
                .subscribeOn(this.schedulers.getNetwork())
                .observeOn(this.schedulers.getMain())
                .subscribe(new io.reactivex.functions.Consumer<Success>() {
                    @Override
                    public final void accept(Success it) {
                        // A response that arrives but whose isSuccess() is false becomes an error.
                        // For example, a wrong code gives an error resource wrapping an
                        // ApiException with the key "ResetPasswordError".
                        if (it.isSuccess()) {
                            resetResult.setValue(Resource.Companion.success(it));
                        } else {
                            resetResult.setValue(Resource.Companion.<Success>error(new ApiException("ResetPasswordError", "The password could not be reset"), null));
                        }

                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        it.printStackTrace();
                        // Network or parsing failures arrive here and are wrapped unchanged as
                        // error resources.
                        resetResult.setValue(Resource.Companion.error(it, null));
                    }
                });
        io.reactivex.rxkotlin.DisposableKt.plusAssign(disposables, subscription);
    }

    public final LiveData<Resource<Success>> getResetResult() {
        return this.resetResult;
    }
}
