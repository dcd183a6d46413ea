/*
 * Wraps service details with type and event strings, both defaulting to empty.
 */
package com.midetia.sharedmodule.data.model

class ServiceDetailsResponseModelPWA(
        var type: String = "",
        var event: String = "",
        var data: ServiceDetailsDataPWA? = null
)
