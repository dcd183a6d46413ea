/*
 * Schedules background jobs through WorkManager. One is a trip planner marker job with no
 * constraints. The other is a self-serve job that waits for a network connection. Each job is
 * enqueued as unique work under a fixed name with the REPLACE policy, so a new request cancels any
 * unfinished job of that name and takes its place. The WorkManager instance and both requests are
 * created lazily on first use.
 */
package com.peldedex.workers

import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.utils.Dispatchers
import com.obbetia.haveanissue.worker.SelfServeWorker

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

import timber.log.Timber

class AtherWorkManager @Inject constructor(
    private val context: Context,
    private val sessionManager: SessionManager,
) :
    DefaultLifecycleObserver {
    private val workManager by lazy { WorkManager.getInstance(context) }

    private val coroutineScope by lazy { CoroutineScope(Dispatchers.io + SupervisorJob()) }

    /**
     * Requires a connected network before the work runs; only the self-serve request applies these
     * constraints.
     */
    private val constraints: Constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

    private val tripMarkerWorker by lazy {
        OneTimeWorkRequestBuilder<TripPlannerMarkerWorker>().build()
    }

    private val selfServeWorker by lazy {
        OneTimeWorkRequestBuilder<SelfServeWorker>().setConstraints(constraints).build()
    }

    private fun isLoggedIn(): Boolean {
        return sessionManager.userSession.userToken.isNotBlank()
    }

    fun startTripMarkerWork() {
        // The unique name is the worker's TAG, so replacement only happens between trip marker
        // requests.
        startOneTimeWork(TripPlannerMarkerWorker.TAG, tripMarkerWorker)
        Timber.d("Workers Enqueued Trip Planner")
    }

    fun startSelfServeWorker() {
        // This literal name must stay the same across calls for REPLACE to find and cancel the
        // earlier self-serve job.
        startOneTimeWork("ServiceWorker", selfServeWorker)
        Timber.d("Workers Enqueued SelfServeWorker")
    }

    private fun startPeriodicWork(workName: String, worker: PeriodicWorkRequest) {
        workManager.enqueueUniquePeriodicWork(workName, ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, worker)
    }

    private fun startOneTimeWork(workName: String, worker: OneTimeWorkRequest) {
        workManager.enqueueUniqueWork(workName, ExistingWorkPolicy.REPLACE, worker)
    }
}
