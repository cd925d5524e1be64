// Stand-in for the Ping++ payment SDK (com.pingplusplus.android), which no registry serves.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

/**
 * Plain stand-in for Ping++: createPayment opens {@link PaymentActivity} for a result, as the SDK does, and that
 * answers in the "pay_result" extra. Nothing is paid: the answer is "cancel" (the user left the channel app) unless
 * the caller's own code set another one through {@link #setPayResult} (a test); no start option or setting does.
 */
public final class Pingpp {

    public static final int REQUEST_CODE_PAYMENT = 1;

    private static String payResult;

    private Pingpp() {
    }

    /** The answer of the following payments ("success", "fail", "cancel", "invalid"); null: "cancel". */
    public static void setPayResult(String result) {
        payResult = result;
    }

    static String payResult() {
        return payResult != null ? payResult : "cancel";
    }

    public static void createPayment(Activity activity, String charge) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(PaymentActivity.EXTRA_CHARGE, charge);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }
}
