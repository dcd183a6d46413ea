/*
 * Offers vehicle operations: adding custom or admin-mapped vehicles, deleting them, listing a
 * user's vehicles, and fetching makers and models. Each method creates a new RequestBuilder and
 * passes it an AtherEventType, the caller's token, the two callbacks, and any body, path string or
 * query map. The methods share no state and return nothing. Results arrive only through the
 * success or failure callbacks, and success also receives a Double completion time.
 */
package com.midetia.coffee.services

import com.midetia.coffee.constants.AtherEventType
import com.midetia.coffee.dataModels.appDataModels.MakersData
import com.midetia.coffee.dataModels.appDataModels.ModelsData
import com.midetia.coffee.dataModels.appDataModels.UserVehiclesData
import com.midetia.coffee.dataModels.errorModel.CustomError
import com.midetia.coffee.dataModels.httpResponseModels.DeleteVehicleResponse
import com.midetia.coffee.dataModels.requestModels.AddCustomVehicleRequest
import com.midetia.coffee.dataModels.requestModels.VehiclesAPIRequest
import com.midetia.coffee.network.RequestBuilder

object VehicleServices {

    // Add custom vehicle details by user
    fun addCustomVehicle(
        token: String,
        addCustomVehicleRequest: AddCustomVehicleRequest,
        success: (requestCompletionTime: Double, UserVehiclesData)
        -> Unit,
        failure: (CustomError) -> Unit
    ) {

        // The whole AddCustomVehicleRequest is passed as the POST body, and the success callback
        // expects a single UserVehiclesData, not a list.
        RequestBuilder().createHTTPPostRequest(
            AtherEventType.CREATE_CUSTOM_VEHICLE, success, failure, token, addCustomVehicleRequest)

    }

    // map vehicle by admin
    fun addAdminVehicle(
        token: String,
        vehiclesAPIRequest: VehiclesAPIRequest,
        success: (requestCompletionTime: Double, data: UserVehiclesData) -> Unit,
        failure: (CustomError) -> Unit
    ) {

        // This follows the same POST call as addCustomVehicle, differing only in the event type
        // and the body model.
        RequestBuilder().createHTTPPostRequest(
            AtherEventType.MAP_ADMIN_VEHICLE, success, failure, token, vehiclesAPIRequest)
    }

    // Delete vehicle details by user
    fun deleteCustomVehicle(
        token: String,
        vehiclesAPIRequest: VehiclesAPIRequest,
        success: (requestCompletionTime: Double, DeleteVehicleResponse)
        -> Unit,
        failure: (CustomError) -> Unit
    ) {
        // The empty string means no path segment is added, and the VehiclesAPIRequest goes along
        // as the DELETE body.
        RequestBuilder().createHTTPDeleteRequest(
            AtherEventType.DELETE_CUSTOM_VEHICLE,"", success, failure, token, vehiclesAPIRequest)
    }

    // Delete vehicle details by admin
    fun deleteAdminVehicle(
        token: String,
        vehiclesAPIRequest: VehiclesAPIRequest,
        success: (requestCompletionTime: Double, DeleteVehicleResponse)
        -> Unit,
        failure: (CustomError) -> Unit
    ) {
        // This mirrors deleteCustomVehicle with the admin event type, and both report a
        // DeleteVehicleResponse.
        RequestBuilder().createHTTPDeleteRequest(
            AtherEventType.DELETE_ADMIN_VEHICLE, "", success, failure, token, vehiclesAPIRequest)
    }

    //Fetch vehicle details of user
    fun fetchUserVehicleList(
        token: String,
        userID: String,
        success: (requestCompletionTime: Double, List<UserVehiclesData>)
                                -> Unit,
        failure: (CustomError) -> Unit
    ) {
        // The second argument is positional, so it must stay in the second parameter slot. The
        // user ID goes in as is after a slash, so "42" gives "/42" and an empty ID gives "/".
        RequestBuilder().createHTTPGetRequest(
            eventType = AtherEventType.FETCH_USER_VEHICLE_LIST,
            "/${userID}",
            success = success,
            failure = failure,
            token = token
        )
    }

    // Fetch makers of vehicle of user
    fun getVehicleMakers(
        token: String,
        category: String,
        success: (requestCompletionTime: Double, List<MakersData>)
                                -> Unit,
        failure: (CustomError) -> Unit
    ) {
        // Category goes in the path here, whereas getVehicleModels sends it as a query parameter.
        RequestBuilder().createHTTPGetRequest(
            eventType = AtherEventType.GET_VEHICLE_MAKERS,
            pathParamsString = "/${category}",
            success = success,
            failure = failure,
            token = token
        )
    }

    // Fetch models of vehicle of user
    fun getVehicleModels(
        token: String,
        makerID: String,
        category: String,
        success: (requestCompletionTime: Double, List<ModelsData>)
                                -> Unit,
        failure: (CustomError) -> Unit
    ) {
        // The page value is fixed at 0 on every call, and the category is sent as a query value.
        val params = hashMapOf<String, Any>(
            "page" to 0 ,
            "category" to category
        )
        // The path carries only the makerID, so "7" gives "/7", while page and category travel in
        // qParams.
        RequestBuilder().createHTTPGetRequest(
            eventType = AtherEventType.GET_VEHICLE_MODELS,
            "/${makerID}",
            success = success,
            failure = failure,
            token = token,
            qParams = params
        )
    }
}
