/*
 * Renders the OTA status card from the screen state: first a title saying whether an update is
 * available, then a subtitle. When an update is available the subtitle is a fixed message.
 * Otherwise it is the current-version label followed by the version in bold. The preview wraps the
 * card in the app theme with no update and an empty version.
 */
package com.obbetia.account.ui.scooterOTAUpdates.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.obbetia.account.R
import com.obbetia.account.ui.scooterOTAUpdates.ScooterOTAContract
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.AppTheme

@Composable
fun OTACardView(modifier: Modifier, state: ScooterOTAContract.State) {
    // Example: with updateAvailable false and softwareVersion "3.2", the text is the
    // current-version label followed by " 3.2" in bold. An empty version leaves only a bold space.
    val subTitle = if (state.updateAvailable) {
        buildAnnotatedString {
            append(stringResource(R.string.future_ota_update))
        }
    } else {
        buildAnnotatedString {
            append(stringResource(R.string.current_software_version))
            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                append(" ${state.softwareVersion}")
            }
        }
    }
    Column(
        modifier = modifier
            .background(AtherColorTokens.Background.neutral)
            .fillMaxSize()
            .padding(
                horizontal = AtherSpacing.medium,
                vertical = AtherSpacing.xLarge
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This is the same flag that picks the subtitle, so the title and subtitle always agree.
        Text(
            text = stringResource(
                if (state.updateAvailable) R.string.software_update_available
                else R.string.software_up_to_date
            ),
            color = AtherColorTokens.Text.primaryOnLight,
            style = AtherTypography.body2Med
        )
        VerticalSpacer(AtherSpacing.medium)
        Text(
            text = subTitle, style = AtherTypography.headline2Reg.copy(
                color = AtherColorTokens.Text.primaryOnLight,
                lineHeight = 17.sp
            )
        )
    }
}

@Composable
private fun OTACardPreview() {
    AppTheme {
        OTACardView(
            modifier = Modifier,
            ScooterOTAContract.State(
                updateAvailable = false,
                softwareVersion = ""
            )
        )
    }
}
