/*
 * Two static entry points that each forward a Context to a single call on c_2: preInitSdk to b,
 * initSdk to a.
 */
package com.obsara.init;

import android.content.Context;

import com.umeng.a.c_2;

public class UmengInitializer {

    public static void preInitSdk(Context context) {
        c_2.b(context);
    }

    public static void initSdk(Context context) {
        c_2.a(context);
    }

}
