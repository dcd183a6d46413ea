/*
 * Declares the service center data contract: city lookup, a paged list of service centers for
 * given user and scooter coordinates, and the ongoing service status for a vehicle, each exposed
 * as a flow of results.
 */
package com.obbetia.repos.servicecenterrepo

import com.obbetia.common.datastore.models.ServiceCenterCities
import com.obbetia.common.datastore.models.ServiceCenterResponse
import com.obbetia.networkutils.Result
import com.midetia.coronalite.dataModels.responseModels.ServiceCardResponse
import kotlinx.coroutines.flow.Flow

interface ServiceCenterRepo {
    fun getServiceCenterCities(
        storeType: String,
        onlyCity: Boolean,
        paging: Boolean,
    ): Flow<Result<ServiceCenterCities>>

    /**
     * pageSize defaults to 20 when omitted; overriding implementations cannot redeclare the
     * default and use this one.
     */
    fun getServiceCentersList(
        city: String,
        lat: String,
        long: String,
        scooterLat: String,
        scooterLong: String,
        pageNo: Int,
        pageSize: Int = 20,
    ): Flow<Result<ServiceCenterResponse>>

    fun getOngoingServiceData(vinNumber: String?, subStatus: String?): Flow<Result<ServiceCardResponse>>
}
