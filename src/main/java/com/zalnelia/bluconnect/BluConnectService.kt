/*
 * Provides an abstract Android Service that exposes the SDK's data sources, device repository and
 * connection calls, forwarding each of them to a lazily created BluConnectServiceImpl. A subclass
 * supplies the BluConnectServiceCallBack methods and is handed to the implementation as this. The
 * implementation is set up in onCreate with the application context. A helper also returns the
 * named FirebaseApp.
 */
package com.zalnelia.bluconnect

import android.app.Service
import com.google.firebase.FirebaseApp
import com.zalnelia.bluconnect.app.peripheral.usecase.LocationData
import com.zalnelia.bluconnect.client.BluConnectSdkV1
import com.zalnelia.bluconnect.client.utility.BluetoothClassic
import com.zalnelia.bluconnect.client.utility.LocationService
import com.zalnelia.bluconnect.data.DeviceRepo
import com.zalnelia.bluconnect.data.DialerSpeedDialDataSource
import com.zalnelia.bluconnect.data.LogDataSource
import com.zalnelia.bluconnect.data.RideGridGroupDataSource
import com.zalnelia.bluconnect.data.SdkPrefDataSource
import com.zalnelia.bluconnect.data.VoiceNoteDataSource
import com.zalnelia.bluconnect.device.AdvertisingBluArmorDevice
import com.zalnelia.bluconnect.device.BluArmorDevice
import com.zalnelia.bluconnect.device.control.OtaBinaryPath

abstract class BluConnectService : Service(), BluConnectSdkV1, BluConnectServiceCallBack {
    /**
     * lazy defers building the implementation until first use, normally onCreate, when the service
     * has a usable context.
     */
    private val bluConnectServiceImpl by lazy { BluConnectServiceImpl(this) }

    val bluetoothClassic: BluetoothClassic
        get() = bluConnectServiceImpl.bluetoothClassic
    val locationService: LocationService
        get() = bluConnectServiceImpl.locationService
    val logDataSource: LogDataSource
        get() = bluConnectServiceImpl.logDataSource
    val sdkPrefDataSource: SdkPrefDataSource
        get() = bluConnectServiceImpl.sdkPrefDataSource
    val dialerSpeedDialDataSource: DialerSpeedDialDataSource
        get() = bluConnectServiceImpl.dialerSpeedDialDataSource
    val voiceNoteDataSource: VoiceNoteDataSource
        get() = bluConnectServiceImpl.voiceNoteDataSource
    val rideGridDataSource: RideGridGroupDataSource
        get() = bluConnectServiceImpl.rideGridGroupDataSource
    val deviceRepo: DeviceRepo
        get() = bluConnectServiceImpl.deviceRepo

    override fun disconnect() {
        bluConnectServiceImpl.disconnect()
    }

    override fun pushLocationData(locationData: LocationData) {
        bluConnectServiceImpl.pushLocationData(locationData)
    }

    override val activeDevice: BluArmorDevice?
        get() = bluConnectServiceImpl.activeDevice

    override val knownDevices: Set<AdvertisingBluArmorDevice>
        get() = bluConnectServiceImpl.knownDevices

    override fun connect(macAddress: String) {
        bluConnectServiceImpl.connect(macAddress)
    }

    override fun setSideLoadOtaBinaries(vararg otaBinaryPaths: OtaBinaryPath) {
        bluConnectServiceImpl.setSideLoadOtaBinaries(*otaBinaryPaths)
    }

    /**
     * The implementation is initialized before super.onCreate, so it is ready when later lifecycle
     * callbacks or the accessors above run.
     */
    override fun onCreate() {
        bluConnectServiceImpl.onCreate(applicationContext)
        super.onCreate()
    }
}

/**
 * Returns the FirebaseApp registered under this fixed name; FirebaseApp.getInstance throws
 * IllegalStateException if no app with that name has been initialized.
 */
fun defaultFirebaseApp(): FirebaseApp =
    FirebaseApp.getInstance("c1b9c3c5784ee23e6e3daa8a1ee3539f5843f1f4")
