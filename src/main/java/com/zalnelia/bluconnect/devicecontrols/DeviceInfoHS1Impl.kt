/*
 * Exposes the device's DeviceInfoHS1 details as a nullable Property, constructed with null, with
 * no behaviour of its own.
 */
package com.zalnelia.bluconnect.devicecontrols

import com.zalnelia.bluconnect.common.usecase.Property
import com.zalnelia.bluconnect.device.control.DeviceInfoHS1
import com.zalnelia.bluconnect.di.scope.DeviceScope

import javax.inject.Inject

@DeviceScope
class DeviceInfoHS1Impl @Inject constructor() :
    Property<DeviceInfoHS1.DeviceDetails?>(null), DeviceInfoHS1
