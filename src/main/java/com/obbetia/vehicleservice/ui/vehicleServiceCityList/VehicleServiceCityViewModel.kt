/*
 * Loads the list of service-center cities and publishes each stage as a Resource on LiveData for
 * the UI to observe. getServiceCenterCity first posts loading. If a connection is present, it then
 * collects the repository flow in viewModelScope and maps each Result to loading, success or
 * error. With no connection, it posts an error with code 504 instead.
 */
package com.obbetia.vehicleservice.ui.vehicleServiceCityList

import dagger.hilt.android.lifecycle.HiltViewModel
import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obbetia.common.datastore.models.ServiceCenterCities
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.networkutils.NetworkMonitor
import com.obbetia.networkutils.Result
import com.obbetia.repos.servicecenterrepo.ServiceCenterRepo
import com.obbetia.vehicleservice.utils.Resource

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class VehicleServiceCityViewModel @Inject constructor(
    @ApplicationInstance app: Application,
    private val networkHelper: NetworkMonitor,
    private val serviceCenterRepo: ServiceCenterRepo
) : AndroidViewModel(app) {

    /**
     * Only this class posts to the backing holder. Observers get the read-only serviceCenterCities
     * view.
     */
    private val _serviceCenterLiveData: MutableLiveData<Resource<ServiceCenterCities>> = MutableLiveData()
    val serviceCenterCities: LiveData<Resource<ServiceCenterCities>>
        get() = _serviceCenterLiveData

    fun getServiceCenterCity() {
        // This is posted before the coroutine starts, so observers see loading even when the
        // offline branch follows. If several postValue calls land before the main thread runs,
        // only the last one is delivered.
        _serviceCenterLiveData.postValue(Resource.loading(null))
        viewModelScope.launch {
            if (networkHelper.isCurrentlyConnected()) {
                // The flow may emit more than once, and each result replaces the previous value in
                // the LiveData.
                serviceCenterRepo.getServiceCenterCities("service", true, false)
                    .collect {
                        when (it) {
                            is Result.Error -> {
                                val bundle = HashMap<String, Any?>()
                                bundle["error_message"] = it.errorMessage
                                logAnalyticEvent("VS_GET_CITY_LIST_API_FAILED")
                                // Repository errors carry code 0, which keeps them apart from the
                                // 504 used for the offline case below.
                                _serviceCenterLiveData.postValue(
                                    Resource.error(
                                        it.errorMessage, null, 0
                                    )

                                )
                            }

                            Result.Loading -> _serviceCenterLiveData.postValue(Resource.loading(null))
                            is Result.Success -> {
                                _serviceCenterLiveData.postValue(Resource.success(it.data))
                            }
                        }
                    }
            } else {
                _serviceCenterLiveData.postValue(
                    Resource.error(
                        "No internet connection", null, 504
                    )
                )
            }
        }
    }
}
