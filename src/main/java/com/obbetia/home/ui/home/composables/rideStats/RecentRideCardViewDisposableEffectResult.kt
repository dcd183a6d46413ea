package com.obbetia.home.ui.home.composables.rideStats

import android.graphics.Bitmap

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * Recycles the shared bitmap and clears its reference when the composable leaves the composition.
 */
internal class RecentRideCardViewDisposableEffectResult(
    private val sharedBitmap: MutableState<Bitmap?>,
) : DisposableEffectResult {
    override fun dispose() {
        // Recycle first, then clear the reference, so nothing is left reading a recycled bitmap.
        sharedBitmap.value?.recycle()
        sharedBitmap.value = null
    }
}
