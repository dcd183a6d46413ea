/*
 * Background job that refreshes locally stored self-serve data when the server reports a different
 * update timestamp. doWork checks connectivity and a non-empty user token, reads the last synced
 * time from the session, then collects the remote update-time flow; on a success whose timestamp
 * differs from the stored one it calls getSelfServeData. That method collects the full-data flow
 * and, for each success, stores the payload, then saves the new sync time, then refreshes video
 * time, stopping at the first failing step. Failures are only logged.
 */
package com.obbetia.haveanissue.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.obbetia.common.datastore.SessionManager
import com.obbetia.haveanissue.repository.SelfServeDBRepositoryImpl
import com.obbetia.networkutils.NetworkMonitor
import com.obbetia.networkutils.Result as NetworkResult
import com.obbetia.repos.supportRepo.SelfServRepo
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@HiltWorker
class SelfServeWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted parameters: WorkerParameters,
    private val selfServeRepository: SelfServRepo,
    private val sessionManager: SessionManager,
    private val networkHelper: NetworkMonitor,
    private val selfServeDBRepositoryImpl: SelfServeDBRepositoryImpl
) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): ListenableWorker.Result {
        if (networkHelper.isCurrentlyConnected()) {
            // Only the token's current value is read; a null or empty token skips the whole sync.
            val userToken = sessionManager.getUserTokenFlow().firstOrNull()
            if (!userToken.isNullOrEmpty()) {
                // This is null if the session flow ends without emitting. A null stored time never
                // equals a non-null server time, so a first run always fetches.
                val lastUpdatedTime = sessionManager.getUserSessionFlow().map {
                    it.selfServSyncTime
                }.firstOrNull()
                selfServeRepository.getSelfServUpdatedTime()
                    .onEach {
                    when (it) {
                        is NetworkResult.Loading -> {}
                        is NetworkResult.Error -> {
                            Timber.e(it.exception)
                        }
                        is NetworkResult.Success -> {
                            val data = it.data.data
                            if (data != null) {
                                val currentUpdatedTime: String? = data.last_updated_at
                                // For example, a stored time "A" and a server time "B" trigger a
                                // full fetch, while equal values (including both null) do nothing.
                                if (lastUpdatedTime != currentUpdatedTime) {
                                    getSelfServeData(currentUpdatedTime)
                                }
                            }
                        }
                    }
                }.collect()
            }
        }
        // Success is returned whether or not the sync happened, so WorkManager does not retry
        // after logged failures.
        return ListenableWorker.Result.success()
    }

    suspend fun getSelfServeData(currentUpdatedTime: String?) {
        selfServeRepository.getAllSelfServeData().onEach {
            when (it) {
                is NetworkResult.Loading -> {
                }
                is NetworkResult.Error -> {
                    Timber.e(it.exception)
                }
                is NetworkResult.Success -> {
                    try {
                        selfServeDBRepositoryImpl.parseAndStoreSelfServeData(it.data.data)
                    } catch (ex: Exception) {
                        Timber.e(ex)
                        // Skips the remaining steps for this emission only, so the sync time is
                        // not advanced past data that failed to store; collection continues.
                        return@onEach
                    }
                    try {
                        // With a null timestamp the data is stored but the sync time is not saved
                        // and updateVideoTime is skipped, so a later run compares against the old
                        // stored time.
                        if (currentUpdatedTime != null) {
                            sessionManager.updateSelfServeSyncTime(currentUpdatedTime)
                        } else {
                            return@onEach
                        }
                    } catch (ex: Exception) {
                        Timber.e(ex)
                        return@onEach
                    }
                    try {
                        // Runs only after storing and saving the sync time both succeeded; its
                        // failure is logged and does not undo those steps.
                        selfServeDBRepositoryImpl.updateVideoTime()
                    } catch (ex: Exception) {
                        Timber.e(ex)
                    }
                }
            }
        }.collect()
    }

    companion object {
        const val TAG = "ServiceWorker"
    }
}
