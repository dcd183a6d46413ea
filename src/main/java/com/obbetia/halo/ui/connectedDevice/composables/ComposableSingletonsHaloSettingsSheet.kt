/*
 * Holds one shared lambda that draws HaloSettingsSheet from the initial state, with all four
 * callbacks as no-ops.
 */
package com.obbetia.halo.ui.connectedDevice.composables

import androidx.compose.runtime.Composable
import com.obbetia.halo.ui.connectedDevice.HaloConnectedContract

object `ComposableSingletons$HaloSettingsSheetKt` {
    internal val lambda_1: @Composable () -> Unit = {
        HaloSettingsSheet(HaloConnectedContract.State.initialState, {}, {}, {}, {})
    }
}
