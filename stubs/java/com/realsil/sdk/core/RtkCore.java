// Stand-in for the Realtek Bluetooth SDK (not the real library, which the registry does not serve): only
// the members BluConnect calls.
package com.realsil.sdk.core;

import android.content.Context;

/** Holds the SDK-wide configuration and application context. */
public final class RtkCore {
    private static Context context;

    private RtkCore() {
    }

    public static synchronized void initialize(Context context, RtkConfigure configure) {
        RtkCore.context = context.getApplicationContext();
    }

    public static synchronized Context getContext() {
        return context;
    }
}
