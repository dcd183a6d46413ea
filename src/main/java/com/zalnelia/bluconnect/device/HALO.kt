/*
 * Describes what a connected HALO exposes: nullable handles for its control features, a single
 * data source for RideGrid groups, and reboot, power-off, reset and rename commands. It uses
 * ButtonClickAH and declares no RideLynk, speed-dial or classic Bluetooth members.
 */
package com.zalnelia.bluconnect.device

import com.zalnelia.bluconnect.data.RideGridGroupDataSource
import com.zalnelia.bluconnect.device.control.Battery
import com.zalnelia.bluconnect.device.control.ButtonClickAH
import com.zalnelia.bluconnect.device.control.DeviceInfo
import com.zalnelia.bluconnect.device.control.Dialer
import com.zalnelia.bluconnect.device.control.MediaPlayer
import com.zalnelia.bluconnect.device.control.OtaSwitch
import com.zalnelia.bluconnect.device.control.RideGrid
import com.zalnelia.bluconnect.device.control.VoiceAnnouncement
import com.zalnelia.bluconnect.device.control.VoiceAssistant
import com.zalnelia.bluconnect.device.control.Volume

interface HALO : ConnectedBluArmorDevice {

    /**
     * All properties are nullable, so callers must handle null before use.
     */
    val battery: Battery?

    val buttonClickAH: ButtonClickAH?

    val deviceInfo: DeviceInfo?

    val dialer: Dialer?

    val mediaPlayer: MediaPlayer?

    val otaSwitch: OtaSwitch?

    val rideGrid: RideGrid?

    val voiceAnnouncement: VoiceAnnouncement?

    val voiceAssistant: VoiceAssistant?

    val volume: Volume?

    val rideGridGroupDataSource: RideGridGroupDataSource?

    fun reboot()

    fun turnOff()

    fun factoryReset()

    fun rename(name: String)
}
