package com.obsara.haoqi.paging;

public final class RetryListener implements com.andrognito.flashbar.a_2.e_2 {
    final c.b.a.a_2 onRetry;

    RetryListener(c.b.a.a_2 onRetry) {
        this.onRetry = onRetry;
    }

    @Override
    public void a(com.andrognito.flashbar.a_2 bar) {
        this.onRetry.a();
        bar.b();
    }
}
