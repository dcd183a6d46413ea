/*
 * Supplies the device's location to the app through a state flow, a log entry and an in-package
 * broadcast. Callers start and stop fused location updates. Each batch that reaches
 * onLocationResult is narrowed to its most accurate fix, which is then logged, published as a
 * Success result and broadcast. Until a fix arrives, the flow holds a Progress result.
 * getLastKnownLocation and the static requestRecentLocation accept a cached fix only when it is
 * less than one minute old.
 */
package com.zalnelia.bluconnect.app

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Looper

import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.data.LogDataSource
import com.zalnelia.bluconnect.di.scope.AppScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await

@AppScope
class LocationCtrl @Inject constructor(
    private val context: Context,
    private val logDataSource: LogDataSource
) : LocationCallback(), UseCase<Unit, Location> {

    companion object {
        const val LOCATION_CONVERSION_FACTOR: Float = 3.6f // 1m/s = 3.6kph
        var VERY_SHORT_INTERVAL = 5 * 1000L // miliseconds
            private set
        var SHORT_INTERVAL = 20 * 1000L // miliseconds
            private set
        var MEDIUM_INTERVAL = 25 * 1000L // miliseconds
            private set
        var LONG_INTERVAL = 60 * 1000L // miliseconds
            private set

        suspend fun requestRecentLocation(context: Context): Location? {
            val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

            val location = fusedLocationProviderClient.lastLocation.await()
            // A fix stamped 45 s ago passes (45000 < 60000), while one stamped 70 s ago yields
            // null.
            if (location != null && System.currentTimeMillis() - location.time < 60000L) {
                return location
            }
            return null
        }
    }

    override val resultStateFlow = MutableStateFlow<com.zalnelia.bluconnect.common.usecase.Result<Location>>(com.zalnelia.bluconnect.common.usecase.Result.Progress())

    private val mFusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }

    private val mLocationRequest: LocationRequest by lazy {
        // Uses a high-accuracy request with a 60 s interval taken from LONG_INTERVAL. It is built
        // lazily on the first call to startLocationUpdates.
        LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, LONG_INTERVAL).build()
    }

    override fun subscribe(): Flow<Result<Location>> {
        return super.subscribe()
    }

    @SuppressLint("MissingPermission")
    suspend fun requestLocation() = suspendCancellableCoroutine<Unit> {
        if (it.isCancelled || it.isCompleted) {
            mFusedLocationClient.removeLocationUpdates(this)
        }

        mFusedLocationClient.lastLocation.addOnCompleteListener { task ->
            task.result?.let { location ->
                val currTs = System.currentTimeMillis()
                val locTs = location.time
                currTs
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun getLastKnownLocation(): Task<Location> {
        // Returns the Task so callers can await it. A null or stale fix leaves the flow unchanged
        // instead of publishing an error.
        val task = mFusedLocationClient.lastLocation.addOnSuccessListener { location ->
            if (location != null && System.currentTimeMillis() - location.time < 60000L) {
                resultStateFlow.value = com.zalnelia.bluconnect.common.usecase.Result.Success(location)
            }
        }
        return task
    }

    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        // Callbacks arrive on the main looper. This object itself is registered as the callback,
        // so stopLocationUpdates must pass the same reference to end updates.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, this, Looper.getMainLooper())
    }

    @SuppressLint("MissingPermission")
    fun stopLocationUpdates() {
        mFusedLocationClient.removeLocationUpdates(this)
    }

    override fun onLocationResult(locationResult: LocationResult) {
        super.onLocationResult(locationResult)
        // Keeps the fix with the smallest accuracy radius; for accuracies 12, 5 and 8, the 5 m fix
        // wins, and ties keep the earlier fix. An empty batch gives null, and nothing is
        // published.
        val location = locationResult.locations.reduceOrNull { acc, location ->
            if (acc.accuracy > location.accuracy) location else acc
        }

        location?.let {
            logDataSource.log("LOCATION", "${it.time}, ${it.latitude}, ${it.longitude}, ${it.accuracy}, ${it.speed}, ${it.speedAccuracyMetersPerSecond}")
            resultStateFlow.value = com.zalnelia.bluconnect.common.usecase.Result.Success(it)
            // setPackage limits delivery to this app's package. The fix travels as a Parcelable
            // under BLU_LOCATION_KEY.
            context.sendBroadcast(
                Intent("BLU_LOCATION_UPDATE_ACTION")
                    .setPackage(context.packageName)
                    .putExtras(
                        Bundle().apply {
                            putParcelable("BLU_LOCATION_KEY", it)  // you pass the Location
                        })
            )
        }
    }
}
