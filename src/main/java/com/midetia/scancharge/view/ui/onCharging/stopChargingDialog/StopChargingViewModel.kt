/*
 * Holds the state for the stop-charging sheet on top of BaseViewModel, passing all four
 * constructor values straight to it. The sheet reads and writes each field through its value.
 */
package com.midetia.scancharge.view.ui.onCharging.stopChargingDialog

import androidx.lifecycle.MutableLiveData
import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.sharedmodule.BaseViewModel
import com.midetia.sharedmodule.data.dispatcher.DispatcherProvider
import com.midetia.sharedmodule.data.state.Result
import com.midetia.sharedmodule.di.CommonDataStore
import com.midetia.sharedmodule.network.interfaces.KmmLibCallback
import kotlinx.coroutines.flow.MutableStateFlow

class StopChargingViewModel(
    private val kmmLibCallback: KmmLibCallback,
    val dispatcher: DispatcherProvider,
    val dataStore: CommonDataStore,
    val network: MutableLiveData<Boolean>
) : BaseViewModel(kmmLibCallback, dispatcher, dataStore, network) {
    /**
     * Becomes true on the stop tap and is set back to false before any navigation; the sheet's
     * network observer reads it.
     */
    var stopChargingButtonClicked = MutableStateFlow(false)
    var stopChargingApiStatus = MutableStateFlow(false)
    /**
     * Both session flows start as Result.Initial wrapping an empty ChargingSessionData, so they
     * never hold null.
     */
    var stopChargingState = MutableStateFlow<Result<ChargingSessionData>>(Result.Initial(com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData()))
    var getSessionState = MutableStateFlow<Result<ChargingSessionData>>(Result.Initial(com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData()))
}
