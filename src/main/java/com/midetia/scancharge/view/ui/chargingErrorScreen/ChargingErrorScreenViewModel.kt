/*
 * View model for the charging error screen that adds mutable screen state on top of BaseViewModel.
 * It passes all four constructor dependencies straight to BaseViewModel.
 */
package com.midetia.scancharge.view.ui.chargingErrorScreen

import androidx.lifecycle.MutableLiveData

import com.midetia.sharedmodule.BaseViewModel
import com.midetia.sharedmodule.data.dispatcher.DispatcherProvider
import com.midetia.sharedmodule.data.model.LocationVehicleData
import com.midetia.sharedmodule.data.preference.dataStore.UUIDS
import com.midetia.sharedmodule.di.CommonDataStore
import com.midetia.sharedmodule.network.interfaces.KmmLibCallback

import kotlinx.coroutines.flow.MutableStateFlow

class ChargingErrorScreenViewModel(
    private val kmmLibCallback: KmmLibCallback,
    val dispatcher: DispatcherProvider,
    val dataStore: CommonDataStore,
    val network: MutableLiveData<Boolean>,
) : BaseViewModel(kmmLibCallback, dispatcher, dataStore, network) {
    /**
     * Null until a caller assigns it.
     */
    var locationData: LocationVehicleData? = null
    /**
     * Starts false; collectors of a StateFlow receive the current value as soon as they start.
     */
    var isError = MutableStateFlow(false)
    /**
     * Null until set by a caller.
     */
    var uuids: UUIDS? = null
}
