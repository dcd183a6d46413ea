/*
 * Backs the vehicle service screens by reading the selected scooter and user location from the
 * session, fetching service centers and the ongoing service card through the repos, and publishing
 * each result as a Resource in LiveData. getScooterDetails runs in init and fills the coordinate
 * and subscriber fields that later calls read. getServiceCenterLocationDetails also reads the
 * mutable search fields (type, cityName, selected coordinates, pageNo), which callers set
 * beforehand. Each network call checks the monitor first and reports offline state through its own
 * LiveData. Analytics events record serviceable or non-serviceable results and card data gaps, and
 * saveTripLocation stores a destination before opening the trip planner.
 */
package com.obbetia.vehicleservice.ui.vehicleService

import dagger.hilt.android.lifecycle.HiltViewModel
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.datastore.models.ServiceCenterData
import com.obbetia.common.datastore.models.ServiceCenterResponse
import com.obbetia.common.datastore.models.TripLocation
import com.obbetia.common.datastore.models.toBasicScooterInfo
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.common.utils.Dispatchers
import com.obbetia.common.utils.ScooterVariant
import com.obbetia.common.utils.getVariant
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.obbetia.navigation.models.FlowType
import com.obbetia.navigation.models.LocationType
import com.obbetia.networkutils.NetworkMonitor
import com.obbetia.networkutils.Result
import com.obbetia.repos.scooterrepo.ScooterRepo
import com.obbetia.repos.servicecenterrepo.ServiceCenterRepo
import com.obbetia.vehicleservice.ui.destinationHolders.PwaHolderFragmentDirections
import com.obbetia.vehicleservice.ui.vehicleServiceMap.VehicleServiceMapFragmentDirections
import com.obbetia.vehicleservice.utils.Resource
import com.obbetia.vehicleservice.utils.VsScreenType
import com.obbetia.vehicleservice.utils.isEmptyString
import com.midetia.coronalite.dataModels.responseModels.ServiceCardData
import com.midetia.coronalite.dataModels.responseModels.ServiceCardResponse
import javax.inject.Inject
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class VehicleServiceViewModel @Inject constructor(
    @ApplicationInstance app: Application,
    private val serviceCenterRepo: ServiceCenterRepo,
    val scooterRepo: ScooterRepo,
    val sessionManager: SessionManager,
    private val networkHelper: NetworkMonitor,
    val remoteConfig: RemoteConfig,
    private val atherConfigManager: AtherConfigManager
) : AndroidViewModel(app) {
    /**
     * Set from the last successful center fetch. It decides the location_type value in
     * logEventWithServiceCenterName.
     */
    var isAlternative = false
    var isSubscriber = false
    /**
     * Assigned only when the session has a selected scooter, so reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scooter: Scooter
    /**
     * Must be assigned before getServiceBookingPwaUrl is called, or that call throws.
     */
    lateinit var selectedServiceCenterData: ServiceCenterData
    /**
     * Updated only when a response carries pagination. A null page count there becomes 1.
     */
    var totalPage = 0
    val serviceLocationList = MutableLiveData<List<ServiceCenterData>?>()
    val vehicleServiceResponse = MutableLiveData<Resource<ServiceCenterResponse>>()
    val hasInternet = MutableLiveData<Boolean>()
    private val serviceCardRes = MutableLiveData<Resource<ServiceCardResponse>>()

    val serviceCardResponse: LiveData<Resource<ServiceCardResponse>>
        get() = serviceCardRes

    /**
     * Falls back to the fixed default when config returns null or blank text.
     */
    var supportNumber: String = atherConfigManager.getAppLoginSupportNumber().takeIf { it.isNullOrBlank().not() } ?: "08000000000"

    var vehicleRegNumber = ""

    var cityName = "Bengaluru"

    var selectedLat = ""

    var selectedLong = ""

    var scooterLat = ""

    var scooterLong = ""

    var userLat = ""

    var userLon = ""

    /**
     * Sent unchanged as the page argument of every center fetch.
     */
    var pageNo = 1

    var serviceCenterList = mutableListOf<ServiceCenterData>()

    var type = ""

    var subStatus = ""

    private fun showNoNetwork() {
        hasInternet.value = false
    }

    fun getScooterDetails() {
        // The coordinates are stored as strings, and a missing scooter, GPS fix or user location
        // leaves them empty rather than null.
        val selectedScooter = sessionManager.getUserSession().getSelectedScooter()
        isSubscriber = (selectedScooter.getVariant() == ScooterVariant.SUBSCRIBER)
        scooterLat = (selectedScooter?.bike?.gpsLocation?.lat)?.toString() ?: ""
        scooterLong = (selectedScooter?.bike?.gpsLocation?.lng)?.toString() ?: ""
        vehicleRegNumber = (selectedScooter?.registration) ?: ""
        val userLocation = sessionManager.getUserSession().userLocation
        userLat = (userLocation?.latitude)?.toString() ?: ""
        userLon = (userLocation?.longitude)?.toString() ?: ""
        try {
            sessionManager.getUserSession().getSelectedScooter()?.let {
                scooter = it
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

    }


    /**
     * Runs once at construction, so the fields reflect the scooter selected then. Call
     * getScooterDetails again if the selection changes.
     */
    init {
        getScooterDetails()
    }

    fun getServiceCenterLocationDetails() {
        if (networkHelper.isCurrentlyConnected()) {
            hasInternet.value = true
            // The work runs on the io dispatcher, so every LiveData update inside uses postValue,
            // not value.
            viewModelScope.launch(Dispatchers.io) {
                // No city filter when searching around the current location
                serviceCenterRepo.getServiceCentersList(
                    if (type.equals("") || (type.equals("CURRENT_LOCATION")))
                        ""
                    else
                        cityName, if (isSubscriber) scooterLat else userLat,
                    if (isSubscriber) scooterLong else userLon, selectedLat, selectedLong, pageNo,
                ).collect { result ->
                    when (result) {
                        is Result.Success -> {
                            // Posts the raw list, which may be null, before
                            // vehicleServiceResponse, so list observers can update before the
                            // success state arrives.
                            serviceLocationList.postValue(result.data.data)
                            result.data.pagination?.let { totalPage = it.totalPage ?: 1 }
                            isAlternative = result.data.isAlternative ?: false
                            if (isAlternative)
                                logAnalyticEvent("VS_NON_SERVICEABLE_LOCATION", customParam = getLogEventParam())
                            else
                                logAnalyticEvent("VS_SERVICEABLE_LOCATION", customParam = getLogEventParam())
                            vehicleServiceResponse.postValue(Resource.success(result.data))
                        }

                        is Result.Error -> {
                            // A failed fetch reports code 0, and offline state is reported only
                            // through hasInternet.
                            vehicleServiceResponse.postValue(Resource.error(result.errorMessage, null, 0))
                            logAnalyticEvent("VS_GET_CENTERS_API_FAILED", customParam = getLogEventParam())
                        }

                        is Result.Loading -> vehicleServiceResponse.postValue(Resource.loading(null))
                    }
                }
            }
        } else {
            // Neither Resource LiveData is touched offline, so it keeps its last state.
            showNoNetwork()
        }
    }

    private fun getLogEventParam(): HashMap<String, Any> {
        return hashMapOf<String, Any>("city_name" to cityName)
    }

    fun logEventWithServiceCenterName(eventName: String, serviceCenterName: String) {
        val hashMap = hashMapOf<String, Any>(
            "city_name" to cityName,
            "location_type" to if (isAlternative) "non-servicable" else "serviceable",
            "service_center_name" to serviceCenterName
        )
        // location_type comes from the last center fetch, so it is "serviceable" until a fetch
        // returns isAlternative true.
        hashMap.let { logAnalyticEvent(eventName, customParam = it) }
    }

    fun getOngoingServiceData(subStatus: String?) {
        // Runs on the main dispatcher, and each repo result is posted to serviceCardRes as it is
        // collected.
        viewModelScope.launch {
            if (networkHelper.isCurrentlyConnected()) {
                val vinNo = sessionManager.getUserSession().getSelectedScooter()?.vin
                // When the selected scooter has no VIN, nothing is fetched or posted, and
                // serviceCardRes keeps its previous value.
                if (!isEmptyString(vinNo)) {
                    serviceCenterRepo.getOngoingServiceData(vinNo, subStatus).onEach {
                        when (it) {
                            is Result.Success -> {
                                serviceDataSuccess(it.data)
                            }

                            is Result.Error -> {
                                serviceCardRes.postValue(
                                    Resource.error(it.errorMessage, null, null)
                                )
                            }

                            is Result.Loading -> {
                                serviceCardRes.postValue(Resource.loading(null))
                            }
                        }
                    }.collect()
                }

            } else {
                // The offline case reports code 504 with a fixed message, unlike the center fetch,
                // which uses hasInternet.
                serviceCardRes.postValue(
                    Resource.error(
                        "Please check your internet connection",
                        null,
                        504
                    )
                )
            }
        }
    }

    private fun serviceDataSuccess(serviceCardResponse: ServiceCardResponse) {
        serviceCardRes.postValue(Resource.success(serviceCardResponse))
        // Posts success before checking for missing text, so observers get the card even when an
        // error event is logged.
        serviceCardResponse.data?.let { generateErrorEvents(it) }
    }

    private fun generateErrorEvents(serviceCardData: ServiceCardData) {
        // Only cards with a sub-status are checked, and the else-if logs at most one event. A card
        // with both title and description blank logs only the title error.
        if (serviceCardData.subStatus.isNullOrBlank().not()) {
            if (serviceCardData.title.isNullOrBlank()) {
                logAnalyticEvent(
                    "vs_service_card_title_error",
                    customParam = hashMapOf("vs_service_card_title_param" to ("Title is empty for " + serviceCardData.subStatus))
                )

            } else if (serviceCardData.description.isNullOrBlank()) {
                logAnalyticEvent(
                    "vs_service_card_desc_error",
                    customParam = hashMapOf("vs_service_card_desc_param" to ("`Description is empty for " + serviceCardData.subStatus))
                )
            }
        }
    }

    fun addLogEventForPickupSupportEvent(serviceResponse: ServiceCardResponse?) {
        serviceResponse?.let {
            val hashMap = hashMapOf<String, Any>()
            // A missing meta or request id is sent as an empty string. A null response logs
            // nothing.
            hashMap["serviceRequestId"] = it.meta?.serviceRequestId?.toString() ?: ""
            logAnalyticEvent(
                "vs_sla_reach_out_clicked",
                customParam = hashMap
            )
        }
    }

    fun getServiceBookingPwaUrl(vinNumber: String): String {
        // A null center id becomes 0, which makes the method return an empty string. Missing
        // scooter coordinates fall back to "0.0". For example, center 12 with empty scooterLat and
        // scooterLong gives scLat=0.0 and scLng=0.0 in the URL.
        val centerId = selectedServiceCenterData.id ?: 0
        val lat = scooterLat.takeIf { scooterLat.isNotEmpty() } ?: "0.0"
        val lng = scooterLong.takeIf { scooterLong.isNotEmpty() } ?: "0.0"
        return if (centerId != 0 && lat.isNotEmpty() && lng.isNotEmpty()) {
            String.format(
                "https://booking.example/service-booking/%s/select-slot/%s?scLat=%s&scLng=%s",
                vinNumber,
                centerId.toString(),
                lat,
                lng
            )
        } else {
            ""
        }
    }

    fun resetsServiceCardObserver() {
        // Uses value, not postValue, so it must be called on the main thread. It resets observers
        // to loading so they do not act again on a stale success or error.
        serviceCardRes.value = Resource.loading(null)
    }

    fun setVehicleServiceSubStatusEmpty() {
        viewModelScope.launch { scooterRepo.updateServiceSubStatusEmpty() }
    }

    fun setVehicleServiceTitleAndDescEmpty() {
        viewModelScope.launch { scooterRepo.updateServiceTitleAndDescEmpty() }
    }

    fun saveTripLocation(
        tripLocation: TripLocation,
        navController: NavController,
        showTripPlanner: Boolean,
        vsScreenType: VsScreenType
    ) {
        viewModelScope.launch {
            val selectedScooterId = sessionManager.getUserSession().getSelectedScooterId()
            // Replaces the whole tripLocations map with one entry for the selected scooter,
            // dropping entries stored for any other scooter.
            sessionManager.updateUserSession { it.copy(tripLocations = persistentMapOf(selectedScooterId to listOf(tripLocation))) }

            // Navigation starts after the session update call returns. Each screen type uses the
            // action defined from its own fragment because a NavDirections action belongs to its
            // source destination. All three pass the same arguments.
            when(vsScreenType){
                VsScreenType.PWA_SCREEN -> {
                    navController.navigate(
                        PwaHolderFragmentDirections.actionPwaHolderFragmentToTripPlannerHolderFragment(
                            showTripPlanner,
                            LocationType.SERVICE,
                            FlowType.VEHICLE_SERVICE
                        )
                    )
                }
                VsScreenType.VEHICLE_SERVICE_SCREEN -> {
                    navController.navigate(
                        VehicleServiceFragmentDirections.actionVehicleServiceFragmentToTripPlannerHolderFragment(
                            showTripPlanner,
                            LocationType.SERVICE,
                            FlowType.VEHICLE_SERVICE
                        )
                    )
                }
                VsScreenType.VEHICLE_SERVICE_MAP_SCREEN -> {
                    navController.navigate(
                        VehicleServiceMapFragmentDirections.actionVehicleServiceMapFragmentToTripPlannerHolderFragment(
                            showTripPlanner,
                            LocationType.SERVICE,
                            FlowType.VEHICLE_SERVICE
                        )
                    )
                }
            }
        }
    }
    fun getScooterName() : String{
        // A missing selected scooter passes null to the config lookup, which then decides the
        // returned name.
        val selectedScooter = sessionManager.getUserSession().getSelectedScooter()?.toBasicScooterInfo()
        return atherConfigManager.getScooterNameByModel(selectedScooter)
    }
}
