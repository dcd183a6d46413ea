/*
 * Applies fare-estimation results to the fragment's view model. On success it copies the estimate,
 * the step limits and the per-step price. On failure it falls back to a price of 30, logs an
 * analytics event, and shows an error only for a 401. Both paths clear estimationApiCalled and
 * reset the state to Initial.
 */
package com.midetia.scancharge.view.ui.startCharging

import com.midetia.cosmopolitan.dataModels.appDataModels.FareEstimationData
import com.midetia.sharedmodule.data.state.Result
import com.midetia.sharedmodule.utils.apiFailure
import com.midetia.sharedmodule.utils.logEventsToFireBaseAnalytics
import kotlinx.coroutines.flow.FlowCollector

class FareEstimationCollector(private val fragment: StartChargingFragment) :
    FlowCollector<Result<FareEstimationData>> {
    override suspend fun emit(value: Result<FareEstimationData>) {
        when (value) {
            is Result.Initial -> {}
            is Result.Success -> {
                fragment.viewModel.fareEstimationData = value.data!!
                // When the response omits them, maxSteps falls back to 40 and stepSize to 30.
                fragment.viewModel.stepMax = value.data!!.maxSteps ?: 40
                fragment.viewModel.stepSize = value.data!!.stepSize ?: 30
                // Unlike the step values, pricePerStep has no fallback, so a null price throws
                // here.
                fragment.viewModel.price = value.data!!.pricePerStep!!
                fragment.viewModel.estimationApiCalled = false
                // The state is reset to Initial, which this collector ignores, so the same result
                // is not applied again.
                fragment.viewModel.estimatedFareState.value = Result.Initial(FareEstimationData())
            }

            is Result.Loading -> {}
            is Result.Failure -> {
                fragment.viewModel.price = 30
                logEventsToFireBaseAnalytics("ag_Chrg_StrtChrg_FareEstimate_Error")
                // Other error codes show nothing to the user; only the fallback price and the
                // analytics event apply.
                if (value.exception.errorCode == 401) {
                    apiFailure(
                        value,
                        fragment,
                        "Something went wrong, please try again after sometime."
                    )
                }
                fragment.viewModel.estimationApiCalled = false
                fragment.viewModel.estimatedFareState.value = Result.Initial(FareEstimationData())
            }
        }
    }
}
