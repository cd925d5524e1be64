package com.obsara.haoqi.paging;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.obsara.haoqi.R;

public final class UiFeedback {

    public static final UiFeedback instance = new UiFeedback();

    private UiFeedback() {
    }

    public final void showRetrySnackbar(Activity activity, c.b.a.a_2<c.e_2> onRetry) {
        new com.andrognito.flashbar.a_2.a_3(activity).a(R.color.red).b(R.string.network_error_retry).c(-1).a(14.0f).d(R.string.retry).e(-1).b(16.0f).a(new RetryListener(onRetry)).ao().a();
    }

    public final void showToast(Context context, CharSequence charSequence) {
        Toast.makeText(context, charSequence, 0).show();
    }
}
