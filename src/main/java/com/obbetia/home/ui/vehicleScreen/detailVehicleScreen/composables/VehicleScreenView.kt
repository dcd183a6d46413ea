/*
 * Renders the vehicle detail screen as one scrolling column, split into a tinted header and a
 * plain lower section, and draws everything from the immutable `VehicleScreenContract.State` plus
 * three strings that the caller resolves ahead of time. Each card appears only when its `show*`
 * flag in the state is set; some cards also need extra data, such as a non-blank tyre message or a
 * non-base variant. The view holds no state of its own. Each tap becomes a
 * `VehicleScreenContract.Event` passed to `onEvent`, so the caller owns navigation and any state
 * change. The private `getPadding` helper picks the service card's vertical padding, and the
 * preview renders the screen in light and night modes.
 */
package com.obbetia.home.ui.vehicleScreen.detailVehicleScreen.composables

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obbetia.designsystem.components.common.AtherListItem
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.image.AsyncImageView
import com.obbetia.designsystem.components.models.AtherListItemInfo
import com.obbetia.designsystem.components.utils.bottomRoundedCornerShape
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.home.R
import com.obbetia.home.ui.vehicleScreen.detailVehicleScreen.TPMSStatus
import com.obbetia.home.ui.vehicleScreen.detailVehicleScreen.VehicleScreenContract
import com.obbetia.home.ui.vehicleScreen.detailVehicleScreen.VehicleServiceStatus

/**
 * Stateless entry point for the screen. `tpmsMessage`, `serviceTitle` and `serviceDescription` are
 * passed in ready to show, so this function never formats them from the state. A change in any
 * parameter recomposes the whole tree, and the view keeps nothing between calls except the scroll
 * position.
 */
@Composable
fun VehicleScreenView(
    modifier: Modifier = Modifier,
    state: VehicleScreenContract.State,
    tpmsMessage: AnnotatedString?,
    serviceTitle: String,
    serviceDescription: String,
    onEvent: (VehicleScreenContract.Event) -> Unit
) {
    // The outer column fills the screen and scrolls vertically. The caller's `modifier` is chained
    // after `verticalScroll`, so it applies inside the scroll container rather than to its outer
    // bounds. The scroll state is remembered here, so it survives recomposition but is not hoisted
    // to the caller.
    Column(modifier = Modifier
        .background(color = AtherColorTokens.Background.neutral)
        .fillMaxSize()
        .verticalScroll(
            rememberScrollState()
        )
        .then(modifier), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Header block on the accent surface. The background is applied before the padding, so the
        // colour also fills the padded margin around the image, texts and cards below.
        Column(modifier = Modifier
            .background(color = AtherColorTokens.Surface.Default.primaryAccentLight)
            .bottomRoundedCornerShape(AtherSpacing.medium)
            .padding(AtherSpacing.medium), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // `wrapContentSize` lets this box take the size of the full-width, 240dp image, so the
            // close icon can be aligned to the image's top-right corner.
            Box(
                modifier = Modifier.wrapContentSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // `placeholderRes` is a fallback drawable handed to the image component.
                // `ContentScale.Fit` keeps the whole vehicle image visible inside the 240dp-high
                // slot without cropping.
                AsyncImageView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(240.dp),
                    placeholderRes = com.obbetia.designsystem.R.drawable.ic_default_scooter_vehicle_setting,
                    imageData = state.scooterImageUrl,contentScale = ContentScale.Fit
                )
                // Close button overlaid on the image. A tap sends `OnBackPress` instead of leaving
                // the screen directly, so the caller decides how back navigation happens.
                Icon(
                    painter = painterResource(id = com.obbetia.designsystem.R.drawable.ic_cross_16),
                    contentDescription = "Cross Icon",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .background(AtherColorTokens.Surface.Default.primaryDark, shape = AtherRadius.small)
                        .padding(12.dp)
                        .noRippleClickable { onEvent(VehicleScreenContract.Event.OnBackPress) },
                    tint = AtherColorTokens.Icons.primaryOnDark
                )
            }
            VerticalSpacer(height = AtherSpacing.xLarge)
            Text(
                text = state.scooterName,
                style = AtherTypography.title2Med.copy(
                    color = AtherColorTokens.Text.primaryOnLight,
                    lineHeight = 28.8.sp
                ),
            )
            VerticalSpacer(height = AtherSpacing.large)

            // `SpaceBetween` pins the vehicle number to the start and the odometer text to the end
            // of the same line.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = state.scooterNumber,
                    style = AtherTypography.headline2Reg.copy(
                        color = AtherColorTokens.Text.primaryOnLight,
                        lineHeight = 16.8.sp
                    )
                )
                // `state.odo` is inserted as the format argument of the `vehicle_screen_odo`
                // resource, so any unit or label comes from that resource.
                Text(
                    text = stringResource(R.string.vehicle_screen_odo, state.odo),
                    style = AtherTypography.headline2Reg.copy(
                        color = AtherColorTokens.Text.primaryOnLight,
                        lineHeight = 16.8.sp
                    )
                )
            }
            VerticalSpacer(height = AtherSpacing.xLarge)
                // The tyre card needs both the flag and a message. A null, empty or
                // whitespace-only `tpmsMessage` hides the card even when `showTPMSCard` is true.
                // Because `tpmsMessage` is a parameter, the check also smart-casts it to non-null
                // for `TPMSCardView`.
                if (state.showTPMSCard && !tpmsMessage.isNullOrBlank()) {

                    TPMSCardView(
                        tyrePressureText = tpmsMessage,
                        frontTpmsStatus = state.frontTpmsStatus,
                        rearTpmsStatus = state.rearTpmsStatus
                    )
                    // Every optional card is followed by the same small gap, so hiding one card
                    // removes its gap with it.
                    VerticalSpacer(height = AtherSpacing.xSmall)
                }
            // The service card's texts come from `serviceTitle` and `serviceDescription`, not from
            // the state. A tap sends `OnServiceCardClick` through the item's `onClick`.
            if (state.showVehicleService) {
                // Vertical padding depends on whether a service date exists; see `getPadding`.
                val paddingVertical = getPadding(state)
                AtherListItem(
                    modifier = Modifier
                        .background(
                            color = AtherColorTokens.Surface.Default.primaryLight,
                            shape = AtherRadius.medium
                        )
                        .padding(horizontal = AtherSpacing.medium, vertical = paddingVertical)
                        .semantics {
                            // Accessibility label for the whole service card.
                            contentDescription = "Vehicle service card"
                        },
                    trailingContent =
                        if (!state.upcomingServiceDate.isNullOrBlank()) {
                            {
                                // First word goes into the badge, the rest is shown below it
                                val day =
                                    state.upcomingServiceDate.substringBefore(' ')
                                // `substringAfter` keeps everything after the first space, in
                                // upper case. For "AA bb cc" the badge shows "AA" and this line
                                // shows "BB CC". With no space at all, `substringBefore` and
                                // `substringAfter` both return the whole string, so the same text
                                // appears in the badge and, upper-cased, below it.
                                val month =
                                    state.upcomingServiceDate.substringAfter(' ')
                                        .uppercase()
                                Column(
                                    modifier = Modifier,
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // Fixed 32dp square badge that holds the first word of the
                                    // date. Text longer than that square is still drawn inside the
                                    // same fixed box.
                                    Box(
                                        modifier = Modifier
                                            .size(32.dp)
                                            .background(
                                                AtherColorTokens.Surface.Default.primaryAccentDark,
                                                shape = AtherRadius.xSmall
                                            ), contentAlignment = Alignment.Center
                                    ) {
                                        Text(
                                            text = day,
                                            modifier = Modifier.semantics {
                                                contentDescription =
                                                    "upcoming service date"
                                            },
                                            textAlign = TextAlign.Center,
                                            style = AtherTypography.headline1Reg.copy(
                                                color = AtherColorTokens.Text.primaryOnDark
                                            )
                                        )
                                    }
                                    VerticalSpacer(
                                        height = AtherSpacing.xSmall
                                    )
                                    Text(
                                        text = month,
                                        style = AtherTypography.caption1Med.copy(
                                            color = AtherColorTokens.Text.secondary,
                                            lineHeight = 12.sp
                                        )
                                    )
                                }
                            }
                        } else {
                            // With no date, no trailing slot is passed at all, instead of an empty
                            // composable.
                            null
                        },
                    info = AtherListItemInfo(
                        serviceTitle,
                        description = serviceDescription,
                        titleStyle = AtherTypography.headline2Reg.copy(
                            color = AtherColorTokens.Text.primaryOnLight,
                            lineHeight = 16.8.sp
                        )
                    ),
                    onClick = {
                        onEvent(VehicleScreenContract.Event.OnServiceCardClick)
                    },
                )
                VerticalSpacer(height = AtherSpacing.xSmall)
            }
            // No spacer follows this card. The live location card adds its own gap above itself,
            // so the two cards stay separated whichever one is hidden.
            if (state.showAllAboutScooters) {
                AtherListItem.WithTrailingIcon(
                    modifier = Modifier
                        .background(
                            color = AtherColorTokens.Surface.Default.primaryLight,
                            shape = AtherRadius.medium
                        )
                        .padding(
                            vertical = AtherSpacing.large,
                            horizontal = AtherSpacing.medium
                        )
                        .semantics { contentDescription = "Scooter information card" },
                    headlineContent = AtherListItemInfo(
                        title = stringResource(id = R.string.all_about_your_scooter),
                        description = stringResource(id = R.string.warranty_vehicle_manual_etc),
                        titleStyle = AtherTypography.headline2Reg.copy(
                            color = AtherColorTokens.Text.primaryOnLight,
                            lineHeight = 16.8.sp
                        )
                    ),
                    trailingIcon = com.obbetia.designsystem.R.drawable.ic_right_arrow_20,
                    onClick = { onEvent(VehicleScreenContract.Event.OnAllAboutScooterClick) }
                )
            }
            // The spacer comes before the card here, so when this card is hidden no trailing gap
            // is left at the bottom of the header.
            if (state.showLiveLocationTracking) {
                VerticalSpacer(height = AtherSpacing.xSmall)
                AtherListItem.WithTrailingIcon(
                    modifier = Modifier
                        .background(
                            color = AtherColorTokens.Surface.Default.primaryLight,
                            shape = AtherRadius.medium
                        )
                        .padding(
                            vertical = AtherSpacing.large,
                            horizontal = AtherSpacing.medium
                        )
                        .semantics { contentDescription = "Live Location Tracking card" },
                    headlineContent = AtherListItemInfo(
                        title = stringResource(id = R.string.live_location_tracking),
                        description = stringResource(id = R.string.live_location_des),
                        titleStyle = AtherTypography.headline2Reg.copy(
                            color = AtherColorTokens.Text.primaryOnLight,
                            lineHeight = 16.8.sp
                        )
                    ),
                    trailingIcon = com.obbetia.designsystem.R.drawable.ic_right_arrow_20,
                    showChip = state.showNewTagForLiveLocation,
                    onClick = { onEvent(VehicleScreenContract.Event.OnLiveLocationTrackClick) }
                )
            }

        }
        // Lower section on the neutral background, outside the rounded header. The larger bottom
        // padding leaves room after the last card at the end of the scroll.
        Column(
            modifier = Modifier.padding(
                start = AtherSpacing.medium, top = AtherSpacing.medium,
                end = AtherSpacing.medium, bottom = AtherSpacing.xLarge
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The whole controls group, including its heading, the documents card and the call
            // reject card, is skipped for the base variant. It also needs `showDocumentCard`, so
            // the heading never appears without the documents card.
            if (state.isBaseVariant.not()) {
                if (state.showDocumentCard) {
                    Text(text = stringResource(id = R.string.scooter_controls), style = AtherTypography.headline2Med.copy(
                        color = AtherColorTokens.Text.primaryOnLight,
                        lineHeight = 20.sp
                    ))
                    VerticalSpacer(height = AtherSpacing.xSmall)

                    // This card takes its tap through the `noRippleClickable` modifier instead of
                    // the item's `onClick` parameter, so a tap gives no ripple feedback.
                    AtherListItem(
                        modifier = Modifier
                            .background(
                                color = AtherColorTokens.Surface.Default.primaryLight,
                                shape = AtherRadius.medium
                            )
                            .padding(vertical = AtherSpacing.large, horizontal = AtherSpacing.medium)
                            .semantics { contentDescription = "Documents card" }
                            .noRippleClickable { onEvent(VehicleScreenContract.Event.OnDocumentClick) },
                        info = AtherListItemInfo(
                            title = stringResource(id = R.string.documents),
                            titleStyle = AtherTypography.headline2Reg.copy(
                                color = AtherColorTokens.Text.primaryOnLight,
                                lineHeight = 16.8.sp
                            ),
                            description = stringResource(id = R.string.on_dashboard),
                            descriptionStyle = AtherTypography.headline2Reg.copy(
                                color = AtherColorTokens.Text.primaryOnLight,
                                lineHeight = 16.8.sp
                            ),
                        ),
                        trailingContent = {
                            Row(
                                modifier = Modifier,
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // A count above zero is shown as a number; null, zero or a
                                // negative value falls back to the `plus_document_count` resource.
                                // For example, 3 shows "3", while null compares as 0 and shows the
                                // resource text.
                                val documentCount =
                                    if ((state.documentCount ?: 0) > 0) {
                                        "${state.documentCount}"
                                    } else stringResource(
                                        id = com.obbetia.home.R.string.plus_document_count
                                    )
                                Text(
                                    text = documentCount,
                                    style = AtherTypography.body2Reg.copy(
                                        color = AtherColorTokens.Text.primaryOnLight,
                                        lineHeight = 20.sp
                                    )
                                )
                                HorizontalSpacer(width = AtherSpacing.xxSmall)
                                Icon(
                                    painter = painterResource(id = com.obbetia.designsystem.R.drawable.ic_document_20),
                                    contentDescription = "Documents Icon"
                                )
                            }
                        },
                    )

                    VerticalSpacer(height = AtherSpacing.xSmall)
                    // The call reject card is nested inside the documents condition, so it needs
                    // `showCallRejectMessage`, `showDocumentCard` and a non-base variant all at
                    // once.
                    if (state.showCallRejectMessage) {
                        AtherListItem.WithTrailingIcon(
                            modifier = Modifier
                                .background(
                                    color = AtherColorTokens.Surface.Default.primaryLight,
                                    shape = AtherRadius.medium
                                )
                                .padding(
                                    vertical = AtherSpacing.large,
                                    horizontal = AtherSpacing.medium
                                )
                                .semantics { contentDescription = "Subscription card" },
                            headlineContent = AtherListItemInfo(
                                title = stringResource(id = com.obbetia.home.R.string.call_reject),
                                description = stringResource(id = com.obbetia.home.R.string.call_reject_desc),
                                titleStyle = AtherTypography.headline2Reg.copy(
                                    color = AtherColorTokens.Text.primaryOnLight,
                                    lineHeight = 16.8.sp
                                )
                            ),
                            trailingIcon = com.obbetia.designsystem.R.drawable.ic_right_arrow_20,
                            onClick = { onEvent(VehicleScreenContract.Event.OnCallRejectMessageClicked) }
                        )
                    }
                    // The medium gap closes the controls group before the subscription heading,
                    // whether or not the call reject card was drawn.
                    VerticalSpacer(height = AtherSpacing.medium)
                }
            }
            // The subscription section does not depend on `isBaseVariant`, so base-variant
            // vehicles can still show it.
            if (state.showSubscriptionCard) {
                Text(text = stringResource(id = R.string.subscription), style = AtherTypography.body2Med.copy(
                    color = AtherColorTokens.Text.primaryOnLight,
                    lineHeight = 20.sp
                ))
                VerticalSpacer(height = AtherSpacing.xSmall)
                AtherListItem.WithTrailingIcon(
                    modifier = Modifier
                        .background(
                            color = AtherColorTokens.Surface.Default.primaryLight,
                            shape = AtherRadius.medium
                        )
                        .padding(
                            vertical = AtherSpacing.large,
                            horizontal = AtherSpacing.medium
                        )
                        .semantics {
                            contentDescription = "Subscription card"
                        },
                    headlineContent = AtherListItemInfo(
                        title = stringResource(R.string.my_subscriptions),
                        description = if (state.activeSubscriptionCount != null || state.totalSubscriptionCount != null) {
                            // The `active_subscription` resource receives a single pre-joined
                            // "active/total" argument. With 2 active out of 5 total the argument
                            // is "2/5". When both counts are null, the description is an empty
                            // string instead.
                            String.format(
                                stringResource(R.string.active_subscription),
                                "${state.activeSubscriptionCount}/${state.totalSubscriptionCount}"
                            )
                        } else {
                            ""
                        },
                        titleStyle = AtherTypography.headline2Reg.copy(
                            color = AtherColorTokens.Text.primaryOnLight,
                            lineHeight = 16.8.sp
                        )
                    ),
                    trailingIcon = com.obbetia.designsystem.R.drawable.ic_right_arrow_20,
                    onClick = { onEvent(VehicleScreenContract.Event.OnActiveSubscriptionClick) }
                )
            }
        }
    }
}

/**
 * Returns the smaller vertical padding whenever `upcomingServiceDate` is non-empty, which is the
 * case where the date badge column sits in the trailing slot. Otherwise it returns the larger
 * padding used by the other cards.
 */
@Composable
private fun getPadding(state: VehicleScreenContract.State) =
    if (!state.upcomingServiceDate.isNullOrEmpty()) AtherSpacing.small
    else AtherSpacing.large

/**
 * Two previews, one in the default mode and one in night mode, to check the colour tokens in both
 * themes.
 */
@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun VehicleScreenPreview() {
    // Wraps the view in `AppTheme` so the design-system tokens resolve in the preview as they do
    // at runtime.
    AppTheme {
        // Every `show*` flag is false and `tpmsMessage` is null, so only the header image, close
        // icon, name, number and odometer row render, and the lower column stays empty. The event
        // callback is a no-op, so taps in the preview do nothing.
        VehicleScreenView(
            state = VehicleScreenContract.State(
                showTPMSCard = false,
                isBaseVariant = false,
                upcomingServiceDate = null,
                scooterName = "",
                scooterImageUrl = "",
                scooterNumber = "",
                odo = "",
                documentCount = null,
                activeSubscriptionCount = null,
                totalSubscriptionCount = null,
                lastServiceDate = "",
                optimiseChargingSwitchState = false,
                frontTyrePressure = 0,
                rearTyrePressure = 0,
                loading = false,
                frontTpmsStatus = TPMSStatus.OPTIMUM,
                rearTpmsStatus = TPMSStatus.OPTIMUM,
                showDocumentCard = false,
                vehicleServiceStatus = VehicleServiceStatus.OTHER,
                vehicleServiceDesc = "",
                showSubscriptionCard = false,
                showVehicleService = false,
                showAllAboutScooters = false,
                showCallRejectMessage = false,
                showLiveLocationTracking = false,
                showNewTagForLiveLocation = false,
            ),
            modifier = Modifier, onEvent = {}, serviceTitle = "scheduled service", serviceDescription = "15 Service Center", tpmsMessage = null
        )
    }
}
