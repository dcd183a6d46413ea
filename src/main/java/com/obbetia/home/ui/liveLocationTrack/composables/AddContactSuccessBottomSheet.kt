/*
 * Shows a success panel. A tinted check icon sits above a headline and a fixed confirmation
 * message, all stacked in a padded column on a light surface. The `isAdded` flag only changes
 * which headline string resource is shown.
 */
package com.obbetia.home.ui.liveLocationTrack.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.obbetia.designsystem.R
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

@Composable
fun AddContactSuccessBottomSheet(modifier: Modifier = Modifier, isAdded: Boolean = true) {
    // The caller's modifier comes first and padding is applied after the background, so the
    // surface colour also fills the padded area, including the larger bottom inset.
    Column(
        modifier = modifier
            .background(color = AtherColorTokens.Surface.Default.primaryLight)
            .padding(
                start = AtherSpacing.medium,
                top = AtherSpacing.large,
                end = AtherSpacing.medium,
                bottom = AtherSpacing.huge
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The column aligns children to Start, so each child takes the full width; the texts then
        // centre themselves with `TextAlign.Center`.
        Icon(
            painter = painterResource(id = R.drawable.ic_check_60),
            contentDescription = "Contact Added Icon",
            modifier = Modifier.fillMaxWidth(),
            tint = AtherColorTokens.Icons.success
        )

        // The `lineHeight` passed to `copy` replaces the one from the typography token, while the
        // font settings come from `title2Med`.
        Text(
            text = if (isAdded) stringResource(com.obbetia.home.R.string.contact_added) else stringResource(com.obbetia.home.R.string.contact_updated),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AtherSpacing.medium),
            textAlign = TextAlign.Center,
            style = AtherTypography.title2Med.copy(color = AtherColorTokens.Text.primaryOnLight, lineHeight = 28.8.sp)
        )

        // This message uses a smaller `headline2Reg` style with a tighter line height than the
        // headline, and it has the same top spacing.
        Text(
            text = stringResource(com.obbetia.home.R.string.contact_confirmation_msg),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AtherSpacing.medium),
            textAlign = TextAlign.Center,
            style = AtherTypography.headline2Reg.copy(color = AtherColorTokens.Text.primaryOnLight, lineHeight = 16.8.sp)
        )
    }
}


/**
 * The preview renders only the `isAdded = true` variant, so the updated headline does not show
 * here.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun AddContactSuccessBottomSheetPreview() {
    AddContactSuccessBottomSheet(isAdded = true)
}
