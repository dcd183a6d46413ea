/*
 * Same envelope shape as the payment response, but it carries service-history data instead.
 */
package com.midetia.sharedmodule.data.model

class ResponseModelPWAServiceHistory(
    var type: String = "",

    var event: String = "",

    var data: ServiceHistoryDataPWA? = null

)
