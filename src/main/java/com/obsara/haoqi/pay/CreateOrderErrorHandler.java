package com.obsara.haoqi.pay;

final class CreateOrderErrorHandler<T> implements b.a.d.d_2<Throwable> {
    public static final CreateOrderErrorHandler instance = new CreateOrderErrorHandler();

    CreateOrderErrorHandler() {
    }

    @Override
    public final void a(Throwable throwable) {
        throwable.printStackTrace();
    }
}
