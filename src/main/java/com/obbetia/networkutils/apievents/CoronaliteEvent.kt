/*
 * Base class for API events keyed by EventType. It fixes the URL-parameter type to String and, by
 * default, uses no token and empty URL parameters.
 */
package com.obbetia.networkutils.apievents

import com.midetia.coronalite.constants.EventType

sealed class CoronaliteEvent<Request, Response, Params>(
    type: EventType,
    requiresToken: Boolean = false,
    urlParameters: String = "",
    request: Request
) : ApiEvent<Request, Response, EventType, String>(type, requiresToken, urlParameters, request)
