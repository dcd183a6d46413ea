/*
 * Exposes platform Location objects sent with a custom broadcast action as a state flow.
 * registerReceiver unregisters this instance before registering, so calling it twice does not add
 * a second registration, and hands back resultStateFlow read-only. onReceive accepts only
 * LOCATION_UPDATE_ACTION intents that carry a Location under LOCATION_KEY and publishes each as
 * Success. unRegisterReceiver detaches it and returns a flow that reports completion.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Build
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.Result.Progress
import com.zalnelia.bluconnect.common.usecase.Result.Success
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.di.scope.DeviceScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

@Suppress("DEPRECATION")
@DeviceScope
class LocationUpdateReceiver @Inject constructor(
    val context: Context,
) : BroadcastReceiver(), UseCase<Unit, Location> {

    companion object {
        const val LOCATION_UPDATE_ACTION = "BLU_LOCATION_UPDATE_ACTION"
        const val LOCATION_KEY = "BLU_LOCATION_KEY"
    }
    /**
     * Shared by every caller of registerReceiver; it begins at Progress and keeps the last
     * Location even after unregistering.
     */
    override val resultStateFlow: MutableStateFlow<Result<Location>>
                    = MutableStateFlow(Progress())

    fun registerReceiver(): Flow<Result<Location>> {
        Timber.d("registerReceiver LocationUpdateReceiver")
        // Removing any existing registration first is what keeps repeated calls from stacking
        // registrations; the exception for an unregistered receiver is expected and ignored.
        try {
            context.unregisterReceiver(this)
        } catch (_: Exception) {
            // Not registered yet
        } finally {
            // RECEIVER_NOT_EXPORTED, available from API 33, restricts delivery to broadcasts from
            // this app; older versions register without the flag.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(
                    this,
                    IntentFilter(LOCATION_UPDATE_ACTION),
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                context.registerReceiver(
                    this,
                    IntentFilter(LOCATION_UPDATE_ACTION),
                )
            }
        }

        return resultStateFlow.asStateFlow()
    }
    fun unRegisterReceiver(): Flow<Result<Unit>> {
        Timber.d("unRegisterReceiver LocationUpdateReceiver")
        try {
            context.unregisterReceiver(this)
        } catch (_: Exception) {
            // Not registered
        }
        // The block does nothing, so the returned flow only reports completion of the eager
        // unregistration above.
        return UseCase.wrapCompletableFlow {
        }
    }

    override fun onReceive(context: Context?, data: Intent?) {
        // The filter already limits actions, so the else branch only guards against intents
        // delivered some other way.
        when(data?.action) {
            LOCATION_UPDATE_ACTION -> {
                // An update without a Location extra leaves the flow unchanged.
                val location = data?.getParcelableExtra<Location>(LOCATION_KEY) ?: return
                resultStateFlow.value = Success(location)
            }
            else -> Unit
        }
    }
}
