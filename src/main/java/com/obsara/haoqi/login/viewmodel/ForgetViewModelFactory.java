package com.obsara.haoqi.login.viewmodel;

import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.repository.UserRepository;

public final class ForgetViewModelFactory implements a.b.c_2 {

    private final javax.a.a_2<UserRepository> repositoryProvider;
    private final javax.a.a_2<AppRxSchedulers> schedulersProvider;

    public ForgetViewModel get() {
        return newInstance(this.repositoryProvider, this.schedulersProvider);
    }

    @Override
    public Object b() {
        return get();
    }

    public static ForgetViewModel newInstance(javax.a.a_2<UserRepository> repository, javax.a.a_2<AppRxSchedulers> schedulers) {
        return new ForgetViewModel(repository.b(), schedulers.b());
    }



    public static ForgetViewModelFactory create(javax.a.a_2<UserRepository> repositoryProvider, javax.a.a_2<AppRxSchedulers> schedulersProvider) {
        return new ForgetViewModelFactory(repositoryProvider, schedulersProvider);
    }


    public ForgetViewModelFactory(javax.a.a_2<UserRepository> repositoryProvider, javax.a.a_2<AppRxSchedulers> schedulersProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

}
