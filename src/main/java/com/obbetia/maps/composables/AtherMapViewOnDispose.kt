/*
 * A disposable effect result whose dispose only logs a debug message and releases nothing.
 */
package com.obbetia.maps.composables

import androidx.compose.runtime.DisposableEffectResult

import timber.log.Timber

class AtherMapViewOnDispose() : DisposableEffectResult {
    override fun dispose() {
        Timber.d("AtherMapView onDispose")
    }
}
