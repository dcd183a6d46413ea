/*
 * Turns typed API events into Kotlin Flows of Result values by sending each request through one of
 * three HTTP service libraries: Coronalite, Cosmopolitan or ConnectedPlatform. callKmmApi checks
 * connectivity and the session token, then passes the event to callRequiredKmmLib. That method
 * picks the library by the event's subtype and connects the library's success and failure
 * callbacks to the flow's producer scope. Shared failure handling in error maps library failures
 * to CustomError or GenericError, and on a 401 code it calls sessionExpired first. Every call is
 * logged as called, then as succeeded or failed, through the injected EventInterface, with the
 * event name lowercased.
 */
package com.obbetia.networkutils

import android.content.Context
import com.obbetia.common.datastore.SessionManager
import com.obbetia.connectedplatformlib.constants.CP_EventType
import com.obbetia.connectedplatformlib.services.ConnectedPlatformApiServices
import com.obbetia.networkutils.apievents.ApiEvent
import com.obbetia.networkutils.apievents.AuthEvent
import com.obbetia.networkutils.apievents.CIEvent
import com.obbetia.networkutils.apievents.ChargingEvent
import com.obbetia.networkutils.apievents.CoronaliteEvent
import com.obbetia.networkutils.apievents.MyTicketsEvent
import com.obbetia.networkutils.apievents.RideStatsEvent
import com.obbetia.networkutils.apievents.ServiceEvent
import com.obbetia.networkutils.apievents.TPV4Event
import com.obbetia.networkutils.interfaces.EventInterface
import com.midetia.coronalite.constants.EventType
import com.midetia.coronalite.dataModels.requestModels.Header
import com.midetia.coronalite.services.CoronaliteServices
import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.constants.SourceApp
import com.midetia.cosmopolitan.services.CosmopolitanServices
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow

private const val UNKNOWN_API_EVENT = "The following event is not present in KmmApiHelper:"
/**
 * These public keys name the entries of the failure map that apiFailureLogging builds;
 * API_RESPONSE_CODE is the third key and stays private to this file.
 */
const val API_STATUS_CODE = "api_status_code"
private const val API_RESPONSE_CODE = "api_response_code"
const val API_STATUS_MSG = "api_status_msg"

class KmmApiHelper @Inject constructor(
    @ApplicationContext @PublishedApi internal val context: Context,
    @PublishedApi internal val sessionManager: SessionManager,
    @PublishedApi internal val networkMonitor: NetworkMonitor,
    @Named("base-url-ather") private val baseUrl: String,
    @Named("appVersion") @PublishedApi internal val appVersion: String,
    @PublishedApi internal val eventInterface: EventInterface,
) {
    /**
     * Runs when the helper is built and configures all three libraries on their service objects,
     * not on an instance, with logging off and the injected base URL. Cosmopolitan also gets its
     * v1 and v2 route prefixes here. Every request below relies on this having run.
     */
    init {
        CoronaliteServices.printLogsData(false)
        CoronaliteServices.setServerURL(baseUrl)
        CosmopolitanServices.printLogs(false)
        CosmopolitanServices.setServerURL(baseUrl, "api/v1", "api/v2", SourceApp.ATHER_APP)
        ConnectedPlatformApiServices.printLogs(false)
        ConnectedPlatformApiServices.setServerURL(baseUrl)
    }

    /**
     * Read fresh from the session on each access, so a token saved after this helper was built is
     * still picked up.
     */
    @PublishedApi internal val userToken: String
        get() = sessionManager.getUserSession().userToken

    /**
     * Puts BEARER in front of the stored token. CIEvent requests send this value even when
     * requiresToken is false.
     */
    @PublishedApi internal val bearerToken: String
        get() = BEARER + userToken

    /**
     * Inline with reified types, so the request, response and URL-parameter types reach the
     * libraries' reified calls (Cosmopolitan and ConnectedPlatform decode by type).
     */
    inline fun <reified Request, reified Response, reified Event, reified Params> callKmmApi(
        event: ApiEvent<Request, Response, Event, Params>,
    ): Flow<Result<Response>> {
        // callbackFlow is used because each library reports results through callbacks that may run
        // after this block has already returned.
        return callbackFlow {
            try {
                // Loading is always the first value the collector sees, before the connectivity
                // check.
                trySend(Result.Loading)
                if (networkMonitor.isCurrentlyConnected()) {
                    // When requiresToken is false, an empty string is passed as the token, and the
                    // libraries receive it in their headers.
                    val token = if (event.requiresToken) {
                        // A blank token throws here, and the catch below turns the exception into
                        // a GenericError carrying the localized message, so no request is made.
                        if (userToken.isBlank()) {
                            throw IllegalStateException(
                                context.getString(R.string.something_went_wrong).toString(),
                            )
                        }
                        bearerToken
                    } else {
                        ""
                    }

                    // Hands over this producer scope so the library callbacks can send into the
                    // flow. Exceptions thrown here before the call starts, such as a failed cast
                    // of event.type, reach the catch below.
                    callRequiredKmmLib(event = event, token = token, scope = this)
                } else {
                    // With no connection, no library is called and the only values are Loading and
                    // this error.
                    trySend(
                        Result.GenericError(
                            exception = NoInternetException(
                                context.getString(R.string.no_internet_connection),
                            ),
                        ),
                    )
                }
            } catch (t: Exception) {
                // Only synchronous failures land here. Failures the libraries report arrive
                // through onFailure instead.
                trySend(
                    Result.GenericError(
                        exception = t,
                    ),
                )
            }
            // Keeps the flow open after the callbacks have sent their results. It ends only when
            // the collector cancels, because none of the branches closes the channel.
            awaitClose()
        }
    }

    @PublishedApi
    internal inline fun <reified Request, reified Response, reified Event, reified Params> callRequiredKmmLib(
        event: ApiEvent<Request, Response, Event, Params>,
        token: String,
        scope: ProducerScope<Result<Response>>,
    ) {
        // Logged before dispatch, so an event that matches none of the branches is still recorded
        // as called but sends nothing past Loading.
        apiCalledLogging(event.type.toString())
        // The subtype decides the library, the type the event.type is cast to, and the header
        // shape. A cast that doesn't match the library's event type throws ClassCastException.
        when (event) {
            is ServiceEvent<*, *, *>,
            is MyTicketsEvent<*, *, *>,
            is AuthEvent<*, *, *>,
            -> {
                // Service, ticket and auth events log success and failure under the enum name and
                // route failures through the shared error method, so a 401 triggers
                // sessionExpired.
                CoronaliteServices.makeHTTPCall<Request, Params, Response>(
                    eventType = event.type as EventType,
                    header = Header(
                        token = token,
                        sourceApp = com.midetia.coronalite.constants.SourceApp.ATHER_APP,
                        versionName = appVersion,
                    ),
                    request = event.request,
                    urlParameters = event.urlParameters,
                    onSuccess = { responseTime, successResponse ->
                        scope.trySend(Result.Success(data = successResponse))
                        apiSuccessLogging((event.type as EventType).name, responseTime)
                    },
                    onFailure = { f ->
                        error(
                            scope = scope,
                            customError = f,
                            errorCode = f?.errorCode,
                            errorMessage = f?.errorMessage,
                            eventName = (event.type as EventType).name,
                            responseCode = f?.responseErrorCode,
                            responseTime = f?.responseTime,
                        )
                    },
                )
            }

            is CoronaliteEvent<*, *, *> -> {
                // Unlike the branch above, a failure here skips error. It builds the CustomError
                // itself, without an errorMessage, and sends the raw errorCode as internalCode.
                CoronaliteServices.makeHTTPCall<Request, Params, Response>(
                    eventType = event.type as EventType,
                    header = Header(
                        token = token,
                        sourceApp = com.midetia.coronalite.constants.SourceApp.ATHER_APP,
                        versionName = appVersion,
                    ),
                    request = event.request,
                    urlParameters = event.urlParameters,
                    onSuccess = { responseTime, successResponse ->
                        scope.trySend(Result.Success(data = successResponse))
                        apiSuccessLogging(event.type.toString(), responseTime)
                    },
                    onFailure = { f ->
                        when {
                            // A missing failure object is sent to the collector as a
                            // GenericError from inside the library's failure callback.
                            f == null -> {
                                // This path sends no failure log, unlike every other failure path.
                                scope.trySend(
                                    Result.GenericError(
                                        exception = IllegalStateException(
                                            context.getString(R.string.something_went_wrong).toString(),
                                        ),
                                    ),
                                )
                            }
                            else -> {
                                // This matches error: the session hook runs before the error
                                // reaches the collector.
                                if (f.errorCode == 401) {
                                    sessionExpired()
                                }
                                scope.trySend(
                                    Result.CustomError(
                                        error = f,
                                        internalCode = f.errorCode,
                                    ),
                                )
                                apiFailureLogging(
                                    event.type.toString(),
                                    f.errorCode,
                                    f.responseErrorCode,
                                    f.errorMessage,
                                    f.responseTime,
                                )
                            }
                        }
                    },
                )
            }

            is CIEvent<*, *> -> {
                // Cosmopolitan takes the header as a plain string, here always the bearer form.
                // The failure message is read from the nested errorModel.
                CosmopolitanServices.makeHTTPCall<Request, Params, Response>(
                    eventType = event.type as AtherEventType,
                    header = bearerToken,
                    request = event.request,
                    urlParameters = event.urlParameters,
                    onSuccess = { responseTime, successResponse ->
                        scope.trySend(Result.Success(data = successResponse))
                        apiSuccessLogging(event.type.toString(), responseTime)
                    },
                    onFailure = { f ->
                        error(
                            scope = scope,
                            customError = f,
                            errorCode = f?.errorCode,
                            errorMessage = f?.errorModel?.message,
                            eventName = event.type.toString(),
                            responseTime = f?.responseTime,
                        )
                    },
                )
            }

            is TPV4Event<*, *> -> {
                // TPV4 and RideStats use the same library with different routes: v4 here and v1
                // below.
                ConnectedPlatformApiServices.makeHTTPCall<Request, Params, Response>(
                    eventType = event.type as CP_EventType,
                    header = com.obbetia.connectedplatformlib.dataModels.requestModels.Header(
                        token = token,
                        route = "api/v4",
                    ),
                    request = event.request,
                    urlParameters = event.urlParameters,
                    onSuccess = { responseTime, successResponse ->
                        scope.trySend(Result.Success(data = successResponse))
                        apiSuccessLogging(event.type.toString(), responseTime)
                    },
                    onFailure = { f ->
                        error(
                            scope = scope,
                            customError = f,
                            errorCode = f?.errorCode,
                            errorMessage = f?.errorMessage,
                            eventName = event.type.toString(),
                            responseTime = f?.responseTime,
                        )
                    },
                )
            }
            is ChargingEvent<*, *, *> -> {
                // Same library as CIEvent, but the header is the token chosen in callKmmApi, so it
                // is an empty string when no token is required.
                CosmopolitanServices.makeHTTPCall<Request, Params, Response>(
                    eventType = event.type as AtherEventType,
                    header = token,
                    request = event.request,
                    urlParameters = event.urlParameters,
                    onSuccess = { responseTime, successResponse ->
                        scope.trySend(Result.Success(data = successResponse))
                        apiSuccessLogging(event.type.toString(), responseTime)
                    },
                    onFailure = { f ->
                        error(
                            scope = scope,
                            customError = f,
                            errorCode = f?.errorCode,
                            errorMessage = f?.errorModel?.message,
                            eventName = event.type.toString(),
                            responseTime = f?.responseTime,
                        )
                    },
                )
            }

            is RideStatsEvent<*, *, *> -> {
                // Same as TPV4, except for the v1 route in the header.
                ConnectedPlatformApiServices.makeHTTPCall<Request, Params, Response>(
                    eventType = event.type as CP_EventType,
                    header = com.obbetia.connectedplatformlib.dataModels.requestModels.Header(
                        token = token,
                        route = "api/v1",
                    ),
                    request = event.request,
                    urlParameters = event.urlParameters,
                    onSuccess = { responseTime, successResponse ->
                        scope.trySend(Result.Success(data = successResponse))
                        apiSuccessLogging(event.type.toString(), responseTime)
                    },
                    onFailure = { f ->
                        error(
                            scope = scope,
                            customError = f,
                            errorCode = f?.errorCode,
                            errorMessage = f?.errorMessage,
                            eventName = event.type.toString(),
                            responseTime = f?.responseTime,
                        )
                    },
                )
            }
        }
    }

    /**
     * Maps every library's failure callback to a single Result. For example, a failure object with
     * code 401 and a null message calls sessionExpired, sends CustomError with internalCode 401
     * and message "Something went wrong", then logs status "401" with a null message.
     */
    @PublishedApi
    internal fun <Response : Any?, E : Any?> error(
        scope: ProducerScope<Result<Response>>,
        customError: E?,
        errorCode: Int?,
        errorMessage: String?,
        eventName: String,
        responseCode: Int? = null,
        responseTime: Double? = null
    ) {
        // Runs before the result is sent, so any session handling starts before the collector
        // reacts to the error.
        if (errorCode == 401) {
            sessionExpired()
        }
        // Whether the library's failure object is present decides which result type is sent. A
        // missing code becomes 0 only in the CustomError.
        val error: Result<Response> = if (customError != null) {
            Result.CustomError(
                error = customError,
                internalCode = errorCode ?: 0,
                errorMessage = errorMessage ?: "Something went wrong",
            )
        } else {
            // The GenericError keeps errorCode as given, which can be null.
            Result.GenericError(
                exception = IllegalStateException("Something went wrong"),
                errorCode = errorCode,
            )
        }
        scope.trySend(error)
        // The log receives the original errorMessage, not the fallback text, and a null code is
        // logged as 0.
        apiFailureLogging(
            eventName,
            errorCode ?: 0,
            responseCode,
            errorMessage,
            responseTime
        )
    }

    /*
    Log api failure event
     */
    @PublishedApi
    internal fun apiFailureLogging(
        eventName: String,
        statusCode: Int,
        responseErrorCode: Int?,
        errorMessage: String?,
        responseTime: Double? = null
    ) {
        // responseErrorCode.toString() on a null value gives the text "null", so a missing
        // response code is logged as "null", not left out.
        val feedback = hashMapOf<String, Any?>(
            API_STATUS_CODE to statusCode.toString(),
            API_RESPONSE_CODE to responseErrorCode.toString(),
            API_STATUS_MSG to errorMessage,
        )
        // Names are lowercased in each logging method, so collectors see one case no matter how
        // the enum or toString output is spelled.
        eventInterface.logAPIFailureEvent(eventName.lowercase(), feedback, responseTime)
    }

    /*
    Log when an api is called
     */
    @PublishedApi
    internal fun apiCalledLogging(eventName: String) {
        // Called once per dispatch, before the library call.
        eventInterface.logAPICalledEvent(eventName.lowercase())
    }

    /*
    Log when an api is successful
     */
    @PublishedApi
    internal fun apiSuccessLogging(eventName: String, responseTime: Double? = null) {
        // responseTime is whatever the library's success callback reports and is passed through
        // unchanged.
        eventInterface.logAPISuccessEvent(eventName.lowercase(), responseTime)
    }

    companion object {
        /**
         * Keeps the trailing space, so bearerToken is this prefix followed directly by the token.
         */
        const val BEARER = "Bearer "
    }
}
