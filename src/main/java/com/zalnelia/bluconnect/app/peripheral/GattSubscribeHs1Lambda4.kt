package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.data.model.Hs1VitalsSnapShotModel

@Suppress("ANONYMOUS_VALUE_PARAMETER")
internal class GattSubscribeHs1Lambda4(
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
            it[3],
            it[4],
            it[5],
            it[6],
            it[7],
            HS1State.byteArrayToLong(reversedArray),
            it[10],
            it[11],
            it[12],
            it[13],
            it[14],
            it[15],
            it[16],
            it[17])
        // The snapshot is reported under the connected device's address.
        app.vitalsInterfaceCtrlSx.onUpdate(app.bluetoothDevice.address, tableBloodModel)
    }
}
