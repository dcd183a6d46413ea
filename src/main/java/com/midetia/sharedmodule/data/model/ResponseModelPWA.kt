/*
 * Envelope of type and event strings around an optional payment-pending payload, null by default.
 */
package com.midetia.sharedmodule.data.model

class ResponseModelPWA(
    var type: String = "",

    var event: String = "",

    var data: PaymentPendingDataPWA? = null

)
