/*
 * Keeps the hosting activity window from resizing or panning for the soft keyboard while in
 * composition, and restores the earlier mode on disposal.
 */
package com.obbetia.designsystem.components.utils

import android.app.Activity
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalView
import timber.log.Timber

@Composable
fun AdjustSoftInputMode() {
    val view = LocalView.current
    DisposableEffect(Unit) {
        // If the context is not an Activity, the window is null and every later step is skipped.
        val window = view.context.let { it as? Activity }?.window
        val previousSoftInputMode = window?.attributes?.softInputMode
        Timber.d("SIM $previousSoftInputMode")
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        onDispose {
            window?.setSoftInputMode(
                previousSoftInputMode ?: WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
    }
}
