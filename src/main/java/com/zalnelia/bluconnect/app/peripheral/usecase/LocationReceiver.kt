/*
 * Turns broadcasts of one app-specific action into a state flow of location data. registerReceiver
 * first unregisters this same instance, so repeated calls leave a single registration, then
 * listens for the action and returns a read-only view of resultStateFlow. onReceive writes each
 * LocationData it finds into that shared flow as Success. unRegisterReceiver detaches the receiver
 * and returns a flow that only signals completion.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.Result.Progress
import com.zalnelia.bluconnect.common.usecase.Result.Success
import com.zalnelia.bluconnect.common.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Suppress("DEPRECATION")
class LocationReceiver @Inject constructor(
    private val context: Context,
) : BroadcastReceiver(), UseCase<Unit, LocationData> {

    companion object {
        const val BLU_LOCATION_DATA_RECEIVER = "com.bluconnect.locationReceiver"
        const val MESSAGE_KEY = "messageKey"
    }

    /**
     * Starts as Progress and is never reset, so after re-registration collectors see the last
     * received location until a new broadcast arrives.
     */
    override val resultStateFlow: MutableStateFlow<Result<LocationData>>
            = MutableStateFlow(Progress())
    fun registerReceiver(): StateFlow<Result<LocationData>> {
        try {
            // The platform throws IllegalArgumentException for a receiver that is not registered;
            // swallowing it makes the first call and repeat calls behave alike.
            context.unregisterReceiver(this)
        } catch (_: Exception) {
            // Not registered yet
        } finally {
            // From API 33 the exported flag can be passed, and RECEIVER_NOT_EXPORTED keeps
            // broadcasts from other apps out.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(
                    this,
                    IntentFilter().apply {
                        addAction(BLU_LOCATION_DATA_RECEIVER)
                    },
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                context.registerReceiver(
                    this,
                    IntentFilter().apply {
                        addAction(BLU_LOCATION_DATA_RECEIVER)
                    }
                )
            }
        }
        return resultStateFlow.asStateFlow()
    }
    fun unRegisterReceiver(): Flow<Result<Unit>> {
        try {
            context.unregisterReceiver(this)
        } catch (_: Exception) {
            // Not registered
        }
        // Unregistration has already happened eagerly, before anyone collects; the empty block
        // only yields a completion result.
        return UseCase.wrapCompletableFlow {
        }
    }


    override fun onReceive(context: Context?, data: Intent?) {
        // An intent with no extras, or no LocationData under MESSAGE_KEY, is ignored and the
        // current value stays.
        data?.extras?.getParcelable<LocationData>(MESSAGE_KEY)?.let {
            resultStateFlow.value = Success(it)
        }
    }
}
