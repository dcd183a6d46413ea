/*
 * Plays a looping onboarding sequence: each item's Lottie animation is shown in turn, and the page
 * index advances whenever the current one finishes. After the last item finishes, the caller's
 * completion callback runs. The page index is held in remembered state and passed to the overlay.
 * The overlay draws a page indicator, the item's two text lines, and a throttled skip link that
 * fires the same callback.
 */
package com.peldedex.ui.onboarding.animations

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.peldedex.R
import com.peldedex.ui.onboarding.PlayLottieAnimation
import com.peldedex.utils.OnboardingUtils
import kotlinx.coroutines.delay

@Composable
fun OnboardingLoopAnimation(
    modifier: Modifier = Modifier,
    onAnimationComplete: () -> Unit
) {
    // The list must hold at least one item, because index 0 is read straight away.
    val onboardingItemList =  OnboardingUtils.getOnboardingItemList()
    // Remembered, so the page survives recomposition; changing it recomposes with the next item.
    var page by remember { mutableIntStateOf(0) }
    val currentItem = onboardingItemList[page]

    // Gets the current item's colour and animation file, so each page change feeds it new values.
    PlayLottieAnimation(
        backgroundColor = currentItem.backgroundColor,
        lottieFile =  currentItem.lottieResId,
        onAnimationCompleted = {
            if (page < onboardingItemList.size - 1) {
                page++
            } else {
                onAnimationComplete()
            }
        }
    )
    // Skipping calls the same completion callback as finishing the last page, so the caller cannot
    // tell the two apart.
    OnboardingOverlayText(modifier,
        currentItem,
        onboardingItemList.size,
        page,
        onSkipTutorialClicked = { onAnimationComplete() })
}

/**
 * Lays out a full-screen overlay: indicator and texts at the bottom, and a skip link at the top.
 */
@Composable
fun OnboardingOverlayText(modifier: Modifier = Modifier,
                          onboardingItem: OnboardingItem,
                          pageCount: Int,
                          currentPage: Int,
                          onSkipTutorialClicked: () -> Unit) {
    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {
        val (indicator, skipTutorial) = createRefs()
        Row(
            modifier = Modifier
                .constrainAs(indicator) {
                    // Pinned to the bottom-start and stretched to the parent's width, so the
                    // padding below sets the side and bottom margins.
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    width = Dimension.matchParent
                }
                .padding(
                    start = AtherSpacing.xLarge,
                    end = AtherSpacing.xLarge,
                    bottom = AtherSpacing.xHuge
                ),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Gets the total count and the zero-based current page to mark progress.
            OnboardingIndicator(
                count = pageCount,
                currentPage = currentPage
            )
            HorizontalSpacer(AtherSpacing.medium)
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = stringResource(onboardingItem.primaryText),
                    style = AtherTypography.headline1Med.copy(lineHeight = 16.sp),
                    color = AtherColorTokens.Text.secondary,
                )
                HorizontalSpacer(AtherSpacing.small)
                Text(
                    text = stringResource(onboardingItem.secondaryText),
                    style = AtherTypography.title3Med.copy(lineHeight = 24.sp),
                    color = onboardingItem.primaryTextColor,
                )
            }
        }
        // Unlike the other children, this one takes the caller's modifier.
        Text(
            text = stringResource(R.string.skip_tutorial),
            style = AtherTypography.headline2Med.copy(lineHeight = 16.8.sp),
            color = AtherColorTokens.Text.secondary,
            modifier = modifier
                .constrainAs(skipTutorial) {
                    // Anchored to the top-end corner, separate from the bottom row.
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .padding(
                    vertical = AtherSpacing.xxxHuge,
                    horizontal = AtherSpacing.medium
                )
                .composed {
                    // Click Throttling: ignore further clicks for a second after one is handled
                    var enableAgain by remember { mutableStateOf(true) }
                    // Keyed on the flag, so setting it to false restarts this effect. The effect
                    // then waits one second and re-enables clicks.
                    LaunchedEffect(enableAgain) {
                        // On launch, or right after re-enabling, there is nothing to wait for.
                        if (enableAgain) return@LaunchedEffect
                        delay(1000)
                        enableAgain = true
                    }
                    // A null indication shows no ripple on tap.
                    clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = {
                            if (enableAgain) {
                                // The flag is cleared before the callback runs, so a second tap
                                // before the effect restarts is still ignored.
                                enableAgain = false
                                onSkipTutorialClicked()
                            }
                        }
                    )
                }
        )
    }
}
