/*
 * Lets a Compose effect undo a new-intent subscription: when disposed, it removes the held
 * listener from the held MainActivity.
 */
package com.peldedex.navigation

import android.content.Intent
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.util.Consumer
import com.peldedex.ui.main.MainActivity

internal class NewIntentListenerDisposable(
    private val activity: MainActivity,
    private val listener: Consumer<Intent>,
) : DisposableEffectResult {
    override fun dispose() {
        activity.removeOnNewIntentListener(listener)
    }
}
