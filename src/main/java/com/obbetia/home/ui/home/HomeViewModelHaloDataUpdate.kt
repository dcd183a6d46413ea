package com.obbetia.home.ui.home

import com.obbetia.halo.ui.connectedDevice.models.HaloData

/**
 * Replaces only connectedHalo in the state; every other field is carried over by the copy.
 */
suspend fun HomeViewModel.updateHaloData(data: HaloData) {
    setState {
        copy(
            connectedHalo = data,
        )
    }
}
