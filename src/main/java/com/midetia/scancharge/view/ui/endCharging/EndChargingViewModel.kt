/*
 * Holds the end-charging screen's state on top of BaseViewModel, passing its callback, dispatcher,
 * data store and network flag straight to the base constructor.
 */
package com.midetia.scancharge.view.ui.endCharging

import androidx.lifecycle.MutableLiveData
import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.sharedmodule.BaseViewModel
import com.midetia.sharedmodule.data.dispatcher.DispatcherProvider
import com.midetia.sharedmodule.di.CommonDataStore
import com.midetia.sharedmodule.network.interfaces.KmmLibCallback

class EndChargingViewModel(
    private val kmmLibCallback: KmmLibCallback,
    val dispatcher: DispatcherProvider,
    val dataStore: CommonDataStore,
    val network: MutableLiveData<Boolean>
) : BaseViewModel(kmmLibCallback, dispatcher, dataStore, network) {
    /**
     * Non-null and mutable, so callers assign it directly without null checks.
     */
    var selectedDate: String = ""

    /**
     * Stays null until a caller assigns session data, so readers must check for null first.
     */
    var chargingSessionData: ChargingSessionData? = null
}
