/*
 * Sends test commands to the connected firmware over the BLE interface and exposes the bytes the
 * device reports back. Callers pass an action from the sealed action type to actOn. Push and
 * request actions become a test request marked SET or GET, and blink writes a fixed three-byte
 * frame. Bytes arriving from the device reach onUpdate, which publishes them through
 * resultStateFlow.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

import com.zalnelia.bluconnect.app.ble.MinimalBleInterface
import com.zalnelia.bluconnect.app.peripheral.buildAppRequest
import com.zalnelia.bluconnect.app.peripheral.proto.TestInterface
import com.zalnelia.bluconnect.common.ext.Bytes
import com.zalnelia.bluconnect.common.ext.asMutableStateFlow
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.di.scope.DeviceScope
import com.google.protobuf.ByteString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import no.nordicsemi.android.ble.data.Data
import javax.inject.Inject

@DeviceScope
class TestInterfaceCtrlSx @Inject constructor(
    private val minimalBleInterface: MinimalBleInterface
) : UseCase<Unit, ByteArray> {

    /**
     * Holds Result.Progress(0) until onUpdate publishes the first reply bytes.
     */
    override val resultStateFlow: MutableStateFlow<Result<ByteArray>> =
        MutableStateFlow(Result.Progress(0))



    /**
     * Push and request each carry a payload, while blink carries none.
     */
    sealed class TestInterfaceActions {
        data class RequestBytes(val byteArray: Bytes) : TestInterfaceActions()
        data class PushBytes(val byteArray: Bytes) : TestInterfaceActions()
        data object BlinkLED : TestInterfaceActions()
    }

    /**
     * Performs the given test action on the firmware
     */
    fun actOn(actions: TestInterfaceActions): Flow<Result<Unit>> = wrapCompletableFlow {
        // The when covers every case of the sealed actions, so adding an action means adding a
        // branch here.
        when (actions) {
            TestInterfaceActions.BlinkLED -> {
                blinkRGBLED()
            }
            is TestInterfaceActions.PushBytes -> {
                pushBytes(actions.byteArray.value)
            }
            is TestInterfaceActions.RequestBytes -> {
                requestBytes(actions.byteArray.value)
            }
        }
    }

    /**
     * Pushes data to firmware
     */
    private fun pushBytes(byteArray: ByteArray): Boolean {
        // The payload is copied into a ByteString, so later changes to the caller's array do not
        // alter the request.
        val request = TestInterface.TestRequest.newBuilder()
            .setTestRequestType(TestInterface.TestRequest.TestRequestType.SET)
            .setData(
                ByteString.copyFrom(byteArray)
            )
            .build()

        // Hands the Boolean from the write call back to actOn.
        return minimalBleInterface.write(buildAppRequest(request))
    }

    /**
     * Requests data from the firmware, returns whether the request was written
     */
    private fun requestBytes(byteArray: ByteArray): Boolean {
        val request = TestInterface.TestRequest.newBuilder()
            .setData(
                ByteString.copyFrom(byteArray)
            )
            .setTestRequestType(TestInterface.TestRequest.TestRequestType.GET)
            .build()

        return minimalBleInterface.write(buildAppRequest(request))
    }

    /**
     * Commands the device to blink its RGB LED
     */
    private fun blinkRGBLED() {
        // Unlike the other actions, this writes raw bytes without a test request wrapper and
        // discards the write's result.
        minimalBleInterface.write(
            Data(byteArrayOf(0x55 , 0x7 , 0x1))
        )
    }

    /**
     * Data callbacks are attached to this function
     */
    fun onUpdate(rawBytes: ByteArray) {
        // The safe call skips the emit when asMutableStateFlow yields null.
        resultStateFlow.asMutableStateFlow()?.tryEmit(Result.Success(rawBytes))
    }

}
