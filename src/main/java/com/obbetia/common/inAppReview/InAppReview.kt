/*
 * Declares the hooks that record app usage for review prompting and the call that may start the
 * review flow.
 */
package com.obbetia.common.inAppReview

import android.app.Activity

interface InAppReview {
    suspend fun updateAppOpenDayCount()
    suspend fun updateSendToScooterCount()
    suspend fun updateRideStatsClickCount()
    suspend fun updateShareRideStatsClickCount()
    suspend fun updateFindMyScooterClickCount()
    suspend fun launchReviewFlow(activity: Activity): String?
}
