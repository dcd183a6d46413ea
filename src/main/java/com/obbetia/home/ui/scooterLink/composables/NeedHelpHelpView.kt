package com.obbetia.home.ui.scooterLink.composables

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
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonSize
import com.obbetia.designsystem.components.common.ButtonType
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.home.R

/**
 * "Need help?" card of the no-scooter screen with a call-support button.
 */
@Composable
fun NeedHelpHelpView(onSupportClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AtherColorTokens.Surface.Default.primaryLight, AtherRadius.medium)
            .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(stringResource(R.string.need_help), style = AtherTypography.title3Med)
        VerticalSpacer(AtherSpacing.small)
        Text(stringResource(R.string.booking_need_help_body), style = AtherTypography.body2Reg)
        VerticalSpacer(AtherSpacing.xLarge)
        AtherButtons.Button(
            Modifier.fillMaxWidth(),
            stringResource(R.string.btn_call_support),
            ButtonOptions(ButtonType.OUTLINE, ButtonSize.MEDIUM),
            onClick = onSupportClick
        )
    }
}
