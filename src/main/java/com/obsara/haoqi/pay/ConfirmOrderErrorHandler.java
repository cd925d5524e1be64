package com.obsara.haoqi.pay;

final class ConfirmOrderErrorHandler<T> implements b.a.d.d_2<Throwable> {
    public static final ConfirmOrderErrorHandler instance = new ConfirmOrderErrorHandler();

    ConfirmOrderErrorHandler() {
    }

    @Override
    public final void a(Throwable throwable) {
        throwable.printStackTrace();
    }
}
