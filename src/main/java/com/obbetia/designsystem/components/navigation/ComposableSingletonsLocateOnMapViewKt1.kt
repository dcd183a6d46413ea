/*
 * Holds one shared composable that renders LocateOnMapView with a lambda that does nothing.
 */
package com.obbetia.designsystem.components.navigation

import androidx.compose.runtime.Composable

/**
 * Lambda #1 declared in LocateOnMapView.kt.
 */
internal object `ComposableSingletons$LocateOnMapViewKt` {
    var `lambda-1`: @Composable () -> Unit = {
        LocateOnMapView({})
    }
}
