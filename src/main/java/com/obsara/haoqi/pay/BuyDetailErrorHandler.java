/*
 * Error consumer for the course-detail load in CourseBuyDetailViewModel; it prints each failure's
 * stack trace and otherwise swallows it.
 */
package com.obsara.haoqi.pay;

import io.reactivex.functions.Consumer;

final class BuyDetailErrorHandler<T> implements Consumer<Throwable> {
    public static final BuyDetailErrorHandler instance = new BuyDetailErrorHandler();

    BuyDetailErrorHandler() {
    }

    @Override
    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
