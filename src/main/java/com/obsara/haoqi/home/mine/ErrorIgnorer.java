/*
 * Supplies one shared Kotlin one-argument function that casts its argument to Throwable, discards
 * it and returns Unit, for callers that require an error handler.
 */
package com.obsara.haoqi.home.mine;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Error callback for the save result that does nothing.
final class ErrorIgnorer extends Lambda implements Function1 {
    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();

    public final void onError(Throwable it) {
    }

    ErrorIgnorer() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        onError((Throwable) o);
        return Unit.INSTANCE;
    }
}
