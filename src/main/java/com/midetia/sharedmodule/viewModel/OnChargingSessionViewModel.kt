/*
 * Fetches charging-session details through the KmmLibCallback bridge, publishes each emitted
 * Result in getSessionState, and saves session data to the shared data store. getSessionDetails
 * chooses its action from uuids.podType, so uuids should be set before it is called. The
 * sessionAppCalled flag is shared across calls and blocks overlapping requests until a SUCCESS or
 * FAILURE result arrives. The other fields hold timer and token state that callers read and write
 * directly.
 */
package com.midetia.sharedmodule.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.sharedmodule.BaseViewModel
import com.midetia.sharedmodule.StartChargingDuration
import com.midetia.sharedmodule.data.dispatcher.DispatcherProvider
import com.midetia.sharedmodule.data.preference.dataStore.PreferenceKeys
import com.midetia.sharedmodule.data.preference.dataStore.TokenSession
import com.midetia.sharedmodule.data.preference.dataStore.TokenSessionUuids
import com.midetia.sharedmodule.data.preference.dataStore.UUIDS
import com.midetia.sharedmodule.data.state.Result
import com.midetia.sharedmodule.di.CommonDataStore
import com.midetia.sharedmodule.network.interfaces.KmmLibCallback
import com.midetia.sharedmodule.utils.Status
import com.midetia.sharedmodule.utils.logNonFatalToFireBaseCrashlytics
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

class OnChargingSessionViewModel(
    val kmmLibCallback: KmmLibCallback,
    val dispatcher: DispatcherProvider,
    val dataStore: CommonDataStore,
    val network: MutableLiveData<Boolean>
) : BaseViewModel(kmmLibCallback, dispatcher, dataStore, network) {

    var chargingDuration: StartChargingDuration? = null
    var latestTimeMilliseconds: Long = 0
    var sessionAppCalled = false
    var totalMin: Long = 0
    var hours: Int = 0
    var minutes: Int = 0
    var countDownTime: Long = 0

    var sessionToken: TokenSession? = null
    var tokenSession: TokenSessionUuids? = null
    var sessionData: ChargingSessionData? = null
    var uuids: UUIDS? = null

    var isOnChargingSessionShowing = MutableLiveData(false)

    /**
     * Starts as Initial holding an empty ChargingSessionData, so collectors have a value before
     * the first request.
     */
    var getSessionState: MutableStateFlow<Result<ChargingSessionData>> =
        MutableStateFlow(Result.Initial(initial = ChargingSessionData()))

    fun getSessionDetails(
        sessionId: String,
        token: String,
    ) {
        // Only one request runs at a time: a call made while the flag is true does nothing, even
        // if it passes a different sessionId.
        if (!sessionAppCalled) {
            sessionAppCalled = true
            dispatcherProvider?.let { provider ->
                viewModelScope.launch(provider.io) {
                    // Kotlin's nullable equals returns false when uuids or podType is null, so a
                    // missing podType selects GET_SESSION_DETAILS_V2, while "public" in any letter
                    // case selects GET_SESSION_DETAILS.
                    val action = if (uuids?.podType.equals("PUBLIC", ignoreCase = true)) {
                        "GET_SESSION_DETAILS"
                    } else {
                        "GET_SESSION_DETAILS_V2"
                    }

                    kmmLibCallback.kmmCallBack(
                        Any(),
                        ChargingSessionData(),
                        sessionId,
                        action,
                        token
                    ).collect {
                        getSessionState.value = it
                        // Other statuses, such as loading, leave the flag set, so a new request
                        // can start only after a SUCCESS or FAILURE result.
                        if (it.status == Status.SUCCESS || it.status == Status.FAILURE) sessionAppCalled =
                            false
                    }
                }
            }
        }
    }

    fun getSessionToken_2() {
        viewModelScope.launch {
            try {
                val sessionFromUserDataStore = dataStore.getUserTokenSessionID()
                // collectLatest overwrites sessionToken with each value the store emits for as
                // long as viewModelScope is active; exceptions are logged to Crashlytics and not
                // rethrown.
                sessionFromUserDataStore.collectLatest { it ->
                    run {
                        sessionToken = it
                    }
                }
            } catch (e: Exception) {
                logNonFatalToFireBaseCrashlytics(e)
            }
        }
    }

    fun storeSessionData(data: ChargingSessionData) {
        viewModelScope.launch(Dispatchers.IO) {
            // The data is saved as a Gson JSON string under SESSION_DATA; if commonDataStore is
            // null, nothing is written.
            commonDataStore?.storeStringValue(
                Gson().toJson(data),
                PreferenceKeys.SESSION_DATA
            )
        }
    }

    fun saveSessionDetails(data: ChargingSessionData) {
        viewModelScope.launch(Dispatchers.IO) {
            commonDataStore?.setSessionDetails(data)
        }
    }

    /**
     * The interval is 30000 milliseconds, which is 30 seconds.
     */
    val countDownTimeInterval: Long = 30000L
    var isFinishedTime = MutableStateFlow(false)
}
