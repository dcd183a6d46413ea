/*
 * Shows a modal bottom sheet that asks the user to confirm discarding a ride plan, with a title, a
 * divider, a description and a cancel/discard button pair. Swiping the sheet down and tapping
 * cancel each log their own analytics event and then call onDismiss. The discard button calls
 * onEndTripClicked directly, with no event logged here. The sheet keeps no state of its own, so
 * what each choice does is left to the caller's callbacks.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.obbetia.home.ui.home.composables.tripbottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.obbetia.designsystem.components.bottomsheets.AtherModalBottomSheet
import com.obbetia.designsystem.components.common.ButtonOrientation
import com.obbetia.designsystem.components.common.DualButton
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.home.R

/**
 * TripOption BottomSheet
 */
@Composable
fun TripBottomSheet(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onEndTripClicked: () -> Unit
) {
    // The first lambda logs a swipe-down event before forwarding to onDismiss, so analytics can
    // tell a swipe dismissal from a cancel tap even though both reach the same callback.
    AtherModalBottomSheet(
        {
            logAnalyticEvent("home_btm_notif_ride_plan_down_swiped")
            onDismiss()
        },
        modifier
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AtherColorTokens.Surface.Default.primaryLight)
                .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.medium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = "Discard this ride plan ?", style = AtherTypography.headline2Med)
            VerticalSpacer(AtherSpacing.xLarge)
            HorizontalDivider()
            VerticalSpacer(AtherSpacing.xLarge)
            // The full width plus TextAlign.Start left-aligns this paragraph, even though the
            // column centres its other children.
            Text(
                text = stringResource(R.string.edit_trip_desc),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = AtherTypography.headline3Reg
            )
            VerticalSpacer(AtherSpacing.xLarge)
            // Arguments are positional: the cancel label and lambda come first and the discard
            // label and onEndTripClicked second, so swapping either pair would wire a label to the
            // wrong action.
            DualButton(
                stringResource(R.string.cancel),
                stringResource(R.string.discard_ride_plan),
                {
                    logAnalyticEvent("home_btm_notif_ride_plan_cancel_clicked")
                    onDismiss()
                },
                onEndTripClicked,
                ButtonOrientation.HORIZONTAL
            )
        }
    }
}

@Composable
private fun TripBottomSheetPreview() {
    // Empty callbacks render the sheet inside AppTheme.
    AppTheme {
        TripBottomSheet(onDismiss = {}, onEndTripClicked = {})
    }
}
