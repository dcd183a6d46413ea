package com.obbetia.networkutils.interfaces

import java.util.HashMap

/**
 * Callers log an API call once when made, then once more as success or failure, passing response
 * time when measured.
 */
interface EventInterface {

    /**
     * Interface function that needs to invoked to log api success event
     *
     * @param eventName name of the API which has been called
     * @param responseTime response time of the api call
     */
    fun logAPISuccessEvent(eventName: String, responseTime: Double? = null)

    /**
     * Interface function that needs to invoked to log api failure event
     *
     * @param eventName name of the API which has been called
     * @param customParam additional attributes to log with the event
     * @param responseTime response time of the api call
     */
    fun logAPIFailureEvent(
        eventName: String,
        customParam: HashMap<String, Any?> = HashMap(),
        responseTime: Double? = null
    )

    /**
     * Interface function that needs to invoked to log api called event
     *
     * @param eventName name of the API which has been called
     */
    fun logAPICalledEvent(eventName: String)
}
