package com.obbetia.halo.ui.connectedDevice.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Both lambdas render nothing; they fill slots that need content without adding any UI.
 */
object `ComposableSingletons$HaloConnectedScreenKt` {
    // Empty top app bar actions
    internal val lambda_1: @Composable RowScope.() -> Unit = {}

    // Empty bottom sheet content
    internal val lambda_2: @Composable ColumnScope.() -> Unit = {}
}
