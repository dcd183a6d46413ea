/*
 * Builds a Compose onboarding screen that starts a Lottie animation and then lays out a full-size
 * ConstraintLayout with two columns: the logo and tagline at the top, and a tutorial link, a login
 * button and the terms text at the bottom. The screen holds no state of its own. Taps are passed
 * to the caller through the onPlayAgainClicked and onLoginButtonClicked lambdas, and the two URLs
 * go unchanged to TermsAndConditionText.
 */
package com.peldedex.ui.onboarding

import androidx.annotation.RawRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.obbetia.auth.ui.composables.TermsAndConditionText
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonType
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.peldedex.R

@Composable
fun OnboardingLoginView(
    modifier: Modifier = Modifier,
    @RawRes animationRes: Int,
    userAgreementUrl: String,
    privacyPolicyUrl: String,
    onLoginButtonClicked: () -> Unit,
    onPlayAgainClicked: () -> Unit
) {
    // The animation is emitted before the ConstraintLayout, as a sibling inside whatever parent
    // the caller provides. Passing Int.MAX_VALUE as the iteration count makes the animation repeat
    // for as long as the screen is shown. The trailing lambda is left empty, so nothing reacts to
    // the animation.
    PlayLottieAnimation(backgroundColor = AtherColorTokens.Surface.Default.primaryLight,
        lottieFile = animationRes, iteration = Int.MAX_VALUE) {

    }

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // The two references let each column be constrained on its own. The upper one is linked to
        // the parent's top and the lower one to its bottom, so the space between them stays empty
        // whatever the screen height.
        val (upperView, lowerView) = createRefs()

        // The caller's modifier is applied here and again to children in both columns, so anything
        // the caller adds to it appears at each of those places.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = AtherSpacing.medium, vertical = 100.dp)
                .constrainAs(upperView) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(id = com.obbetia.designsystem.R.drawable.ic_ather_app_logo_small),
                contentDescription = "",
                tint = AtherColorTokens.Surface.Default.primaryAccentDark
            )
            VerticalSpacer(height = AtherSpacing.small)
            Text(
                text = stringResource(R.string.a_whole_new_experience),
                modifier = modifier.fillMaxWidth(),
                color = AtherColorTokens.Text.disabled,
                textAlign = TextAlign.Center,
                style = AtherTypography.title3Reg.copy(lineHeight = 24.sp)
            )
        }

        Column(
            modifier
                .fillMaxWidth()
                .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.xxHuge)
                .constrainAs(lowerView) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Tapping this text calls onPlayAgainClicked, which lets the caller replay the
            // tutorial. It uses noRippleClickable instead of a button.
            Text(
                text = stringResource(R.string.play_tutorial),
                modifier = modifier.noRippleClickable {
                    onPlayAgainClicked()
                },
                color = AtherColorTokens.Text.primaryOnLight,
                style = AtherTypography.headline2Med.copy(lineHeight = 16.8.sp)
            )
            VerticalSpacer(height = AtherSpacing.medium)
            // The trailing lambda is the button's click handler, and it only forwards to
            // onLoginButtonClicked.
            AtherButtons.Button(
                modifier = modifier.fillMaxWidth(),
                text = stringResource(R.string.login),
                options = ButtonOptions(buttonType = ButtonType.FILLED),
            ) {
                onLoginButtonClicked()
            }
            VerticalSpacer(height = AtherSpacing.medium)
            // Both URLs are passed through as given; this view neither checks nor opens them.
            TermsAndConditionText(
                userAgreementUrl = userAgreementUrl,
                privacyPolicyUrl = privacyPolicyUrl
            )
        }
    }
}

/**
 * Renders the screen with empty URLs and callbacks that do nothing, so the layout can be viewed in
 * the IDE preview.
 */
@Preview
@Composable
fun LoginOnboardingPreview() {
    OnboardingLoginView(
        animationRes = 0,
        userAgreementUrl = "",
        privacyPolicyUrl = "",
        onLoginButtonClicked = {},
        onPlayAgainClicked = {})
}
