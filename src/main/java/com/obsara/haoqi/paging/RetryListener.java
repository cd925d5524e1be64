/*
 * Runs the retry callback when the Flashbar's action is tapped, then dismisses that bar once the
 * callback returns.
 */
package com.obsara.haoqi.paging;

public final class RetryListener implements com.andrognito.flashbar.Flashbar.OnActionTapListener {
    final kotlin.jvm.functions.Function0 onRetry;

    RetryListener(kotlin.jvm.functions.Function0 onRetry) {
        this.onRetry = onRetry;
    }

    @Override
    public void onActionTapped(com.andrognito.flashbar.Flashbar bar) {
        this.onRetry.invoke();
        bar.dismiss();
    }
}
