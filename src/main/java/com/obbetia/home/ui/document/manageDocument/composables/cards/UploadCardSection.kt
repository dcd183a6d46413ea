/*
 * Shows a titled section with one horizontally scrolling row: an image card for each document key,
 * then an add card while the list holds fewer than maxItems. Clicks are not handled here; the
 * cards forward them to the caller's callbacks. The caller owns documentList, and the row changes
 * only when it recomposes with a new list.
 */
package com.obbetia.home.ui.document.manageDocument.composables.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

/**
 * Stateless: documentList and maxItems decide the row on each recomposition. With maxItems 2, one
 * key gives an image card plus the add card, and two keys give only the two image cards. With
 * maxItems of zero or less, the add card never appears.
 */
@Composable
fun UploadCardSection(
    modifier: Modifier = Modifier,
    maxItems: Int,
    sectionTitle: String,
    height: Dp,
    width: Dp,
    cardTitle: String = "",
    token: String,
    documentList: List<String>,
    onItemClick: (String) -> Unit,
    onAddClick: () -> Unit
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = sectionTitle,
            style = AtherTypography.headline2Med.copy(
                color = AtherColorTokens.Text.primaryOnLight,
                fontSize = 16.8.sp
            )
        )

        VerticalSpacer(AtherSpacing.medium)

        LazyRow {
            // Items have no explicit key, so Compose tracks them by position. Each click passes
            // the string at that item's index to onItemClick.
            items(documentList.size) { index ->

                ImageCard(
                    height = height,
                    width = width,
                    imageKey = documentList[index],
                    token = token,
                    onImageClick = { onItemClick(documentList[index]) }
                )

                // Each card carries its own trailing spacer, so the last card also ends with a
                // gap.
                HorizontalSpacer(AtherSpacing.xSmall)
            }

            // The upload card is shown only while more documents can be added
            if (documentList.size < maxItems) {
                // Declared after the image items, so the add card always sits at the end of the
                // row.
                item {
                    UploadCard(
                        minHeight = height,
                        minWidth = width,
                        text = cardTitle,
                        onAddClick = onAddClick
                    )
                    HorizontalSpacer(AtherSpacing.xSmall)
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun UploadCardSectionPreview() {
    AppTheme {
        // One key against maxItems 2 gives 1 < 2, so the add card follows the single image card.
        UploadCardSection(
            modifier = Modifier,
            maxItems = 2,
            sectionTitle = "Aadhaar Card",
            height = 76.dp,
            width = 137.dp,
            cardTitle = "Digital Signature",
            documentList = listOf("Document 1"),
            onItemClick = {},
            onAddClick = {},
            token = ""
        )
    }
}
