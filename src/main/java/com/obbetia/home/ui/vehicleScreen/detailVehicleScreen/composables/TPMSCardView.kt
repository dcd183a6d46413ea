/*
 * Renders a vehicle card summarising tyre pressure: a title and status line at the top left, a
 * status icon with a caller-built pressure string at the bottom left, and a tyre image at the
 * right. TPMSCardView first reduces the front and rear statuses to one TPMSStatusData through
 * getTPMSStatus. It then reads that result's icon and status text while laying out the Box. The
 * pressure value and its styling come entirely from the caller, so the card does no formatting of
 * its own.
 */
package com.obbetia.home.ui.vehicleScreen.detailVehicleScreen.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.home.R
import com.obbetia.home.ui.vehicleScreen.detailVehicleScreen.TPMSStatus

@Composable
fun TPMSCardView(
    modifier: Modifier = Modifier,
    tyrePressureText: AnnotatedString,
    frontTpmsStatus: TPMSStatus,
    rearTpmsStatus: TPMSStatus,
) {
    // Resolved again on every recomposition from the two inputs; for example, front OPTIMUM with
    // rear CRITICAL yields the critical icon and text.
    val tpmsStatus = getTPMSStatus(
        frontTpmsStatus = frontTpmsStatus,
        rearTpmsStatus = rearTpmsStatus
    )

    // The caller's modifier is chained after the card's own size, background, padding and
    // semantics, so it adds to them rather than replacing them.
    Box(
        modifier =
        Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(
                color = AtherColorTokens.Surface.Default.primaryLight,
                shape = AtherRadius.medium
            )
            .padding(
                horizontal = AtherSpacing.medium,
                vertical = AtherSpacing.large
            )
            .semantics { contentDescription = "Tyre pressure monitoring system card" }
            .then(modifier)
    ) {
        // Box layers its children in one area: this column pins to the top left, the next one to
        // the bottom left and the image to the centre right.
        Column(
            modifier = Modifier.align(Alignment.TopStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.tyre_pressure),
                style = AtherTypography.headline2Med.copy(
                    color = AtherColorTokens.Text.primaryOnLight,
                    lineHeight = 16.8.sp
                )
            )

            Text(
                text = tpmsStatus.status,
                color = AtherColorTokens.Text.primaryOnLight,
                style = AtherTypography.headline2Reg
            )
        }

        Column(
            modifier = Modifier.align(Alignment.BottomStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Color.Unspecified leaves the drawable untinted, so each status icon keeps its own
            // built-in colours.
            Icon(
                painter = painterResource(id = tpmsStatus.icon),
                contentDescription = stringResource(id = R.string.tpms_icon),
                tint = Color.Unspecified
            )

            // Spans inside the annotated string override this base style, so bold or smaller unit
            // text set by the caller is kept.
            Text(
                text = tyrePressureText,
                style = AtherTypography.headline2Med.copy(lineHeight = 16.8.sp)
            )
        }

        Image(
            modifier = Modifier.align(Alignment.CenterEnd),
            painter = painterResource(id = com.obbetia.designsystem.R.drawable.tpms_image),
            contentDescription = "Tyre Pressure Monitoring System Image"
        )

    }
}

// The most severe status of either tyre decides what the card shows.
@Composable
private fun getTPMSStatus(
    frontTpmsStatus: TPMSStatus,
    rearTpmsStatus: TPMSStatus
): TPMSStatusData {
    // Branches are tried in order and the first match wins, so the precedence is CRITICAL, LOW,
    // HIGH, OPTIMUM; front LOW with rear HIGH yields the low result. The function is composable
    // because stringResource can only be called during composition.
    return when {
        frontTpmsStatus == TPMSStatus.CRITICAL
                || rearTpmsStatus == TPMSStatus.CRITICAL -> {
            TPMSStatusData(
                icon = com.obbetia.designsystem.R.drawable.ic_critical_21,
                status = stringResource(
                    id = R.string.tpms_critical
                )
            )
        }

        // LOW and HIGH share the same warning icon, so only the status text tells them apart.
        frontTpmsStatus == TPMSStatus.LOW
                || rearTpmsStatus == TPMSStatus.LOW -> {
            TPMSStatusData(
                icon = com.obbetia.designsystem.R.drawable.ic_warning_20,
                status = stringResource(
                    id = R.string.tpms_low
                )
            )

        }

        frontTpmsStatus == TPMSStatus.HIGH
                || rearTpmsStatus == TPMSStatus.HIGH -> {
            TPMSStatusData(
                icon = com.obbetia.designsystem.R.drawable.ic_warning_20,
                status = stringResource(
                    id = R.string.tpms_high
                )
            )

        }

        // Reached only when neither tyre is CRITICAL, LOW or HIGH, so one optimum tyre is enough
        // to match here.
        frontTpmsStatus == TPMSStatus.OPTIMUM
                || rearTpmsStatus == TPMSStatus.OPTIMUM -> {
            TPMSStatusData(
                icon = com.obbetia.designsystem.R.drawable.ic_optimal_20,
                status = stringResource(
                    id = R.string.tpms_optimum
                )
            )
        }

        else -> {
            // Reached only when neither status equals any of the four values checked above.
            TPMSStatusData(icon = 0, status = "")
        }
    }
}

/**
 * Mixing OPTIMUM and CRITICAL shows the precedence rule, with the critical result on screen.
 */
@Preview(showBackground = true)
@Composable
private fun TPMSCardPreview() {
    AppTheme {
        TPMSCardView(
            tyrePressureText = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        color = AtherColorTokens.Text.primaryOnLight,
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append("30.5")
                }
                withStyle(
                    SpanStyle(
                        color = AtherColorTokens.Text.primaryOnLight,
                        fontSize = 9.6.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                ) {
                    append(" PSI")
                }
            },
            frontTpmsStatus = TPMSStatus.OPTIMUM,
            rearTpmsStatus = TPMSStatus.CRITICAL
        )
    }
}
