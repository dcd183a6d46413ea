/*
 * Declares the control surface for a connected headset: a connection check, an observable state
 * flow, and commands for name, volume, voice assistant, media, calls, power off and reset.
 */
package com.zalnelia.bluconnect.app.ble.usecase

import com.zalnelia.bluconnect.app.peripheral.usecase.DialerCtrlPeripheral
import com.zalnelia.bluconnect.app.peripheral.usecase.MediaPlayerCtrlPeripheral
import kotlinx.coroutines.flow.MutableStateFlow

interface RWSInterface {
    fun isConnected(): Boolean
    val hS1State: MutableStateFlow<HS1State?>

    fun rename(name: String)
    fun changeVolume(level: Int)
    fun invokeVoiceAssistant()

    fun mediaAction(mediaPlayerAction: MediaPlayerCtrlPeripheral.MediaPlayerAction)
    fun dialerAction(dialerAction: DialerCtrlPeripheral.DialerAction)
    fun powerOff()
    fun factoryReset()
}
