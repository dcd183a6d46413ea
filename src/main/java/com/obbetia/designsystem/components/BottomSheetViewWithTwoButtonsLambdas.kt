/*
 * Stores a parameterless composable lambda that draws BottomSheetWithTwoButtons with fixed
 * close-ticket wording and an empty trailing lambda.
 */
package com.obbetia.designsystem.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Preview content for the two-button bottom sheet.
object BottomSheetViewWithTwoButtonsLambdas {
    /**
     * The four view-data strings are passed by position, so reordering them changes which text
     * shows where.
     */
    internal val closeTicketSheet: @Composable () -> Unit =
        {
            BottomSheetWithTwoButtons(
                Modifier,
                BottomSheetWithTwoButtonViewData(
                    "Close the ticket",
                    "Once you close the ticket, you won’t be able to reply on this thread any more. If you face any troubles in the future, please reach out to us via quick help section under support on your Ather app.",
                    "Close the ticket",
                    "Cancel"
                )
            ) {}
        }
}
