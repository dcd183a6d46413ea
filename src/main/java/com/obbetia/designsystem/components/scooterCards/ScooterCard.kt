/*
 * Renders a tappable scooter tile with an image filling a rounded box, a check icon at top left
 * when selected, and the name plus registration number (or VIN) at bottom left. A remembered flag,
 * updated by the image's onStateChange callback, switches a shimmer and an accent background on or
 * off. Tapping the card sends vin, registrationNumber, scooterId and name to onScooterClicked, in
 * that order.
 */
package com.obbetia.designsystem.components.scooterCards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.image.AsyncImageView
import com.obbetia.designsystem.components.utils.endRoundedCornerShape
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.components.utils.shimmer
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

/**
 * The callback's arguments are not in the order of this function's parameters, so callers must
 * read them as vin, registration number, id, name.
 */
@Composable
fun ScooterCard(
    name: String = "",
    vin: String = "",
    registrationNumber: String = "",
    isSelected: Boolean = false,
    scooterId: String = "",
    scooterImage: String,
    onScooterClicked: (String, String, String, String) -> Unit,
) {
    // Starts false, so no shimmer shows until the image reports a state; remember keeps the value
    // across recompositions.
    val isLoading = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(AtherRadius.medium)
            .noRippleClickable { onScooterClicked(vin, registrationNumber, scooterId, name) },
        contentAlignment = Alignment.TopStart
    ) {
        // A blank scooterImage such as "" or "  " passes the drawable resource id instead of the
        // string, so imageData may hold either type.
        AsyncImageView(
            modifier = Modifier
                .align(Alignment.Center)
                .heightIn(min = 140.dp)
                .shimmer(showShimmer = isLoading.value)
                .background(
                    color = if (isLoading.value) AtherColorTokens.Surface.Default.primaryAccentLight else Color.Transparent
                )
                .endRoundedCornerShape(radius = AtherSpacing.small),
            imageData = scooterImage.ifBlank { R.drawable.ic_default_scooter_profile_picker },
            placeholderRes = R.drawable.ic_default_scooter_profile_picker,
            onStateChange = {
                isLoading.value = it
            }
        )
        if (isSelected) {
            // Color.Unspecified leaves the drawable's own colours untinted; the icon is drawn
            // after the image and so sits above it.
            Icon(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(AtherSpacing.medium),
                painter = painterResource(id = R.drawable.ic_selected_scooter),
                contentDescription = "checkmark",
                tint = Color.Unspecified
            )
        }
        // zIndex(10f) keeps the text above the image and icon in this Box whatever their draw
        // order.
        Column(
            modifier = Modifier
                .padding(AtherSpacing.medium)
                .align(Alignment.BottomStart)
                .zIndex(10f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = name,
                color = AtherColorTokens.Text.primaryOnLight,
                style = AtherTypography.title3Med,
            )
            VerticalSpacer(AtherSpacing.xxSmall)
            // With registrationNumber "" and vin "ABC" this shows "ABC"; if both are blank it
            // shows an empty line.
            Text(
                text = registrationNumber.ifBlank { vin },
                color = AtherColorTokens.Text.primaryOnLight,
                style = AtherTypography.body3Reg,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ScooterCardPreview() {
    AppTheme {

    }
}
