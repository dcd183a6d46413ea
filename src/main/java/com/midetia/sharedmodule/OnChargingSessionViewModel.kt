/*
 * Tracks whether a charging session is in progress and fetches its details.
 * checkIsChargingSessionOn reads the stored charging ids and decides whether a session is showing.
 * That check also needs sessionToken, which getSessionToken loads from the data store, so
 * getSessionToken should be started first. When the network is up and a session is showing,
 * getSessionDetails asks kmmLibCallback for the details, choosing the call by pod type, and
 * publishes each result in getSessionState. storeSessionData and saveSessionDetails write session
 * data back to the data store on the IO dispatcher.
 */
package com.midetia.sharedmodule

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.gridcore.PodType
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The same callback, dispatchers, data store and network flag go to BaseViewModel, which supplies
 * the dispatcherProvider, commonDataStore and isNetwork used below.
 */
class OnChargingSessionViewModel(
    val kmmLibCallback: KmmLibCallback,
    val dispatcher: DispatcherProvider,
    val dataStore: CommonDataStore,
    val network: MutableLiveData<Boolean>
) : BaseViewModel(kmmLibCallback, dispatcher, dataStore, network) {

    /**
     * Becomes true only when the stored session ids and the loaded sessionToken carry every id
     * that checkIsChargingSessionOn requires.
     */
    var isOnChargingSessionShowing: MutableLiveData<Boolean?> = MutableLiveData(false)
    var tokenSession: TokenSessionUuids? = null
    var sessionToken: TokenSession? = null
    var uuids: UUIDS? = null
    /**
     * Starts as Result.Initial with an empty ChargingSessionData and is replaced by each result
     * that getSessionDetails receives.
     */
    var getSessionState =
        MutableStateFlow<Result<ChargingSessionData>>(Result.Initial(ChargingSessionData()))
    /**
     * While this is true, getSessionDetails does nothing; it is reset to false once a result
     * reaches SUCCESS or FAILURE.
     */
    var sessionAppCalled: Boolean = false
    var chargingDuration: StartChargingDuration? = null
    var latestTimeMilliseconds: Long = 0
    var totalMin: Long = 0
    var sessionData: ChargingSessionData? = null
    var hours = 0
    var minutes = 0
    var isFinishedTime = MutableStateFlow(false)
    var countDownTime: Long = 0

    fun getSessionDetails(sessionId: String, token: String) {
        if (!sessionAppCalled) {
            // If dispatcherProvider is null, no request is launched.
            dispatcherProvider?.let { dis ->
                viewModelScope.launch(dis.io) {
                    kmmLibCallback.kmmCallBack(
                        Any(),
                        ChargingSessionData(),
                        sessionId,
                        // Public pods use the original session details call, others use v2
                        if (uuids?.podType == "PUBLIC" || uuids?.podType == PodType.PUBLIC.type)
                            "GET_SESSION_DETAILS"
                        else
                            "GET_SESSION_DETAILS_V2",
                        token
                    ).collect {
                        Log.d("TAG", "getSessionDetails: $it")
                        getSessionState.value = it
                        // Any other status leaves the flag as it was.
                        if (it.status == Status.SUCCESS || it.status == Status.FAILURE) {
                            sessionAppCalled = false
                        }
                    }
                }
            }
        }
    }

    fun checkIsChargingSessionOn() {
        dispatcherProvider?.let { dis ->
            viewModelScope.launch(dis.main) {
                // collectLatest re-runs the block for each new set of stored ids, so uuids and the
                // showing flag follow the data store.
                dataStore.getChargingUUIDS().collectLatest {
                    uuids = UUIDS(
                        it.dbUuid,
                        it.podUuid,
                        it.locationUuid,
                        it.sessionUuid,
                        it.token,
                        it.sessionId,
                        it.podType,
                        it.fareCost
                    )
                    // Example: if the stored sessionUuid, token and sessionId are all set but
                    // sessionToken is still null because getSessionToken has not emitted yet, the
                    // result is false and no details are fetched.
                    isOnChargingSessionShowing.value =
                        !uuids?.sessionUuid.isNullOrEmpty() && !uuids?.token.isNullOrEmpty() && !uuids?.sessionId.isNullOrEmpty() && !sessionToken?.sessionId.isNullOrEmpty()

                    Log.d("TAG", "onViewCreated: ${isOnChargingSessionShowing.value}")
                    if (isNetwork.value == true && isOnChargingSessionShowing.value == true) {
                        // The session UUID, not sessionId, is passed as the session id argument.
                        getSessionDetails(uuids?.sessionUuid.toString(), uuids?.token.toString())
                    }
                }
            }
        }
    }

    /**
     * Keeps sessionToken in step with the stored user session; with no dispatcher given, it runs
     * on viewModelScope's default dispatcher. Collection failures are logged as non-fatal instead
     * of crashing.
     */
    fun getSessionToken() {
        viewModelScope.launch {
            try {
                dataStore.getUserTokenSessionID().collectLatest {
                    sessionToken = it
                }
            } catch (ex: Exception) {
                logNonFatalToFireBaseCrashlytics(ex)
            }
        }
    }

    fun storeSessionData(data: ChargingSessionData) {
        dispatcher.let { dis ->
            viewModelScope.launch(dis.io) {
                // The data is saved as a Gson JSON string under SESSION_DATA; nothing is written
                // if commonDataStore is null.
                commonDataStore?.storeStringValue(
                    Gson().toJson(data),
                    PreferenceKeys.SESSION_DATA
                )
            }
        }
    }

    fun saveSessionDetails(data: ChargingSessionData) {
        dispatcher.let { dis ->
            viewModelScope.launch(dis.io) {
                // The object itself goes to the data store, not a JSON string.
                commonDataStore?.setSessionDetails(data)
            }
        }
    }
}
