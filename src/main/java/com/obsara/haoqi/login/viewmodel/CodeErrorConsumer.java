package com.obsara.haoqi.login.viewmodel;

final class CodeErrorConsumer<T> implements b.a.d.d_2<Throwable> {
    public static final CodeErrorConsumer INSTANCE = new CodeErrorConsumer();
    
    @Override
    public final void a(final Throwable t) {
        t.printStackTrace();
    }
}
