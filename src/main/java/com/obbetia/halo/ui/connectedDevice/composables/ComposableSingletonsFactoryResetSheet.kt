/*
 * Holds one shared lambda that draws FactoryResetSheet with both callbacks as no-ops.
 */
package com.obbetia.halo.ui.connectedDevice.composables

import androidx.compose.runtime.Composable

object `ComposableSingletons$FactoryResetSheetKt` {
    internal val lambda_1: @Composable () -> Unit = {
        FactoryResetSheet({}, {})
    }
}
