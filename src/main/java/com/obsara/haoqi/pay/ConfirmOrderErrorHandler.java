/*
 * Error consumer for the confirmation stream in ConfirmPayViewModel.payOrder; it prints the stack
 * trace, so a failed confirmation leaves confirmOrderResult unchanged.
 */
package com.obsara.haoqi.pay;

import io.reactivex.functions.Consumer;

final class ConfirmOrderErrorHandler<T> implements Consumer<Throwable> {
    public static final ConfirmOrderErrorHandler instance = new ConfirmOrderErrorHandler();

    ConfirmOrderErrorHandler() {
    }

    @Override
    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
