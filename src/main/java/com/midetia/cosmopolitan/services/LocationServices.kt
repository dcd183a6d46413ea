package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.errorModel.ErrorModel
import com.midetia.cosmopolitan.dataModels.httpResponseModels.CommonSuccessResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.CreateIssueResponse
import com.midetia.cosmopolitan.dataModels.requestModels.ChargingParameters
import com.midetia.cosmopolitan.dataModels.requestModels.LocationsRequest
import com.midetia.cosmopolitan.dataModels.requestModels.LocationsUUIDRequest
import com.midetia.cosmopolitan.dataModels.requestModels.PublicCommunityRecentFavouriteRequest
import com.midetia.cosmopolitan.dataModels.requestModels.ReportIssueApiRequest
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.midetia.cosmopolitan.gridcore.models.LocationsV2Item
import com.midetia.cosmopolitan.networking.RequestBuilder

object LocationServices {
    /**
     * getSemiPrivateCitiesList is used to get list of semi-private cities
     */

    fun getSemiPrivateCitiesList(
        token: String,
        success: (timeTaken: Double, data: List<String>) -> Unit,
        failure: (error: CustomError) -> Unit,
    ) {
        return RequestBuilder()
            .createHTTPGetRequest(
                eventType = AtherEventType.GET_SEMI_PRIVATE_CITIES,
                urlParameters = "",
                token = token,
                success = success,
                failure = failure,
            )
    }

    /**
     * getLocationsListV2 is used to get list of locations associated with the charging points
     */
    fun getLocationsListV2(
        locationsRequest: LocationsRequest,
        token: String,
        success: (timeTaken: Double, data: List<LocationsData>) -> Unit,
        failure: (error: CustomError) -> Unit,
    ) {
        val queryParams = hashMapOf<String, Any?>()
        // The branches run in order. If lat, lng and radius are all null, no location filter is
        // sent. If all three are set and radius is non-zero, all three are sent. Any other mix,
        // including a radius of 0 whatever lat and lng are, fails.
        if (locationsRequest.latitude == null && locationsRequest.longitude == null && locationsRequest.radius == null) {
            // do nothing
        } else if (locationsRequest.latitude != null && locationsRequest.longitude != null && locationsRequest.radius != null && locationsRequest.radius != 0) {
            queryParams["lat"] = locationsRequest.latitude
            queryParams["lng"] = locationsRequest.longitude
            queryParams["radius"] = locationsRequest.radius
        } else {
            // Only some of the three keys set (for example lat and lng with no radius, or radius 5
            // with no lat or lng), or a radius of 0, is rejected here, before any request is built.
            // A radius of 0 is rejected even when lat and lng are both present, because the earlier
            // branch requires a non-zero radius.
            val errorModel = ErrorModel(
                status = "failure",
                error = "Either pass all three keys 'lat' and 'lng' & 'radius' or pass none of these",
                message = "Something went wrong, please try again",
            )
            // The 400 is built locally, not returned by the server. The return keeps the GET from
            // running, so failure is called once and success never is.
            failure(CustomError(400, errorModel))
            return
        }
        // Optional filters are added only when non-null, so a null field leaves its key out of the
        // query instead of sending it with no value.
        locationsRequest.limit?.let {
            queryParams["limit"] = it
        }
        locationsRequest.page?.let {
            queryParams["page"] = it
        }
        locationsRequest.type?.let {
            queryParams["type"] = it
        }
        locationsRequest.parkingType?.let {
            queryParams["parking_type"] = it
        }
        locationsRequest.city?.let {
            queryParams["city"] = it
        }
        locationsRequest.vehicleType?.let {
            // Only the first vehicle type is sent. For example, a list of two types sends just the
            // first, and an empty list sends no vehicle_type key.
            if (it.isNotEmpty()) queryParams["vehicle_type"] = it[0]
        }
        locationsRequest.connectorType?.let {
            // A connector_type is sent only when the list holds exactly one entry. Two or more
            // entries, or none, send no connector filter at all.
            if (it.isNotEmpty() && it.size == 1) queryParams["connector_type"] = it[0]
        }

        return RequestBuilder()
            .createHTTPGetRequest(
                eventType = AtherEventType.GET_LOCATIONS_LIST_V2,
                urlParameters = "",
                queryParameters = queryParams,
                token = token,
                success = success,
                failure = failure,
            )
    }

    /**
     * getLocationDetailsV2Api is used to get details of a location associated with a charging point
     */
    fun getLocationDetailsV2Api(
        locationUUID: String,
        token: String,
        success: (timeTaken: Double, data: LocationsV2Item) -> Unit,
        failure: (error: CustomError) -> Unit,
    ) {
        return RequestBuilder()
            .createHTTPGetRequest(
                eventType = AtherEventType.GET_LOCATION_DETAILS_V2,
                urlParameters = "/$locationUUID",
                token = token,
                success = success,
                failure = failure,
            )
    }

    /**
     * getAllIssues is used to get list of issues that can be reported by the user
     */
    fun getAllIssues(
        token: String,
        success: (timeTaken: Double, data: HashMap<String, String>) -> Unit,
        failure: (error: CustomError) -> Unit,
    ) {
        return RequestBuilder()
            .createHTTPGetRequest(
                eventType = AtherEventType.GET_ALL_ISSUES,
                urlParameters = "",
                token = token,
                success = success,
                failure = failure,
            )
    }

    /**
     * createIssue is used to report an issue
     */
    fun createIssue(
        token: String,
        reportIssueApiRequest: ReportIssueApiRequest,
        success: (timeTaken: Double, data: CreateIssueResponse) -> Unit,
        failure: (error: CustomError) -> Unit,
    ) {
        return RequestBuilder()
            .createHTTPPostRequest(
                eventType = AtherEventType.CREATE_ISSUE,
                chargingParameters = ChargingParameters(),
                token = token,
                requestBody = reportIssueApiRequest,
                success = success,
                failure = failure,
            )
    }

    /**
     * getFavouriteAndRecentList is used to get list of favourite and recent locations
     */
    fun getFavouriteAndRecentList(
        publicCommunityRecentFavouriteRequest: PublicCommunityRecentFavouriteRequest,
        token: String,
        success: (timeTaken: Double, data: List<LocationsData>) -> Unit,
        failure: (error: CustomError) -> Unit,
    ) {
        val query = hashMapOf<String, Any?>()
        // Both keys are always put into the map, even when their values are null.
        query["infra_type"] = publicCommunityRecentFavouriteRequest.infraType
        query["saved_as"] = publicCommunityRecentFavouriteRequest.savedAs

        return RequestBuilder()
            .createHTTPGetRequest(
                eventType = AtherEventType.GET_FAVOURITES_RECENTS,
                urlParameters = "",
                queryParameters = query,
                token = token,
                success = success,
                failure = failure,
            )
    }

    /**
     * addRemoveFavouriteRecent is used to add or remove a location from favourite or recent list
     */
    fun addRemoveFavouriteRecent(
        eventType: AtherEventType,
        locationUUID: LocationsUUIDRequest,
        token: String,
        success: (timeTaken: Double, data: CommonSuccessResponse) -> Unit,
        failure: (error: CustomError) -> Unit,
    ) {
        return RequestBuilder()
            .createHTTPPostRequest(
                eventType = eventType,
                chargingParameters = ChargingParameters(),
                token = token,
                requestBody = locationUUID,
                success = success,
                failure = failure,
            )
    }
}
