/*
 * Wraps composable content in a Balloon tooltip whose look and dismissal rules come from
 * TooltipProperties, and shows or hides it from either the caller's showTooltip flag or an
 * internal flag toggled by taps. The Balloon composable hands back its BalloonWindow, which is
 * kept in state. A LaunchedEffect keyed on both flags then picks the show call that matches
 * tooltipPosition, or dismisses the balloon when neither flag is set. Each balloon listener runs
 * the caller's callback and then clears the internal flag, so a tooltip opened by a tap can be
 * opened again by a later tap.
 */
package com.obbetia.designsystem.components.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.utils.toPx
import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonHighlightAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.compose.BalloonWindow
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.skydoves.balloon.compose.setBackgroundColor
import com.skydoves.balloon.compose.setOverlayColor
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

@Composable
fun TooltipView(
    modifier: Modifier = Modifier,
    tooltipProperties: TooltipProperties,
    onDismiss: () -> Unit = {},
    onClick: () -> Unit = {},
    onOverlayClick: () -> Unit = {},
    showTooltip: Boolean = false,
    showTooltipOnClick: Boolean = false,
    tooltipContent: @Composable () -> Unit,
    mainContent: @Composable () -> Unit,
) {
    // Stays null until Balloon reports its window, and every show or dismiss call goes through ?.,
    // so nothing happens before that point.
    var balloonWindow by remember { mutableStateOf<BalloonWindow?>(null) }
    // The screen width, converted by toPx, is halved to give the horizontal offset for the START
    // and END positions. For example, 800 px gives a shift of 400 px, to the left for START and to
    // the right for END.
    val screenWidthPx = LocalConfiguration.current.screenWidthDp.dp.toPx()
    var showTooltipInternally by remember { mutableStateOf(false) }
    // Remembered once so the balloon listeners capture a single lambda that only clears the
    // tap-driven flag.
    val onDismissTooltip = remember { { showTooltipInternally = false } }

    //Builders
    val balloonBuilder = rememberBalloonBuilder(
        block = remember(tooltipProperties, onDismiss, onClick, onOverlayClick) {
            {
                // The block is remembered on the properties and the three callbacks, so the
                // builder is rebuilt only when one of them changes. Arrow placement follows
                // arrowPosition along the balloon, and arrowDirection is kept fixed.
                setArrowSize(10)
                setArrowPositionRules(ArrowPositionRules.ALIGN_BALLOON)
                setArrowPosition(tooltipProperties.arrowPosition.value)
                setArrowOrientationRules(ArrowOrientationRules.ALIGN_FIXED)
                setArrowOrientation(tooltipProperties.arrowDirection.value)
                setWidth(BalloonSizeSpec.WRAP)
                setHeight(BalloonSizeSpec.WRAP)
                setPaddingVertical(12)
                setPaddingHorizontal(12)
                setCornerRadius(8f)
                setBackgroundColor(tooltipProperties.backgroundColor)
                setBalloonAnimation(BalloonAnimation.CIRCULAR)
                setIsVisibleOverlay(tooltipProperties.showOverlay)
                setOverlayColor(tooltipProperties.overlayColor)
                setOverlayPadding(tooltipProperties.overlayPadding)
                setBalloonHighlightAnimation(BalloonHighlightAnimation.HEARTBEAT)
                setDismissWhenClicked(tooltipProperties.dismissOnClick)
                setAutoDismissDuration(tooltipProperties.autoDismissDuration)
                setDismissWhenTouchOutside(tooltipProperties.dismissOnTouchOutside)
                setOverlayShape(BalloonOverlayRoundRect(R.dimen._14dp, R.dimen._14dp))
                // Clearing the internal flag after the caller's callback keeps it in step with the
                // balloon. Otherwise the next tap would flip it back to false and hide nothing.
                setOnBalloonClickListener { onClick(); onDismissTooltip() }
                setOnBalloonDismissListener { onDismiss(); onDismissTooltip() }
                setOnBalloonOverlayClickListener { onOverlayClick(); onDismissTooltip() }
            }
        })

    // Show Tooltip
    val showOrDismissTooltipEffect: suspend CoroutineScope.() -> Unit = remember(
        tooltipProperties,
        showTooltip,
        screenWidthPx
    ) {
        {
            // Either flag is enough to show the balloon, so while showTooltip is true, the tap
            // toggle cannot hide it through this effect.
            if (showTooltip || showTooltipInternally) {
                when (tooltipProperties.tooltipPosition) {
                    TooltipPosition.TOP_START -> {
                        balloonWindow?.showAlignTop(xOff = -screenWidthPx / 2)
                    }

                    TooltipPosition.TOP_END -> {
                        balloonWindow?.showAlignTop(xOff = screenWidthPx / 2)
                    }

                    TooltipPosition.BOTTOM_START -> {
                        balloonWindow?.showAlignBottom(xOff = -screenWidthPx / 2)
                    }

                    TooltipPosition.BOTTOM_END -> {
                        balloonWindow?.showAlignBottom(xOff = screenWidthPx / 2)
                    }

                    TooltipPosition.CENTER_START -> {
                        balloonWindow?.showAlignStart()
                    }

                    TooltipPosition.CENTER_END -> {
                        balloonWindow?.showAlignEnd()
                    }

                    TooltipPosition.CENTER_TOP -> {
                        balloonWindow?.showAlignTop()
                    }

                    TooltipPosition.CENTER_BOTTOM -> {
                        balloonWindow?.showAlignBottom()
                    }

                    TooltipPosition.CENTER -> {
                        balloonWindow?.showAtCenter()
                    }
                }
            } else balloonWindow?.dismiss()
        }
    }

    // The effect reruns whenever either flag changes. showTooltipInternally is a state read, so
    // the remembered lambda sees its current value even though it is not a remember key.
    LaunchedEffect(showTooltip, showTooltipInternally, block = showOrDismissTooltipEffect)

    // Balloon component

    Balloon(
        modifier = modifier,
        builder = balloonBuilder,
        onBalloonWindowInitialized = remember { { window -> balloonWindow = window } },
        balloonContent = tooltipContent) {
        // The content lambda also stores the window it receives, alongside
        // onBalloonWindowInitialized.
        balloonWindow = it
        if (showTooltipOnClick) {
            Box(
                modifier = Modifier.composed {
                    // This state belongs to the composed modifier. Once a click is handled, it
                    // blocks further toggles.
                    var enableAgain by remember {
                        mutableStateOf(true)
                    }
                    // Re-enable clicks one second after a click was handled
                    LaunchedEffect(enableAgain) {
                        // Nothing waits while clicks are enabled. After a click disables them,
                        // clicks turn back on 1000 ms later, so rapid taps cannot open and close
                        // the tooltip in quick succession.
                        if (enableAgain) return@LaunchedEffect
                        delay(1000)
                        enableAgain = true
                    }
                    val interactionSource: MutableInteractionSource =
                        remember { MutableInteractionSource() }
                    // With indication set to null, the wrapped content shows no press feedback.
                    this.clickable(interactionSource = interactionSource,
                        indication = null,
                        onClick = {
                            if (enableAgain) {
                                enableAgain = false
                                // Flipping the internal flag relaunches the effect, which shows
                                // the balloon or dismisses it.
                                showTooltipInternally = showTooltipInternally.not()
                            }
                        })
                }
            ) {
                // When showTooltipOnClick is false, mainContent gets no click handling, and only
                // showTooltip controls the tooltip.
                mainContent()
            }
        } else
            mainContent()
    }
}
