package com.obbetia.common.inAppReview

import androidx.lifecycle.lifecycleScope
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.common.datastore.models.InAppReviewCountData
import com.peldedex.AppHarness
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

/** In-app review, as MainActivity's resume collector asks for it: only after three find-my-scooter taps. */
@RunWith(AndroidJUnit4::class)
class InAppReviewTest {
    private lateinit var h: AppHarness

    @After
    fun tearDown() = h.close()

    @Test
    fun reviewIsRequestedFromPlayOnlyOnceATriggerCountIsReached() {
        h = AppHarness()
        val review = h.activity.inAppReview
        fun launch(): String? {
            var result: String? = "pending"
            val job = h.activity.lifecycleScope.launch { result = review.launchReviewFlow(h.activity) }
            h.waitUntil("review flow") { job.isCompleted }
            return result
        }
        assertNull(launch())
        repeat(3) {
            val tap = CoroutineScope(Dispatchers.IO).launch { review.updateFindMyScooterClickCount() }
            h.waitUntil("tap counted") { tap.isCompleted }
        }
        assertEquals(3, h.session.userSession.inAppReviewCountData.findMyScooterClickCount)
        // Robolectric has no Play Store: Play's review request fails, and the app logs the failure event
        assertEquals("app_rating_failure", launch())
    }

    @Test
    fun noReviewOnceShownAndTheCountsStartOverAfterFifteenOpenDays() {
        h = AppHarness()
        val review = h.activity.inAppReview
        fun launch(): String? {
            var result: String? = "pending"
            val job = h.activity.lifecycleScope.launch { result = review.launchReviewFlow(h.activity) }
            h.waitUntil("review flow") { job.isCompleted }
            return result
        }
        h.updateSession { copy(inAppReviewCountData = InAppReviewCountData(rideStatsClickCount = 3, hasReviewPopupShown = true)) }
        assertNull(launch())
        h.updateSession { copy(inAppReviewCountData = InAppReviewCountData(appOpenDayCount = 15, sendToScooterClickCount = 3)) }
        assertNull(launch())
        h.waitUntil("counts reset") { h.session.userSession.inAppReviewCountData == InAppReviewCountData() }
    }
}
