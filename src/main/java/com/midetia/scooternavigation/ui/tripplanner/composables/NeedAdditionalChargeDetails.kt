package com.midetia.scooternavigation.ui.tripplanner.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import com.midetia.scooternavigation.R
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripState
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

/**
 * Expanded part of the additional-charge card: the suggested charger, how far to charge there and
 * for how long, and (when the feature is on) the action to drop the charger suggestion.
 */
@Composable
fun NeedAdditionalChargeDetails(
    showRemoveChargerSuggestionButton: Boolean,
    onRemoveChargeClick: () -> Unit,
    state: TripState
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        state.chargerData?.let { charger ->
            VerticalSpacer(AtherSpacing.medium)
            Text(
                text = charger.name,
                color = AtherColorTokens.Text.primaryOnLight,
                style = AtherTypography.headline2Med
            )
            Text(
                text = "${stringResource(R.string.charge_upto)} ${charger.soc.toInt()}% · ${charger.chargeTime}",
                color = AtherColorTokens.Text.secondary,
                style = AtherTypography.body2Reg
            )
        }
        if (showRemoveChargerSuggestionButton) {
            VerticalSpacer(AtherSpacing.medium)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onRemoveChargeClick),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(AtherSpacing.xxSmall)
            ) {
                Text(
                    text = stringResource(R.string.remove_charger_suggestion),
                    color = AtherColorTokens.Text.primaryOnLight,
                    textDecoration = TextDecoration.Underline,
                    style = AtherTypography.headline2Med
                )
            }
        }
    }
}
