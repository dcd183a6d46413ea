/*
 * Exposes the device's DeviceInfo details as a nullable Property, constructed with null, and adds
 * no behaviour of its own.
 */
package com.zalnelia.bluconnect.devicecontrols

import com.zalnelia.bluconnect.common.usecase.Property
import com.zalnelia.bluconnect.device.control.DeviceInfo
import com.zalnelia.bluconnect.di.scope.DeviceScope

import javax.inject.Inject

@DeviceScope
class DeviceInfoImpl @Inject constructor() :
    Property<DeviceInfo.DeviceDetails?>(null), DeviceInfo
