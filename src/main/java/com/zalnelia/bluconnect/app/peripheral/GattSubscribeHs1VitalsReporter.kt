package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.data.model.Hs1VitalsSnapShotModel

@Suppress("ANONYMOUS_VALUE_PARAMETER")
internal class GattSubscribeHs1VitalsReporter(
    private val app: PeripheralApp,
) : Function1<ByteArray, Unit> {

    /**
     * Needs at least 18 bytes; a shorter array throws IndexOutOfBoundsException at the first index
     * out of range.
     */
    override fun invoke(bytes: ByteArray) {
        // Two-byte fields are stored little-endian
        val powerCycleBytes = bytes.sliceArray(1..2).reversedArray()
        // For bytes 0x34 0x12 at indexes 8 and 9, reversal gives 0x12 0x34 for the conversion.
        val reversedArray = bytes.sliceArray(8..9).reversedArray()
        val snapshot = Hs1VitalsSnapShotModel(
            HS1State.byteArrayToLong(powerCycleBytes),
            bytes[3].toInt(),
            bytes[4].toInt(),
            bytes[5].toInt(),
            bytes[6].toInt(),
            bytes[7].toInt(),
            HS1State.byteArrayToLong(reversedArray),
            bytes[10].toInt(),
            bytes[11].toInt(),
            bytes[12].toInt(),
            bytes[13].toInt(),
            bytes[14].toInt(),
            bytes[15].toInt(),
            bytes[16].toInt(),
            bytes[17].toInt())
        // The snapshot is reported under the connected device's address.
        app.vitalsInterfaceCtrlSx.onUpdate(app.bluetoothDevice.address, snapshot)
    }
}
