package com.obbetia.designsystem.components

import androidx.compose.runtime.Composable

// Preview content for the loader.
object LoaderLambdas {
    /**
     * Stored once as a val, so all callers share one lambda instance.
     */
    internal val loader: @Composable () -> Unit =
        { Loader() }
}
