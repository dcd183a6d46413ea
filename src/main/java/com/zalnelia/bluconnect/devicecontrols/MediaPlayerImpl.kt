/*
 * Translates the four playback commands into MediaPlayerAction intents for the injected
 * IntentInterface, and exposes a MediaPlayerState property constructed with Idle. Each command
 * only sends its intent and does not change the state here, so the state reflects whatever the
 * base Property receives. A command therefore does not show up in the state until an update
 * arrives.
 */
package com.zalnelia.bluconnect.devicecontrols

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor
import com.zalnelia.bluconnect.app.peripheral.usecase.MediaPlayerCtrlPeripheral
import com.zalnelia.bluconnect.common.usecase.Property
import com.zalnelia.bluconnect.device.control.MediaPlayer
import com.zalnelia.bluconnect.device.control.MediaPlayer.MediaPlayerState
import com.zalnelia.bluconnect.di.scope.DeviceScope

import javax.inject.Inject

@DeviceScope
class MediaPlayerImpl @Inject constructor(private val intentInterface: IntentInterface) :
    Property<MediaPlayerState>(MediaPlayerState.Idle), MediaPlayer {


    /**
     * The four methods differ only in the action passed: Play, Pause, Next or Previous.
     */
    override fun playMusic() {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.MediaPlayerAction(
                MediaPlayerCtrlPeripheral.MediaPlayerAction.Play
            )
        )
    }

    override fun pauseMusic() {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.MediaPlayerAction(
                MediaPlayerCtrlPeripheral.MediaPlayerAction.Pause
            )
        )
    }

    override fun nextMusic() {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.MediaPlayerAction(
                MediaPlayerCtrlPeripheral.MediaPlayerAction.Next
            )
        )
    }

    override fun previousMusic() {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.MediaPlayerAction(
                MediaPlayerCtrlPeripheral.MediaPlayerAction.Previous
            )
        )
    }
}
