/*
 * Pairs type and event strings with optional pending-payment data, all held in mutable fields.
 */
package com.obbetia.pwa.model

class ResponseModelPWA(
    var type: String = "",
    var event: String = "",
    var data: PaymentPendingDataPWA? = null,
)
