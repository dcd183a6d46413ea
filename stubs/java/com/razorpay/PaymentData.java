// Stand-in for Razorpay's PaymentData (see Checkout.java): the ids a payment result carries.
package com.razorpay;

import org.json.JSONObject;

public class PaymentData {
    private String paymentId;
    private String orderId;
    private String signature;
    private JSONObject data = new JSONObject();

    public PaymentData() {
    }

    public PaymentData(String paymentId, String orderId, String signature) {
        this.paymentId = paymentId;
        this.orderId = orderId;
        this.signature = signature;
    }

    public String getPaymentId() { return paymentId; }
    public void setPaymentId(String paymentId) { this.paymentId = paymentId; }
    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public String getSignature() { return signature; }
    public void setSignature(String signature) { this.signature = signature; }
    public JSONObject getData() { return data; }
    public void setData(JSONObject data) { this.data = data; }
}
