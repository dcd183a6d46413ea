/*
 * Draws a map navigation status card whose layout depends on the NavStatusType passed in.
 * NavStatusCard draws nothing for None. Otherwise it places up to five children in a
 * ConstraintLayout on a rounded, padded surface: an optional leading icon, a header (left out for
 * Parked and Riding), a description, a charge-time suffix (Preload only) and an optional round
 * trailing button. ChargeTimeText builds that suffix as annotated text with an inline icon. The
 * whole card, the leading icon and the trailing button each report taps through their own
 * callback, and the previews show each variant inside AppTheme.
 */
package com.obbetia.designsystem.components.map

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.models.NavStatusType
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

@Composable
fun NavStatusCard(
    modifier: Modifier = Modifier,
    type: NavStatusType,
    onLeadingIconClick: () -> Unit = {},
    onTrailingIconClick: () -> Unit = {},
    onClick: () -> Unit = {},
) {
    // None produces no composable at all, so the caller's modifier and the card click area also
    // disappear.
    if (type == NavStatusType.None) {
        return
    }
    // The caller's modifier and the whole-card click without ripple go on this outer Box; the icon
    // click handlers are attached to children inside it.
    Box(modifier.wrapContentHeight().noRippleClickable(onClick), contentAlignment = Alignment.Center) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    color = AtherColorTokens.Surface.Default.primaryLight,
                    shape = AtherRadius.small
                )
                .padding(AtherSpacing.medium)

        ) {
            // All five references exist whether or not their children are composed, so later
            // constraint blocks can name any of them without checks.
            val (leadingIcon, headerText, descText, chargeTimeText, trailingIcon) = createRefs()

            // The leading icon appears only when the type supplies a drawable, and it is centred
            // vertically by linking to both the parent's top and bottom.
            type.leadingIcon?.let {
                Icon(
                    modifier = Modifier
                        .constrainAs(leadingIcon) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                        .clickable { onLeadingIconClick.invoke() },
                    painter = painterResource(it),
                    contentDescription = null
                )
            }

            // Parked and Riding show no header; every other type shows the string from titleRes
            // beside the leading icon.
            if (type !is NavStatusType.Parked && type !is NavStatusType.Riding) {
                Text(
                    modifier = Modifier
                        .constrainAs(headerText) {
                            start.linkTo(leadingIcon.end, margin = AtherSpacing.xSmall)
                            top.linkTo(parent.top)
                        },
                    text = stringResource(type.titleRes),
                    style = AtherTypography.headline2Med
                )
            }

            Text(
                modifier = Modifier
                    .constrainAs(descText) {
                        // Parked centres the description vertically next to the leading icon.
                        // Every other type places it below the header, between the leading icon
                        // (or the parent start) and the trailing button.
                        when (type) {
                            is NavStatusType.Parked -> {
                                start.linkTo(leadingIcon.end, margin = AtherSpacing.xSmall)
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                            }
                            else -> {
                                // With no leading icon the start margin drops to zero, so the text
                                // lines up with the card's padded edge instead of sitting one gap
                                // to the right.
                                linkTo(
                                    start = if (type.leadingIcon != null) leadingIcon.end else parent.start,
                                    end = trailingIcon.start,
                                    startMargin = if (type.leadingIcon != null) AtherSpacing.xSmall else 0.dp,
                                    endMargin = AtherSpacing.xSmall
                                )
                                top.linkTo(headerText.bottom, margin = AtherSpacing.xSmall)
                                end.linkTo(
                                    trailingIcon.start, margin = AtherSpacing.xSmall
                                )
                                bottom.linkTo(parent.bottom)
                            }
                        }
                        // preferredWrapContent lets the description wrap to its text but shrink to
                        // fit its constraints, so long text wraps before reaching the trailing
                        // button.
                        width = Dimension.preferredWrapContent
                    },
                text = when (type) {
                    is NavStatusType.Preload -> {
                        "${type.distance} | ${type.timeLeft}"
                    }
                    else -> {
                        // descArgs is spread as varargs into the format arguments of descRes.
                        // Preload builds its text directly instead, for example "2 km | 2 hr 15
                        // min" in the preview below.
                        stringResource(type.descRes, *type.descArgs.toTypedArray())
                    }
                },
                style = AtherTypography.body2Reg,
                textAlign = TextAlign.Start
            )

            // The suffix is shown only for Preload with a non-blank chargeTime. It sits after the
            // description and shares its top and bottom, so both stay on the same line height.
            if (type is NavStatusType.Preload && type.chargeTime.isNotBlank()) {
                ChargeTimeText(
                    modifier = Modifier.constrainAs(chargeTimeText) {
                        // With links on both sides and no bias given, the suffix is centred in the
                        // span from the description's end to the trailing button's end.
                        linkTo(start = descText.end, end = trailingIcon.end)
                        top.linkTo(descText.top)
                        bottom.linkTo(descText.bottom)
                    },
                    chargeTime = type.chargeTime
                )
            }

            // The trailing button is a fixed 30dp circle. Its own no-ripple click calls
            // onTrailingIconClick rather than the card's onClick.
            type.trailingIcon?.let {
                Box(
                    modifier = Modifier
                        .constrainAs(trailingIcon) {
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                        .size(30.dp)
                        .background(AtherColorTokens.Surface.Default.secondaryAccent, CircleShape)
                        .noRippleClickable(onTrailingIconClick),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(it),
                        contentDescription = null
                    )
                }
            }
        }
    }
}

/**
 * Produces text such as " + ⚡12 min": a plus sign, an inline charge icon, then the given time.
 */
@Composable
fun ChargeTimeText(
    modifier: Modifier,
    chargeTime: String
) {
    val icon = painterResource(id = R.drawable.ic_charge_success_16)
    // The same key must be used in the map and in appendInlineContent. Otherwise the placeholder
    // has no content to draw.
    val inlineId = "inlineGridIconId"
    // Em sizes follow the font size at the placeholder. That span sets 16sp, so the slot is 12.8sp
    // wide and 16sp tall.
    val inlineContent = mapOf(
        Pair(
            inlineId,
            InlineTextContent(
                placeholder = Placeholder(
                    width = 0.8.em,
                    height = 1.em,  // 1.em = SAME height as the text
                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter // Perfectly center it!
                )
            ) {
                // The 12dp icon fits inside the slot. translationY moves only the drawing by 10
                // pixels, not the layout. Color.Unspecified keeps the drawable's own colours.
                Icon(
                    modifier = Modifier
                        .size(12.dp)
                        // Shifts the icon down by 10px
                        .graphicsLayer(translationY = 10f),
                    painter = icon,
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
        )
    )
    val annotatedString = buildAnnotatedString {
        append(" + ")
        // Only the placeholder gets this span style. The " + " and the time text use body2Reg from
        // the Text style.
        withStyle(
            SpanStyle(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
            )
        ) {
            appendInlineContent(inlineId)
        }
        append(chargeTime)
    }
    Text(
        modifier = modifier,
        text = annotatedString,
        style = AtherTypography.body2Reg,
        inlineContent = inlineContent
    )
}

@Preview(device = Devices.PIXEL_4, showBackground = true)
@Composable
private fun NavStatusParkedPreview() {
    AppTheme {
        // Shows the Parked branch: no header, with the description centred beside the leading
        // icon.
        NavStatusCard(type = NavStatusType.Parked(distance = "15m"))
    }
}

@Preview(device = Devices.PIXEL_4, showBackground = true)
@Composable
private fun NavStatusNearbyChargerPreview() {
    AppTheme {
        // The preview passes 30 as noOfChargers and gives a trailing-button handler that changes
        // the local value.
        var currentRange = 30
        NavStatusCard(
            type = NavStatusType.NearbyChargers(noOfChargers = currentRange),
            onTrailingIconClick = { currentRange += 5 }
        )
    }
}

@Preview(device = Devices.PIXEL_4, showBackground = true)
@Composable
private fun NavStatusPreloadHomePreview() {
    AppTheme {
        // Shows the Preload branch: the description "2 km | 2 hr 15 min" followed by the suffix
        // with "12 min".
        NavStatusCard(
            type = NavStatusType.Preload(
                isHome = true,
                chargeTime = "12 min",
                distance = "2 km",
                timeLeft = "2 hr 15 min"
            )
        )
    }
}

@Preview(device = Devices.PIXEL_4, showBackground = true)
@Composable
private fun NavStatusPreloadWorkPreview() {
    AppTheme {
        NavStatusCard(
            type = NavStatusType.Preload(
                isHome = true,
                chargeTime = "12 min",
                distance = "2 km",
                timeLeft = "2 hr 15 min"
            )
        )
    }
}

@Preview(device = Devices.PIXEL_4, showBackground = true)
@Composable
private fun NavStatusPlannedRoutePreview() {
    AppTheme {
        // PlannedRoute uses the default branch: a header from titleRes with the description below
        // it, filled from descRes and descArgs.
        NavStatusCard(
            type = NavStatusType.PlannedRoute(stop = "A", distanceLeft = "2 km")
        )
    }
}
