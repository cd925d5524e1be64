/*
 * Stateless Rx error handler that only prints the stack trace. A single INSTANCE is shared.
 */
package com.obsara.haoqi.login.viewmodel;

final class CodeErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final CodeErrorConsumer INSTANCE = new CodeErrorConsumer();
    
    @Override
    public final void accept(final Throwable t) {
        t.printStackTrace();
    }
}
