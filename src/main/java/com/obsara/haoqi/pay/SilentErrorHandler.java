/*
 * Error consumer that drops every failure. It is used for CourseBuyDetailViewModel's constructor
 * token fetch, where a failure leaves accessToken empty.
 */
package com.obsara.haoqi.pay;

import io.reactivex.functions.Consumer;

final class SilentErrorHandler<T> implements Consumer<Throwable> {
    public static final SilentErrorHandler instance = new SilentErrorHandler();

    SilentErrorHandler() {
    }

    // errors are ignored
    @Override
    public final void accept(Throwable throwable) {
    }
}
