/*
 * Shows a tappable placeholder for the map in incognito mode: a full-width illustration with a
 * black incognito scooter icon centred on top, inside a box clipped to medium rounded corners. The
 * whole box reports taps to the caller through one callback.
 */
package com.obbetia.designsystem.components.map

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.utils.Icon
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing

/**
 * Composable function that displays a view for when the map is in incognito mode.
 *
 * @param modifier [Modifier] for the composable.
 * @param onIncognitoMapClicked lambda to be executed when the map is clicked.
 */
@Composable
fun IncognitoMapView(
    modifier: Modifier = Modifier,
    onIncognitoMapClicked: () -> Unit
) {
    // Clipping comes first, so the illustration drawn inside is cut to the rounded shape.
    Box(modifier = modifier
        .clip(AtherRadius.medium)
        .noRippleClickable {
            // The whole box is the tap target, and no ripple is shown.
            onIncognitoMapClicked()
        }) {
        // The height is fixed at 132dp while FillWidth scales the image to the full width, so a
        // tall image is cropped vertically. A null description marks it as decorative.
        Image(
            painter = painterResource(R.drawable.ic_incognito_map),
            contentDescription = null,
            modifier = Modifier.height(132.dp)
                .fillMaxWidth()
                .align(Alignment.Center),
            contentScale = ContentScale.FillWidth
        )
        // Drawn after the image, so the icon sits on top of it, and both are centred in the box.
        Icon(
            resId = R.drawable.ic_scooter_state_incognito, tint = Color.Black, modifier = Modifier
                .size(AtherSpacing.xxLarge)
                .align(Alignment.Center)
        )
    }
}

/**
 * Renders the view once in light mode and once in dark mode.
 */
@PreviewLightDark
@Composable
private fun IncognitoMapViewPreview() {
    AppTheme {
        // Taps do nothing in the preview.
        IncognitoMapView {

        }
    }
}
