package com.obbetia.home.ui.home

import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.BannerData
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.utils.TimeUtils
import com.obbetia.common.utils.hasAppAccess
import com.obbetia.common.utils.isEnabled
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.obbetia.home.ui.home.HomeContract.ChargingData
import com.obbetia.home.ui.home.HomeContract.Effect
import com.obbetia.home.ui.home.HomeContract.Event
import com.obbetia.home.ui.home.HomeContract.State
import com.obbetia.home.utils.FeatureDiscoveryUtils
import com.obbetia.home.utils.TPMSHelper
import com.obbetia.repos.scooterrepo.ScooterRepo
import com.obbetia.repos.universalconfigrepo.UniversalConfigRepo
import kotlin.text.HexFormat
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class HomeViewModel(
    internal val scooterRepo: ScooterRepo,
    private val universalConfigRepo: UniversalConfigRepo,
    private val remoteConfig: RemoteConfig,
    private val atherConfigManager: AtherConfigManager,
    internal val sessionManager: SessionManager
) : BaseViewModel<State, Event, Effect>() {

    private fun setChargingState(transform: (ChargingData) -> ChargingData) {
        setState {
            // The transform receives the current chargingData, so updates compose on the latest
            // state.
            copy(chargingData = transform(chargingData))
        }
    }

    private var navigationJob: Job? = null
    private val jobList = mutableListOf<Job>()

    private fun getTPMSData(scooter: Scooter) {
        // A scooter without TPMS data leaves the existing pressure and status values unchanged.
        scooter.tpms?.let { tpmsData ->
            setState {
                copy(
                    frontTPMSPressure = tpmsData.frontTyrePressure,
                    rearTPMSPressure = tpmsData.rearTyrePressure,
                    frontTPMSStatus = TPMSHelper.getFrontTpmsStatus(tpmsData),
                    rearTPMSStatus = TPMSHelper.getRearTpmsStatus(tpmsData)
                )
            }
        }
    }

    private fun observeFireBaseData(scooterGen: String?) {
        Timber.d("Scooter Generation id : $scooterGen")
        val bannerDataList = mutableListOf<BannerData>()
        viewModelScope.launch {
            // Get vehicle service info
            val vehicleServiceInfoFlow = scooterRepo.getVehicleServiceInfo()

            // Get Firebase banner data only if there is app access
            val repairingInfoFlow = if (viewState.value.scooter.hasAppAccess()) {
                universalConfigRepo.observeFireBaseData(scooterGen ?: "")
            } else {
                // A single null lets combine emit once vehicle service info arrives, so the
                // service banner still shows without app access.
                flow { emit(null) }
            }

            combine(vehicleServiceInfoFlow, repairingInfoFlow) { vehicleServiceInfo, repairingInfo ->
                // Build updated list directly from repairingInfo and vehicleServiceInfo
                val orderedBannerList = repairingInfo?.let { info ->
                    info.filter { it.isEnabled == true }.mapNotNull { item ->
                        when {
                            // A vehicle_service entry is replaced by the remote config banner and
                            // is never checked against the closed-banner map. Closing it is
                            // tracked by clearing the service title and description instead.
                            item.type == "vehicle_service" -> {
                                // Vehicle service banner is always built from remote config
                                vehicleServiceInfo?.let { getFireBaseDataFromRemoteConfig(it) }
                            }
                            // Other banners are hidden once closed for the selected scooter. The
                            // key is "<type>_<scooterId>", so closing on one scooter leaves the
                            // same banner visible on another.
                            !isClosedFireBaseBanner(item.type) -> item.copy(fromHomeBanner = false)
                            else -> null
                        }
                    }
                } ?: vehicleServiceInfo?.let { getFireBaseDataFromRemoteConfig(it) }?.let { listOf(it) } ?: emptyList()
                // The shared list is rebuilt on every combine emission and a snapshot copy is
                // emitted. This keeps later mutations from changing state that was already
                // published.
                bannerDataList.clear()
                bannerDataList.addAll(orderedBannerList)
                bannerDataList.toList()
            }.collect { orderedBannerList ->
                // Update state with the computed list - always update to reflect latest data
                setState {
                    copy(bannerDataList = orderedBannerList)
                }
            }
        }
    }

    private fun observeFeatureDiscoveryData() {
        // The tag is recomputed only when featureDiscoveryData changes, not on every config
        // emission.
        atherConfigManager.atherConfigFlow.distinctUntilChangedBy { it.featureDiscoveryData }
            .onEach { item ->
                setState { copy(showLiveLocationNewTag = FeatureDiscoveryUtils.showLiveLocationNewTag(this.scooter, item.featureDiscoveryData)) }
            }.launchIn(viewModelScope)
    }

    private fun updateClosedFireBaseBanner(type: String) {
        viewModelScope.launch {
            updateClosedFireBaseBannerState(type)
        }
    }

    private fun isClosedFireBaseBanner(type: String): Boolean {
        val closeTimeConfig =
            sessionManager.getUserSession().closedFireBaseBanner["${type}_${getSelectedScooterId()}"]
                ?: false
        return closeTimeConfig
    }

    private fun closeFireBaseBanner(type: String, index: Int, source: String) {
        val currentBannerList = viewState.value.bannerDataList
        // ex : -> 0 1 2 removing index as 2
        if (currentBannerList.size > index) {

            if (source.lowercase() == "vehicle_service") {
                // Mark service banner as closed using title/description empty as source of truth
                setVehicleServiceTitleAndDescEmpty()
            } else {
                updateClosedFireBaseBanner(type)
            }

            // New list -> 0 1 removing index as 2
            val newList = currentBannerList.toMutableList().apply { removeAt(index) }

            setState {
                copy(bannerDataList = newList)
            }
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun getFireBaseDataFromRemoteConfig(vehicleServiceInfo: Scooter.VehicleService): BannerData? {
        return remoteConfig.getVehicleServiceBannerData(vehicleServiceInfo.subStatus.lowercase())
            ?.apply {
                // Colour hex strings are the RGB part of the ARGB colour value
                backgroundColor =
                    backgroundColor?.ifBlank { AtherColorTokens.Surface.Default.primaryLight.value.toHexString(HexFormat.Default).take(8).takeLast(6) }
                // Always set title and description from remote config
                title = if (title.color.isNullOrBlank()) {
                    BannerData.TextConfigModel(AtherColorTokens.Text.primaryOnLight.value.toHexString(HexFormat.Default).take(8).takeLast(6), vehicleServiceInfo.title)
                } else {
                    BannerData.TextConfigModel(color = title.color, text = vehicleServiceInfo.title)
                }
                description = if (description.color.isNullOrBlank()) {
                    BannerData.TextConfigModel(AtherColorTokens.Text.primaryOnLight.value.toHexString(HexFormat.Default).take(8).takeLast(6), vehicleServiceInfo.description)
                } else {
                    BannerData.TextConfigModel(
                        color = description.color,
                        text = vehicleServiceInfo.description
                    )
                }
                if (vehicleServiceInfo.time.isNotBlank()) {
                    // toLong throws on a non-blank time that is not numeric. The blank check only
                    // skips empty or whitespace values.
                    val localDateTime = TimeUtils.timeStampToDateTime(vehicleServiceInfo.time.toLong())
                    localDateTime?.let { dateTime -> 
                        TimeUtils.format(dateTime, "dd MMM")?.let{
                            // The date is formatted as "dd MMM" and split on the first space, e.g.
                            // "05 Mar" becomes "05" to "MAR". If there is no space, both parts
                            // fall back to empty strings.
                            val first = it.substringBefore(' ', "")
                            val second = it.substringAfter(' ', "").uppercase()
                            dateAndMonth = first to second
                        }
                        
                    }
                }
            }
    }

    private fun onBannerCardClick(position: Int, fireBaseData: BannerData) {
        // Banners with multiple interactions enabled stay on screen after a click. All others are
        // closed before any deep link navigation.
        if (!fireBaseData.multipleInteractionsEnabled.isEnabled()) {
            closeFireBaseBanner(fireBaseData.type, position, fireBaseData.source)
        }
        // A blank deep link only closes the banner, with no navigation effect.
        if (fireBaseData.deeplink.isNotBlank()) {
            setEffect {
                Effect.Navigation.NavigateToDeepLink(
                    deepLink = fireBaseData.deeplink,
                    vin = (sessionManager.userSession.selectedScooter?.vin)
                )
            }
        }
    }

    private fun setVehicleServiceTitleAndDescEmpty() {
        viewModelScope.launch {
            scooterRepo.updateServiceTitleAndDescEmpty()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // navigationJob and the jobs in jobList are cancelled explicitly when the model is
        // cleared.
        navigationJob?.cancel()
        removeListeners()
    }

    private fun removeListeners() {
        jobList.forEach { it.cancel() }
        jobList.clear()
    }

    private fun isPingFrequencyExceeded(warningPingTimeInMinute: Int = 5): Boolean {
        // Fewer than 5 stored ping timestamps never counts as exceeded. Otherwise the age of the
        // first stored timestamp is compared with the window, for example a first ping 3 minutes
        // ago with a 5 minute window returns true.
        if (sessionManager.userSession.pmsPingTimeStampList.size < 5) {
            return false
        }
        // With at least 5 entries firstOrNull is never null here; the fallback would make the
        // difference 0.
        val timeDiff = System.currentTimeMillis() - (sessionManager.userSession.pmsPingTimeStampList.firstOrNull() ?: System.currentTimeMillis())
        val minutesDiff = TimeUtils.convertTimeToMinutes(timeDiff)

        return minutesDiff < warningPingTimeInMinute
    }

    private fun logHaloEvent(event: String, customParams: HashMap<String, String?> = hashMapOf()) {
        val state = viewState.value
        val defaultParams = hashMapOf(
            "user_type" to "ather_owner",
            "halo_type" to if (state.storedHaloData?.isHaloPro == true) "halo" else "halo_bit",
            "color" to if (state.storedHaloData?.isHaloPro == true) {
                // storedHaloData is known to be non-null in this branch because isHaloPro == true.
                state.storedHaloData.haloColor.name.lowercase()
            } else {
                "bit"
            },
            "serial_number" to state.storedHaloData?.serialNo,
            "firmware_version" to state.storedHaloData?.firmwareVersion
        )
        val params = hashMapOf<String, String?>().apply {
            putAll(customParams)
            // Default params are put after the custom ones, so a custom entry with the same key as
            // user_type, halo_type, color, serial_number or firmware_version is overwritten.
            putAll(defaultParams)
        }
        logAnalyticEvent(event, params = params)
    }

}
