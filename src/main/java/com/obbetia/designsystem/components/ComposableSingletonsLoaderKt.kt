package com.obbetia.designsystem.components

import androidx.compose.runtime.Composable

// Preview content for the loader.
object ComposableSingletonsLoaderKt {
    /**
     * Stored once as a val, so all callers share one lambda instance.
     */
    internal val lambda1: @Composable () -> Unit =
        { Loader() }
}
