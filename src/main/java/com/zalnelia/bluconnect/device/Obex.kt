/*
 * Describes what a connected Obex exposes: nullable handles for control features and all four
 * stored data sources, plus device-wide commands, including classic Bluetooth connect and
 * disconnect. It reuses ButtonClickC30 and matches C30 without dialerSpeedDial, sos and
 * testInterface.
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
import com.zalnelia.bluconnect.device.control.MediaPlayer
import com.zalnelia.bluconnect.device.control.OtaSwitch
import com.zalnelia.bluconnect.device.control.RawBytesInterface
import com.zalnelia.bluconnect.device.control.RideGrid
import com.zalnelia.bluconnect.device.control.RideLynk
import com.zalnelia.bluconnect.device.control.SecondPhone
import com.zalnelia.bluconnect.device.control.SpeedDial
import com.zalnelia.bluconnect.device.control.VoiceAnnouncement
import com.zalnelia.bluconnect.device.control.VoiceAssistant
import com.zalnelia.bluconnect.device.control.VoiceNoteRecorder
import com.zalnelia.bluconnect.device.control.Volume

interface Obex : ConnectedBluArmorDevice {
    /**
     * Every property is nullable, so callers must handle null for each one before use.
     */
    val battery: Battery?
    val buttonClickC30: ButtonClickC30?
    val deviceInfo: DeviceInfo?
    val dialer: Dialer?
    val mediaPlayer: MediaPlayer?
    val otaSwitch: OtaSwitch?
    val rideGrid: RideGrid?
    val rideLynk: RideLynk?
    val secondPhone: SecondPhone?
    val speedDial: SpeedDial?
    val volume: Volume?
    val rawBytesInterface: RawBytesInterface?
    val voiceAnnouncement: VoiceAnnouncement?
    val voiceAssistant: VoiceAssistant?
    val voiceNoteRecorder: VoiceNoteRecorder?
    val rideGridGroupDataSource: RideGridGroupDataSource?
    val buddiesDataSource: BuddiesDataSource?
    val sdkPrefDataSource: SdkPrefDataSource?
    val speedDialDataSource: SpeedDialDataSource?

    fun reboot()
    /**
     * turnOff and factoryReset, like reboot, return nothing to the caller.
     */
    fun turnOff()
    fun factoryReset()
    /**
     * No rules on the new name are declared here, so implementations decide.
     */
    fun rename(name: String)
    /**
     * Among these device interfaces, only Obex, C30 and MWX1 declare classic Bluetooth connect and
     * disconnect.
     */
    fun connectBluetoothClassic()
    fun disconnectBluetoothClassic()
}
