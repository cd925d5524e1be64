/*
 * Shared RxJava error consumer that prints the throwable's stack trace and otherwise swallows it.
 */
package com.obsara.haoqi.launcher;

import io.reactivex.functions.Consumer;

final class LauncherErrorHandler implements Consumer<Throwable> {

    public static final LauncherErrorHandler INSTANCE = new LauncherErrorHandler();

    LauncherErrorHandler() {
    }

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
    }
}
