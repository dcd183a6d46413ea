/*
 * Turns system ACL connect and disconnect broadcasts into connect and disconnect events, but only
 * for devices that pass filterDevice. The events are published on resultStateFlow. Nothing arrives
 * until registerReceiver has run. onReceive logs every broadcast, filters the device and then
 * overwrites the flow's value. Because a state flow keeps only its latest value, collectors see
 * just the most recent event, and an event equal to the current one is not re-emitted. onDestroy
 * puts the flow back to Unknown.
 */
package com.zalnelia.bluconnect.app.ble.usecase

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.data.LogDataSource
import com.zalnelia.bluconnect.di.scope.AppScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

@AppScope
class AclConnectionObserver @Inject constructor(
    val context: Context,
    private val logDataSource: LogDataSource
) : BroadcastReceiver(), UseCase<Unit, AclConnectionObserver.AclEvent> {
    /**
     * Unknown is both the starting value and the value onDestroy restores. No broadcast ever
     * produces it.
     */
    sealed class AclEvent {
        data object Unknown : AclEvent()
        data class AclConnect(val bluetoothDevice: BluetoothDevice) : AclEvent()
        data class AclDisConnect(val bluetoothDevice: BluetoothDevice) : AclEvent()
    }

    companion object {
        private fun filterSSIDPrefixRegex(): Regex {
            return "(BLU|HS1).*".toRegex()
        }
    }

    /**
     * Starts as Success(Unknown) so that collectors get a value before any broadcast arrives.
     */
    override val resultStateFlow: MutableStateFlow<Result<AclEvent>> =
        MutableStateFlow<Result<AclEvent>>(
            Result.Success(AclEvent.Unknown)
        )

    fun registerReceiver(): Flow<Result<Unit>> = UseCase.wrapCompletableFlow {
        try {
            // Unregistering first means a repeated call does not register the receiver twice. If
            // the receiver was not registered, the call throws, and the catch ignores it.
            context.unregisterReceiver(this@AclConnectionObserver)
        } catch (_: Exception) {
            // ignore
        } finally {
            // Because this sits in finally, registration runs whether or not the unregister threw.
            val filter = IntentFilter().apply {
                addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
                addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // 0x2 is the value of RECEIVER_EXPORTED.
                context.registerReceiver(this@AclConnectionObserver, filter, 0x2)
            } else {
                context.registerReceiver(this@AclConnectionObserver, filter)
            }
        }
    }

    /**
     * Calling this when the receiver is not registered has no effect, because the thrown exception
     * is ignored.
     */
    fun unRegisterReceiver(): Flow<Result<Unit>> = UseCase.wrapCompletableFlow {
        try {
            context.unregisterReceiver(this@AclConnectionObserver)
        } catch (_: Exception) {
            // ignore
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Timber.e("AclConnectionObserver: ${intent?.action}")
        // A null intent or any other action is ignored.
        when (intent?.action) {
            BluetoothDevice.ACTION_ACL_CONNECTED -> {
                val device = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice::class.java)
                } else {
                    intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                }
                // Every broadcast is logged before filtering, so the log also lists devices that
                // do not match.
                logDataSource.log("BT_CONNECTION", "onDeviceConnected ${device?.name}|${device?.address}")
                if (device != null && filterDevice(device)) {
                    Timber.e("AclConnectionObserver: ${intent?.action} ${device.uuids?.joinToString(", ") { it.uuid.toString() }}")
                    resultStateFlow.value = Result.Success(AclEvent.AclConnect(device))
                }
            }

            BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                val device = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice::class.java)
                } else {
                    intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                }
                logDataSource.log("BT_CONNECTION", "onDeviceDisconnected ${device?.name}|${device?.address}")
                if (device != null && filterDevice(device)) {
                    resultStateFlow.value = Result.Success(AclEvent.AclDisConnect(device))
                }
            }
        }
    }

    /**
     * For example, a bonded classic device named "HS1-22" passes, and so does one named "BLUE". A
     * device with a null name fails.
     */
    private fun filterDevice(device: BluetoothDevice?): Boolean {
        // A device passes only if its name starts with "BLU" or "HS1" (the pattern allows any
        // suffix), it is bonded or bonding, and it is not LE-only.
        return device?.name?.matches(filterSSIDPrefixRegex()) == true && device.bondState != BluetoothDevice.BOND_NONE && device.type != BluetoothDevice.DEVICE_TYPE_LE
    }

    /**
     * Only the event state is reset; the receiver stays registered until unRegisterReceiver is
     * called.
     */
    fun onDestroy() {
        resultStateFlow.value = Result.Success(AclEvent.Unknown)
    }

}
