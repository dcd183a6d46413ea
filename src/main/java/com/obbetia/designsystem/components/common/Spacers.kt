/*
 * Wraps Compose's Spacer, Divider and Image with fixed defaults, so screens get a sized gap, a
 * divider or a fitted drawable in one call. None of them holds state, and each forwards its
 * arguments to one foundation or Material3 composable.
 */
package com.obbetia.designsystem.components.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.DividerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

/**
 * Takes no modifier, so this gap can only be sized, not positioned.
 */
@Composable
fun VerticalSpacer(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}

/** A gap of [height] that can be placed by its modifier (e.g. in a ConstraintLayout). */
@Composable
fun AtherSpacer(modifier: Modifier = Modifier, height: Dp) {
    // The caller's modifier comes first and the height is applied after it.
    Spacer(modifier = modifier.height(height))
}

@Composable
fun HorizontalSpacer(width: Dp) {
    Spacer(modifier = Modifier.width(width))
}

@Composable
fun DividerView(
    modifier: Modifier = Modifier,
    color: Color = DividerDefaults.color,
) {
    // The colour defaults to DividerDefaults.color, and the thickness is left at Divider's own
    // default.
    Divider(
        modifier = modifier,
        color = color
    )
}
@Composable
fun AtherImage(
    @DrawableRes resId: Int,
    modifier: Modifier = Modifier,
    contentDescription: String? = null
) {
    // ContentScale.Fit scales the drawable to lie wholly inside the bounds while keeping its
    // aspect ratio. A null contentDescription marks the image as decorative for accessibility
    // services.
    Image(
        painter = painterResource(id = resId),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = ContentScale.Fit
    )
}
