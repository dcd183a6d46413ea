/*
 * Keeps one shared composable lambda that draws SessionFeedbackCard in an empty, inert state.
 */
package com.obbetia.home.ui.home.composables.sessionFeedbackCard

import androidx.compose.runtime.Composable
import com.midetia.cosmopolitan.dataModels.httpResponseModels.FeedbackTagsResponse
import java.util.LinkedHashMap

/**
 * Kotlin creates lambda_1 once, on first access to this object, so every caller reuses the same
 * instance.
 */
object `ComposableSingletons$SessionFeedbackCardKt` {
    // Feedback card with empty tags and no-op callbacks
    internal val lambda_1: @Composable () -> Unit = {
        SessionFeedbackCard("", "", FeedbackTagsResponse(LinkedHashMap()), {}, {}, false)
    }
}
