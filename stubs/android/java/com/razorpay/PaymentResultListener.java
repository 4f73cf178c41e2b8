/*
 * Stand-in for Razorpay's PaymentResultListener (com.razorpay:checkout, a billing service; see
 * Checkout.java).
 */
package com.razorpay;

/** Told by Checkout how a payment ended. */
public interface PaymentResultListener {
    void onPaymentSuccess(String paymentId);

    void onPaymentError(int code, String description);
}
