/*
 * Checks the location and nearby-devices permissions on a BluTimer tick and publishes them as a
 * state flow. registerReceiver starts the timer and returns resultStateFlow. unregisterReceiver
 * cancels the timer. Until the first tick, the flow holds both flags false.
 */
package com.zalnelia.bluconnect.app.ble.usecase

import android.content.Context
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.common.utils.BluTimer
import com.zalnelia.bluconnect.di.scope.AppScope
import com.zalnelia.bluconnect.utils.checkLocationPermission
import com.zalnelia.bluconnect.utils.checkNearbyDevicesPermission
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

@AppScope
class SystemPermissionObserver @Inject constructor(val context: Context) : UseCase<Unit, SystemPermissionObserver.PermissionState> {
    override val resultStateFlow =
        MutableStateFlow<Result<PermissionState>>(Result.Success(PermissionState(false, false)))

    data class PermissionState(
        val location: Boolean,
        val nearbyDevices: Boolean)

    private val bluTimer = BluTimer()

    suspend fun registerReceiver(context: Context): Flow<Result<PermissionState>> = withContext(Dispatchers.Main) {

        // Started on the main dispatcher. Each tick replaces the whole PermissionState, and since
        // StateFlow skips equal values, collectors see only real changes.
        bluTimer.startTimer(
            Long.MAX_VALUE,
            2000,
            {
                // Uses the context passed to registerReceiver, which shadows the injected one.
                resultStateFlow.value = Result.Success(PermissionState(checkLocationPermission(context), checkNearbyDevicesPermission(context)))
            },
            {})

    }.let {
        // Every call returns this same shared flow, not a new one.
        resultStateFlow
    }


    // 리시버 해제: suspend 아님
    fun unregisterReceiver(): Flow<Result<Unit>> {

        return wrapCompletableFlow {
            bluTimer.cancelTimer()
        }
    }
}
