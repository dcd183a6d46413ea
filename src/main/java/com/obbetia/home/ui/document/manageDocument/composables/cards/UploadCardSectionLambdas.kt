package com.obbetia.home.ui.document.manageDocument.composables.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:function-naming")
internal object UploadCardSectionLambdas {
    /**
     * Preview content for an upload section with room for two but no items.
     */
    val emptyLicenceSection: @Composable () -> Unit = {
        UploadCardSection(
            maxItems = 2,
            sectionTitle = "Driver’s licence",
            height = 98.dp,
            width = 160.dp,
            cardTitle = "",
            token = "",
            documentList = emptyList(),
            onItemClick = {},
            onAddClick = {},
        )
    }
}
