/*
 * A zero-argument callback that does nothing and returns Unit; ResourceObserver uses it as the
 * loading handler when none is given.
 */
package com.obsara.haoqi.paging;

final class NoOpCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpCallback instance = new NoOpCallback();

    NoOpCallback() {
        super(0);
    }

    @Override
    public Object invoke() {
        noop();
        return kotlin.Unit.INSTANCE;
    }

    public final void noop() {
    }
}
