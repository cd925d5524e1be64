package com.obsara.haoqi.pay;

final class BuyDetailErrorHandler<T> implements b.a.d.d_2<Throwable> {
    public static final com.obsara.haoqi.pay.BuyDetailErrorHandler instance = new com.obsara.haoqi.pay.BuyDetailErrorHandler();

    BuyDetailErrorHandler() {
    }

    @Override
    public final void a(Throwable throwable) {
        throwable.printStackTrace();
    }
}
