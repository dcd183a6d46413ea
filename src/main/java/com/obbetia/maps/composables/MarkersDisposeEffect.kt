/*
 * A disposable effect result whose dispose does nothing, for effects that need no cleanup.
 */
package com.obbetia.maps.composables

import androidx.compose.runtime.DisposableEffectResult

internal class MarkersDisposeEffect : DisposableEffectResult {
    override fun dispose() {
    }
}
