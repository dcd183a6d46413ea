/*
 * Routes each fare-estimation state from the view model into a FareEstimationCollector for this
 * fragment.
 */
package com.midetia.scancharge.view.ui.startCharging

suspend fun StartChargingFragment.collectEstimatedFareState() {
    viewModel.estimatedFareState.collect(FareEstimationCollector(this))
}
