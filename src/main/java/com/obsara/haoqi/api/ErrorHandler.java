/*
 * Routes a caught throwable to a caller-supplied callback by its kind: an ApiException whose error
 * code equals "AccessTokenError" runs the logout callback, and an IOException runs the network
 * callback.
 */
package com.obsara.haoqi.api;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorHandler {
    public static final ErrorHandler instance = new ErrorHandler();

    private ErrorHandler() {

    }

    public final void handleLogoutError(Throwable e, Function0<Unit> onLogout) {
        Intrinsics.checkParameterIsNotNull(onLogout, "onLogout");
        // A null throwable is ignored, and a throwable of any other type falls through without
        // calling the callback.
        if (e == null) return;
        if (e instanceof ApiException &&
                Intrinsics.areEqual(((ApiException) e).getErrorCode(), "AccessTokenError")) {
            onLogout.invoke();

        }
    }

    public final void handleNetworkError(Throwable e, Function0<Unit> onNetworkBroken) {
        Intrinsics.checkParameterIsNotNull(onNetworkBroken, "onNetworkBroken");
        if (e == null) return;
        if (e instanceof IOException) {
            onNetworkBroken.invoke();
        }
    }
}
