/*
 * Tracks whether device location is switched on and publishes it as a Result in a state flow. The
 * state is read once at construction, then re-read whenever the registered receiver gets a
 * location mode change broadcast. Callers start updates with registerReceiver, which returns a
 * read-only view of the flow, and stop them with unRegisterReceiver. The flow keeps its last value
 * after updates stop.
 */
package com.zalnelia.bluconnect.app.ble.usecase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Build
import com.zalnelia.bluconnect.client.utility.LocationService
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.di.scope.AppScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@AppScope
class LocationStateObserver @Inject constructor(val context: Context) : BroadcastReceiver(),
    UseCase<Unit, LocationService.LocationState> {

    /**
     * Seeded at construction so collectors see the current state before any broadcast arrives;
     * every value it holds is a Success.
     */
    override val resultStateFlow: MutableStateFlow<Result<LocationService.LocationState>> =
        MutableStateFlow(Result.Success(getLocationState(context)))

    fun registerReceiver(): Flow<Result<LocationService.LocationState>> {
        // Unregister first so the receiver is never registered twice
        try {
            context.unregisterReceiver(this@LocationStateObserver)
        } catch (e: Exception) {
            // Not registered yet
        } finally {
            // From API 33 the receiver is registered with the not-exported flag; older releases
            // take no flag argument.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(
                    this@LocationStateObserver,
                    IntentFilter(LocationManager.MODE_CHANGED_ACTION),
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                context.registerReceiver(
                    this@LocationStateObserver,
                    IntentFilter(LocationManager.MODE_CHANGED_ACTION)
                )
            }
        }

        return resultStateFlow.asStateFlow()
    }

    /**
     * A call when nothing is registered throws inside the try and is swallowed, so repeated calls
     * do not fail.
     */
    fun unRegisterReceiver(): Flow<Result<Unit>> {
        try {
            context.unregisterReceiver(this@LocationStateObserver)
        } catch (e: Exception) {
            // Not registered
        }

        return wrapCompletableFlow { }
    }

    /**
     * The intent's contents are ignored; the state is re-read from the system using the injected
     * context, not the one passed in.
     */
    override fun onReceive(context: Context, intent: Intent) {
        resultStateFlow.value = Result.Success(getLocationState(this@LocationStateObserver.context))
    }

    companion object {

        private fun isGpsOn(context: Context): Boolean {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // From API 28 the overall location switch is read; earlier releases check only the GPS
            // provider, so location on with GPS off reads as Off there.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                locationManager.isLocationEnabled
            } else {
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            }
        }

        private fun getLocationState(context: Context): LocationService.LocationState {
            return if (isGpsOn(context))
                LocationService.LocationState.On
            else
                LocationService.LocationState.Off
        }
    }
}
