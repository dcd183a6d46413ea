/*
 * Drives the start-charging screen: it holds a charging duration picked in fixed steps, turns it
 * into hour and minute strings plus a fare estimate, and starts a charge session. The vehicle
 * list, fare estimation and start-charge requests each go through kmmMethodCallBack.kmmCallBack
 * with an operation key on the io dispatcher, and every emitted Result is cast and written into
 * its own StateFlow for the UI to observe. The plus and minus handlers change stepCount, derive
 * hours and minutes, post a StartChargingDuration and then call calculateDuration, which refreshes
 * the button flags and the estimated price. qrData decides which start-charge key is sent and
 * which pod is priced.
 */
package com.midetia.scancharge.view.ui.startCharging

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.midetia.coffee.dataModels.appDataModels.UserVehiclesData
import com.midetia.cosmopolitan.dataModels.appDataModels.FareEstimationData
import com.midetia.cosmopolitan.dataModels.appDataModels.QRData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.StartChargeResponse
import com.midetia.cosmopolitan.dataModels.requestModels.ChargingParameters
import com.midetia.cosmopolitan.dataModels.requestModels.StartChargeRequest
import com.midetia.cosmopolitan.gridcore.PodType
import com.midetia.cosmopolitan.services.CosmopolitanServices
import com.midetia.scancharge.R
import com.midetia.scancharge.utils.convertMinutesTOduration
import com.midetia.sharedmodule.BaseViewModel
import com.midetia.sharedmodule.data.dispatcher.DispatcherProvider
import com.midetia.sharedmodule.data.model.UserVehicleListClass
import com.midetia.sharedmodule.data.state.Result
import com.midetia.sharedmodule.di.CommonDataStore
import com.midetia.sharedmodule.network.interfaces.KmmLibCallback
import com.midetia.sharedmodule.utils.MAXIMUM_TIME
import com.midetia.sharedmodule.utils.decimalChecking
import com.midetia.sharedmodule.utils.logEventsToFireBaseAnalytics
import com.google.gson.Gson
import java.util.ArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class StartChargingViewModel(
    private val kmmLibCallback: KmmLibCallback,
    val dispatcher: DispatcherProvider,
    val dataStore: CommonDataStore,
    val network: MutableLiveData<Boolean>
) :
    BaseViewModel(
        kmmLibCallback,
        dispatcher,
        dataStore,
        network
    ) {

    /**
     * Price per step passed to the estimator whenever fareEstimationData.pricePerStep is nonzero;
     * starts at 30.
     */
    var price = 30
    var hours = 0
    var minutes = 0
    var qrData: QRData? = null
    var sessionUUID: String = ""
    var sessionID: String = ""
    var userId: String? = null
    /**
     * Last duration chosen with plus or minus; it stays empty until one of them runs, and
     * calculateDuration prices only what it holds.
     */
    val chargingDuration = MutableLiveData<StartChargingDuration>()
    var vehicleListState: MutableStateFlow<Result<List<UserVehiclesData>>> = MutableStateFlow(
        Result.Initial(
            listOf()
        )
    )
    val startChargeState: MutableStateFlow<Result<StartChargeResponse>> = MutableStateFlow(
        Result.Initial(
            StartChargeResponse()
        )
    )
    val estimatedFareState: MutableStateFlow<Result<FareEstimationData>> = MutableStateFlow(
        Result.Initial(
            FareEstimationData()
        )
    )
    var fareEstimationData: FareEstimationData = FareEstimationData()
    var selectionVehiclesList: ArrayList<UserVehiclesData> = arrayListOf()
    var selectionUserVehiclesList: MutableStateFlow<ArrayList<UserVehicleListClass>> =
        MutableStateFlow(arrayListOf())
    var category: MutableStateFlow<String> = MutableStateFlow("")
    var locationAddress: MutableStateFlow<String> = MutableStateFlow("")
    var locationName: MutableStateFlow<String> = MutableStateFlow("")
    var estimationPrice: MutableStateFlow<String> = MutableStateFlow("")
    var durationHour: MutableStateFlow<String> = MutableStateFlow("")
    var durationMinutes: MutableStateFlow<String> = MutableStateFlow("")
    var vehicleName: MutableStateFlow<String> = MutableStateFlow("")
    var isAddEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    var isMinusEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    var isStartChargingButtonEnable: MutableStateFlow<Boolean> = MutableStateFlow(false)
    var showInfoMessage: MutableStateFlow<Boolean> = MutableStateFlow(false)
    var backButtonEvent: MutableStateFlow<Boolean> = MutableStateFlow(true)

    /**
     * String resource id for the screen title, null until setTitle runs.
     */
    var title: MutableStateFlow<Int?> = MutableStateFlow(null)
    /**
     * Minutes added per step. With 30 and stepMax 40, the longest duration is 40 * 30 = 1200
     * minutes, or 20 hours.
     */
    var stepSize = 30
    var stepMax = 40
    var stepCount = 0
    /**
     * Set to true by getEstimatedFare before its request is launched.
     */
    var estimationApiCalled = false

    fun setTitle() {
        title.value = R.string.charge_vehicle
        backButtonEvent.value = true
    }

    fun getVehicleList(token: String) {
        vehicleListState.value = Result.Loading(listOf())
        // When dispatcherProvider is null nothing is launched and vehicleListState stays Loading.
        dispatcherProvider?.run {
            viewModelScope.launch(io) {
                // userId must be set before this call, or the !! throws inside the coroutine.
                kmmMethodCallBack.kmmCallBack(
                    Any(),
                    listOf<UserVehiclesData>(),
                    userId!!,
                    "FETCH_USER_VEHICLE_LIST",
                    token
                )
                    .collect {
                        Log.d("TAG", "getVehicleList: $it")
                        // Each emission from the callback flow replaces the state, so observers
                        // see Loading, then the final Success or error in order.
                        vehicleListState.value = it as Result<List<UserVehiclesData>>
                    }
            }
        }
    }

    fun startCharging(
        token: String,
        urlParameters: ChargingParameters,
        request: StartChargeRequest,
    ) {
        dispatcherProvider?.run {
            viewModelScope.launch(io) {
                kmmMethodCallBack.kmmCallBack(
                    request,
                    StartChargeResponse(),
                    urlParameters,
                    when (qrData?.podType) {
                        PodType.PUBLIC -> {
                            "START_CHARGE_QR"
                        }
                        else -> {
                            "START_CHARGE_SEMI_PRIVATE"
                        }
                    },
                    token
                ).collect {
                    startChargeState.value = it as Result<StartChargeResponse>
                }
            }
        }
    }

    fun getEstimatedFare(token: String) {
        estimationApiCalled = true
        dispatcherProvider?.run {
            viewModelScope.launch(io) {
                kmmMethodCallBack.kmmCallBack(
                    Any(),
                    FareEstimationData(),
                    qrData?.podUUID,
                    "GET_FARE_ESTIMATION",
                    token
                ).collect {
                    estimatedFareState.value = it as Result<FareEstimationData>
                }
            }
        }
    }

    // A zero step size or price per step falls back to 30
    fun getFareEstimate(startChargingDuration: StartChargingDuration): CharSequence {
        // A null pricePerStep counts as nonzero here, because null != 0 is true. In the two
        // branches where pricePerStep is nonzero, the price field is passed, not pricePerStep
        // itself.
        return when {
            fareEstimationData.pricePerStep != 0 && fareEstimationData.stepSize != 0 -> {
                CosmopolitanServices.getEstimatedFare(
                    convertMinutesTOduration(startChargingDuration),
                    fareEstimationData.stepSize!!,
                    price
                ).toString()
            }
            fareEstimationData.pricePerStep != 0 && fareEstimationData.stepSize == 0 -> {
                CosmopolitanServices.getEstimatedFare(
                    convertMinutesTOduration(startChargingDuration),
                    30,
                    price
                ).toString()
            }
            fareEstimationData.pricePerStep == 0 && fareEstimationData.stepSize != 0 -> {
                CosmopolitanServices.getEstimatedFare(
                    convertMinutesTOduration(startChargingDuration),
                    fareEstimationData.stepSize!!,
                    30
                ).toString()
            }
            else -> {
                CosmopolitanServices.getEstimatedFare(
                    convertMinutesTOduration(startChargingDuration),
                    30,
                    30
                ).toString()

            }
        }
    }

    fun calculateDuration() {
        durationHour.value = decimalChecking(hours)
        durationMinutes.value = decimalChecking(minutes)
        // The value set here is replaced by the network, vehicle and duration check a few lines
        // further down.
        isStartChargingButtonEnable.value = true
        // Plus stays enabled for stepCount 0 to 39; at 40 the limit is reached and it turns off.
        isAddEnabled.value = stepCount in 0 until stepMax
        isMinusEnabled.value = (stepCount > stepMax || stepCount > 0)
        // Starting needs a live network, a chosen vehicle name and a duration above zero; for
        // example, 0 steps gives 0h 0m and keeps the button off.
        isStartChargingButtonEnable.value =
            (isNetwork.value == true &&
                    vehicleName.value.isNullOrEmpty().not() && (hours != 0 || minutes != 0))
        // Before the first plus or minus the LiveData is empty, so estimationPrice keeps its empty
        // string.
        chargingDuration.value?.run {
            estimationPrice.value = getFareEstimate(this).toString()
        }
    }

    /**
     * Changes the buttons only at the two ends, a zero duration or more hours than MAXIMUM_TIME;
     * any duration in between leaves the flags as they are.
     */
    fun setDataForChargingDuration() {
        if (hours <= 0 && minutes <= 0) {
            isMinusEnabled.value = false
            isAddEnabled.value = true
        } else if (hours > MAXIMUM_TIME) {
            isMinusEnabled.value = true
            isAddEnabled.value = false
        }
    }

    fun addClickEvent() {
        logEventsToFireBaseAnalytics("ag_Chrg_StrtChrg_PlusButton_Clicked")
        // Clamps at stepMax, so further taps recompute the same duration.
        if (stepCount < stepMax) {
            stepCount++
        }
        // For example, stepCount 3 with stepSize 30 gives 90 minutes, so minutes = 30 and hours =
        // 1.
        minutes = (stepCount * stepSize) % 60
        hours = (stepCount * stepSize) / 60
        // The third argument is false for an increase and true for a decrease.
        chargingDuration.value = StartChargingDuration(hours, minutes, false)
        calculateDuration()
    }

    fun minusClickEvent() {
        logEventsToFireBaseAnalytics("ag_Chrg_StrtChrg_MinusButton_Clicked")
        // Clamps at zero, so the duration never goes negative.
        if (stepCount > 0) {
            stepCount--
        }
        minutes = (stepCount * stepSize) % 60
        hours = (stepCount * stepSize) / 60
        chargingDuration.value = StartChargingDuration(hours, minutes, true)
        calculateDuration()
    }

    /**
     * The parameter shadows the property of the same name, so the list passed in is stored,
     * serialized to JSON with Gson through commonDataStore on the io dispatcher.
     */
    fun storeUserVehicleList(selectionUserVehiclesList: ArrayList<UserVehicleListClass>) {
        dispatcherProvider?.run {
            viewModelScope.launch(io) {
                commonDataStore?.storeUserVehicleList(
                    Gson().toJson(
                        selectionUserVehiclesList
                    )
                )
            }
        }
    }

}
