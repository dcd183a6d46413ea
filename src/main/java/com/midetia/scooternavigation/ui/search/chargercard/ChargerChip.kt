/*
 * Draws one labelled value chip for a charger card: a small secondary-colored caption above a
 * larger value line, on a rounded neutral background. Callers pass a ChargerChipData that supplies
 * the title, the description and the description's color. A blank description shows as a double
 * dash. The preview puts several chips side by side in a row to check their spacing and colors on
 * a light surface.
 */
package com.midetia.scooternavigation.ui.search.chargercard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

@Composable
fun ChargerChip(
    modifier: Modifier = Modifier,
    charger: ChargerChipData
) {
    // The caller's modifier comes before background and padding, so any size or padding it adds
    // sits outside the rounded background. The end inset is large while the other insets are
    // small, which leaves extra room after the text.
    Column(
        modifier = modifier
            .background(
                color = AtherColorTokens.Background.neutral,
                shape = AtherRadius.small
            )
            .padding(
                start = AtherSpacing.small,
                top = AtherSpacing.small,
                end = AtherSpacing.large,
                bottom = AtherSpacing.small
            ),
        verticalArrangement = Arrangement.spacedBy(AtherSpacing.xxSmall),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = charger.title,
            style = AtherTypography.caption1Reg,
            color = AtherColorTokens.Text.secondary
        )
        Text(
            text = charger.description.ifBlank { "--" },
            style = AtherTypography.headline2Med,
            color = charger.descriptionColor
        )
    }
}

@Composable
@Preview(
    "light",
    device = "id:pixel_9",
    showBackground = true,
)
private fun CardRowItemsPreview() {
    AppTheme {
        Row(
            modifier = Modifier
                .background(
                    color = AtherColorTokens.Surface.Default.primaryLight,
                    shape = AtherRadius.small
                ),
            horizontalArrangement = Arrangement.spacedBy(AtherSpacing.xxSmall),
        ) {
            ChargerChip(
                charger = ChargerChipData(
                    title = "Status",
                    description = "Operational",
                    descriptionColor = AtherColorTokens.Text.success
                )
            )
            // These chips omit descriptionColor, so they show the default color that
            // ChargerChipData supplies.
            ChargerChip(charger = ChargerChipData(title = "Dist", description = "500 m"))
            ChargerChip(charger = ChargerChipData(title = "Power", description = "500 W"))
            ChargerChip(charger = ChargerChipData(title = "Type", description = "CCS2"))
            ChargerChip(charger = ChargerChipData(title = "Status", description = "Unavailable"))
        }
    }
}
