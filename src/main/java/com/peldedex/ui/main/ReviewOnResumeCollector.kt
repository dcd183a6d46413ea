/*
 * Collects lifecycle events and, on every resume, asks the activity's in-app review helper to
 * launch the review flow.
 */
package com.peldedex.ui.main

import androidx.lifecycle.Lifecycle

import com.obbetia.firebase.analytics.logAnalyticEvent

import kotlinx.coroutines.flow.FlowCollector

class ReviewOnResumeCollector(private val activity: MainActivity) : FlowCollector<Lifecycle.Event> {
    override suspend fun emit(value: Lifecycle.Event) {
        when (value) {
            Lifecycle.Event.ON_RESUME -> {
                // Analytics is logged only when the helper returns a non-null event; all other
                // lifecycle events are ignored.
                activity.inAppReview.launchReviewFlow(activity)?.let {
                    logAnalyticEvent(it)
                }
            }
            else -> {}
        }
    }
}
