/*
 * Plays an onboarding Lottie animation and, once it reports completion, shows a footer with two
 * stacked lines of text at the bottom left and a tappable "get started" row at the bottom right.
 * The animation's completion callback sets a remembered flag, and that flag controls whether the
 * footer is composed, so the footer first appears on the recomposition after the animation ends.
 * The footer positions its pieces with ConstraintLayout against the padded bottom edge.
 */
package com.peldedex.ui.onboarding.animations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.peldedex.R
import com.peldedex.ui.onboarding.PlayLottieAnimation

@Composable
fun OnboardingGetStarted(modifier: Modifier, animationRes: Int, onClickGetStarted: () -> Unit) {
    // Remember keeps the flag at true across recompositions. Without it, each recomposition would
    // reset the flag to false and remove the footer again.
    val showImage = remember { mutableStateOf(false) }
    PlayLottieAnimation(
        backgroundColor = AtherColorTokens.Surface.Default.primaryLight,
        lottieFile = animationRes,
        onAnimationCompleted = {
            showImage.value = true
        }
    )
    // The footer is shown only once the animation has finished
    if (showImage.value) {
        OnboardingGetStartedFootText(modifier, onClickGetStarted)
    }

}

@Composable
fun OnboardingGetStartedFootText(modifier: Modifier, onClickGetStarted: () -> Unit) {
    // The layout itself takes a fresh Modifier. The caller's modifier is applied to the two text
    // items instead.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = AtherSpacing.xLarge,
                end = AtherSpacing.xLarge,
                bottom = AtherSpacing.xxHuge
            )
    ) {
        // The refs are destructured in declaration order, and each name is bound to exactly one
        // constrainAs call below.
        val (aWhole, newExperience, getStarted) = createRefs()
        Text(text = stringResource(id = R.string.new_experience),
            modifier = modifier.constrainAs(newExperience) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
            },
            color = AtherColorTokens.Text.primaryOnDark,
            style = AtherTypography.title2Reg.copy(
                fontSize = 24.sp
            ),
        )
        // Its bottom is anchored to the top of newExperience and both share the parent start, so
        // this line sits directly above the lower line.
        Text(text = stringResource(id = R.string.a_whole),
            modifier = modifier.constrainAs(aWhole) {
                bottom.linkTo(newExperience.top)
                start.linkTo(parent.start)
            },
            color = AtherColorTokens.Text.disabled,
            style = AtherTypography.title2Reg,
        )
        // The row is anchored to the bottom end, so it shares a bottom edge with newExperience on
        // the opposite side.
        Row(
            modifier = Modifier.constrainAs(getStarted) {
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            }.noRippleClickable {
                onClickGetStarted()
            },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End
        ) {
            Text(
                text = stringResource(R.string.get_started),
                color = AtherColorTokens.Text.primaryOnDark,
                style = AtherTypography.headline2Med.copy(
                    fontSize = 16.sp
                )
            )
            Icon(
                painter = painterResource(com.obbetia.designsystem.R.drawable.ic_arrow_right_16),
                contentDescription = "Trailing Icon",
                tint = AtherColorTokens.Icons.primaryOnDark
            )
        }
    }
}

/**
 * Previews only the footer with an empty click handler, so no animation resource is needed.
 */
@Preview
@Composable
fun OnboardingPreview(){
    OnboardingGetStartedFootText(modifier = Modifier) {
    }
}
