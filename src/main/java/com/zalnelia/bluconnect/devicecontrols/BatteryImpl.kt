/*
 * Holds one battery reading per device scope, giving Property level 0 with ChargingState.UNKNOWN
 * as its starting value.
 */
package com.zalnelia.bluconnect.devicecontrols

import com.zalnelia.bluconnect.common.usecase.Property
import com.zalnelia.bluconnect.device.control.Battery
import com.zalnelia.bluconnect.di.scope.DeviceScope

import javax.inject.Inject

@DeviceScope
class BatteryImpl @Inject constructor() :
    Property<Battery.BatteryLevel>(Battery.BatteryLevel(0, Battery.ChargingState.UNKNOWN)),
    Battery
