/*
 * Loads grid location lists by sending a "GET_LOCATIONS_LIST_V2" request through the inherited
 * kmmMethodCallBack and copying each emitted Result into one of two state flows. getGridPointsList
 * allows only one request at a time through gridPointsListApiCalled, and keeps its Job so that
 * cancelGridPointListJob can stop it and reset the flag. getNearestGridPointsList sends the same
 * kind of request without that check and writes to its own flow, so overlapping calls all write to
 * it. Both methods set Loading with an empty list before the first emission arrives.
 */
package com.midetia.sharedmodule.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.midetia.cosmopolitan.dataModels.requestModels.LocationsRequest
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.midetia.sharedmodule.BaseViewModel
import com.midetia.sharedmodule.data.dispatcher.DispatcherProvider
import com.midetia.sharedmodule.data.state.Result
import com.midetia.sharedmodule.di.CommonDataStore
import com.midetia.sharedmodule.network.interfaces.KmmLibCallback
import com.midetia.sharedmodule.utils.Status

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class GetGridPointsViewModel constructor(
    val kmmLibCallback: KmmLibCallback,
    val dispatcher: DispatcherProvider,
    val dataStore: CommonDataStore,
    val network: MutableLiveData<Boolean>
) : BaseViewModel(kmmLibCallback, dispatcher, dataStore, network) {

    /**
     * Assigned only when getGridPointsList actually launches, so it may still be uninitialized
     * when cancelGridPointListJob runs.
     */
    lateinit var getGridPointsListJob: Job
    var gridPointsListApiCalled: Boolean = false

    var gridPointsListState = MutableStateFlow<Result<List<LocationsData>>>(Result.Initial(emptyList()))
    var gridNearestPointsListState =
        MutableStateFlow<Result<List<LocationsData>>>(Result.Initial(emptyList()))


    fun getGridPointsList(token: String, locationsRequest: LocationsRequest) {
        if (!gridPointsListApiCalled) {
            // The flag is set before launch, on the calling thread. A second call made right away
            // is therefore rejected even if the coroutine has not started yet.
            gridPointsListApiCalled = true
            // For example, calling this twice in a row launches one job, and the second call does
            // nothing until a SUCCESS or FAILURE arrives.
            getGridPointsListJob =
                viewModelScope.launch(dispatcher.io) {
                    gridPointsListState.value = Result.Loading(emptyList())
                    kmmMethodCallBack
                        .kmmCallBack(locationsRequest, emptyList<LocationsData>(), Any(), "GET_LOCATIONS_LIST_V2", token).collect {
                            gridPointsListState.value = it
                            if (it.status == Status.FAILURE || it.status == Status.SUCCESS)
                                // The flag clears on a final SUCCESS or FAILURE, or when
                                // cancelGridPointListJob cancels the job.
                                gridPointsListApiCalled = false
                        }

                }
        }
    }


    fun cancelGridPointListJob() {
        // Without the isInitialized check, calling this before any launch would throw
        // UninitializedPropertyAccessException.
        if (::getGridPointsListJob.isInitialized) {
            getGridPointsListJob.cancel()
            gridPointsListApiCalled = false
        }
    }


    fun getNearestGridPointsList(token: String, locationsRequest: LocationsRequest) {
        viewModelScope.launch(dispatcher.io) {

            gridNearestPointsListState.value = Result.Loading(emptyList())
            kmmMethodCallBack
                .kmmCallBack(locationsRequest, emptyList<LocationsData>(), Any(), "GET_LOCATIONS_LIST_V2", token).collect {
                    gridNearestPointsListState.value = it
                }

        }
    }

}
