package com.zalnelia.bluconnect.app.peripheral.usecase

import com.zalnelia.bluconnect.app.ble.MinimalBleInterface
import com.zalnelia.bluconnect.app.ble.usecase.RWSInterface
import com.zalnelia.bluconnect.app.peripheral.buildAppRequest
import com.zalnelia.bluconnect.app.peripheral.proto.Battery.BatteryRequest
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.device.control.Battery
import com.zalnelia.bluconnect.di.scope.DeviceScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Battery of the connected helmet: asked for over the serial service (or read from the RWS link's
 * state for HS1), reported back through fwResponse.
 */
@DeviceScope
class BatteryCtrlSx @Inject constructor(
    val minimalBleInterface: MinimalBleInterface,
    val rwsInterface: RWSInterface,
    private val peripheralAnalyticsLogger: PeripheralAnalyticsLogger
) : PeripheralServiceUseCase<Unit, Battery.BatteryLevel> {

    /**
     * Stays at Progress until the first level arrives.
     */
    override val resultStateFlow = MutableStateFlow<Result<Battery.BatteryLevel>>(Result.Progress())

    /**
     * Over RWS the level comes with the headset state, so nothing is written then.
     */
    fun requestBattery(): Flow<Result<Unit>> = UseCase.wrapCompletableFlow {
        if (!rwsInterface.isConnected()) {
            minimalBleInterface.write(buildAppRequest(BatteryRequest.getDefaultInstance()))
        }
    }

    fun request(): Flow<Result<Unit>> = requestBattery()

    override fun fwResponse(response: Battery.BatteryLevel) {
        super.fwResponse(response)
        peripheralAnalyticsLogger.logEvent(AnalyticsEvent.BatteryEvent(response.level, response.chargingState.name))
    }

    /**
     * Level read from the RWS (HS1) headset state.
     */
    fun fwResponseRWS(response: Battery.BatteryLevel) = fwResponse(response)
}
