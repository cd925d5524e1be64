// Stand-in for the Ping++ payment SDK (com.pingplusplus.android), which no registry serves.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Plain stand-in for Ping++'s payment screen: answers at once with the stand-in's answer (see {@link Pingpp}) and
 * prints it.
 */
public class PaymentActivity extends Activity {

    public static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String result = Pingpp.payResult();
        System.out.println("[ping++ stand-in] pay_result: " + result + " (charge " + getIntent().getStringExtra(EXTRA_CHARGE) + ")");
        Intent data = new Intent();
        data.putExtra("pay_result", result);
        data.putExtra("error_msg", "success".equals(result) ? "" : "cancel".equals(result) ? "user_cancelled" : "channel_returns_fail");
        data.putExtra("extra_msg", "");
        setResult(RESULT_OK, data);
        finish();
    }
}
