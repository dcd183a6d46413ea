/*
 * Entry points for user-related HTTP calls, each building a fresh RequestBuilder and passing the
 * caller's token, callbacks and event type straight through. Typed success lambdas fix the
 * response type each call expects, while failures arrive as CustomError. Session history first
 * turns its request object into a query parameter map.
 */
package com.midetia.coffee.services

import com.midetia.coffee.constants.AtherEventType
import com.midetia.coffee.dataModels.appDataModels.SessionHistoryData
import com.midetia.coffee.dataModels.errorModel.CustomError
import com.midetia.coffee.dataModels.httpResponseModels.EditUserResponse
import com.midetia.coffee.dataModels.httpResponseModels.UserDetailsResponse
import com.midetia.coffee.dataModels.requestModels.EditUserRequest
import com.midetia.coffee.dataModels.requestModels.SessionHistoryRequest
import com.midetia.coffee.network.RequestBuilder

object UserServices {

    fun getUserDetails(token: String, success: (responseTime : Double, responseData : UserDetailsResponse) -> Unit, failure: (errorData: CustomError) -> Unit) {
        RequestBuilder().createHTTPGetRequest(eventType = AtherEventType.GET_USER_DETAILS, path = "", success = success, failure = failure, authorizationToken = token)
    }

    /**
     * The request object is sent as the POST body, and no path argument is given here.
     */
    fun editUserDetails(token: String, editUserRequest: EditUserRequest, success: (responseTime : Double, responseData : EditUserResponse) -> Unit, failure: (errorData: CustomError) -> Unit) {
        RequestBuilder().createHTTPPostRequest(eventType = AtherEventType.EDIT_USER_DETAILS,
            success = success, failure = failure, authorizationToken = token, body = editUserRequest)
    }

    fun getSessionHistory(
        token: String,
        sessionHistoryRequest: SessionHistoryRequest,
        success: (responseTime: Double, responseData: LinkedHashMap<String, List<SessionHistoryData>>) -> Unit,
        failure: (errorData: CustomError) -> Unit
    ) {
        // Optional filters are put only when non-null, so absent ones are left out as keys
        // entirely, while user is always put. For example, setting only user and page=2 gives a
        // map holding just user and page.
        val params = hashMapOf<String, Any?>().apply {
            sessionHistoryRequest.startDate?.let { this["startDate"] = it }
            sessionHistoryRequest.endDate?.let { this["endDate"] = it }
            this["user"] = sessionHistoryRequest.user
            // The key here is vehicle_id, unlike the camelCase keys around it.
            sessionHistoryRequest.vehicleID?.let { this["vehicle_id"] = it }
            sessionHistoryRequest.page?.also { this["page"] = it }
            sessionHistoryRequest.limit?.also { this["limit"] = it }
        }

        RequestBuilder().createHTTPGetRequest(
            eventType = AtherEventType.SESSION_HISTORY,
            path = "",
            success = success,
            failure = failure,
            requestParams = params,
            authorizationToken = token
        )
    }
}
