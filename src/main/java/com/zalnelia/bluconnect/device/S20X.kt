/*
 * Declares what a connected S20X unit offers: whole-device commands plus read-only properties,
 * each returning a data source from the data package or a feature control from the control
 * package. It matches S10X member for member and adds RideGrid and RideGridGroupDataSource.
 * Firmware updating sits apart in S20XOta, so code that needs both must obtain both interfaces.
 */
package com.zalnelia.bluconnect.device

import com.zalnelia.bluconnect.data.BuddiesDataSource
import com.zalnelia.bluconnect.data.RideGridGroupDataSource
import com.zalnelia.bluconnect.data.SdkPrefDataSource
import com.zalnelia.bluconnect.data.SpeedDialDataSource
import com.zalnelia.bluconnect.device.control.Battery
import com.zalnelia.bluconnect.device.control.ButtonClickSX
import com.zalnelia.bluconnect.device.control.DeviceInfo
import com.zalnelia.bluconnect.device.control.Dialer
import com.zalnelia.bluconnect.device.control.MediaPlayer
import com.zalnelia.bluconnect.device.control.OtaSwitch
import com.zalnelia.bluconnect.device.control.RawBytesInterface
import com.zalnelia.bluconnect.device.control.RideGrid
import com.zalnelia.bluconnect.device.control.RideLynk
import com.zalnelia.bluconnect.device.control.SecondPhone
import com.zalnelia.bluconnect.device.control.SpeedDial
import com.zalnelia.bluconnect.device.control.TestInterface
import com.zalnelia.bluconnect.device.control.VoiceAnnouncement
import com.zalnelia.bluconnect.device.control.VoiceAssistant
import com.zalnelia.bluconnect.device.control.VoiceNoteRecorder
import com.zalnelia.bluconnect.device.control.Volume

interface S20X : ConnectedBluArmorDevice {
    /**
     * Classic Bluetooth is switched through this pair of calls, and the interface sets no order
     * between them.
     */
    fun disconnectBluetoothClassic()

    fun connectBluetoothClassic()
    fun turnOff()
    fun reboot()
    fun rename(name: String)
    fun factoryReset()

    val buddiesDataSource: BuddiesDataSource
    /**
     * This RideGrid group store and the rideGrid control below are the only members S10X lacks.
     */
    val rideGridGroupDataSource: RideGridGroupDataSource
    val speedDialDataSource: SpeedDialDataSource
    val sdkPrefDataSource: SdkPrefDataSource
    val deviceInfo: DeviceInfo
    val buttonClickSX: ButtonClickSX
    val volume: Volume
    val voiceAssistant: VoiceAssistant
    val mediaPlayer: MediaPlayer
    val voiceAnnouncement: VoiceAnnouncement
    val voiceNoteRecorder: VoiceNoteRecorder
    val rawBytesInterface: RawBytesInterface
    val testInterface: TestInterface
    val dialer: Dialer
    val battery: Battery
    /**
     * Controls ride-grid features on the device; RideGridDevice in the same package describes one
     * node.
     */
    val rideGrid: RideGrid
    val rideLynk: RideLynk
    val speedDial: SpeedDial
    val secondPhone: SecondPhone
    val otaSwitch: OtaSwitch
}
