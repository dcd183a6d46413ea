/*
 * Implements the service center repository on top of the vehicle service API. The two listing
 * methods each build a cold flow that emits Loading and then the single result of a request
 * wrapped by safeApiRequest, tagged with the same API event name. The ongoing service query is
 * handed to kmmApiHelper as a service event, and its flow is returned directly.
 */
package com.obbetia.repos.servicecenterrepo

import com.obbetia.common.datastore.models.ServiceCenterCities
import com.obbetia.common.datastore.models.ServiceCenterResponse
import com.obbetia.common.utils.APIEventName
import com.obbetia.network.api.VehicleServiceApi
import com.obbetia.network.helpers.SafeApiRequest
import com.obbetia.networkutils.KmmApiHelper
import com.obbetia.networkutils.Result
import com.obbetia.networkutils.apievents.ServiceEvent
import com.midetia.coronalite.dataModels.responseModels.ServiceCardResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ServiceCenterRepoImpl @Inject constructor(
    val vehicleService: VehicleServiceApi,
    private val safeApiRequest: SafeApiRequest,
    private val kmmApiHelper: KmmApiHelper,
) : ServiceCenterRepo {
    override fun getServiceCenterCities(
        storeType: String,
        onlyCity: Boolean,
        paging: Boolean,
    ): Flow<Result<ServiceCenterCities>> {
        // The flow is cold, so nothing runs until collection, and each new collector triggers a
        // fresh request.
        return flow {
            emit(Result.Loading)
            emit(
                safeApiRequest.apiRequest(
                    APIEventName.VEHICLE_SERVICE_CENTERS,
                ) {
                    vehicleService.getServiceCenterCities(storeType, onlyCity, paging)
                },
            )
        }
    }

    override fun getServiceCentersList(
        city: String,
        lat: String,
        long: String,
        scooterLat: String,
        scooterLong: String,
        pageNo: Int,
        pageSize: Int,
    ): Flow<Result<ServiceCenterResponse>> {
        return flow {
            emit(Result.Loading)
            emit(
                safeApiRequest.apiRequest(
                    APIEventName.VEHICLE_SERVICE_CENTERS,
                ) {
                    // pageSize here is 20 when the caller omits it, from the interface's default.
                    vehicleService.getServiceCentersList(city, lat, long, scooterLat, scooterLong, pageNo, pageSize)
                },
            )
        }
    }

    override fun getOngoingServiceData(vinNumber: String?, subStatus: String?): Flow<Result<ServiceCardResponse>> {
        // This method emits no Loading of its own; whatever the helper's flow emits reaches the
        // caller unchanged.
        return kmmApiHelper.callKmmApi(ServiceEvent.GetOnGoingServiceEvent(vinNumber, subStatus))
    }
}
