package com.zalnelia.bluconnect.app.peripheral.usecase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.di.scope.DeviceScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The Bluetooth SCO (headset microphone) audio link: true while it is connected.
 */
@DeviceScope
class BluetoothScoCtrl @Inject constructor(private val context: Context) : BroadcastReceiver(),
    UseCase<BluetoothScoCtrlAction, Boolean> {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    override val resultStateFlow = MutableStateFlow<Result<Boolean>>(Result.Success(false))

    fun action(action: BluetoothScoCtrlAction): Flow<Result<Unit>> = UseCase.wrapCompletableFlow {
        when (action) {
            BluetoothScoCtrlAction.REGISTER -> register()
            BluetoothScoCtrlAction.UNREGISTER -> unregister()
            BluetoothScoCtrlAction.REQUEST_SCO -> {
                @Suppress("DEPRECATION")
                audioManager.startBluetoothSco()
                @Suppress("DEPRECATION")
                audioManager.isBluetoothScoOn = true
            }
            BluetoothScoCtrlAction.RELEASE_SCO -> {
                @Suppress("DEPRECATION")
                audioManager.isBluetoothScoOn = false
                @Suppress("DEPRECATION")
                audioManager.stopBluetoothSco()
                resultStateFlow.value = Result.Success(false)
            }
        }
    }

    private fun register() {
        unregister()
        val filter = IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(this, filter)
        }
    }

    private fun unregister() {
        try {
            context.unregisterReceiver(this)
        } catch (e: Exception) {
            // Not registered
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_ERROR)
        resultStateFlow.value = Result.Success(state == AudioManager.SCO_AUDIO_STATE_CONNECTED)
    }
}
