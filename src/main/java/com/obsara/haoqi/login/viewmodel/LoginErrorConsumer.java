package com.obsara.haoqi.login.viewmodel;

final class LoginErrorConsumer<T> implements b.a.d.d_2<Throwable> {
    public static final LoginErrorConsumer INSTANCE = new LoginErrorConsumer();
    
    @Override
    public final void a(final Throwable t) {
        t.printStackTrace();
    }
}
