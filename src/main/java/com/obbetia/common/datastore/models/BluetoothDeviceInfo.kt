package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

/**
 * Only name is required; address and uuid may be null.
 */
@Serializable
data class BluetoothDeviceInfo(val name: String, val address: String?, val uuid: String?)
