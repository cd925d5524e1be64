package com.obsara.haoqi.login.viewmodel;

import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.repository.UserRepository;

public final class CodeViewModelFactory implements a.b.c_2 {

    private final javax.a.a_2<UserRepository> repositoryProvider;
    private final javax.a.a_2<AppRxSchedulers> schedulersProvider;

    public CodeViewModel get() {
        return newInstance(this.repositoryProvider, this.schedulersProvider);
    }

    @Override
    public Object b() {
        return get();
    }


    public static CodeViewModel newInstance(javax.a.a_2<UserRepository> repository, javax.a.a_2<AppRxSchedulers> schedulers) {
        return new CodeViewModel(repository.b(), schedulers.b());
    }

    public static CodeViewModelFactory create(javax.a.a_2<UserRepository> repositoryProvider, javax.a.a_2<AppRxSchedulers> schedulersProvider) {
        return new CodeViewModelFactory(repositoryProvider, schedulersProvider);
    }


    public CodeViewModelFactory(javax.a.a_2<UserRepository> repositoryProvider, javax.a.a_2<AppRxSchedulers> schedulersProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }
}
