/*
 * Shows a full-screen confirmation that a ride plan was sent to the scooter. On entry it fires one
 * haptic tick, then shows a centred title and a divider. Below them a green rounded panel plays a
 * Lottie success animation over the selected scooter's image. When the animation reaches its end
 * while still marked as playing, the caller's onClick is invoked, so onClick works as a completion
 * callback rather than a tap handler.
 */
package com.obbetia.designsystem.components.tripplanner

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.di.rememberScooterImageProvider
import com.obbetia.common.utils.performHapticFeedbackCompact
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.image.AsyncImageView
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

@Composable
fun SendToScooterView(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    val view = LocalView.current
    // Keyed on Unit, so the haptic runs only when this view first enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        view.performHapticFeedbackCompact(HapticFeedbackConstants.VIRTUAL_KEY)
    }
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AtherColorTokens.Surface.Default.primaryLight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VerticalSpacer(AtherSpacing.xLarge)
        Text(
            text = "Ride plan sent to scooter",
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            color = AtherColorTokens.Text.primaryOnLight,
            style = AtherTypography.title3Med,
            textAlign = TextAlign.Center
        )
        VerticalSpacer(AtherSpacing.xLarge)
        HorizontalDivider()

        VerticalSpacer(AtherSpacing.small)
        // Padding comes before background, so the green area is inset by the large spacing on
        // every side. weight(1f) stretches the panel over the height left below the title block.
        Box(
            modifier = Modifier
                .padding(AtherSpacing.large)
                .background(
                    color = Color(0xFF93E7BA),
                    AtherRadius.large
                )
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.TopCenter
        ) {
            val scooterImageProvider = rememberScooterImageProvider()
            val composition = rememberLottieComposition(
                LottieCompositionSpec.RawRes(R.raw.send_to_scooter_success)
            )

            // While the raw resource is still loading the composition value is null and progress
            // stays at the start. With the library defaults the animation plays a single
            // iteration.
            val progress = animateLottieCompositionAsState(composition.value)
            LottieAnimation(
                composition = composition.value,
                progress = { progress.progress },
                contentScale = ContentScale.FillBounds
            )

            // Notify the caller once the success animation has finished
            if (progress.isAtEnd && progress.isPlaying) {
                // The condition is read during composition rather than inside an effect, so this
                // call happens from the Box's recomposition once progress updates reach the final
                // frame.
                onClick()
            }


            // Placed after the animation in the same Box, so the scooter image is drawn on top of
            // it and pinned to the bottom edge.
            AsyncImageView(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                imageData = remember {
                    // remember keeps the URL lookup result across recompositions. If the provider
                    // returns null, the default drawable is passed as the image data, the same
                    // resource used as the placeholder.
                    scooterImageProvider.getSelectedScooterImageUrl(
                        AtherConfigManager.ImageType.VEHICLE_SETTING_SCREEN
                    )
                } ?: R.drawable.ic_default_scooter_vehicle_setting,
                placeholderRes = R.drawable.ic_default_scooter_vehicle_setting,
            )
        }
    }
}

@Preview
@Composable
private fun SendToScooterPreview() {
    AppTheme {
        // Uses the default modifier and a no-op onClick, so reaching the end of the animation does
        // nothing in the preview.
        SendToScooterView()
    }
}
