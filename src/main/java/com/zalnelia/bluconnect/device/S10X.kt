/*
 * Declares what a connected S10X unit offers: a few whole-device commands plus read-only
 * properties, each returning a data source from the data package or a feature control from the
 * control package. Callers reach each feature through these properties, not through methods on the
 * device. Unlike S20X, it has no RideGrid control or RideGridGroupDataSource, and firmware
 * updating is kept apart in S10XOta.
 */
package com.zalnelia.bluconnect.device

import com.zalnelia.bluconnect.data.BuddiesDataSource
import com.zalnelia.bluconnect.data.SdkPrefDataSource
import com.zalnelia.bluconnect.data.SpeedDialDataSource
import com.zalnelia.bluconnect.device.control.Battery
import com.zalnelia.bluconnect.device.control.ButtonClickSX
import com.zalnelia.bluconnect.device.control.DeviceInfo
import com.zalnelia.bluconnect.device.control.Dialer
import com.zalnelia.bluconnect.device.control.MediaPlayer
import com.zalnelia.bluconnect.device.control.OtaSwitch
import com.zalnelia.bluconnect.device.control.RawBytesInterface
import com.zalnelia.bluconnect.device.control.RideLynk
import com.zalnelia.bluconnect.device.control.SecondPhone
import com.zalnelia.bluconnect.device.control.SpeedDial
import com.zalnelia.bluconnect.device.control.TestInterface
import com.zalnelia.bluconnect.device.control.VoiceAnnouncement
import com.zalnelia.bluconnect.device.control.VoiceAssistant
import com.zalnelia.bluconnect.device.control.VoiceNoteRecorder
import com.zalnelia.bluconnect.device.control.Volume

interface S10X : ConnectedBluArmorDevice {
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

    /**
     * All of these are read-only properties, so each implementation decides whether a feature
     * object is made once or on every access.
     */
    val buddiesDataSource: BuddiesDataSource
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
    val rideLynk: RideLynk
    val speedDial: SpeedDial
    val secondPhone: SecondPhone
    val otaSwitch: OtaSwitch
}
