/*
 * Shows a hint for switching scooters with a two-finger swipe: a blurred overlay image, 300dp
 * tall, sits behind centered headline text and a swipe illustration. FingerGradientView stacks
 * GradientView and a column in one centered Box, so the column draws on top of the gradient. The
 * preview renders it inside AppTheme.
 */
package com.obbetia.home.ui.home.composables.scooterSelection

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.home.R

@Composable
fun FingerGradientView(modifier: Modifier = Modifier) {
    // The Box only fills the width, and its height follows its tallest child, so the 300dp
    // gradient usually sets the overall height.
    Box(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Box children draw in declaration order, so the gradient must come first to stay behind
        // the text and image.
        GradientView()
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Switch between scooters",
                textAlign = TextAlign.Center,
                style = AtherTypography.headline1Med
            )
            Text(
                text = "Swipe down using 2 fingers",
                textAlign = TextAlign.Center,
                style = AtherTypography.headline1Reg
            )
            // Adds vertical space so the illustration sits apart from the two text lines.
            VerticalSpacer(AtherSpacing.xxHuge)
            Image(
                painter = painterResource(id = R.drawable.swipe),
                contentDescription = "Swipe Down"
            )
        }
    }
}

@Composable
fun GradientView() {
    // requiredHeight ignores the parent's constraints, so the gradient stays 300dp even in a
    // smaller slot and can overflow it, centered over the space it was given.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .requiredHeight(300.dp),
        contentAlignment = Alignment.TopStart
    ) {
        val painter = painterResource(id = R.drawable.overlay)
        // FillBounds stretches the drawable across the whole 300dp area without keeping its aspect
        // ratio, and the 10dp blur softens it into a gradient.
        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier
                .fillMaxSize()
                .blur(10.dp),
            contentScale = ContentScale.FillBounds
        )
    }
}


@Composable
@Preview(showBackground = true)
private fun FingerGradientPreview() {
    AppTheme {
        FingerGradientView()
    }
}
