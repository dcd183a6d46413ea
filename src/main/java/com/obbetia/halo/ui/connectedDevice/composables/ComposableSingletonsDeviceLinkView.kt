/*
 * Holds one shared composable lambda that draws DeviceLinkView from the initial contract state
 * with a no-op callback.
 */
package com.obbetia.halo.ui.connectedDevice.composables

import androidx.compose.runtime.Composable
import com.obbetia.halo.ui.connectedDevice.HaloConnectedContract

object `ComposableSingletons$DeviceLinkViewKt` {
    internal val lambda_1: @Composable () -> Unit = {
        DeviceLinkView(HaloConnectedContract.State.initialState, {})
    }
}
