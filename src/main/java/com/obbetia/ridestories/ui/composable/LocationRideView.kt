/*
 * Draws a ride's start and end as a vertical timeline. A dot marks the start and a rectangle marks
 * the end, and a striped line stretched between them joins the two. A location text is composed
 * only when it is non-empty. The time texts are always composed and show a blank line when the
 * time is null. The markers and the end time pick their anchors by the same emptiness checks that
 * guard the location texts, so those conditions must be kept in step when any of them changes.
 */
package com.obbetia.ridestories.ui.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.ridestories.R

@Composable
fun LocationRideView(modifier: Modifier = Modifier, startLocation: String?, startTime: String?, endLocation: String?, endTime: String?) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AtherSpacing.XLarge)
            .testTag("RideCardWithLocation")
    ) {
        // All seven references are created up front, including those for location texts that may
        // not be composed.
        val (dot, strip, rectangle, startText, startTimeText, endText, endTimeText) = createRefs()
        // Null and empty strings are treated the same, so "" skips the start location row
        // entirely.
        if (!startLocation.isNullOrEmpty()) {
            Text(
                modifier = Modifier.constrainAs(startText) {
                    // The Large start margin indents every text, leaving a column for the markers,
                    // which have no horizontal link of their own.
                    start.linkTo(parent.start, margin = AtherSpacing.Large)
                    end.linkTo(parent.end)
                    // Linking both start and end with fillToConstraints fixes the width to the
                    // indented row. Together with maxLines = 1 and Ellipsis, this truncates a long
                    // address instead of widening the layout.
                    width = Dimension.fillToConstraints
                },
                text = startLocation,
                style = AtherTypography.body3Reg,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                color = AtherColorTokens.Text.primaryOnDark,
            )
        }
        // The start time is always composed, so there is always a row for the dot to anchor to.
        Text(
            modifier = Modifier.constrainAs(startTimeText) {
                start.linkTo(parent.start, margin = AtherSpacing.Large)
                top.linkTo(startText.bottom, margin = AtherSpacing.XxSmall)

            },
            text = startTime ?: "",
            color = AtherColorTokens.Text.secondary,
            style = AtherTypography.caption1Reg,
        )

        // Linking top and bottom to the same text centres the XSmall dot vertically on that text's
        // line.
        Image(
            modifier = Modifier
                .constrainAs(dot) {
                    // Centre the dot on the start location, or on the start time when there is none
                    if (!startLocation.isNullOrEmpty()) {
                        top.linkTo(startText.top)
                        bottom.linkTo(startText.bottom)
                    } else {
                        top.linkTo(startTimeText.top)
                        bottom.linkTo(startTimeText.bottom)
                    }
                }
                .size(AtherSpacing.XSmall),
            painter = painterResource(R.drawable.ic_dot), contentDescription = null
        )
        // The end location follows the same null-or-empty rule as the start location.
        if (!endLocation.isNullOrEmpty()) {
            Text(
                modifier = Modifier.constrainAs(endText) {
                    // The Large gap below the start time separates the start block from the end
                    // block and sets the length of the strip.
                    top.linkTo(startTimeText.bottom, margin = AtherSpacing.Large)
                    start.linkTo(parent.start, margin = AtherSpacing.Large)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints

                },
                text = endLocation,
                style = AtherTypography.body3Reg,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                color = AtherColorTokens.Text.primaryOnDark,
            )
        }
        Text(
            modifier = Modifier.constrainAs(endTimeText) {
                // The end time shares the start time's left edge, keeping both time rows in one
                // column.
                start.linkTo(startTimeText.start)
                // With no end location, the end time takes that row's place, sitting the same
                // Large gap below the start time.
                if (!endLocation.isNullOrEmpty())
                    top.linkTo(endText.bottom, margin = AtherSpacing.XxSmall)
                else
                    top.linkTo(startTimeText.bottom, margin = AtherSpacing.Large)
            },
            text = endTime ?: "",
            color = AtherColorTokens.Text.secondary,
            style = AtherTypography.caption1Reg,
        )

        // The rectangle marks the end and is anchored by the same rule as the dot, using endText
        // or endTimeText.
        Image(
            modifier = Modifier
                .constrainAs(rectangle) {
                    if (!endLocation.isNullOrEmpty()) {
                        top.linkTo(endText.top)
                        bottom.linkTo(endText.bottom)
                    } else {
                        top.linkTo(endTimeText.top)
                        bottom.linkTo(endTimeText.bottom)
                    }
                }
                .size(AtherSpacing.XSmall),
            painter = painterResource(R.drawable.ic_rectangle), contentDescription = null
        )
        // The strip hangs from the dot's bottom down to the rectangle's top. FillBounds stretches
        // the drawable to whatever height that gap works out to.
        Image(
            modifier = Modifier.constrainAs(strip) {
                top.linkTo(dot.bottom)
                start.linkTo(parent.start, margin = 3.5.dp)
                bottom.linkTo(rectangle.top)
            },
            painter = painterResource(R.drawable.ic_stripped_line),
            contentDescription = "vertical strip",
            contentScale = ContentScale.FillBounds
        )
    }
}

/**
 * Previews the full case, with both locations and both times given.
 */
@Composable
@Preview(backgroundColor = 0)
private fun LocationRideViewPreview() {
    LocationRideView(
        startLocation = "Sundarbag, Dapodi, Pimpri Chinchwad",
        startTime = "15 Feb, 2024 9:02 AM",
        endLocation = "Balewadi High-Street-2, Pune",
        endTime = "15 Feb, 2024 9:29 AM"
    )
}

/**
 * The empty locations exercise the fallback anchors, so the dot and rectangle sit on the time
 * rows.
 */
@Composable
@Preview(backgroundColor = 0)
private fun LocationRideViewEmptyPreview() {
    LocationRideView(
        startLocation = "",
        startTime = "15 Feb, 2024 9:02 AM",
        endLocation = "",
        endTime = "15 Feb, 2024 9:29 AM"
    )
}
