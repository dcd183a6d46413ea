/*
 * Declares the callbacks for discovered advertising devices and for changes in connection state.
 */
package com.zalnelia.bluconnect

import com.zalnelia.bluconnect.client.ConnectionState
import com.zalnelia.bluconnect.device.AdvertisingBluArmorDevice

interface BluConnectServiceCallBack {
    fun onBluArmorDeviceDiscovered(result: Set<AdvertisingBluArmorDevice>)
    fun onConnectionStateChange(state: ConnectionState)
}
