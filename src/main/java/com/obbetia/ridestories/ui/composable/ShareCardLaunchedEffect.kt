/*
 * Waits, after a share click, for the host screen's lifecycle to reach ON_STOP, then raises the
 * in-app review share counter and calls onShared.
 */
package com.obbetia.ridestories.ui.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.eventFlow
import com.obbetia.common.di.rememberInAppReviewProvider

@Composable
fun SharedCardLaunchedEffect(
    isShareClicked: Boolean,
    onShared: () -> Unit
) {
    val inAppReview = rememberInAppReviewProvider()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the flag, so a change to false cancels the collect; while it stays true, every
    // ON_STOP counts again.
    LaunchedEffect(isShareClicked) {
        if (isShareClicked){
            // The share sheet moves the screen to the background; count the share once it does.
            lifecycleOwner.lifecycle.eventFlow.collect { event ->
                when (event) {
                    Lifecycle.Event.ON_STOP -> {
                        inAppReview.updateShareRideStatsClickCount()
                        onShared()
                    }
                    else -> {}
                }
            }
        }
    }
}
