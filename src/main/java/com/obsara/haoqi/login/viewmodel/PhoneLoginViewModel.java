package com.obsara.haoqi.login.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.o;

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

    private final SingleLiveEvent<Resource<PhoneState>> phoneStateResult = new SingleLiveEvent<>();

    private final o<String> phoneData = new o<>();

    public PhoneLoginViewModel(UserRepository userRepository, AppRxSchedulers schedulers) {
        super();

        this.repository = userRepository;
        this.schedulers = schedulers;
        b.a.b.b_2 disposables = this.getDisposables();
        b.a.b.c_2 subscription = this.repository.getMergedUsers()
                .b(this.schedulers.getDatabase())
                .a(this.schedulers.getMain())
                .a(new b.a.d.d_2() {
                    @Override
                    public void a(Object o) {
                        this.a((List) o);
                    }
                    public final void a(List<User> it) {
                        if (!it.isEmpty()) {
                            phoneData.b(it.get(0).getPhone());
                        }

                    }
                }, new b.a.d.d_2<Throwable>() {
                    @Override
                    public final void a(Throwable it) {
                        it.printStackTrace();
                    }
                });
        b.a.h.a_2.a(disposables, subscription);
    }

    public final void submitPhone(final String phone, String code) {
        // Without a code only the registration state of the phone is looked up
        if (code == null || code.length() == 0) {
            b.a.b.b_2 disposables = this.getDisposables();
            b.a.b.c_2 subscription = this.repository.checkPhoneExists(phone)
                    .b(this.schedulers.getNetwork())
                    .a(this.schedulers.getMain())
                    .a(new b.a.d.d_2<IsExist>() {
                        @Override
                        public final void a(IsExist it) {
                            PhoneState state = new PhoneState(phone, it.isExists(), null, null);
                            phoneStateResult.b(Resource.Companion.success(state));
                        }
                    }, new b.a.d.d_2<Throwable>() {
                        @Override
                        public final void a(Throwable it) {
                            it.printStackTrace();
                            phoneStateResult.b(Resource.Companion.error(it, null));
                        }
                    });
            b.a.h.a_2.a(disposables, subscription);
        } else {
            b.a.b.b_2 disposables = this.getDisposables();
            org.a.a_2 existsSource = this.repository.checkPhoneExists(phone);
            org.a.a_2 boundSource = this.repository.checkPhoneBound(phone);
            b.a.d.b_2 combiner = new PhoneStateCombiner(phone, code);
            b.a.b.c_2 subscription = b.a.f_2.b(existsSource, boundSource, combiner)
                    .b(this.schedulers.getNetwork())
                    .a(this.schedulers.getMain())
                    .a(new b.a.d.d_2<PhoneState>() {
                        @Override
                        public final void a(PhoneState it) {
                            phoneStateResult.b(Resource.Companion.success(it));
                        }
                    }, new b.a.d.d_2<Throwable>() {
                        @Override
                        public final void a(Throwable it) {
                            it.printStackTrace();
                            phoneStateResult.b(Resource.Companion.error(it, null));
                        }
                    });
            b.a.h.a_2.a(disposables, subscription);
        }
    }

    public final LiveData<Resource<PhoneState>> getPhoneStateResult() {
        return (LiveData)this.phoneStateResult;
    }

    public final LiveData<String> getPhoneData() {
        return (LiveData)this.phoneData;
    }
}
