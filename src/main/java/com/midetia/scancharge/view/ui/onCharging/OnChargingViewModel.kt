/*
 * Holds the state of an ongoing charge and drives its stop, emergency and home actions. At
 * construction it reads the stored charging ids once to fill the fare text and the charger type.
 * The charger type later picks which stop action is sent through kmmMethodCallBack, and every
 * result that call emits lands in stopChargingState for observers. Emergency and home clicks go
 * out through ScanService.scanListeners. The home click also cancels countDownTimer and sends the
 * remaining minutes as JSON.
 */
package com.midetia.scancharge.view.ui.onCharging

import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.requestModels.ChargingParameters
import com.midetia.cosmopolitan.dataModels.requestModels.QRStopChargeRequest
import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData as ScanChargingSessionData
import com.midetia.scancharge.utils.ScanService
import com.midetia.scancharge.view.ui.startCharging.StartChargingDuration
import com.midetia.sharedmodule.BaseViewModel
import com.midetia.sharedmodule.data.dispatcher.DispatcherProvider
import com.midetia.sharedmodule.data.preference.dataStore.UUIDS
import com.midetia.sharedmodule.data.state.Result
import com.midetia.sharedmodule.di.CommonDataStore
import com.midetia.sharedmodule.network.interfaces.KmmLibCallback
import com.midetia.sharedmodule.utils.ModuleNavigation
import com.midetia.sharedmodule.utils.SESSION_DETAILS_INTERVAL
import com.midetia.sharedmodule.utils.convertMinutesTOduration
import com.midetia.sharedmodule.utils.logEventsToFireBaseAnalytics
import com.google.gson.Gson

import java.util.Timer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class OnChargingViewModel(
    private val kmmLibCallback: KmmLibCallback,
    val dispatcher: DispatcherProvider,
    val dataStore: CommonDataStore,
    val network: MutableLiveData<Boolean>
) : BaseViewModel(kmmLibCallback, dispatcher, dataStore, network) {

    /**
     * Filled once by the second init block. It stays null when no ids are stored.
     */
    var uuids : UUIDS? = null

    lateinit var isFinishedTime: MutableStateFlow<Boolean>
    var isStartChargingOnChargingProgress: Boolean = false
    var chargingDuration: StartChargingDuration? = null
    var chargingSessionDuration: ChargingSessionData? = null
    var totalMin: Long = 0
    lateinit var getSessionState: MutableStateFlow<Result<ChargingSessionData>>
    lateinit var stopChargingState: MutableStateFlow<Result<ChargingSessionData>>
    lateinit var isEmergencySheetOpen: MutableStateFlow<Boolean>
    lateinit var isEmergencySheetCollect: MutableStateFlow<Boolean>
    var countDownTime: Long = 0
    val countDownTimeInterval = SESSION_DETAILS_INTERVAL
    var countDownTimer: Timer? = null

    var hours : Int = 0
    var minutes : Int = 0
    var seconds : Int = 0
    lateinit var isChargingStopped: MutableStateFlow<Boolean>
    lateinit var chargerType: MutableLiveData<String>
    var latestTimeMilliseconds: Long = 0
    lateinit var powerConsumed: MutableStateFlow<String>
    lateinit var fareDetails: MutableStateFlow<String>

    /**
     * This block must run before the one below, which writes fareDetails and chargerType; reading
     * those lateinit fields earlier would throw.
     */
    init {
        isFinishedTime = MutableStateFlow(false)
        // Both result flows start as Initial with empty session data, so collectors always get a
        // value before any network reply.
        getSessionState = MutableStateFlow(Result.Initial(ScanChargingSessionData()))
        stopChargingState = MutableStateFlow(Result.Initial(ScanChargingSessionData()))
        isEmergencySheetOpen = MutableStateFlow(true)
        isEmergencySheetCollect = MutableStateFlow(false)
        isChargingStopped = MutableStateFlow(false)
        chargerType = MutableLiveData("PUBLIC")
        powerConsumed = MutableStateFlow("")
        fareDetails = MutableStateFlow("")
    }

    // Reads the stored charging ids synchronously so fare and pod type are set before use
    init {
        // runBlocking holds the constructing thread until the first stored value arrives. If
        // nothing is stored, uuids stays null, fareDetails becomes the text "null" and chargerType
        // becomes null.
        runBlocking {
            uuids = commonDataStore?.getChargingUUIDS()?.firstOrNull()
            fareDetails.value = uuids?.fareCost.toString()
            chargerType.value = uuids?.podType
        }
    }

    /**
     * Nothing is launched when dispatcherProvider is null. Otherwise the call runs on its io
     * dispatcher and copies each emitted result into stopChargingState.
     */
    fun stopCharging(chargingParameters: ChargingParameters, qrStopChargeRequest: QRStopChargeRequest, token: String) {
        dispatcherProvider?.let {
            viewModelScope.launch(it.io) {
                // The comparison is exact. A podType of "public" or null selects
                // "STOP_CHARGE_SEMI_PRIVATE"; only "PUBLIC" selects "STOP_CHARGE_QR".
                val action = if(chargerType.value == "PUBLIC") "STOP_CHARGE_QR" else "STOP_CHARGE_SEMI_PRIVATE"
                kmmMethodCallBack.kmmCallBack(qrStopChargeRequest,ScanChargingSessionData(), chargingParameters, action, token).collect {
                    stopChargingState.value = it
                }
            }
        }
    }

    /**
     * The sheet flag is cleared before navigating. The navigation is silently skipped when
     * scanListeners is null.
     */
    fun emergencyHelp(view: View) {
        logEventsToFireBaseAnalytics("ag_Emergency_Clicked_ChrgInProg")
        isEmergencySheetOpen.value = false
        ScanService.scanListeners?.onClick(ModuleNavigation.EMERGENCY_SCREEN)
    }

    /**
     * Cancels the timer before leaving so it stops firing.
     */
    fun onHomeClick(view: View) {
        countDownTimer?.cancel()
        // A session value wins, and its minutesRemaining must then be non-null. Without one,
        // chargingDuration.minutes is used. If both are null, 0 minutes is converted.
        ScanService.scanListeners?.onClick(ModuleNavigation.LEV_HOME_SCREEN, Gson().toJson(convertMinutesTOduration(
            if (chargingSessionDuration != null) chargingSessionDuration?.minutesRemaining!!
            else chargingDuration?.minutes ?: 0
        )))
    }
}
