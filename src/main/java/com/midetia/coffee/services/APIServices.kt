/*
 * Sends one HTTP request to VehicleServices or UserServices, chosen by the event type, and fits
 * the generic request, URL parameters and success callback to the arguments each service method
 * takes. The chosen service gets the same token and failure callback. The result reaches the
 * caller only through those callbacks. Nothing is returned and no state is kept between calls.
 */
package com.midetia.coffee.services

import com.midetia.coffee.constants.AtherEventType
import com.midetia.coffee.dataModels.errorModel.CustomError
import com.midetia.coffee.dataModels.requestModels.AddCustomVehicleRequest
import com.midetia.coffee.dataModels.requestModels.EditUserRequest
import com.midetia.coffee.dataModels.requestModels.SessionHistoryRequest
import com.midetia.coffee.dataModels.requestModels.VehiclesAPIRequest

object APIServices {

    // Routes the call to the matching service; the typed success callback is handed on unchecked.
    @Suppress("UNCHECKED_CAST")
    fun <Request, UrlParameters, Response> makeHTTPCall(
        eventType: AtherEventType,
        token: String,
        request: Request,
        urlParameters: UrlParameters,
        success: (
            _statusCode: Double,
            _response: Response
        ) -> Unit,
        failure: (_error: CustomError) -> Unit
    ) {
        // The when is a statement, so an event type without a branch here makes no call, and
        // neither callback ever runs.
        when (eventType) {
            AtherEventType.CREATE_CUSTOM_VEHICLE -> {
                // The request cast is checked at runtime, so a request of another type, or null,
                // throws ClassCastException before any call is made. The success cast is unchecked
                // because function types are erased, so a wrong Response type shows up only when
                // the service invokes the callback.
                VehicleServices.addCustomVehicle(
                    token,
                    request as AddCustomVehicleRequest,
                    success as (Double, Any?) -> Unit,
                    failure
                )
            }
            // Mapping here, and deleting in the next two branches, all require a
            // VehiclesAPIRequest.
            AtherEventType.MAP_ADMIN_VEHICLE -> {
                VehicleServices.addAdminVehicle(
                    token,
                    request as VehiclesAPIRequest,
                    success as (Double, Any?) -> Unit,
                    failure
                )
            }
            AtherEventType.DELETE_CUSTOM_VEHICLE -> {
                VehicleServices.deleteCustomVehicle(
                    token,
                    request as VehiclesAPIRequest,
                    success as (Double, Any?) -> Unit,
                    failure
                )
            }
            AtherEventType.DELETE_ADMIN_VEHICLE -> {
                VehicleServices.deleteAdminVehicle(
                    token,
                    request as VehiclesAPIRequest,
                    success as (Double, Any?) -> Unit,
                    failure
                )
            }
            // Only the URL parameters are used, as a string; a null value becomes the text "null"
            // through Kotlin's Any?.toString(), and the request is ignored.
            AtherEventType.FETCH_USER_VEHICLE_LIST -> {
                VehicleServices.fetchUserVehicleList(
                    token,
                    urlParameters.toString(),
                    success as (Double, Any?) -> Unit,
                    failure
                )
            }
            AtherEventType.GET_VEHICLE_MAKERS -> {
                VehicleServices.getVehicleMakers(
                    token,
                    urlParameters.toString(),
                    success as (Double, Any?) -> Unit,
                    failure
                )
            }
            // Here the request is not cast but turned into a string and passed after the URL
            // parameters, so a request of any type is accepted.
            AtherEventType.GET_VEHICLE_MODELS -> {
                VehicleServices.getVehicleModels(
                    token,
                    urlParameters.toString(),
                    request.toString(),
                    success as (Double, Any?) -> Unit,
                    failure
                )
            }
            AtherEventType.EDIT_USER_DETAILS -> {
                UserServices.editUserDetails(
                    token,
                    request as EditUserRequest,
                    success as (Double, Any?) -> Unit,
                    failure
                )
            }
            // Only the token is sent; the request and URL parameters are both ignored.
            AtherEventType.GET_USER_DETAILS -> {
                UserServices.getUserDetails(
                    token,
                    success as (Double, Any?) -> Unit,
                    failure
                )
            }
            AtherEventType.SESSION_HISTORY -> {
                UserServices.getSessionHistory(
                    token,
                    request as SessionHistoryRequest,
                    success as (Double, Any?) -> Unit,
                    failure
                )
            }
        }
    }
}
