package com.obsara.haoqi.pay;

final class SilentErrorHandler<T> implements b.a.d.d_2<Throwable> {
    public static final SilentErrorHandler instance = new SilentErrorHandler();

    SilentErrorHandler() {
    }

    // errors are ignored
    @Override
    public final void a(Throwable throwable) {
    }
}
