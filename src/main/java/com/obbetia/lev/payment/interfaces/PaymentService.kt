/*
 * A process-wide holder of one PaymentListeners. Both init and the setter replace it, only the
 * setter accepts null to clear it, and the getter returns null until one is set.
 */
package com.obbetia.lev.payment.interfaces

object PaymentService {
    private var paymentListeners: PaymentListeners? = null
    fun getPaymentListeners() : PaymentListeners?{
        return paymentListeners
    }

    fun setPaymentListeners(paymentListeners: PaymentListeners?) {
        this.paymentListeners = paymentListeners
    }

    fun init(paymentListeners: PaymentListeners) {
        this.paymentListeners = paymentListeners;
    }
}
