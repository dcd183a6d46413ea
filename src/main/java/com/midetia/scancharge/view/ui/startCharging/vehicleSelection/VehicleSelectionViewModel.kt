/*
 * Holds the vehicle selection screen's state. On creation a job on the io dispatcher wraps the
 * data store's vehicle-id flow as LiveData and assigns it to the public observer field; onCleared
 * cancels that job. setData writes the chosen vehicle to the data store on the io dispatcher, and
 * checkVehicleListSize sets the add-vehicle flag by app type.
 */
package com.midetia.scancharge.view.ui.startCharging.vehicleSelection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.midetia.sharedmodule.BaseViewModel
import com.midetia.sharedmodule.data.dispatcher.DispatcherProvider
import com.midetia.sharedmodule.data.model.UserVehicleListClass
import com.midetia.sharedmodule.di.CommonDataStore
import com.midetia.sharedmodule.network.interfaces.KmmLibCallback
import com.midetia.sharedmodule.utils.AppTypeEnum
import com.midetia.sharedmodule.utils.ShareModulesService

import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class VehicleSelectionViewModel(
    private val kmmLibCallback: KmmLibCallback,
    val dispatcher: DispatcherProvider,
    val dataStore: CommonDataStore,
    val network: MutableLiveData<Boolean>
) : BaseViewModel(kmmLibCallback,dispatcher,dataStore,network) {
    /**
     * Starts as an empty MutableLiveData until the init job replaces it with the one backed by the
     * data store.
     */
    var dataStoreVehicleIdObserver: LiveData<String> = MutableLiveData<String>()
    private lateinit var job: Job
    init {
        job = viewModelScope.launch(dispatcherProvider!!.io) {
            ensureActive()
            commonDataStore?.getVehicleID()?.asLiveData()
                .also {
                    // Throws IllegalStateException if the data store or its vehicle-id flow is
                    // null, so the observer is not replaced.
                    checkNotNull(it)
                    dataStoreVehicleIdObserver = it
                }
        }
    }
    fun setData( vehicle: UserVehicleListClass){
        // Nothing is written when no dispatcher provider is set.
        dispatcherProvider?.let { dispatcher ->
            viewModelScope.launch(dispatcher.io) {
                // The chosen id is stored too: the stored-id observer selects the row it names.
                vehicle.id?.let { commonDataStore?.storeVehicleToDataStore(it) }
                commonDataStore?.storeVehicleToDataStore(vehicle)
            }
        }
    }

    var isProceedBtnEnabled = MutableStateFlow(false)
    var showAddVehicle = MutableStateFlow(false)
     fun checkVehicleListSize(vehicleList: List<UserVehicleListClass?>?){
        // For any other app type, showAddVehicle keeps its last value, which starts as false.
        when(ShareModulesService.appType){
            // Grid app offers adding a vehicle only while fewer than five are listed
            AppTypeEnum.GRID_APP -> showAddVehicle.value = vehicleList != null && vehicleList.size < 5
            AppTypeEnum.ATHER_APP -> showAddVehicle.value=false
            else -> {}
        }
    }
    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
