/*
 * Shows a centred prompt for when no account matches the entered sign-in detail, with a message, a
 * full-width primary button and a text button below it. The message and the primary button's label
 * both come from the NoAccountFoundSheetType value. The view keeps no state, and the caller
 * supplies both click actions. A preview renders the NUMBER_NOT_FOUND variant inside AppTheme.
 */
package com.obbetia.auth.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.obbetia.auth.R
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonSize
import com.obbetia.designsystem.components.common.TextButtonOptions
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

@Composable
fun NoAccountFoundSheetView(
    modifier: Modifier = Modifier,
    noAccountFoundSheetType: NoAccountFoundSheetType,
    onButtonClick: () -> Unit,
    onTextButtonClick: () -> Unit,
) {

    // The when has no else branch, so adding a value to NoAccountFoundSheetType stops this file
    // compiling until both when expressions handle it.
    val couldNotFindAccountMessage = when(noAccountFoundSheetType) {
        NoAccountFoundSheetType.NUMBER_NOT_FOUND -> stringResource(R.string.could_not_find_number)
        NoAccountFoundSheetType.EMAIL_NOT_FOUND -> stringResource(R.string.could_not_find_email)

    }
    // The label names the other sign-in method: NUMBER_NOT_FOUND yields the log_in_with_email
    // string, and EMAIL_NOT_FOUND yields log_in_with_number.
    val defaultButtonText = when(noAccountFoundSheetType) {
        NoAccountFoundSheetType.NUMBER_NOT_FOUND -> stringResource(R.string.log_in_with_email)
        NoAccountFoundSheetType.EMAIL_NOT_FOUND -> stringResource(R.string.log_in_with_number)

    }

    // The caller's modifier comes before background and padding, so any size or margin it sets
    // sits outside the coloured area, and the padding stays inside the colour.
    Column(
        modifier = modifier
            .background(color = AtherColorTokens.Surface.Default.primaryLight)
            .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.xLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            text = couldNotFindAccountMessage,
            style = AtherTypography.body2Reg.copy(
                color = AtherColorTokens.Text.secondary,
                lineHeight = 19.6.sp,
                textAlign = TextAlign.Center
            )
        )

        VerticalSpacer(height = AtherSpacing.xLarge)

        // fillMaxWidth fills the column's width minus the medium horizontal padding.
        AtherButtons.Button(
            modifier = Modifier.fillMaxWidth(),
            text = defaultButtonText,
            options = ButtonOptions(buttonSize = ButtonSize.LARGE),
            onClick = onButtonClick
        )

        VerticalSpacer(height = AtherSpacing.large)

        // This button keeps its own width and is centred by the column's CenterHorizontally
        // alignment.
        AtherButtons.TextButton(
            text =  stringResource(R.string.or_create_an_account),
            options = TextButtonOptions(),
            onClick = onTextButtonClick
        )
    }

}

@Preview
@Composable
private fun NoAccountFoundSheetPreview() {
    // AppTheme wraps the view so the preview renders it inside the app's theme.
    AppTheme {
        NoAccountFoundSheetView(
            noAccountFoundSheetType = NoAccountFoundSheetType.NUMBER_NOT_FOUND,
            onButtonClick = {},
            onTextButtonClick = {}
        )
    }
}
