/*
 * Forwards analytics events and non-fatal errors to the analytics library's logging functions.
 * apiFailureLogging turns a Result.Failure into an event by building a parameter map from its
 * exception and passing it through logEventsToFireBaseAnalytics.
 */
package com.midetia.sharedmodule.utils

import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.firebase.analytics.logNonFatalErrorsCrashlytics
import com.midetia.sharedmodule.data.state.Result

fun logEventsToFireBaseAnalytics(
    event: String,
    customParam: HashMap<String, *>? = null
) {
    logAnalyticEvent (
       eventName = event,
        customParam = customParam?.map { it.key to it.value }?.toMap()?.let { HashMap(it) } ?: hashMapOf(),
    )
}

fun logNonFatalToFireBaseCrashlytics(
    exception: Throwable
){
    logNonFatalErrorsCrashlytics(exception)
}

/**
 * Receiver form of logNonFatalToFireBaseCrashlytics, as in e.logNonFatalToFireBaseCrashlytics().
 */
@JvmName("logNonFatalToFireBaseCrashlyticsOf")
fun Throwable.logNonFatalToFireBaseCrashlytics() {
    logNonFatalErrorsCrashlytics(this)
}

fun apiFailureLogging(
    apiName: String,
    failureResponse: Result.Failure<*>
) {
    val eventValue = hashMapOf<String, Any?>(
        "api_status_code" to failureResponse.exception.errorCode.toString(),
        "response_time" to failureResponse.exception.responseTime.toString(),
        "api_status_msg" to
                if (failureResponse.exception.errorModel.message.isNullOrBlank())
                    failureResponse.exception.errorModel.error
                else
                    failureResponse.exception.errorModel.message
    )
    // For example, an apiName of "GetUser" logs the event api_getuser_failure.
    logEventsToFireBaseAnalytics("api_${apiName.lowercase()}_failure", eventValue)
}
