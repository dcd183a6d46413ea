// Stand-in for Razorpay Checkout (com.razorpay:standard-core is not served by the registry; the
// checkout AAR that is served holds no classes). Not the real library: open() only records the
// order it was asked to pay. No payment is ever made, so the app stays "unpaid" until a test
// itself reports a result to the PaymentResultWithDataListener (the activity).
package com.razorpay;

import android.app.Activity;

import org.json.JSONObject;

public class Checkout {
    private static volatile JSONObject lastOptions;

    private String keyId;

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    /** Records the payment request; the result has to be reported by the caller's own code. */
    public void open(Activity activity, JSONObject options) {
        lastOptions = options;
    }

    /** The options of the last open() call, or null. */
    public static JSONObject getLastOptions() {
        return lastOptions;
    }
}
