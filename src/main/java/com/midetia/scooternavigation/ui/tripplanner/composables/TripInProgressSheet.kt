/*
 * Shows a trip-in-progress prompt as a full-width sheet: a centered title, a divider, then a
 * left-aligned description above a horizontal pair of buttons. All text and both flags come from
 * TripPlannerModalData, and the function keeps no state of its own. showDragHandle only changes
 * the top padding. swapButtons exchanges both the labels and the callbacks, so onClickPrimary
 * always runs from the button labelled primaryBtnTex.
 */
package com.midetia.scooternavigation.ui.tripplanner.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.obbetia.designsystem.components.common.DualButton
import com.obbetia.designsystem.components.common.ButtonOrientation
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

@Composable
fun TripInProgressSheet(
    modifier: Modifier = Modifier,
    tripPlannerModalData: TripPlannerModalData,
    onClickPrimary: () -> Unit,
    onClickSecondary: () -> Unit
) {
    // Top padding is none when showDragHandle is true and xLarge otherwise; the medium spacer
    // below is added in both cases.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AtherColorTokens.Surface.Default.primaryLight)
            .padding(
                top = if (tripPlannerModalData.showDragHandle)
                    AtherSpacing.none else AtherSpacing.xLarge
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        VerticalSpacer(height = AtherSpacing.medium)
        Text(
            text = tripPlannerModalData.titleText,
            color = AtherColorTokens.Text.primaryOnLight,
            textAlign = TextAlign.Center,
            style = AtherTypography.headline1Med
        )
        VerticalSpacer(height = AtherSpacing.xLarge)
        // The divider spans the full sheet width because it sits outside the padded inner column.
        HorizontalDivider()
        // The horizontal medium padding here insets the description and buttons but not the title
        // above.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    horizontal = AtherSpacing.medium,
                    vertical = AtherSpacing.xLarge
                ),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // The description is start-aligned, unlike the centered title, because this column
            // uses Alignment.Start.
            Text(
                text = tripPlannerModalData.descriptionText,
                color = AtherColorTokens.Text.primaryOnLight,
                textAlign = TextAlign.Start,
                style = AtherTypography.body2Reg
            )
            VerticalSpacer(height = AtherSpacing.xLarge)
            // With swapButtons true, the primary slot shows secondaryBtnText and a tap calls
            // onClickSecondary. The secondary slot shows primaryBtnTex and calls onClickPrimary.
            DualButton(
                // With swapButtons the two titles trade slots, matching the crossed callbacks.
                primaryButtonText = if (tripPlannerModalData.swapButtons) tripPlannerModalData.secondaryBtnText
                else tripPlannerModalData.primaryBtnTex,
                secondaryButtonText = if (tripPlannerModalData.swapButtons) tripPlannerModalData.primaryBtnTex
                else tripPlannerModalData.secondaryBtnText,
                onClickPrimary = {
                    if (tripPlannerModalData.swapButtons) onClickSecondary()
                    else onClickPrimary()
                },
                onClickSecondary = {
                    if (tripPlannerModalData.swapButtons) onClickPrimary()
                    else onClickSecondary()
                },
                buttonOrientation = ButtonOrientation.HORIZONTAL,
            )
        }
    }
}
