/*
 * Describes what a connected HALOBit exposes: nullable control-feature handles built on
 * ButtonClickHS1 and DeviceInfoHS1, plus reboot, power-off, reset and rename commands. Its members
 * match HS1's one for one, and it declares no data sources and no RideGrid or RideLynk.
 */
package com.zalnelia.bluconnect.device

import com.zalnelia.bluconnect.device.control.Battery
import com.zalnelia.bluconnect.device.control.ButtonClickHS1
import com.zalnelia.bluconnect.device.control.DeviceInfoHS1
import com.zalnelia.bluconnect.device.control.Dialer
import com.zalnelia.bluconnect.device.control.DialerSpeedDial
import com.zalnelia.bluconnect.device.control.MediaPlayer
import com.zalnelia.bluconnect.device.control.OtaSwitch
import com.zalnelia.bluconnect.device.control.TestInterface
import com.zalnelia.bluconnect.device.control.VoiceAnnouncement
import com.zalnelia.bluconnect.device.control.VoiceAssistant
import com.zalnelia.bluconnect.device.control.VoiceNoteRecorder
import com.zalnelia.bluconnect.device.control.Volume

interface HALOBit: ConnectedBluArmorDevice {

    /**
     * Each property may be null, so callers must check it before use.
     */
    val battery: Battery?

    val buttonClickHS1: ButtonClickHS1?

    val deviceInfoHS1: DeviceInfoHS1?

    val dialer: Dialer?

    val dialerSpeedDial: DialerSpeedDial?

    val mediaPlayer: MediaPlayer?

    val otaSwitch: OtaSwitch?

    val volume: Volume?

    val testInterface: TestInterface?

    val voiceAnnouncement: VoiceAnnouncement?

    val voiceAssistant: VoiceAssistant?

    val voiceNoteRecorder: VoiceNoteRecorder?

    fun reboot()

    fun turnOff()

    fun factoryReset()

    /**
     * No rules on the new name are declared here.
     */
    fun rename(name: String)
}
