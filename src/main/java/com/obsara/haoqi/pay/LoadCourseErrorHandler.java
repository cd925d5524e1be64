/*
 * Error consumer for ConfirmPayViewModel.loadOrderCourse. It prints the stack trace and leaves
 * orderCourse with its previous value.
 */
package com.obsara.haoqi.pay;

import io.reactivex.functions.Consumer;

final class LoadCourseErrorHandler<T> implements Consumer<Throwable> {
    public static final LoadCourseErrorHandler instance = new LoadCourseErrorHandler();

    LoadCourseErrorHandler() {
    }

    @Override
    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
