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
    override fun invoke(it: @ParameterName(name = "it") ByteArray) {
        // Two-byte fields are stored little-endian
        val byteArr4 = it.sliceArray(1..2).reversedArray()
        // For bytes 0x34 0x12 at indexes 8 and 9, reversal gives 0x12 0x34 for the conversion.
        val reversedArray = it.sliceArray(8..9).reversedArray()
        val tableBloodModel = Hs1VitalsSnapShotModel(
            HS1State.byteArrayToLong(byteArr4),
            it[3].toInt(),
            it[4].toInt(),
            it[5].toInt(),
            it[6].toInt(),
            it[7].toInt(),
            HS1State.byteArrayToLong(reversedArray),
            it[10].toInt(),
            it[11].toInt(),
            it[12].toInt(),
            it[13].toInt(),
            it[14].toInt(),
            it[15].toInt(),
            it[16].toInt(),
            it[17].toInt())
        // The snapshot is reported under the connected device's address.
        app.vitalsInterfaceCtrlSx.onUpdate(app.bluetoothDevice.address, tableBloodModel)
    }
}
