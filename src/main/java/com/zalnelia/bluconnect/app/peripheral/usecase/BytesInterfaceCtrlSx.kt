/*
 * Writes raw bytes to the peripheral as a SET bytes-interface request over BLE, logging them as
 * hex first. The result flow is typed to byte arrays and starts at Progress(0). The read call
 * sends nothing and completes at once.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

import com.zalnelia.bluconnect.app.ble.MinimalBleInterface
import com.zalnelia.bluconnect.app.peripheral.buildAppRequest
import com.zalnelia.bluconnect.app.peripheral.proto.BytesInterface
import com.zalnelia.bluconnect.common.ext.byteToHexString
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.di.scope.DeviceScope
import com.google.protobuf.ByteString
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

@DeviceScope
class BytesInterfaceCtrlSx @Inject constructor(
    private val minimalBleInterface: MinimalBleInterface
) : PeripheralServiceUseCase<Unit, ByteArray> {

    /**
     * Starts at Progress(0) rather than a success; no byte value exists until one is placed on
     * this flow.
     */
    override val resultStateFlow: MutableStateFlow<Result<ByteArray>> = MutableStateFlow(Result.Progress(0))

    fun pushBytes(byteArray: ByteArray): Flow<Result<Unit>> {
        // The log runs as soon as pushBytes is called, because it sits outside the wrapped block,
        // and it logs the whole payload at error level.
        Timber.e("RAW BYTES: ${byteToHexString(byteArray)}")
        return UseCase.wrapCompletableFlow {
            minimalBleInterface.write(
                buildAppRequest(
                    BytesInterface.BytesInterfaceRequest.newBuilder()
                        .setBytesInterfaceRequestType(BytesInterface.BytesInterfaceRequest.BytesInterfaceRequestType.SET)
                        .setData(ByteString.copyFrom(byteArray))
                        .build()
                )
            )
        }
    }

    fun requestBytes() = UseCase.wrapCompletableFlow {
        // No request is sent; completes right away
    }
}
