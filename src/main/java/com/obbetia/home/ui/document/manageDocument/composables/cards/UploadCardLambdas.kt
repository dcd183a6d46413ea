/*
 * Holds a composable lambda that shows an upload card labelled Front. The card is at least 98 by
 * 160 dp, and its add action does nothing.
 */
package com.obbetia.home.ui.document.manageDocument.composables.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:function-naming")
internal object UploadCardLambdas {
    val frontUploadCard: @Composable () -> Unit = {
        UploadCard(
            minHeight = 98.dp,
            minWidth = 160.dp,
            text = "Front",
            onAddClick = {},
        )
    }
}
