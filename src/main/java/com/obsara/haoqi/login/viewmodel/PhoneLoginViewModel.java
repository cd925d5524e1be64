/*
 * Drives the phone-number step of login. On construction it prefills phoneData with the first
 * stored user's phone. submitPhone() asks the repository whether the phone is registered and, when
 * a non-empty uid is supplied, also whether it is bound. It combines the answers into a PhoneState
 * that is delivered through phoneStateResult. Requests run on the network scheduler, and results
 * are set on the main scheduler.
 */
package com.obsara.haoqi.login.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obsara.haoqi.api.response.IsExist;
import com.obsara.haoqi.common.HaoQiViewModel;
import com.obsara.haoqi.login.PhoneState;
import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.paging.SingleLiveEvent;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.vo.Resource;
import com.obsara.haoqi.vo.User;

import java.util.List;

public final class PhoneLoginViewModel extends HaoQiViewModel {

    private final UserRepository repository;

    private final AppRxSchedulers schedulers;

    /**
     * Holds the outcome of submitPhone(): a success resource with a PhoneState, or an error
     * resource.
     */
    private final SingleLiveEvent<Resource<PhoneState>> phoneStateResult = new SingleLiveEvent<>();

    private final MutableLiveData<String> phoneData = new MutableLiveData<>();

    public PhoneLoginViewModel(UserRepository userRepository, AppRxSchedulers schedulers) {
        super();

        this.repository = userRepository;
        this.schedulers = schedulers;
        io.reactivex.disposables.CompositeDisposable disposables = this.getDisposables();
        // Same prefill pattern as the password screen: the database read is on the database
        // scheduler, and setValue runs on the main scheduler.
        io.reactivex.disposables.Disposable subscription = this.repository.getMergedUsers()
                .subscribeOn(this.schedulers.getDatabase())
                .observeOn(this.schedulers.getMain())
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) {
                        this.showLastPhone((List) o);
                    }
                    // Only the first element is used; an empty list leaves phoneData unset.
                    public final void showLastPhone(List<User> it) {
                        if (!it.isEmpty()) {
                            phoneData.setValue(it.get(0).getPhone());
                        }

                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        // A failed query is only logged, so phoneData receives no value from it.
                        it.printStackTrace();
                    }
                });
        io.reactivex.rxkotlin.DisposableKt.plusAssign(disposables, subscription);
    }

    /**
     * A null or empty uid both take the first branch; for example, uid "" only checks
     * registration, while a non-empty uid also checks binding.
     */
    public final void submitPhone(final String phone, String uid) {
        // Without a WeChat uid only the registration state of the phone is looked up
        if (uid == null || uid.length() == 0) {
            io.reactivex.disposables.CompositeDisposable disposables = this.getDisposables();
            io.reactivex.disposables.Disposable subscription = this.repository.checkPhoneExists(phone)
                    .subscribeOn(this.schedulers.getNetwork())
                    .observeOn(this.schedulers.getMain())
                    .subscribe(new io.reactivex.functions.Consumer<IsExist>() {
                        @Override
                        public final void accept(IsExist it) {
                            // Without a uid the uid and bind fields are null. For example, an
                            // existing phone gives PhoneState(phone, true, null, null).
                            PhoneState state = new PhoneState(phone, it.isExists(), null, null);
                            phoneStateResult.setValue(Resource.Companion.success(state));
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable it) {
                            it.printStackTrace();
                            phoneStateResult.setValue(Resource.Companion.error(it, null));
                        }
                    });
            io.reactivex.rxkotlin.DisposableKt.plusAssign(disposables, subscription);
        } else {
            io.reactivex.disposables.CompositeDisposable disposables = this.getDisposables();
            // Both checks are created as publishers here; zip subscribes to them, and subscribeOn
            // puts that on the network scheduler.
            org.reactivestreams.Publisher existsSource = this.repository.checkPhoneExists(phone);
            org.reactivestreams.Publisher boundSource = this.repository.checkPhoneBound(phone);
            io.reactivex.functions.BiFunction combiner = new PhoneStateCombiner(phone, uid);
            // zip pairs the first exists answer with the first bound answer, so the result waits
            // for both requests. If either request fails, the whole chain ends in the error
            // consumer.
            io.reactivex.disposables.Disposable subscription = io.reactivex.Flowable.zip(existsSource, boundSource, combiner)
                    .subscribeOn(this.schedulers.getNetwork())
                    .observeOn(this.schedulers.getMain())
                    .subscribe(new io.reactivex.functions.Consumer<PhoneState>() {
                        @Override
                        public final void accept(PhoneState it) {
                            phoneStateResult.setValue(Resource.Companion.success(it));
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable it) {
                            it.printStackTrace();
                            // An error from either check becomes a single error resource, and no
                            // partial PhoneState is published.
                            phoneStateResult.setValue(Resource.Companion.error(it, null));
                        }
                    });
            io.reactivex.rxkotlin.DisposableKt.plusAssign(disposables, subscription);
        }
    }

    public final LiveData<Resource<PhoneState>> getPhoneStateResult() {
        return this.phoneStateResult;
    }

    public final LiveData<String> getPhoneData() {
        return this.phoneData;
    }
}
