/*
 * Implements the network layer's event interface by forwarding API call, success and failure
 * notices to the analytics logger. Each notice is logged under the event name prefixed with "api_"
 * and tagged with its event type. An empty event name skips logging entirely.
 */
package com.peldedex.utils

import com.obbetia.firebase.analytics.EventType
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.networkutils.interfaces.EventInterface

import java.util.HashMap

class EventImpl : EventInterface {
    override fun logAPICalledEvent(eventName: String) {
        if (eventName.isNotEmpty()) {
            logAnalyticEvent("api_$eventName", EventType.API_CALLED)
        }
    }

    override fun logAPISuccessEvent(eventName: String, responseTime: Double?) {
        if (eventName.isNotEmpty()) {
            // Success events always carry an empty parameter map.
            logAnalyticEvent("api_$eventName", EventType.SUCCESS, customParam = HashMap(), responseTime = responseTime)
        }
    }

    override fun logAPIFailureEvent(eventName: String, customParam: HashMap<String, Any?>, responseTime: Double?) {
        if (eventName.isNotEmpty()) {
            // The caller's parameters are copied into a new map, so the logger receives its own
            // map.
            logAnalyticEvent("api_$eventName", EventType.FAILURE, customParam = HashMap(customParam), responseTime = responseTime)
        }
    }
}
