/*
 * Dispatches a string-named API event to one of three service libraries and reports the outcome
 * through a MutableStateFlow of Result. kmmCallBack creates the flow in the Initial state, checks
 * that a Context exists and the device is online, logs a called event to Firebase Analytics, then
 * picks the library by matching the event name against three fixed lists. Each call*LibMethod
 * converts the string to that library's own AtherEventType enum through its get*EventType helper.
 * It passes success and failure lambdas that write Success or Failure into the same flow and log
 * the response time or the failure. Library errors are turned into the shared ErrorModel by the
 * mapper injected for that library, while the caller's response object is carried along as the
 * initial value and as errorBody.
 */
package com.midetia.sharedmodule.network

import android.content.Context

import com.midetia.coffee.services.CoffeeServices
import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.services.CosmopolitanServices
import com.midetia.margarita.services.MargaritaServices
import com.midetia.sharedmodule.data.model.errorModel.CustomError
import com.midetia.sharedmodule.data.model.errorModel.ErrorModel
import com.midetia.sharedmodule.data.state.Result
import com.midetia.sharedmodule.di.mapper.MapperCoffee
import com.midetia.sharedmodule.di.mapper.MapperCosmopolitan
import com.midetia.sharedmodule.di.mapper.MapperMargarita
import com.midetia.sharedmodule.network.interfaces.KmmLibCallback
import com.midetia.sharedmodule.utils.apiFailureLogging
import com.midetia.sharedmodule.utils.logEventsToFireBaseAnalytics
import com.midetia.sharedmodule.utils.logNonFatalToFireBaseCrashlytics
import com.midetia.sharedmodule.utils.isInternetConnected

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds one mapper per library, and each mapper is used only in its own library's onFailure lambda
 * to convert that library's error model into the shared one. A null context makes every call skip
 * the network and return the flow unchanged.
 */
open class CallKmmMethod constructor(
    val context: Context?,
    private val margaritaImpl: MapperMargarita,
    private val cosmopolitanImpl: MapperCosmopolitan,
    private val coffeeImpl: MapperCoffee
) : KmmLibCallback {
    /**
     * Returns the flow at once, so the caller has to collect it to see the outcome. The response
     * argument is not sent anywhere. It only seeds the Initial state and becomes errorBody on
     * failure, which gives callers a value of type Response even before the call ends.
     */
    override suspend fun <Request, UrlParameter, Response> kmmCallBack(
        request: Request,
        response: Response,
        urlParameter: UrlParameter,
        eventType: String,
        token: String
    ): MutableStateFlow<Result<Response>> {
        // Starts in Initial and stays there when context is null, when the device is offline or
        // when the event name is in none of the lists below, because none of those paths writes
        // the flow.
        val stateFlow: MutableStateFlow<Result<Response>> = MutableStateFlow(
            Result.Initial(response)
        )
        try {
            if (context != null) {
                if (isInternetConnected(context)) {
                    // For eventType "LOGIN" this logs "api_login_called". It runs before the lists
                    // are matched, so an unrecognised name is still logged as called and then
                    // falls into the empty else branch.
                    logEventsToFireBaseAnalytics("api_${eventType.lowercase()}_called")
                    // Route each event to the library that serves it
                    when (eventType) {
                        "GET_OTP", "GENERATE_SIGNUP_OTP", "VERIFY_USER_OTP",
                        "FORGOT_PASSWORD", "LOGIN", "LOGOUT",
                        "CHANGE_PASSWORD", "UPDATE_USER_CONTACT_NO",
                        "DELETE_ACCOUNT", "USER_CREDENTIAL_UNIQUENESS" -> {
                            // The ten strings in this list match, one for one, the cases in
                            // getMargaritaEventType. A new event has to be added both to a list
                            // here and to the matching helper, or the helper silently falls back
                            // to its default enum value.
                            callMargaritaLibMethod(
                                token,
                                request,
                                response,
                                urlParameter,
                                stateFlow,
                                eventType
                            )
                        }
                        "GET_VEHICLE_MAKERS", "GET_VEHICLE_MODELS",
                        "GET_USER_DETAILS", "FETCH_USER_VEHICLE_LIST", "EDIT_USER_DETAILS",
                        "SESSION_HISTORY", "CREATE_CUSTOM_VEHICLE", "DELETE_ADMIN_VEHICLE",
                        "DELETE_CUSTOM_VEHICLE", "MAP_ADMIN_VEHICLE" -> {
                            // These ten strings match, one for one, the cases in
                            // getCoffeeEventType, so its default branch is not reached from here.
                            callCoffeeLibMethod(
                                token,
                                request,
                                response,
                                urlParameter,
                                stateFlow,
                                eventType
                            )
                        }
                        "GET_SEMI_PRIVATE_CITIES", "START_CHARGE_SEMI_PRIVATE",
                        "STOP_CHARGE_SEMI_PRIVATE", "GET_LOCATION_DETAILS_V2",
                        "GET_QR_DETAILS_V2", "GET_SESSION_DETAILS",
                        "GET_SESSION_DETAILS_V2", "GET_FAVOURITES_RECENTS", "PENDING_PAYMENT",
                        "PAYMENT_TRANSACTION", "PAYMENT_DETAILS", "SUBMIT_FEEDBACK",
                        "GET_FEEDBACK_TAGS", "PENDING_PAYMENT_V2", "ADD_PUBLIC_FAVOURITE",
                        "REMOVE_PUBLIC_FAVOURITE", "REMOVE_COMMUNITY_RECENT", "START_CHARGE_QR",
                        "STOP_CHARGE_QR", "EMAIL_INVOICE", "GET_FARE_ESTIMATION",
                        "GENERATE_BULK_ORDER", "GET_LOCATIONS_LIST_V2", "GET_WALLET_POINTS" -> {
                            // These twenty-four strings match, one for one, the cases in
                            // getCosmopolitanEventType, so its default branch is not reached from
                            // here.
                            callCosmopolitanLibMethod(
                                token,
                                request,
                                response,
                                urlParameter,
                                stateFlow,
                                eventType
                            )
                        }
                        else -> {}
                    }
                }
            }
        } catch (e: Exception) {
            // Only exceptions thrown while this method itself is running land here, for example
            // from the connectivity check or while a library call is being set up. The flow is
            // then set to the same fixed fallback Failure that the lambdas use when a library
            // reports a null error.
            logNonFatalToFireBaseCrashlytics(e)
            stateFlow.value =
                Result.Failure(
                    CustomError(248, ErrorModel("error_empty_message", "error_empty_message", "Failure")),
                    errorBody = response
                )
        }
        // The value here can still be Initial, because Success or Failure is written only when a
        // library invokes one of the lambdas.
        return stateFlow
    }

    /**
     * A successful GET_WALLET_POINTS call logs "api_get_wallet_points_success" with its response
     * time and then stores the output as Success. A failing call stores a Failure whose errorBody
     * is the caller's response object and passes that Failure to apiFailureLogging.
     */
    private fun <Request, Response, UrlParameter> callCosmopolitanLibMethod(
        token: String,
        request: Request,
        response: Response,
        urlParameter: UrlParameter,
        stateFlow: MutableStateFlow<Result<Response>>,
        eventType: String
    ) {
        // makeHTTPCall is given callbacks rather than awaited, so this function returns before any
        // result arrives. Success and failure land only through the stateFlow writes in these
        // lambdas.
        // The SDK's type parameters are reified but only used for casts, so the call is made with
        // Any? and the result is cast back to the caller's Response type.
        CosmopolitanServices.makeHTTPCall<Any?, Any?, Any?>(
            getCosmopolitanEventType(eventType),
            token,
            request,
            urlParameter,
            onSuccess = { responseTime: Double, output: Any? ->
                apiSuccessResponseTimeLogging(eventType, responseTime)
                @Suppress("UNCHECKED_CAST")
                stateFlow.value = Result.Success(output as Response)
            },
            onFailure = { customError ->
                stateFlow.value = if (customError != null) {
                    // Keeps the library's error code and response time unchanged, and maps only
                    // the error model into the shared ErrorModel through cosmopolitanImpl.
                    Result.Failure(
                        CustomError(
                            customError.errorCode,
                            cosmopolitanImpl.mapFrom(customError.errorModel),
                            customError.responseTime
                        ),
                        errorBody = response
                    )
                } else {
                    // A null error from the library still yields a Failure, carrying the fixed
                    // fallback code and message keys, so every onFailure call leaves the flow in
                    // Failure before it is logged.
                    Result.Failure(
                        CustomError(248, ErrorModel("error_empty_message", "error_empty_message", "Failure")),
                        errorBody = response
                    )
                }
                apiFailureLogging(eventType, stateFlow.value as Result.Failure)
            }
        )
    }

    /**
     * Has the same shape as callCosmopolitanLibMethod, but here makeHTTPCall's type parameters are
     * inferred from the arguments. Because of that, output arrives already typed as Response and
     * needs no unchecked cast.
     */
    private fun <Request, Response, UrlParameter> callCoffeeLibMethod(
        token: String,
        request: Request,
        response: Response,
        urlParameter: UrlParameter,
        stateFlow: MutableStateFlow<Result<Response>>,
        eventType: String
    ) {
        CoffeeServices.makeHTTPCall(
            getCoffeeEventType(eventType),
            token,
            request,
            urlParameter,
            onSuccess = { responseTime: Double, output: Response ->
                apiSuccessResponseTimeLogging(eventType, responseTime)
                stateFlow.value = Result.Success(output)
            },
            onFailure = { customError ->
                stateFlow.value = if (customError != null) {
                    // The error code and response time pass through unchanged, and coffeeImpl
                    // converts only the error model.
                    Result.Failure(
                        CustomError(
                            customError.errorCode,
                            coffeeImpl.mapFrom(customError.errorModel),
                            customError.responseTime
                        ),
                        errorBody = response
                    )
                } else {
                    Result.Failure(
                        CustomError(248, ErrorModel("error_empty_message", "error_empty_message", "Failure")),
                        errorBody = response
                    )
                }
                apiFailureLogging(eventType, stateFlow.value as Result.Failure)
            }
        )
    }

    /**
     * Follows the same flow for Margarita events. The output lambda parameter is typed as non-null
     * Any, unlike the Any? used for Cosmopolitan, before the unchecked cast to Response.
     */
    private fun <Request, Response, UrlParameter> callMargaritaLibMethod(
        token: String,
        request: Request,
        response: Response,
        urlParameter: UrlParameter,
        stateFlow: MutableStateFlow<Result<Response>>,
        eventType: String
    ) {
        MargaritaServices.makeHTTPCall<Any?, Any?, Any>(
            getMargaritaEventType(eventType),
            token,
            request,
            urlParameter,
            onSuccess = { responseTime: Double, output: Any ->
                apiSuccessResponseTimeLogging(eventType, responseTime)
                @Suppress("UNCHECKED_CAST")
                stateFlow.value = Result.Success(output as Response)
            },
            onFailure = { customError ->
                stateFlow.value = if (customError != null) {
                    Result.Failure(
                        CustomError(
                            customError.errorCode,
                            margaritaImpl.mapFrom(customError.errorModel),
                            customError.responseTime
                        ),
                        errorBody = response
                    )
                } else {
                    Result.Failure(
                        CustomError(248, ErrorModel("error_empty_message", "error_empty_message", "Failure")),
                        errorBody = response
                    )
                }
                apiFailureLogging(eventType, stateFlow.value as Result.Failure)
            }
        )
    }

    /**
     * Translates the dispatch string to the Cosmopolitan enum by exact, case-sensitive match. Any
     * unlisted string, such as "get_qr_details_v2" in lower case, maps to GET_QR_DETAILS_V2
     * instead of failing, so a missing case runs the call as that event.
     */
    private fun getCosmopolitanEventType(eventType: String): AtherEventType {
        return when (eventType) {
            "GET_QR_DETAILS_V2" -> AtherEventType.GET_QR_DETAILS_V2
            "STOP_CHARGE_SEMI_PRIVATE" -> AtherEventType.STOP_CHARGE_SEMI_PRIVATE
            "SUBMIT_FEEDBACK" -> AtherEventType.SUBMIT_FEEDBACK
            "REMOVE_PUBLIC_FAVOURITE" -> AtherEventType.REMOVE_PUBLIC_FAVOURITE
            "PENDING_PAYMENT_V2" -> AtherEventType.PENDING_PAYMENT_V2
            "START_CHARGE_SEMI_PRIVATE" -> AtherEventType.START_CHARGE_SEMI_PRIVATE
            "GET_FEEDBACK_TAGS" -> AtherEventType.GET_FEEDBACK_TAGS
            "START_CHARGE_QR" -> AtherEventType.START_CHARGE_QR
            "PAYMENT_DETAILS" -> AtherEventType.PAYMENT_DETAILS
            "GET_LOCATION_DETAILS_V2" -> AtherEventType.GET_LOCATION_DETAILS_V2
            "ADD_PUBLIC_FAVOURITE" -> AtherEventType.ADD_PUBLIC_FAVOURITE
            "STOP_CHARGE_QR" -> AtherEventType.STOP_CHARGE_QR
            "GET_FAVOURITES_RECENTS" -> AtherEventType.GET_FAVOURITES_RECENTS
            "GET_SESSION_DETAILS" -> AtherEventType.GET_SESSION_DETAILS
            "PENDING_PAYMENT" -> AtherEventType.PENDING_PAYMENT
            "PAYMENT_TRANSACTION" -> AtherEventType.PAYMENT_TRANSACTION
            "GET_SESSION_DETAILS_V2" -> AtherEventType.GET_SESSION_DETAILS_V2
            "EMAIL_INVOICE" -> AtherEventType.EMAIL_INVOICE
            "REMOVE_COMMUNITY_RECENT" -> AtherEventType.REMOVE_COMMUNITY_RECENT
            "GENERATE_BULK_ORDER" -> AtherEventType.GENERATE_BULK_ORDER
            "GET_WALLET_POINTS" -> AtherEventType.GET_WALLET_POINTS
            "GET_LOCATIONS_LIST_V2" -> AtherEventType.GET_LOCATIONS_LIST_V2
            "GET_FARE_ESTIMATION" -> AtherEventType.GET_FARE_ESTIMATION
            "GET_SEMI_PRIVATE_CITIES" -> AtherEventType.GET_SEMI_PRIVATE_CITIES
            else -> AtherEventType.GET_QR_DETAILS_V2
        }
    }

    /**
     * Uses exact-match translation to the Coffee enum, and unlisted strings fall back to
     * GET_VEHICLE_MAKERS.
     */
    private fun getCoffeeEventType(eventType: String): com.midetia.coffee.constants.AtherEventType {
        return when (eventType) {
            "GET_VEHICLE_MAKERS" -> com.midetia.coffee.constants.AtherEventType.GET_VEHICLE_MAKERS
            "GET_VEHICLE_MODELS" -> com.midetia.coffee.constants.AtherEventType.GET_VEHICLE_MODELS
            "GET_USER_DETAILS" -> com.midetia.coffee.constants.AtherEventType.GET_USER_DETAILS
            "SESSION_HISTORY" -> com.midetia.coffee.constants.AtherEventType.SESSION_HISTORY
            "DELETE_CUSTOM_VEHICLE" -> com.midetia.coffee.constants.AtherEventType.DELETE_CUSTOM_VEHICLE
            "CREATE_CUSTOM_VEHICLE" -> com.midetia.coffee.constants.AtherEventType.CREATE_CUSTOM_VEHICLE
            "DELETE_ADMIN_VEHICLE" -> com.midetia.coffee.constants.AtherEventType.DELETE_ADMIN_VEHICLE
            "EDIT_USER_DETAILS" -> com.midetia.coffee.constants.AtherEventType.EDIT_USER_DETAILS
            "FETCH_USER_VEHICLE_LIST" -> com.midetia.coffee.constants.AtherEventType.FETCH_USER_VEHICLE_LIST
            "MAP_ADMIN_VEHICLE" -> com.midetia.coffee.constants.AtherEventType.MAP_ADMIN_VEHICLE
            else -> com.midetia.coffee.constants.AtherEventType.GET_VEHICLE_MAKERS
        }
    }

    /**
     * Uses exact-match translation to the Margarita enum, and unlisted strings fall back to
     * VERIFY_USER_OTP rather than to the first case.
     */
    private fun getMargaritaEventType(eventType: String): com.midetia.margarita.constants.AtherEventType {
        return when (eventType) {
            "GET_OTP" -> com.midetia.margarita.constants.AtherEventType.GET_OTP
            "GENERATE_SIGNUP_OTP" -> com.midetia.margarita.constants.AtherEventType.GENERATE_SIGNUP_OTP
            "VERIFY_USER_OTP" -> com.midetia.margarita.constants.AtherEventType.VERIFY_USER_OTP
            "FORGOT_PASSWORD" -> com.midetia.margarita.constants.AtherEventType.FORGOT_PASSWORD
            "LOGIN" -> com.midetia.margarita.constants.AtherEventType.LOGIN
            "LOGOUT" -> com.midetia.margarita.constants.AtherEventType.LOGOUT
            "USER_CREDENTIAL_UNIQUENESS" -> com.midetia.margarita.constants.AtherEventType.USER_CREDENTIAL_UNIQUENESS
            "CHANGE_PASSWORD" -> com.midetia.margarita.constants.AtherEventType.CHANGE_PASSWORD
            "UPDATE_USER_CONTACT_NO" -> com.midetia.margarita.constants.AtherEventType.UPDATE_USER_CONTACT_NO
            "DELETE_ACCOUNT" -> com.midetia.margarita.constants.AtherEventType.DELETE_ACCOUNT
            else -> com.midetia.margarita.constants.AtherEventType.VERIFY_USER_OTP
        }
    }

    /**
     * Builds the success event name the same way as the called event. For example,
     * "SESSION_HISTORY" with a response time of 0.42 logs "api_session_history_success" with
     * response_time "0.42", the Double being turned into a string by toString.
     */
    private fun apiSuccessResponseTimeLogging(eventType: String, responseTime: Double) {
        logEventsToFireBaseAnalytics(
            "api_${eventType.lowercase()}_success",
            hashMapOf("response_time" to responseTime.toString())
        )
    }
}
