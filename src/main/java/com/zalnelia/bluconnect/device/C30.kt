/*
 * Describes what a connected C30 exposes: optional handles for each control feature and stored
 * data source, plus device-wide commands. Its members match MWX1's except for the button-click
 * type, which is ButtonClickC30 here. Compared with Obex, it also declares dialerSpeedDial, sos
 * and testInterface.
 */
package com.zalnelia.bluconnect.device

import com.zalnelia.bluconnect.data.BuddiesDataSource
import com.zalnelia.bluconnect.data.RideGridGroupDataSource
import com.zalnelia.bluconnect.data.SdkPrefDataSource
import com.zalnelia.bluconnect.data.SpeedDialDataSource
import com.zalnelia.bluconnect.device.control.Battery
import com.zalnelia.bluconnect.device.control.ButtonClickC30
import com.zalnelia.bluconnect.device.control.DeviceInfo
import com.zalnelia.bluconnect.device.control.Dialer
import com.zalnelia.bluconnect.device.control.DialerSpeedDial
import com.zalnelia.bluconnect.device.control.MediaPlayer
import com.zalnelia.bluconnect.device.control.OtaSwitch
import com.zalnelia.bluconnect.device.control.RawBytesInterface
import com.zalnelia.bluconnect.device.control.RideGrid
import com.zalnelia.bluconnect.device.control.RideLynk
import com.zalnelia.bluconnect.device.control.SecondPhone
import com.zalnelia.bluconnect.device.control.Sos
import com.zalnelia.bluconnect.device.control.SpeedDial
import com.zalnelia.bluconnect.device.control.TestInterface
import com.zalnelia.bluconnect.device.control.VoiceAnnouncement
import com.zalnelia.bluconnect.device.control.VoiceAssistant
import com.zalnelia.bluconnect.device.control.VoiceNoteRecorder
import com.zalnelia.bluconnect.device.control.Volume

interface C30 : ConnectedBluArmorDevice {

    /**
     * Every feature and data-source property from here down is nullable, so callers must handle
     * null for each one before using it.
     */
    val battery: Battery?

    val buttonClickC30: ButtonClickC30?

    val deviceInfo: DeviceInfo?

    val dialer: Dialer?

    val dialerSpeedDial: DialerSpeedDial?

    val mediaPlayer: MediaPlayer?

    val otaSwitch: OtaSwitch?

    val rideGrid: RideGrid?

    val rideLynk: RideLynk?

    val secondPhone: SecondPhone?

    val sos: Sos?

    val speedDial: SpeedDial?

    val volume: Volume?

    val testInterface: TestInterface?

    val rawBytesInterface: RawBytesInterface?

    val voiceAnnouncement: VoiceAnnouncement?

    val voiceAssistant: VoiceAssistant?

    val voiceNoteRecorder: VoiceNoteRecorder?

    val rideGridGroupDataSource: RideGridGroupDataSource?

    val speedDialDataSource: SpeedDialDataSource?

    val buddiesDataSource: BuddiesDataSource?

    val sdkPrefDataSource: SdkPrefDataSource?

    fun reboot()

    /**
     * reboot, turnOff and factoryReset take no arguments and return nothing, so no result comes
     * back through these calls.
     */
    fun turnOff()

    fun factoryReset()

    /**
     * No rules on the new name are declared here, so any checks are left to implementations.
     */
    fun rename(name: String)

    /**
     * Among these device interfaces, only C30, MWX1 and Obex declare classic Bluetooth connect and
     * disconnect.
     */
    fun connectBluetoothClassic()

    fun disconnectBluetoothClassic()
}
