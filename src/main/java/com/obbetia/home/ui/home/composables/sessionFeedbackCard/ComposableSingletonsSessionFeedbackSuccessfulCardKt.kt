package com.obbetia.home.ui.home.composables.sessionFeedbackCard

import androidx.compose.runtime.Composable

/**
 * Holds one shared lambda that shows the success card; its callback does nothing when invoked.
 */
object `ComposableSingletons$SessionFeedbackSuccessfulCardKt` {
    // Success card with a no-op callback
    internal val lambda_1: @Composable () -> Unit = {
        SessionFeedbackSuccessfulCard({})
    }
}
