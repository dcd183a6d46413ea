package com.obbetia.home.ui.vehicleScreen.detailVehicleScreen

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.base.BLEAppManager
import com.obbetia.common.appAccessProvider.AppAccessProviderFactory
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.Features
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.common.utils.ScooterImageProvider
import com.obbetia.common.utils.ScooterVariant
import com.obbetia.common.utils.getVariant
import com.obbetia.common.utils.isDocumentsEnabled
import com.obbetia.common.utils.isTPMSEnabled
import com.obbetia.firebase.analytics.EventType
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.obbetia.home.ui.vehicleScreen.detailVehicleScreen.VehicleScreenContract.Effect
import com.obbetia.home.ui.vehicleScreen.detailVehicleScreen.VehicleScreenContract.Event
import com.obbetia.home.ui.vehicleScreen.detailVehicleScreen.VehicleScreenContract.State
import com.obbetia.home.utils.TPMSHelper
import com.obbetia.networkutils.Result
import com.obbetia.repos.scooterrepo.ScooterRepo
import com.obbetia.repos.userrepo.UserRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The vehicle screen: scooter card (name, image, registration, odo), tyre pressure, service,
 * documents and subscriptions, plus the optimised-charging and call-reject toggles. Scooter data
 * comes from the session; counts and statuses from the realtime database.
 */
@HiltViewModel
class VehicleScreenViewModel @Inject constructor(
    @ApplicationInstance app: Application,
    private val userRepo: UserRepo,
    private val remoteConfig: RemoteConfig,
    private val scooterRepo: ScooterRepo,
    private val sessionManager: SessionManager,
    private val appAccessProviderFactory: AppAccessProviderFactory,
    private val atherConfigManager: AtherConfigManager,
) : BaseViewModel<State, Event, Effect>(app) {

    private val atherStayConnectAction = AtherStayConnectAction(this)

    override fun setInitialState() = State(
        showTPMSCard = false,
        isBaseVariant = false,
        upcomingServiceDate = null,
        scooterName = "",
        scooterImageUrl = "",
        scooterNumber = "",
        odo = "",
        documentCount = null,
        activeSubscriptionCount = null,
        totalSubscriptionCount = null,
        lastServiceDate = "",
        optimiseChargingSwitchState = false,
        frontTyrePressure = 0,
        rearTyrePressure = 0,
        loading = false,
        frontTpmsStatus = TPMSStatus.OPTIMUM,
        rearTpmsStatus = TPMSStatus.OPTIMUM,
        showDocumentCard = false,
        vehicleServiceStatus = VehicleServiceStatus.OTHER,
        vehicleServiceDesc = "",
        showSubscriptionCard = false,
        showVehicleService = false,
        showAllAboutScooters = false,
        showCallRejectMessage = false,
        showLiveLocationTracking = false,
        showNewTagForLiveLocation = false,
    )

    init {
        AtherStayConnectFlow(sessionManager.userSessionFlow).onEach { enabled ->
            setState { copy(showCallRejectMessage = enabled) }
        }.launchIn(viewModelScope)
    }

    override fun handleEvents(event: Event) {
        when (event) {
            Event.OnScreenLoad -> loadScreen()
            Event.OnAllAboutScooterClick -> setEffect { Effect.Navigation.AllAboutScooterScreen }
            Event.OnOptimisedChargingSwitchClick -> {
                val enable = !viewState.value.optimiseChargingSwitchState
                setState { copy(optimiseChargingSwitchState = enable) }
                logAnalyticEvent("scooter_controls_optimised", EventType.CLICKED, hashMapOf<String, Any?>("enabled" to enable))
            }

            Event.OnDocumentClick -> setEffect { Effect.Navigation.DocumentScreen }
            Event.OnActiveSubscriptionClick -> setEffect { Effect.Navigation.SubscriptionScreen }
            Event.OnBackPress -> setEffect { Effect.Navigation.Back }
            Event.OnServiceCardClick -> setEffect { Effect.Navigation.VehicleServiceScreen }
            Event.OnCallRejectMessageClicked -> setEffect { Effect.Navigation.CallRejectMessageScreen }
            Event.OnLiveLocationTrackClick -> {
                setState { copy(showNewTagForLiveLocation = false) }
                setEffect { Effect.Navigation.LiveLocationTrackingScreen }
            }
        }
    }

    /** Turns the call-reject (stay connect) feature on or off on the dashboard. */
    fun setCallRejectEnabled(enable: Boolean) {
        viewModelScope.launch { atherStayConnectAction(enable) }
    }

    private fun loadScreen() {
        val scooter = sessionManager.userSession.selectedScooter ?: return
        val access = appAccessProviderFactory.createAppAccessProvider(scooter.vin)
        setState {
            copy(
                scooterName = atherConfigManager.getScooterNameByModel(scooter),
                scooterImageUrl = ScooterImageProvider(sessionManager, atherConfigManager)
                    .getSelectedScooterImageUrl(AtherConfigManager.ImageType.VEHICLE_SETTING_SCREEN, scooter).orEmpty(),
                scooterNumber = scooter.registration,
                odo = scooter.bike.odo,
                isBaseVariant = scooter.getVariant() == ScooterVariant.BASE,
                showTPMSCard = scooter.isTPMSEnabled(),
                showDocumentCard = scooter.isDocumentsEnabled(),
                showSubscriptionCard = access.getFeatureAccess(Features.SUBSCRIPTION),
                showVehicleService = access.getFeatureAccess(Features.VEHICLE_SERVICE),
                showAllAboutScooters = access.getFeatureAccess(Features.ALL_ABOUT_YOUR_SCOOTER),
                showLiveLocationTracking = scooter.features.atherStackLiveLocation == 1,
                showNewTagForLiveLocation = scooter.liveLocationSharing?.emergencyContacts.isNullOrEmpty(),
            )
        }
        if (scooter.isTPMSEnabled()) observeTpms()
        if (scooter.isDocumentsEnabled()) observeDocuments()
        observeService()
        observeSubscriptions()
    }

    private fun observeTpms() {
        scooterRepo.getTPMSInfo().onEach { result ->
            if (result is Result.Success) setState {
                copy(
                    frontTpmsStatus = TPMSHelper.getFrontTpmsStatus(result.data),
                    rearTpmsStatus = TPMSHelper.getRearTpmsStatus(result.data),
                )
            }
        }.launchIn(viewModelScope)
    }

    private fun observeDocuments() {
        userRepo.getDocuments().onEach { result ->
            if (result is Result.Success) setState {
                val docs = result.data
                copy(documentCount = docs.drivingLicence.size + docs.insurance.size + docs.registrationCertificate.size)
            }
        }.launchIn(viewModelScope)
    }

    private fun observeService() {
        scooterRepo.getVehicleServiceInfo().onEach { result ->
            when (result) {
                Result.Loading -> setState { copy(loading = true) }
                is Result.Error -> setState { copy(loading = false) }
                is Result.Success -> setState {
                    val subStatus = result.data.subStatus.orEmpty()
                    copy(
                        loading = false,
                        lastServiceDate = result.data.lastServicedDone.orEmpty(),
                        vehicleServiceStatus = when {
                            subStatus.isBlank() -> VehicleServiceStatus.OTHER
                            subStatus.contains("ongoing", ignoreCase = true) -> VehicleServiceStatus.ONGOING
                            else -> VehicleServiceStatus.UPCOMING
                        },
                        vehicleServiceDesc = subStatus,
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun observeSubscriptions() {
        scooterRepo.getScooterSubscription().onEach { result ->
            if (result is Result.Success) setState {
                val plans = listOfNotNull(result.data.connect, result.data.service)
                copy(
                    activeSubscriptionCount = plans.count { it.isActive() },
                    totalSubscriptionCount = plans.size,
                )
            }
        }.launchIn(viewModelScope)
    }

    private fun Scooter.Subscription.SubscriptionPlan.isActive() = status.equals("active", ignoreCase = true)
}
