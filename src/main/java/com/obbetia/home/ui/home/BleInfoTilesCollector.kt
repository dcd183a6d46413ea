/*
 * Refreshes the info tiles on each emitted string from BLEAppManager's current connection flag,
 * ignoring the string itself; it does nothing while no scooter is set.
 */
package com.obbetia.home.ui.home

import com.obbetia.base.BLEAppManager

import kotlinx.coroutines.flow.FlowCollector

private class BleInfoTilesCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (viewModel.viewState.value.scooter != null) {
            viewModel.updateInfoTiles(BLEAppManager.isBLEConnected.value)
        }
    }
}
