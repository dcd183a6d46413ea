/*
 * Renders a bottom-sheet panel with a fixed "Session Details" header, a scrollable list of session
 * entries and an outlined button that calls back to the host when tapped. The sheet passes the
 * session list straight to the `sessionListItems` lazy-list builder. The header, list and button
 * are placed in one `ConstraintLayout`, whose constraint helpers each take their neighbours'
 * references. `SessionItem` draws one session as a white bordered card. Its top and bottom blocks
 * come from constraint helpers, with a vehicle-and-duration row and a dashed rule between them. A
 * night-mode preview wraps sample content in `AppTheme`.
 */
package com.obbetia.designsystem.components.ci

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonType
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.utils.topRoundedCornerShape
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDisplayData

@Composable
fun PaymentSessionsSheetView(
    modifier: Modifier,
    sessionDisplayData: List<SessionDisplayData>?,
    onChargingHistoryClick: () -> Unit
) {
    // The current configuration supplies the screen height in dp, which caps the sheet's height
    // below.
    val configuration = LocalConfiguration.current
    // The height cap is the screen height minus 100dp, so on an 800dp-tall screen the sheet grows
    // to at most 700dp and leaves the rest of the screen visible above it.
    Column(
        modifier = modifier
            .background(
                AtherColorTokens.Surface.Default.primaryLight
            )
            .topRoundedCornerShape(radius = AtherSpacing.small)
            .heightIn(max = (configuration.screenHeightDp.dp - 100.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Transparent)
        ) {
            // The three references are created together so each constraint block can name the
            // others; the header is tied to the list, and the list sits between the header and the
            // button.
            val (headerRef, listRef, buttonRef) = createRefs()
            Box(
                modifier = Modifier
                    .constrainAs(headerRef) { headerConstraints(listRef) }
            ) {
                HeaderView()
            }

            LazyColumn(
                modifier = Modifier
                    .constrainAs(listRef) {
                        // The list gets both neighbours so it is laid out between the header above
                        // and the button below, rather than pushing the button off the capped
                        // sheet.
                        listConstraints(headerRef, buttonRef)
                    },
                verticalArrangement = Arrangement.spacedBy(AtherSpacing.medium),
                contentPadding = PaddingValues(
                    horizontal = AtherSpacing.medium,
                    vertical = AtherSpacing.xLarge
                )
            ) {
                // The list is passed on unchanged, possibly null; how a null or empty list is
                // shown depends entirely on `sessionListItems`.
                sessionListItems(sessions = sessionDisplayData)
            }

            // The padding comes before `fillMaxWidth`, so the button fills the width inside a
            // medium inset on each side, with xLarge space above and below.
            AtherButtons.Button(
                modifier = Modifier
                    .padding(
                        horizontal = AtherSpacing.medium,
                        vertical = AtherSpacing.xLarge
                    ).fillMaxWidth()
                    .constrainAs(buttonRef) { buttonConstraints(listRef) },
                text = stringResource(R.string.go_to_charging_history),
                options = ButtonOptions(buttonType = ButtonType.OUTLINE),
                onClick = { onChargingHistoryClick() }
            )
        }
    }
}

/**
 * Static header: a medium top gap, the centred title, an xLarge gap and a full-width divider
 * separating it from the list.
 */
@Composable
private fun HeaderView() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VerticalSpacer(height = AtherSpacing.medium)

        Text(
            text = "Session Details",
            color = AtherColorTokens.Text.primaryOnLight,
            style = AtherTypography.headline1Med
        )

        VerticalSpacer(height = AtherSpacing.xLarge)

        HorizontalDivider()
    }
}

/**
 * Draws one session card; `visible` is not used here and is only forwarded to `sessionItemTop`.
 */
@Composable
fun SessionItem(
    sessionDisplayData: SessionDisplayData,
    visible: Boolean
) {
    // Dashed line effect
    val pathEffect = PathEffect.dashPathEffect(
        intervals = floatArrayOf(5f, 5f),
        phase = 0f
    )

    // The transparent zero-elevation shadow and the white background repeated in every colour slot
    // keep the card flat and white, even in disabled states, with only the 1dp light stroke as its
    // edge.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                bottom = AtherSpacing.medium
            )
            .shadow(
                elevation = 0.dp, spotColor = Color.Transparent
            )
            .background(Color.White, AtherRadius.medium),
        shape = AtherRadius.medium,
        colors = CardColors(
            containerColor = Color.White,
            contentColor = Color.White,
            disabledContainerColor = Color.White,
            disabledContentColor = Color.White
        ),
        border = BorderStroke(
            width = 1.dp,
            color = AtherColorTokens.Stroke.primaryLight
        )
    ) {
        // The card stacks five sections top to bottom: the top block, a divider, the
        // vehicle/duration row, a dashed rule and the bottom block.
        Column(
            modifier = Modifier.background(Color.White, AtherRadius.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ConstraintLayout(
                modifier = Modifier.fillMaxWidth().padding(
                    start = AtherSpacing.medium,
                    end = AtherSpacing.medium,
                    top = AtherSpacing.medium,
                    bottom = AtherSpacing.small
                )
            ) {
                // The contents of the top block come entirely from `sessionItemTop`, which
                // receives the session and the `visible` flag.
                sessionItemTop(sessionDisplayData = sessionDisplayData, visible = visible)
            }

            HorizontalDivider()

            // With `SpaceBetween`, the vehicle group sits at the start edge and the
            // charge/duration group at the end edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.small),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_twowheeler_20),
                        contentDescription = null
                    )

                    HorizontalSpacer(width = AtherSpacing.xSmall)

                    Text(
                        text = sessionDisplayData.vehicleName,
                        color = AtherColorTokens.Text.primaryOnLight,
                        style = AtherTypography.body3Reg
                    )
                }

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Non-fast sessions show no "FAST" label or charge icon, so their row begins
                    // directly with the spacer and clock icon below.
                    if (sessionDisplayData.isFastCharge) {
                        Text(
                            text = "FAST",
                            color = AtherColorTokens.Text.primaryOnLight,
                            style = AtherTypography.caption3Reg
                        )

                        HorizontalSpacer(width = AtherSpacing.xxSmall)

                        Image(
                            painter = painterResource(R.drawable.ic_charge_soc_10),
                            contentDescription = null
                        )
                    }

                    // This spacer is always drawn, so the gap before the clock icon exists whether
                    // or not the fast-charge group is shown.
                    HorizontalSpacer(width = AtherSpacing.xSmall)

                    Image(
                        painter = painterResource(R.drawable.ic_clock_16),
                        contentDescription = null
                    )

                    HorizontalSpacer(width = AtherSpacing.xSmall)

                    Text(
                        text = sessionDisplayData.duration,
                        color = AtherColorTokens.Text.primaryOnLight,
                        style = AtherTypography.body3Reg
                    )
                }
            }

            // Dashed separator line
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .padding(horizontal = AtherSpacing.medium)
            ) {
                // The line is drawn at y = 0 inside the 1dp-high canvas. Because the padding
                // narrows the drawing area, `size.width` already excludes the medium inset on each
                // side. The path effect splits the line into 5-pixel dashes and 5-pixel gaps,
                // starting from a dash.
                drawLine(
                    color = AtherColorTokens.Stroke.primaryDark,
                    start = Offset(0f, 0f),
                    end = Offset(size.width, 0f),
                    pathEffect = pathEffect
                )
            }

            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = AtherSpacing.medium,
                        end = AtherSpacing.medium,
                        top = AtherSpacing.small,
                        bottom = AtherSpacing.medium
                    )
            ) {
                // The contents of the bottom block come entirely from `sessionItemBottom`, padded
                // small at the top and medium at the bottom.
                sessionItemBottom(sessionDisplayData = sessionDisplayData)
            }
        }
    }
}

/**
 * The two flags are combined with a bitwise `or`, so the preview renders in night mode with the
 * normal UI type and a painted background.
 */
@Preview(name = "Session Detail", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL)
@Composable
private fun SessionDetailPreview() {
    AppTheme {
        // The preview's sample content comes from `sessionDetailPreviewContent`, wrapped in
        // `AppTheme` so the design tokens resolve.
        sessionDetailPreviewContent()
    }
}
