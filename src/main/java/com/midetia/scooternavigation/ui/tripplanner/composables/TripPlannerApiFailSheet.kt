/*
 * Draws the trip planner's route-load failure panel: a title header, a divider, then an
 * illustration, an error heading, an explanatory message and two buttons side by side. The
 * composable keeps no state of its own and only hands the two callbacks to the buttons, so what
 * retrying or cancelling does is decided entirely by the caller. All colours, spacing and text
 * styles come from design-system tokens, and all visible text comes from string resources.
 */
package com.midetia.scooternavigation.ui.tripplanner.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonType
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.midetia.scooternavigation.R

/**
 * Both lambdas go straight to the buttons' onClick, so each tap calls the caller's code with
 * nothing handled here.
 */
@Composable
fun TripPlannerApiFailSheet(onRetryClick: () -> Unit, onCancelClick: () -> Unit) {
    // The outer column fills the width and centres its children horizontally, so the title,
    // divider and inner content share one centre line.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(AtherColorTokens.Surface.Default.primaryLight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title gets more space below than above, which separates it from the divider that
        // follows.
        Text(
            modifier =
                Modifier.padding(
                    top = AtherSpacing.medium,
                    bottom = AtherSpacing.xLarge,
                ),
            text = stringResource(id = R.string.trip_planner),
            style = AtherTypography.headline1Med,
        )
        // The divider sits in the outer column, so it runs edge to edge without the inner column's
        // horizontal padding.
        HorizontalDivider(color = AtherColorTokens.Stroke.primaryLight)
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = AtherSpacing.medium,
                        vertical = AtherSpacing.xLarge,
                    ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The image is decorative: a null contentDescription keeps it out of accessibility
            // services, because the texts below carry the meaning.
            Image(painter = painterResource(id = R.drawable.img_api_failed), contentDescription = null)
            VerticalSpacer(height = AtherSpacing.xLarge)
            Text(text = stringResource(id = R.string.something_went_wrong), style = AtherTypography.headline1Med)
            VerticalSpacer(height = AtherSpacing.small)
            // Centring matters for this message because it can wrap over several lines, and the
            // column centres only the block, not each line.
            Text(
                text = stringResource(id = R.string.could_not_load_the_route_due_to_some_technical_issue),
                style = AtherTypography.body2Reg,
                textAlign = TextAlign.Center,
            )
            VerticalSpacer(height = AtherSpacing.xLarge)
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Both buttons have weight 1f, so they split the width left after the spacer
                // equally: a 300-wide row with an 8-wide spacer gives each button 146.
                AtherButtons.Button(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.try_again),
                    options = ButtonOptions(ButtonType.OUTLINE),
                    onClick = onRetryClick,
                )
                HorizontalSpacer(width = AtherSpacing.small)
                // With no options passed, this button takes the component's default style, unlike
                // the outlined retry button.
                AtherButtons.Button(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.cancel),
                    onClick = onCancelClick,
                )
            }
        }
    }
}
