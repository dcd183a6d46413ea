/*
 * Runs as a Hilt-created coroutine worker that invokes the trip marker generator. On construction
 * it makes sure the app files directory and its charger and normal subdirectories exist. doWork
 * then runs the generator on the Default dispatcher and reports success once the generator
 * returns.
 */
package com.peldedex.workers

import android.content.Context
import android.view.WindowManager

import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.obbetia.designsystem.components.utils.TripMarkerGenerator

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltWorker
class TripPlannerMarkerWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted private val params: WorkerParameters,
) : CoroutineWorker(context, params) {
    companion object {
        const val TAG = "TripPlannerMarkerWorker"
    }

    lateinit var windowManager: WindowManager

    val tpBitmapDirectory: File = context.filesDir
    private val chargerMarkerDirectory = File(tpBitmapDirectory, "charger")
    private val normalMarkerDirectory = File(tpBitmapDirectory, "normal")

    /**
     * mkdirs returns false without failing when a directory already exists, so each new worker
     * instance can repeat these calls.
     */
    init {
        tpBitmapDirectory.mkdirs()
        chargerMarkerDirectory.mkdirs()
        normalMarkerDirectory.mkdirs()
    }
    override suspend fun doWork(): Result {
        // An exception from the generator is not caught here; it escapes doWork, and
        // CoroutineWorker then marks the work as failed.
        return withContext(Dispatchers.Default) {
            val tripPlannerMarkerGenerator = TripMarkerGenerator(context)
            tripPlannerMarkerGenerator.generateTripMarkers()
            Result.success()
        }
    }
}
