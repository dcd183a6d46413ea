/*
 * Tracks whether the Bluetooth adapter is on or off and publishes it as a state flow of successful
 * results. The flow is seeded from the adapter when the object is built. registerReceiver then
 * subscribes to adapter state broadcasts, and onReceive maps each broadcast onto the flow.
 * unRegisterReceiver stops the updates, but the flow keeps its last value.
 */
package com.zalnelia.bluconnect.app.ble.usecase

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import com.zalnelia.bluconnect.client.utility.BluetoothClassic
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.di.scope.AppScope

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@AppScope
class BluetoothStateObserver @Inject constructor(
    val context: Context
) : BroadcastReceiver(), UseCase<Unit, BluetoothClassic.BluetoothState> {
    /**
     * The first collector sees a value before any broadcast arrives; later changes come only from
     * onReceive.
     */
    override val resultStateFlow: MutableStateFlow<Result<BluetoothClassic.BluetoothState>> =
        MutableStateFlow(
            Result.Success(
                if (isBleEnabled()) BluetoothClassic.BluetoothState.On else BluetoothClassic.BluetoothState.Off
            )
        )

    fun registerReceiver(): Flow<Result<BluetoothClassic.BluetoothState>> {
        try {
            // Drop any earlier registration so the receiver is never registered twice
            context.unregisterReceiver(this)
        } catch (ignore: Exception) {

        } finally {
            // From API 33 the export flag is passed, so this receiver is not exported to other
            // apps.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(this, IntentFilter().apply {
                    addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                }, Context.RECEIVER_NOT_EXPORTED)
            } else {
                context.registerReceiver(this, IntentFilter().apply {
                    addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                })
            }
        }
        // Every call returns a read-only view of the same flow, so collectors share one state.
        return resultStateFlow.asStateFlow()
    }

    fun unRegisterReceiver(): Flow<Result<Unit>> {
        try {
            // Unregistering a receiver that is not registered throws, and that is swallowed, so
            // this can be called repeatedly.
            context.unregisterReceiver(this)
        } catch (ignore: Exception) {

        } finally {

        }
        return UseCase.wrapCompletableFlow {

        }

    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                // ERROR is the fallback when the extra is missing; it and STATE_TURNING_ON match
                // no branch, so the previous value stays.
                when (val state =
                    intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                    // Turning off already counts as Off, so collectors react before the adapter
                    // finishes.
                    BluetoothAdapter.STATE_OFF, BluetoothAdapter.STATE_TURNING_OFF -> {
                        resultStateFlow.value =
                            Result.Success(BluetoothClassic.BluetoothState.Off)
                    }

                    BluetoothAdapter.STATE_ON -> {
                        resultStateFlow.value =
                            Result.Success(BluetoothClassic.BluetoothState.On)
                    }
                }

            }
        }

    }


    companion object {
        @SuppressLint("MissingPermission")
        fun isBleEnabled(): Boolean {
            // A null adapter, meaning the device has no Bluetooth, counts as disabled.
            val bluetoothManager = BluetoothAdapter.getDefaultAdapter()
            return bluetoothManager != null && bluetoothManager.isEnabled
        }


    }
}
