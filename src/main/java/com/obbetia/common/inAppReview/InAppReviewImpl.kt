/*
 * Counts the days the app is opened and several button clicks in the session's stored review data,
 * and decides when to show the Play in-app review prompt. Each update method adds one to a single
 * counter through the session manager. launchReviewFlow reads those counters. It clears them after
 * 15 open days and skips the prompt once it has been shown. Otherwise it requests and launches the
 * review flow. The shown flag is saved before the launch, so a launch that then fails still counts
 * as shown.
 */
package com.obbetia.common.inAppReview

import android.app.Activity
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.InAppReviewCountData
import com.obbetia.common.utils.Dispatchers
import com.google.android.play.core.review.ReviewManagerFactory
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class InAppReviewImpl @Inject constructor(
    private val sessionManager: SessionManager,
) : InAppReview {

    /**
     * Used only by resetReviewCountData, so the reset runs without the caller waiting for it.
     */
    private val scope = CoroutineScope(Dispatchers.io)

    override suspend fun updateAppOpenDayCount() {
        val appOpenedTimestamp =
            sessionManager.userSession.inAppReviewCountData.appOpenedTimeStamp
        // The day count grows at most once per 24 hours. For example, a first open at 10:00 and
        // another at 09:00 the next day (23 hours later) adds nothing.
        if (check24HoursPassed(appOpenedTimestamp)) {
            sessionManager.updateInAppReviewCountData {
                it.copy(
                    appOpenDayCount = it.appOpenDayCount + 1,
                    appOpenedTimeStamp = System.currentTimeMillis()
                )
            }
        }
    }

    override suspend fun updateSendToScooterCount() {
        sessionManager.updateInAppReviewCountData {
            it.copy(
                sendToScooterClickCount = it.sendToScooterClickCount + 1
            )
        }
    }

    override suspend fun updateRideStatsClickCount() {
        sessionManager.updateInAppReviewCountData {
            it.copy(rideStatsClickCount = it.rideStatsClickCount + 1)
        }
    }

    override suspend fun updateShareRideStatsClickCount() {
        sessionManager.updateInAppReviewCountData {
            it.copy(shareRideStatsClickCount = it.shareRideStatsClickCount + 1)
        }
    }

    override suspend fun updateFindMyScooterClickCount() {
        sessionManager.updateInAppReviewCountData {
            it.copy(findMyScooterClickCount = it.findMyScooterClickCount + 1)
        }
    }

    /**
     * Null means no prompt was tried; otherwise the string reports the result of showReview.
     */
    override suspend fun launchReviewFlow(activity: Activity): String? {
        return if (shouldShowReview()) {
            showReview(activity)
        } else {
            null
        }
    }

    private fun check24HoursPassed(appOpenedTimeStamp: Long): Boolean {
        val currentTimestamp = System.currentTimeMillis()
        val timeDifference = currentTimestamp - appOpenedTimeStamp
        // Integer division truncates, so 23 h 59 min counts as 23 and fails the check; a negative
        // gap from a clock moved back also fails.
        val hoursDifference = timeDifference / (1000 * 60 * 60)
        return hoursDifference >= 24
    }

    private fun shouldShowReview(): Boolean {
        val reviewData = sessionManager.userSession.inAppReviewCountData

        // Reset data once the app has been opened on 15 or more days
        if (reviewData.appOpenDayCount >= 15) {
            // The reset is launched without waiting, so this call returns false while the stored
            // counters may still briefly hold the old values.
            resetReviewCountData()
            return false
        }

        // Return early if review popup has already been shown
        if (reviewData.hasReviewPopupShown) {
            return false
        }

        // Check if any counter has reached the trigger count
        return reviewData.hasReachedTriggerCount()
    }

    /**
     * One counter at its threshold is enough; for example, 3 ride stats clicks with every other
     * counter at zero triggers the prompt.
     */
    private fun InAppReviewCountData.hasReachedTriggerCount(): Boolean {
        return appOpenDayCount >= 10
                || rideStatsClickCount >= 3
                || shareRideStatsClickCount >= 3
                || findMyScooterClickCount >= 3
                || sendToScooterClickCount >= 3
    }

    private fun resetReviewCountData() = scope.launch {
        sessionManager.updateUserSession {
            it.copy(
                inAppReviewCountData = InAppReviewCountData()
            )
        }
    }

    private suspend fun showReview(activity: Activity): String {
        return try {
            val reviewManager = ReviewManagerFactory.create(activity)
            val reviewInfo = reviewManager.requestReviewFlow().await()
            // This runs only after requestReviewFlow succeeds, so a failed request leaves the flag
            // false and a later call can try again.
            sessionManager.updateInAppReviewCountData {
                it.copy(hasReviewPopupShown = true)
            }
            // Completing this task does not tell whether the user left a review, so success only
            // means the flow finished.
            reviewManager.launchReviewFlow(activity, reviewInfo).await()
            "app_rating_success"
        } catch (e: Throwable) {
            Timber.e(e, "Request review flow failed")
            "app_rating_failure"
        }

    }
}
