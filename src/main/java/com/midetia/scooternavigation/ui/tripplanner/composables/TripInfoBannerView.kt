/*
 * Draws one trip-planner banner whose look and behavior depend on the TripState subtype.
 * TripInfoBannerView picks one of four composables, and each builds its content around
 * TripInfoBannerHeader. The success, error and warning banners are static boxes that use matching
 * surface and stroke colors, while the charge-needed banner is a card that keeps its own expanded
 * flag and reports each toggle through onExpanded. The link and charger-removal callbacks are only
 * passed down and invoked on clicks, not handled here. The private functions at the end wrap
 * sample states in AppTheme, and only the first carries @Preview.
 */
package com.midetia.scooternavigation.ui.tripplanner.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obbetia.common.datastore.models.Features
import com.obbetia.common.di.rememberAppAccessProvider
import com.obbetia.common.di.rememberSessionManager
import com.obbetia.connectedplatformlib.dataModels.responseModels.ChargerData
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripState
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.utils.Icon
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.R

@Composable
fun TripInfoBannerView (
    tripState: TripState,
    onExpanded: (Boolean) -> Unit,
    onLinkTextClicked: () -> Unit,
    onRemoveChargeClick: () -> Unit
) {
    // Any TripState subtype not matched below falls into the empty else branch, so no banner is
    // drawn for it.
    when (tripState) {
        is TripState.NoGridNeeded -> {
            TripPossibleView(tripState)
        }

        is TripState.Risky -> {
            // A Risky state is shown in two ways: with charger data it reuses the expandable
            // charge-needed card, and without it (mChargerData == null) it gets the plain warning
            // banner.
            if (tripState.mChargerData != null)
                NeedAdditionalChargeView(tripState, onRemoveChargeClick, onExpanded)
            else TripTooRiskyView(tripState)
        }

        is TripState.NotFeasible -> {
            TripNotPossibleView(tripState, onLinkTextClicked)
        }

        is TripState.AdditionalGridNeeded -> {
            NeedAdditionalChargeView(tripState, onRemoveChargeClick, onExpanded)
        }

        else -> {

        }
    }

}

@Composable
fun TripPossibleView(state: TripState.NoGridNeeded) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = AtherColorTokens.Surface.Default.success,
                AtherRadius.medium
            )
            .border(
                1.dp,
                AtherColorTokens.Stroke.success,
                AtherRadius.medium
            )
            .padding(
                horizontal = AtherSpacing.small,
                vertical = AtherSpacing.medium
            ),
        horizontalArrangement = Arrangement.spacedBy(
            AtherSpacing.small
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only a title and the charging icon are passed here, so the success banner has no
        // subtitle, duration or trailing arrow.
        TripInfoBannerHeader(
            state.mTitle,
            leadingIcon = R.drawable.ic_scooter_state_charging
        )
    }
}

@Composable
fun TripNotPossibleView(
    state: TripState.NotFeasible,
    onLinkTextClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = AtherColorTokens.Surface.Default.error,
                AtherRadius.medium
            )
            .border(
                1.dp,
                AtherColorTokens.Stroke.error,
                AtherRadius.medium
            )
            .padding(AtherSpacing.medium)
    ) {
        TripInfoBannerHeader(
            title = state.mTitle,
            subtitle = state.mDesc
        )
        VerticalSpacer(AtherSpacing.medium)
        // The link row appears only when mCtaType is non-null. Its label comes from mCta, which
        // falls back to an empty string, so a state with mCtaType set but mCta null still shows a
        // clickable arrow with no text.
        if(state.mCtaType != null) {
            val mCta = state.mCta ?: ""
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick = { onLinkTextClicked() }
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(
                    AtherSpacing.xxSmall
                )
            ) {
                Text(
                    text = mCta,
                    color = AtherColorTokens.Text.primaryOnLight,
                    textDecoration = TextDecoration.Underline,
                    style = AtherTypography.headline2Med
                )
                Icon(resId = com.obbetia.designsystem.R.drawable.ic_arrow_right_16)
            }
        }
    }
}


@Composable
fun TripTooRiskyView(state: TripState.Risky) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(
            color = AtherColorTokens.Surface.Default.warning,
            AtherRadius.medium
        )
        .border(
            1.dp,
            AtherColorTokens.Stroke.warning,
            AtherRadius.medium
        )
        .padding(
            horizontal = AtherSpacing.small,
            vertical = AtherSpacing.medium
        )
    ) {
        TripInfoBannerHeader(
            title = state.mTitle,
            subtitle = state.mDesc
        )
    }
}

@Composable
fun NeedAdditionalChargeView(
    state: TripState,
    onRemoveChargeClick: () -> Unit,
    onExpanded: (Boolean) -> Unit,
) {

    // The expanded flag lives only in this composable. It is kept across recompositions but resets
    // to collapsed when the card leaves composition, and the parent learns of changes only through
    // onExpanded.
    var expanded by remember { mutableStateOf(false) }

    // The feature lookup below is keyed by the selected scooter's vin. When no scooter is
    // selected, the vin falls back to an empty string.
    val currentScooter = rememberSessionManager().userSession.selectedScooter

    val vin = currentScooter?.vin ?: ""

    // This feature flag is not used by the card itself. It is forwarded to
    // NeedAdditionalChargeDetails, where it decides whether the remove-charger option is offered.
    val showRemoveChargerSuggestionButton =
        rememberAppAccessProvider(vin).getFeatureAccess(Features.REMOVE_CHARGER_BUTTON_TRIP_PLANNER)

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable {
                // The callback receives the new value, because !expanded is read before the flip.
                // For example, when the card is collapsed, onExpanded(true) fires first and then
                // expanded becomes true.
                onExpanded(!expanded)
                expanded = !expanded
            },
        shape = AtherRadius.medium
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = AtherSpacing.small,
                    vertical = AtherSpacing.medium
                )
        ) {
            // The state is typed as the base TripState, so the generic title, desc and
            // totalTimeToCharge properties are read here rather than subtype fields. The trailing
            // arrow points up while expanded. The header's own click lambda repeats the card's
            // toggle-and-report sequence.
            TripInfoBannerHeader(
                title = state.title,
                subtitle = state.desc,
                duration = state.totalTimeToCharge,
                trailingIcon = if (expanded) R.drawable.ic_arrow_up_16 else R.drawable.ic_arrow_down_16,
                isActive = true
            ) {
                onExpanded(!expanded)
                expanded = !expanded
            }
            // The details are composed and animated in only while expanded is true.
            AnimatedVisibility(visible = expanded) {
                NeedAdditionalChargeDetails(showRemoveChargerSuggestionButton, onRemoveChargeClick, state)
            }
        }
    }
}
@Preview(showBackground = true)
@Composable
private fun TripPossiblePreview() {
    AppTheme {
        // The sample passes an empty second argument, which shows the success banner with just a
        // title.
        TripPossibleView(TripState.NoGridNeeded("Already Charged!", ""))
    }
}

@Composable
private fun TripNotPossiblePreview() {
    AppTheme {
        // Both trailing arguments are null, which includes mCtaType, so this sample renders
        // without the link row.
        TripNotPossibleView(TripState.NotFeasible(mTitle = "You'll be at home with only 7% battery left.","You might get stuck somewhere on the way. Consider using public charging points on the way."
            ,null,null), {})
    }
}

@Composable
private fun TripTooRiskyPreview() {
    AppTheme {
        // An empty mDesc is passed here.
        TripTooRiskyView(
            TripState.Risky(mTitle = "Trip is too risky", mDesc = "")
        )
    }
}


@Composable
private fun NeedAdditionalChargePreview() {
    AppTheme {
    // The sample uses AdditionalGridNeeded with charger data. It starts collapsed, so the details
    // section stays hidden until the card is tapped.
    NeedAdditionalChargeView(state = TripState.AdditionalGridNeeded("Trip is too risky", "Consider using public charging points on the way . Consider using public charging points on the way", mChargerData = ChargerData("", "Ather Grid", "30 min", null, null, 80.0), mTotalTimeToCharge = "30 min"), {}, {})
    }
}
