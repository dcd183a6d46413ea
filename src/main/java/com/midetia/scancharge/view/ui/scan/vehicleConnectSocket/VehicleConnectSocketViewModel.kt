/*
 * Declares the vehicle socket view model. It has no members of its own and only passes the
 * callback, dispatcher provider, data store and network LiveData on to BaseViewModel.
 */
package com.midetia.scancharge.view.ui.scan.vehicleConnectSocket

import androidx.lifecycle.MutableLiveData

import com.midetia.sharedmodule.BaseViewModel
import com.midetia.sharedmodule.data.dispatcher.DispatcherProvider
import com.midetia.sharedmodule.di.CommonDataStore
import com.midetia.sharedmodule.network.interfaces.KmmLibCallback

class VehicleConnectSocketViewModel(
   private val kmmLibCallback: KmmLibCallback,
   val dispatcher: DispatcherProvider,
   val dataStore: CommonDataStore,
   val network: MutableLiveData<Boolean>
):BaseViewModel(kmmLibCallback,dispatcher,dataStore,network){
}
