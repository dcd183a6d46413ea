/*
 * Holds one shared lambda that draws SharedHaloConnectionSheet from the initial contract state,
 * with both callbacks doing nothing.
 */
package com.obbetia.halo.ui.connectedDevice.composables

import androidx.compose.runtime.Composable
import com.obbetia.halo.ui.connectedDevice.HaloConnectedContract

object `ComposableSingletons$SharedDeviceConnectionSheetKt` {
    internal val lambda_1: @Composable () -> Unit = {
        SharedHaloConnectionSheet(HaloConnectedContract.State.initialState, {}, {})
    }
}
