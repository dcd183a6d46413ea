/*
 * Asks the activity's in-app review helper to update its count of days the app was opened.
 */
package com.peldedex.ui.main

suspend fun countAppOpenDay(activity: MainActivity) {
    activity.inAppReview.updateAppOpenDayCount()
}
