/*
 * Renders a full-width panel asking the user to confirm a document deletion: a centered title,
 * then a divider, then a row with a Delete button and a Cancel button. The composable keeps no
 * state of its own. Each tap goes straight to the matching callback from the caller, so the caller
 * decides what deleting or cancelling does. A themed preview renders it with a blank title.
 */
package com.obbetia.home.ui.document.detailDocument.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonType
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.home.R

/**
 * The caller's modifier comes before the background and width in the chain, so any padding passed
 * in lies outside the colored area.
 */
@Composable
fun DeleteDocumentSheetView(
    modifier: Modifier = Modifier,
    titleText: String,
    deleteClicked: () -> Unit,
    cancelClicked: () -> Unit,
) {
    val alignment = Alignment.CenterHorizontally
    Column(
        modifier = modifier
            .background(AtherColorTokens.Surface.Default.primaryLight)
            .fillMaxWidth(),
        horizontalAlignment = alignment
    ) {
        VerticalSpacer(AtherSpacing.medium)
        // The copy call swaps only the line height and keeps the rest of the headline style.
        // TextAlign.Center centers each wrapped line, while the Column's alignment only centers
        // the text box as a whole.
        Text(
            text = titleText,
            style = AtherTypography.headline1Med.copy(lineHeight = 19.2.sp),
            textAlign = TextAlign.Center
        )
        VerticalSpacer(AtherSpacing.xLarge)
        HorizontalDivider(
            modifier = Modifier.background(AtherColorTokens.Stroke.primaryLight),
        )
        Row(
            modifier = Modifier
                .padding(
                    horizontal = AtherSpacing.medium,
                    vertical = AtherSpacing.xLarge
                ),
            verticalAlignment = Alignment.Top
        ) {
            // Both buttons have weight 1f, so after the small spacer they split the Row's
            // remaining width evenly.
            AtherButtons.Button(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.delete),
                options = ButtonOptions(buttonType = ButtonType.OUTLINE),
                onClick = deleteClicked
            )
            HorizontalSpacer(AtherSpacing.small)
            AtherButtons.Button(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.cancel),
                options = ButtonOptions(buttonType = ButtonType.FILLED),
                onClick = cancelClicked
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun DeleteSheetPreview() {
    AppTheme {
        // The empty title and no-op callbacks show the layout and button row without real data.
        DeleteDocumentSheetView(
            titleText = "",
            deleteClicked = { },
            cancelClicked = { }
        )
    }
}
