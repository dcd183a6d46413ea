/*
 * Stores a parameterless composable lambda that draws SingleButtonBottomSheet with fixed sample
 * text and an empty trailing lambda.
 */
package com.obbetia.designsystem.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Preview content for the single-button bottom sheet.
object BottomSheetViewWithSingleButtonLambdas {
    /**
     * Plain Modifier adds no size or padding changes.
     */
    internal val sampleSingleButtonSheet: @Composable () -> Unit =
        {
            SingleButtonBottomSheet(
                Modifier,
                BottomSheetWithSingleButtonViewData(
                    title = "Test",
                    subTitle = "Test",
                    buttonText = "Got It"
                )
            ) {}
        }
}
