/*
 * Backs the charging session feedback screen. It holds session, bill and help data as fields and
 * state flows, keeps chargerType updated from the common data store while the view model lives,
 * and sends the user either to the home screen through the scan listener or to the shared module's
 * navigation graph with the help URL.
 */
package com.midetia.scancharge.view.ui.chargingSummary

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.scancharge.utils.ScanService
import com.midetia.sharedmodule.BaseViewModel
import com.midetia.sharedmodule.data.dispatcher.DispatcherProvider
import com.midetia.sharedmodule.data.model.ChargingBillDataModel
import com.midetia.sharedmodule.data.model.DurationModel
import com.midetia.sharedmodule.data.model.HelpDetails
import com.midetia.sharedmodule.di.CommonDataStore
import com.midetia.sharedmodule.network.interfaces.KmmLibCallback
import com.midetia.sharedmodule.utils.ModuleNavigation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

class ChargingSessionFeedBackViewModel(private val kmmLibCallback: KmmLibCallback, val dispatcher: DispatcherProvider, val dataStore: CommonDataStore, val network: MutableLiveData<Boolean>): BaseViewModel(kmmLibCallback, dispatcher, dataStore, network){
    var chargingSessionData: ChargingSessionData? = null
    var sessionData: DurationModel? = null
    /**
     * Starts from a default-constructed model, so collectors get a value before any real bill is
     * set.
     */
    var billDetailsObj: MutableStateFlow<ChargingBillDataModel> = MutableStateFlow(ChargingBillDataModel())
    var helpDetails: MutableStateFlow<HelpDetails> = MutableStateFlow(HelpDetails())
    var paymentDetails: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Stays "PUBLIC" until the data store's first emission arrives.
     */
    var chargerType = "PUBLIC"
    init {
        // Keep the charger type in sync with the stored pod type, falling back to public
        viewModelScope.launch(Dispatchers.IO) {
            // The collection runs in viewModelScope, so it stops when the view model is cleared;
            // if commonDataStore is null, nothing is collected.
            commonDataStore?.getChargingUUIDS()?.collect {
                chargerType = it.podType ?: "PUBLIC"
            }
        }
    }


    fun navigateToLevHome(){
        // Does nothing when no scan listener is registered.
        ScanService.scanListeners?.onClick(ModuleNavigation.LEV_HOME_SCREEN)
    }

    fun navigateToPWA(view: View){

        // The URL is read from helpDetails at click time. The view must belong to a NavController
        // hierarchy, or findNavController throws.
        Navigation.findNavController(view).navigate(
            ChargingSessionFeedBackFragmentDirections
                .actionChargingSessionFeedBackFragmentToSharedModulNav(helpDetails.value.url)
        )
    }

}
