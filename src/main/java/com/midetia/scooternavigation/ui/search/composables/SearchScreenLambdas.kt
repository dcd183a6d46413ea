/*
 * Exposes a single shared composable lambda whose only content is the design system's
 * CustomDragHandle.
 */
package com.midetia.scooternavigation.ui.search.composables

import androidx.compose.runtime.Composable
import com.obbetia.designsystem.components.bottomsheets.CustomDragHandle

object SearchScreenLambdas {
    internal val dragHandle: @Composable () -> Unit = {
        CustomDragHandle()
    }
}
