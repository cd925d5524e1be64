package com.obsara.haoqi.pay;

import io.reactivex.functions.Consumer;

final class BuyDetailErrorHandler<T> implements Consumer<Throwable> {
    public static final com.obsara.haoqi.pay.BuyDetailErrorHandler instance = new com.obsara.haoqi.pay.BuyDetailErrorHandler();

    BuyDetailErrorHandler() {
    }

    @Override
    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
