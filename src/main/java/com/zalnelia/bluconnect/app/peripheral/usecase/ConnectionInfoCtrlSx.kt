/*
 * Asks the peripheral for its connection info by writing a connection-info request over BLE. No
 * reply is handled in this class, and its Unit result flow starts at Progress(0).
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

import com.zalnelia.bluconnect.app.ble.MinimalBleInterface
import com.zalnelia.bluconnect.app.peripheral.buildAppRequest
import com.zalnelia.bluconnect.app.peripheral.proto.ConnectionInfo
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.di.scope.DeviceScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@DeviceScope
class ConnectionInfoCtrlSx @Inject constructor(
    private val minimalBleInterface: MinimalBleInterface,
) : UseCase<Unit, Unit> {

    override val resultStateFlow: MutableStateFlow<Result<Unit>> = MutableStateFlow(Result.Progress(0))

    fun requestConnectionInfo() = UseCase.wrapCompletableFlow {
        // The default instance leaves every field at its default value, so the request needs no
        // arguments.
        minimalBleInterface.write(buildAppRequest(ConnectionInfo.ConnectionInfoRequest.getDefaultInstance()))
    }
}
