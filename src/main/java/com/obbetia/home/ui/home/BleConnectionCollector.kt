/*
 * Refreshes the home info tiles with each emitted BLE connection state, but only once the view
 * state holds a scooter.
 */
package com.obbetia.home.ui.home

import kotlinx.coroutines.flow.FlowCollector

private class BleConnectionCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (viewModel.viewState.value.scooter != null) {
            viewModel.updateInfoTiles(value)
        }
    }
}
