/*
 * Renders one of two bottom sheet bodies, chosen by a single flag: a riding-style explanation, or
 * an efficiency-unit notice with an illustration. Both share one layout: a header whose title
 * follows the flag, then a padded column holding a sentence whose trailing phrase is bold, then a
 * full-width button that forwards to an optional callback. Two previews render each variant under
 * the app theme.
 */
package com.obbetia.ridestories.ui.rideDetails.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.obbetia.designsystem.components.bottomsheets.BottomSheetHeader
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.AtherImage
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonSize
import com.obbetia.designsystem.components.common.ButtonType
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.ridestories.R

/**
 * Defaults to the riding-style variant, and with onGotItClick left null, tapping the button does
 * nothing.
 */
@Composable
fun RidingStyleBottomSheetView(isRidingStyle: Boolean = true, onGotItClick: (() -> Unit)? = null) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AtherColorTokens.Surface.Default.primaryLight),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        // The title is picked from the same flag as the body, so the header and the content always
        // belong to the same variant.
        BottomSheetHeader(
            header = if (isRidingStyle) stringResource(R.string.riding_style_bottom_sheet_title) else stringResource(
                R.string.efficiency_unit_calculations_bottom_sheet_title
            ),
        )
        // Children are spaced by xLarge, which gives even gaps between the image, text and button.
        // Content is start-aligned, except the image, which overrides its own alignment to center.
        Column(
            modifier = Modifier.padding(
                start = AtherSpacing.medium,
                end = AtherSpacing.medium,
                top = AtherSpacing.xLarge,
                bottom = AtherSpacing.xLarge
            ),
            verticalArrangement = Arrangement.spacedBy(AtherSpacing.xLarge),
            horizontalAlignment = Alignment.Start
        ) {
            if (isRidingStyle) {
                // The trailing space keeps the regular and bold segments from running together
                // once they are appended into one string.
                val normal = stringResource(R.string.your_riding_style_efficiency_sheet) + " "
                val bold = stringResource(R.string.efficiency_style_calculation)

                // Builds one string with two spans: for "A " followed by "B", "A " renders regular
                // and "B" bold. Keeping them in a single Text lets line wrapping flow across both
                // parts.
                val annotatedText = buildAnnotatedString {
                    append(normal)
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(bold)
                    }
                }
                Text(
                    text = annotatedText,
                    color = AtherColorTokens.Text.primaryOnLight,
                    style = AtherTypography.headline2Reg
                )
            } else {
                // Load image
                AtherImage(
                    resId = R.drawable.ic_efficiency_km_unit_changed,
                    modifier = Modifier
                        .height(177.dp)
                        .fillMaxWidth().align(Alignment.CenterHorizontally)
                )
                // Uses the same regular-then-bold composition as the riding-style branch, but with
                // the unit-change strings.
                val normal = stringResource(R.string.efficiency_unit_kms_sheet) + " "
                val bold = stringResource(R.string.efficiency_unit_kms_calculation)

                val annotatedText = buildAnnotatedString {
                    append(normal)
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(bold)
                    }
                }
                Text(
                    text = annotatedText,
                    color = AtherColorTokens.Text.primaryOnLight,
                    style = AtherTypography.headline2Reg
                )
            }
            // The button sits inside the padded column, so it gets the same horizontal insets as
            // the text above it.
            AtherButtons.Button(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.got_it),
                options = ButtonOptions(
                    buttonType = ButtonType.FILLED,
                    buttonSize = ButtonSize.LARGE
                ),
                onClick = {
                    onGotItClick?.invoke()
                }
            )
        }
    }
}

/**
 * Uses the defaults, so it shows the riding-style variant with no click handler.
 */
@Preview
@Composable
private fun RidingStyleBottomSheetViewPreview() {
    AppTheme {
        RidingStyleBottomSheetView()
    }
}

/**
 * Passes false to preview the efficiency-unit variant, including its fixed-height image.
 */
@Preview
@Composable
private fun EfficiencyUnitCalBottomSheetViewPreview() {
    AppTheme {
        RidingStyleBottomSheetView(isRidingStyle = false)
    }
}
