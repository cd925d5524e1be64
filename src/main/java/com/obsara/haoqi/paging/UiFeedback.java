/*
 * Shows short messages to the user: a red Flashbar reporting a network error with a retry action,
 * and a short Toast. The instance and INSTANCE fields refer to the same object. The static
 * showToast forwards a String to the instance method.
 */
package com.obsara.haoqi.paging;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.Toast;

import com.obsara.haoqi.R;

public final class UiFeedback {

    public static final UiFeedback instance = new UiFeedback();
    public static final UiFeedback INSTANCE = instance;

    private UiFeedback() {
    }

    /**
     * Tapping retry runs onRetry through RetryListener, which then dismisses the bar.
     */
    public final void showRetrySnackbar(Activity activity, kotlin.jvm.functions.Function0<kotlin.Unit> onRetry) {
        new com.andrognito.flashbar.Flashbar.Builder(activity).backgroundColorRes(R.color.red).message(R.string.network_error_retry).messageColor(Color.WHITE).messageSizeInSp(14.0f).primaryActionText(R.string.retry).primaryActionTextColor(Color.WHITE).primaryActionTextSizeInSp(16.0f).primaryActionTapListener(new RetryListener(onRetry)).build().show();
    }

    public final void showToast(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    // Kotlin callers call it on the class.
    public static void showToast(Context context, String text) {
        instance.showToast(context, (CharSequence) text);
    }
}
