/*
 * Draws a vertical list of one or two tappable rows, each preceded by a full-width divider and
 * ending in a right arrow. The safety guidelines row is always shown, and the report-an-issue row
 * appears for every grid status except MAINTENANCE. Clicks are not handled here; each row passes
 * its tap to the matching callback from the caller.
 */
package com.midetia.scooternavigation.ui.search.chargercard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.obbetia.designsystem.components.common.AtherListItem
import com.obbetia.designsystem.components.common.DividerView
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AppTheme
import com.midetia.cosmopolitan.gridcore.PointStatus
import com.midetia.cosmopolitan.gridcore.R

@Composable
fun SafetyReportOptions(
    onReportIssueClicked: () -> Unit,
    onSafetyGuidelinesClicked: () -> Unit,
    gridStatus: PointStatus,
) {
    // XLarge spacing goes between every child, so dividers and rows are spaced evenly rather than
    // packed together.
    Column(
        verticalArrangement = Arrangement.spacedBy(AtherSpacing.XLarge),
        horizontalAlignment = Alignment.Start,
    ) {
        // Reporting an issue is not offered while the point is under maintenance
        if (gridStatus != PointStatus.MAINTENANCE) {
            // This divider is inside the condition, so hiding the report row also hides its
            // separator and no extra line appears above the guidelines row.
            DividerView(
                modifier = Modifier.fillMaxWidth(),
                color = AtherColorTokens.Stroke.primaryLight,
            )

            // The arrow icon has a null content description, so the row's text is the only label
            // for this click target.
            AtherListItem(
                modifier = Modifier.fillMaxWidth(),
                leadingContent = { Text(text = stringResource(id = R.string.report_an_issue)) },
                trailingContent = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null,
                    )
                },
                onClick = onReportIssueClicked,
            )
        }


        // This divider is always drawn, so the guidelines row keeps a separator above it even when
        // it is the only row.
        DividerView(
            modifier = Modifier.fillMaxWidth(),
            color = AtherColorTokens.Stroke.primaryLight,
        )

        AtherListItem(
            modifier = Modifier.fillMaxWidth(),
            leadingContent = { Text(text = stringResource(id = R.string.safety_guidelines)) },
            trailingContent = {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null,
                )
            },
            onClick = onSafetyGuidelinesClicked,
        )
    }
}

@Preview
@Composable
private fun SafetyReportOptionsPreview() {
    AppTheme {
        // MAINTENANCE previews the smaller layout, where only one divider and the safety
        // guidelines row are drawn.
        SafetyReportOptions(
            onReportIssueClicked = {},
            onSafetyGuidelinesClicked = {},
            gridStatus = PointStatus.MAINTENANCE,
        )
    }
}
