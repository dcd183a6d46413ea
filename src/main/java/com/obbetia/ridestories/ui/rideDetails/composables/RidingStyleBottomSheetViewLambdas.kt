/*
 * Holds two parameterless composable lambdas that show RidingStyleBottomSheetView.
 */
package com.obbetia.ridestories.ui.rideDetails.composables

import androidx.compose.runtime.Composable

internal object RidingStyleBottomSheetViewLambdas {
    @Suppress("ktlint:standard:function-naming")
    val ridingStyleSheet: @Composable () -> Unit =
        {
            RidingStyleBottomSheetView()
        }

    /**
     * Unlike ridingStyleSheet, this passes false as the first argument instead of the default.
     */
    @Suppress("ktlint:standard:function-naming")
    val efficiencyUnitSheet: @Composable () -> Unit =
        {
            RidingStyleBottomSheetView(false)
        }
}
