/*
 * Describes a connection's lifecycle as a sealed hierarchy in which every state exposes its device
 * through the base device property. ScannerNotReady and Discovery pass NoDevice. Every other state
 * takes an advertising device, except DeviceReady, which needs a connected one.
 */
package com.zalnelia.bluconnect.client

import com.zalnelia.bluconnect.device.AdvertisingBluArmorDevice
import com.zalnelia.bluconnect.device.BluArmorDevice
import com.zalnelia.bluconnect.device.ConnectedBluArmorDevice
import com.zalnelia.bluconnect.device.NoDevice

/**
 * Device의 생명주기
 * 연결 로직 주기 상태
 */
sealed class ConnectionState(val device: BluArmorDevice) {

    /**
     * UI 단말의 권한 부여 리스트 및 BT 안테나 관련 대기 상태
     */
    data class ScannerNotReady(val reason: NotReadyReason): ConnectionState(NoDevice) {
        enum class NotReadyReason {
            NEARBY_PERMISSION_NEEDED, // Android 12 이상 근처 주변 기기 권한.
            LOCATION_PERMISSION_NEEDED,
            LOCATION_IS_OFF,
            BLUETOOTH_IS_OFF,
            BLUETOOTH_IN_BAD_STATE, // OFF 또는 ON이 아닌 상태. 예를 들면 TURNING_OFF.
            ;
        }
    }

    data object Discovery: ConnectionState(NoDevice)

    /**
     * _device is private, but callers still reach it through the base device property, and
     * data-class equality and toString include it.
     */
    data class Connecting(private val _device: AdvertisingBluArmorDevice): ConnectionState(_device)

    data class Connected(private val _device: AdvertisingBluArmorDevice): ConnectionState(_device)

    data class DeviceReady(private val _device: ConnectedBluArmorDevice): ConnectionState(_device)

    data class Disconnecting(private val _device: AdvertisingBluArmorDevice): ConnectionState(_device)

    /**
     * reason is a raw Int. The companion constants name the expected values, but any Int is
     * accepted, including values not listed there.
     */
    data class Failed(private val _device: AdvertisingBluArmorDevice, val reason: Int): ConnectionState(_device) {
         companion object {

             const val REASON_SUCCESS = 0
             const val REASON_TERMINATE_LOCAL_HOST = 1
             const val REASON_TERMINATE_PEER_USER = 2
             const val REASON_LINK_LOSS = 3
             const val REASON_NOT_SUPPORTED = 4

             const val REASON_UNKNOWN = -1

             const val REASON_TIMEOUT = 10

         }

    }

}
