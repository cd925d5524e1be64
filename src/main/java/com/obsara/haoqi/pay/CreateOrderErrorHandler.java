/*
 * Error consumer for ConfirmPayViewModel.createOrder. It prints the stack trace and leaves
 * createOrderResult unset, so a later payOrder sends nothing.
 */
package com.obsara.haoqi.pay;

import io.reactivex.functions.Consumer;

final class CreateOrderErrorHandler<T> implements Consumer<Throwable> {
    public static final CreateOrderErrorHandler instance = new CreateOrderErrorHandler();

    CreateOrderErrorHandler() {
    }

    @Override
    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
