/*
 * Stand-in for Razorpay's Checkout (com.razorpay:checkout, a billing service). Own code written
 * from the app's calls. It takes no payment: every payment it opens ends unpaid, reported to the
 * activity's PaymentResultListener.onPaymentError.
 */
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/** Opens a payment; the stand-in always answers that it was not paid. */
public class Checkout {
    private static final int PAYMENT_CANCELED = 0;

    public void setImage(int imageResource) {
    }

    /** Reports onPaymentError to the activity, after open has returned, as a real result comes. */
    public void open(final Activity activity, JSONObject options) {
        if (activity instanceof PaymentResultListener) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ((PaymentResultListener) activity).onPaymentError(PAYMENT_CANCELED, "Payment not taken: no payment service.");
                }
            });
        }
    }
}
