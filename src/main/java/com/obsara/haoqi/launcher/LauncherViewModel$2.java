package com.obsara.haoqi.launcher;

import io.reactivex.functions.Consumer;

final class LauncherViewModel$2<T> implements Consumer<Throwable> {

    public static final LauncherViewModel$2 INSTANCE;

    LauncherViewModel$2() {
    }

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
    }

    static {
        LauncherViewModel$2 instance = new LauncherViewModel$2();
        INSTANCE = instance;
    }
}
