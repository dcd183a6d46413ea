/*
 * Packages the arguments for atherMapViewEffect into a Function1 so it can serve as a
 * DisposableEffect body; invoke forwards them with the effect scope.
 */
package com.obbetia.maps.composables

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import com.obbetia.maps.AtherMap
import com.obbetia.maps.MapPadding

class AtherMapViewEffect(
    val atherMap: AtherMap,
    val list: List<*>,
    val mapPadding: MapPadding?,
    val bottomPadding: Int,
    val mapShouldAddBottomPadding: Boolean,
    val onPaddingUpdated: ((MapPadding) -> Unit)?
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    /**
     * The fields are fixed at construction, so new padding or list values need a new instance.
     */
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        return atherMapViewEffect(
            atherMap,
            list,
            mapPadding,
            bottomPadding,
            mapShouldAddBottomPadding,
            onPaddingUpdated,
            disposableEffectScope
        )
    }
}
