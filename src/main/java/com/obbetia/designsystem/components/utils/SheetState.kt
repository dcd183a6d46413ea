/*
 * Hides a Material 3 sheet, then runs a callback once the hide job ends.
 */
package com.obbetia.designsystem.components.utils

import androidx.compose.material3.SheetState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun SheetState.hide(onHidden: () -> Unit) {
    withContext(Dispatchers.Default) {

        val job = launch { hide() }

        job.invokeOnCompletion {
            // Completion also fires on cancellation, so visibility is checked before calling back.
            if (!isVisible) {
                onHidden()
            }
        }
    }
}
