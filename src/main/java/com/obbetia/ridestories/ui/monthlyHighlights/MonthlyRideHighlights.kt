/*
 * Shows a month's ride highlights as stories the user taps through. It collects the persona,
 * distance, honk and community entries from the state into one list and shows one entry at a time
 * under a progress indicator. The user can share the visible card as a captured bitmap. The step
 * index, step count and pause flag are local state shared by the tap gestures, the progress
 * indicator's callback and the share action. The `when` block picks each entry's view by its
 * runtime type.
 */
package com.obbetia.ridestories.ui.monthlyHighlights

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.obbetia.common.utils.getMonthForHighlights
import com.obbetia.common.utils.shareBitmapImage
import com.obbetia.common.utils.showToast
import com.obbetia.connectedplatformlib.dataModels.responseModels.CommunityDistanceMetrics
import com.obbetia.connectedplatformlib.dataModels.responseModels.MonthlyMetricsDistance
import com.obbetia.connectedplatformlib.dataModels.responseModels.RidePersonaDetails
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.firebase.analytics.EventType
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.ridestories.R
import com.obbetia.ridestories.ui.composable.SharedCardLaunchedEffect
import com.obbetia.ridestories.ui.monthlyHighlights.composables.CommunityStoryView
import com.obbetia.ridestories.ui.monthlyHighlights.composables.HonkOMeterStoryView
import com.obbetia.ridestories.ui.monthlyHighlights.composables.MonthlyMetricsView
import com.obbetia.ridestories.ui.monthlyHighlights.composables.PersonaStoryView
import com.obbetia.ridestories.ui.rideDetails.RideErrorViewCard
import com.obbetia.ridestories.ui.shareableCards.ShareFooterAction
import com.obbetia.ridestories.utils.Constants
import dev.shreyaspatil.capturable.capturable
import dev.shreyaspatil.capturable.controller.rememberCaptureController
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Draws the whole stories screen from `state` and reports close actions through `event`. All step
 * and pause state lives here and is lost when this leaves composition.
 */
@Composable
fun MonthlyRideHighlights(
    modifier: Modifier,
    state: MonthlyHighlightContract.State,
    event: (MonthlyHighlightContract.Event) -> Unit
) {
    // Zero-based index into `highlightsData`. The effect below never resets it, so after the list
    // shrinks it can point past the end, and then no card is drawn.
    val currentStep = remember { mutableIntStateOf(0) }
    // Holds the size of `highlightsData` and is set only by the effect below. It stays 0 until
    // data arrives, which keeps the share footer hidden.
    val stepCount = remember { mutableIntStateOf(0) }
    // Passed to the progress indicator. It is set true by a press or a share, and false on
    // release, on a tap or when new data arrives.
    var isPaused by remember { mutableStateOf(false) }
    // Typed as `List<Any>` because the entries have unrelated types; the `when` below tells them
    // apart with `is` checks.
    val highlightsData = remember { mutableStateOf<List<Any>>(emptyList()) }
    // Holds the name or measure of the card drawn last. It is written during composition and read
    // only by the share analytics event.
    val storyType = remember { mutableStateOf<String?>(null) }
    val currentContext = LocalContext.current
    val localView = LocalView.current
    // The same controller is attached to the card through `capturable` and asked for a bitmap in
    // the share action.
    val controller = rememberCaptureController()
    val coroutineScope = rememberCoroutineScope()
    // Set true only after a share succeeds; the lambda passed to `SharedCardLaunchedEffect` sets
    // it back to false, so the next share changes the key again.
    val isShareClicked = remember { mutableStateOf(false) }
    SharedCardLaunchedEffect(isShareClicked.value) {
        isShareClicked.value = false
    }
    // Reruns whenever `state.monthlyHighlights` changes. `listOfNotNull` drops missing parts and
    // keeps the order persona, distance, honk, community. With persona and honk both null, the
    // list is [distance, community] and `stepCount` becomes 2.
    LaunchedEffect(state.monthlyHighlights) {
        highlightsData.value = listOfNotNull(
            state.monthlyHighlights?.ridePersonaDetails,
            state.monthlyHighlights?.monthlyMetricsDistance,
            state.monthlyHighlights?.monthlyMetricsHonk,
            state.monthlyHighlights?.communityDistanceMetrics
        )
        stepCount.intValue = highlightsData.value.size
        // Resumes playback for the new data in case a press or share left the stories paused.
        isPaused = false
    }


    // `BoxWithConstraints` supplies the `maxWidth` that the tap handler uses to split the screen
    // into a back half and a forward half.
    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        // This modifier goes only on the story card, so taps on the header, progress bar or footer
        // never change the step. For a box 1080 px wide, a tap at x = 300 goes back and a tap at x
        // = 700 goes forward. When `stepCount` is 0, `minOf` gives -1, and the bound check sets it
        // back to 0. Each tap logs the zero-based step as `page_id`.
        val highlightModifier = Modifier
            .pointerInput(Unit) {
                detectTapGestures(
                    onPress = {
                        isPaused = true
                        try {
                            // Suspends while the finger stays down, so a long press holds the
                            // story in place.
                            awaitRelease()
                        } finally {
                            // Runs whether the press ends in a release or a cancelled gesture, so
                            // the stories never stay paused after the finger lifts.
                            isPaused = false
                        }
                    },
                    onTap = { offset ->
                        isPaused = false
                        currentStep.intValue = if (offset.x < this@BoxWithConstraints.constraints.maxWidth / 2) {
                            // Left side is tapped
                            maxOf(0, currentStep.intValue - 1)
                        } else {
                            // Right side is tapped
                            minOf(stepCount.intValue - 1, currentStep.intValue + 1)
                        }

                        // Ensure step is within the bounds
                        if (currentStep.intValue < 0) currentStep.intValue = 0
                        logAnalyticEvent(
                            "stories_page",
                            EventType.VIEWED,
                            hashMapOf(
                                "page_id" to currentStep.intValue.toString()
                            )
                        )
                    }
                )
            }
        // Everything below the header sits on the dark surface colour in a single top-aligned
        // column.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AtherColorTokens.Surface.Default.primaryDark),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The close icon sends the same `OnBackPress` event that the progress indicator's
            // `onBackPress` sends.
            HeaderView {
                event(MonthlyHighlightContract.Event.OnBackPress)
            }

            VerticalSpacer(AtherSpacing.XLarge)
            // When the error flag is set, the progress bar, card and share footer are all replaced
            // by the error card.
            if (state.showErrorView) {
                RideErrorViewCard()
            } else {
                // The indicator gets the current step as `highlightProgress` and writes its own
                // step changes back through `onStepChange`. Timed advances and taps therefore move
                // the same index.
                RideProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AtherSpacing.Medium),
                    options = ProgressIndicatorOptions(
                        stepCount = stepCount.intValue,
                        animationDurationInMillis = Constants.DEFAULT_STORY_VIEW_DURATION,
                        progressColor = Color.LightGray,
                        animationColor = Color.White,
                        highlightProgress = currentStep.intValue
                    ),

                    onStepChange = { step ->
                        currentStep.intValue = step
                    },
                    isPaused = isPaused,
                    onBackPress = { event(MonthlyHighlightContract.Event.OnBackPress) }
                )
                VerticalSpacer(
                    AtherSpacing.XLarge
                )
                // `weight(1f)` lets the card fill the height left between the indicator and the
                // footer. `capturable(controller)` marks this card as what the share action turns
                // into a bitmap.
                val modifierPlaceHolderCard = highlightModifier
                    .weight(1f)
                    .padding(horizontal = AtherSpacing.XxHuge)
                    .capturable(controller)

                // `getOrNull` turns an index outside the list into null, which falls to the empty
                // `else` branch.
                when (val stepContent = highlightsData.value.getOrNull(currentStep.intValue)) {
                    is RidePersonaDetails -> {
                        PersonaStoryView(stepContent, modifierPlaceHolderCard)
                        // The persona's name is what the share event reports as `story_type` while
                        // this card is shown.
                        storyType.value = stepContent.name
                    }

                    is CommunityDistanceMetrics -> {
                        CommunityStoryView(
                            stepContent,
                            state.countryCode,
                            state.city,
                            modifierPlaceHolderCard
                        )
                        storyType.value = stepContent.measure
                    }

                    is MonthlyMetricsDistance -> {
                        // Both entries are read back from the state so the branch can tell the
                        // distance card from the honk card.
                        val honk = state.monthlyHighlights?.monthlyMetricsHonk
                        val metricsDistance = state.monthlyHighlights?.monthlyMetricsDistance
                        if (honk != null && metricsDistance != null) {
                            // The entry is rendered as the honk story when it is the honk entry
                            // (compared by value, as the list's LaunchedEffect key is), whatever
                            // its position in the list, so honk reuses this branch.
                            if (stepContent == honk) {
                                HonkOMeterStoryView(
                                    modifierPlaceHolderCard,
                                    honk,
                                    state.startPlaceNameHonk,
                                    state.endPlaceNameHonk
                                )
                                storyType.value = honk.measure
                            } else {
                                // The entry is the distance entry, so the route card is drawn with
                                // the distance place names and the polyline URL.
                                MonthlyMetricsView(
                                    modifierPlaceHolderCard,
                                    metricsDistance,
                                    state.startPlaceNameMetricsDistance,
                                    state.endPlaceNameMetricsDistance,
                                    state.polylineUrl
                                )
                                storyType.value = metricsDistance.measure
                            }
                        } else if (metricsDistance != null) {
                            // Only the distance entry exists, so whatever entry reached this
                            // branch is drawn as the route card.
                            MonthlyMetricsView(
                                modifierPlaceHolderCard,
                                metricsDistance,
                                state.startPlaceNameMetricsDistance,
                                state.endPlaceNameMetricsDistance,
                                state.polylineUrl
                            )
                            storyType.value = metricsDistance.measure
                        } else if (honk != null) {
                            // Only the honk entry exists, so the entry in this branch is drawn as
                            // the honk card.
                            HonkOMeterStoryView(
                                modifierPlaceHolderCard,
                                honk,
                                state.startPlaceNameHonk,
                                state.endPlaceNameHonk
                            )
                            storyType.value = honk.measure
                        }
                    }

                    else -> {}
                }
                // The footer appears only once there is at least one story to share.
                if (stepCount.intValue > 0) {
                    // On a share tap, the analytics event and the pause happen at once, before the
                    // capture finishes. The pause is not lifted here; a later press, tap or data
                    // change lifts it. `story_position` is one-based, while the tap event's
                    // `page_id` is zero-based.
                    ShareFooterAction(
                        modifier = Modifier.padding(vertical = AtherSpacing.Large),
                        actionCapture = {
                            coroutineScope.launch {
                                // Any failure in capture or sharing shows a toast and is logged,
                                // and the share flag stays false.
                                try {
                                    val bitmapAsync = controller.captureAsync()
                                    val bitmap =
                                        bitmapAsync.await()
                                    currentContext.shareBitmapImage(bitmap)
                                    isShareClicked.value = true
                                    localView.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                                } catch (e: Throwable) {
                                    currentContext.showToast(R.string.something_went_wrong)
                                    Timber.e("error $e")
                                }
                            }
                            isPaused = true
                            logAnalyticEvent(
                                "stories_share",
                                EventType.CLICKED,
                                hashMapOf(
                                    "page_id" to getMonthForHighlights(true),
                                    "story_type" to storyType.value,
                                    "story_position" to (currentStep.intValue + 1).toString()
                                )
                            )
                        }
                    )
                }
            }

        }
    }
}


/**
 * Draws the month title and a close icon on one row. The icon reports clicks through
 * `onCloseStoriesClick`.
 */
@Composable
private fun HeaderView(onCloseStoriesClick: () -> Unit) {
    Column(
        modifier = Modifier.padding(horizontal = AtherSpacing.Medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VerticalSpacer(AtherSpacing.XLarge)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The month helper can return null, in which case the title is drawn as an empty
            // string.
            val monthName = getMonthForHighlights(true)
            Text(
                text = monthName ?: "",
                color = AtherColorTokens.Text.primaryOnDark,
                style = AtherTypography.title2Med
            )
            Icon(
                painter = painterResource(id = com.obbetia.designsystem.R.drawable.ic_close_20),
                contentDescription = "Close Icon",
                modifier = Modifier.noRippleClickable {
                    onCloseStoriesClick()
                },
                tint = Color.White
            )
        }
    }
}


@Preview(showBackground = true)
@Composable
private fun AtherRideHighlightsPreview() {
    // The preview draws only an empty theme and none of the story screen.
    AppTheme {

    }
}
