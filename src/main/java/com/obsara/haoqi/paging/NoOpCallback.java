package com.obsara.haoqi.paging;

final class NoOpCallback extends c.b.b.g implements c.b.a.a_2 {
    public static final NoOpCallback instance = new NoOpCallback();

    NoOpCallback() {
        super(0);
    }

    @Override
    public Object a() {
        noop();
        return c.e_2.a;
    }

    public final void noop() {
    }
}
