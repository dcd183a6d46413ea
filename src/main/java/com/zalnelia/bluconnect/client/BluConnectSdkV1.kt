package com.zalnelia.bluconnect.client

import com.zalnelia.bluconnect.app.peripheral.usecase.LocationData
import com.zalnelia.bluconnect.device.AdvertisingBluArmorDevice
import com.zalnelia.bluconnect.device.BluArmorDevice
import com.zalnelia.bluconnect.device.control.OtaBinaryPath
import com.zalnelia.bluconnect.exception.BluetoothInactiveException

interface BluConnectSdkV1 {
    val activeDevice: BluArmorDevice?

    /**
     * AdvertisingBluArmorDevice : 스캔만 됨. RSSI만이라도 알 수 있음.
     * ConnectedBluArmorDevice : 연결됨. GATT명령이 동작함.
     */
    val knownDevices: Set<AdvertisingBluArmorDevice>

    /**
     * Throws BluetoothInactiveException when Bluetooth is unavailable and IllegalArgumentException
     * for a rejected address.
     */
    @Throws(BluetoothInactiveException::class, IllegalArgumentException::class)
    fun connect(macAddress: String)
    fun disconnect()

    fun pushLocationData(locationData: LocationData)

    /**
     * OTA 바이너리들을 외부 바이너리로 강제 대체함.
     */
    fun setSideLoadOtaBinaries(vararg otaBinaryPaths: OtaBinaryPath)

}
