package com.midetia.scooternavigation.ui.savedplace.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds composable lambdas as singletons so the same instance is reused across recompositions
 * instead of being allocated again on each one.
 */
internal object AddPlaceScreenLambdas {

    // Empty row content for the top app bar of the add place screen
    @Suppress("UNCHECKED_CAST")
    internal val emptyTopBarActions: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -2036259252, false
    ) { _: RowScope, _: Composer, _: Int ->
    } as Function3<RowScope, Composer, Int, Unit>
}
