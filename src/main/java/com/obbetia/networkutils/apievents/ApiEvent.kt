/*
 * Base event that pairs an event kind, token flag, URL parameters and request.
 */
package com.obbetia.networkutils.apievents

sealed class ApiEvent<Request, Response, EventType, Params>(
    val type: EventType,
    val requiresToken: Boolean = true,
    val urlParameters: Params,
    val request: Request
)
