/*
 * Holds one empty composable lambda for column content, created once and shared.
 */
package com.obbetia.home.ui.vehicleScreen.warranty.faq.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object `ComposableSingletons$ExpandableCardKt` {
    /**
     * Emits no UI when invoked.
     */
    internal val lambda1: @Composable ColumnScope.() -> Unit = @Composable {}
}
