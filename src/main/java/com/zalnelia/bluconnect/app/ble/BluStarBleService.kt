/*
 * Declares the BLE serial service and its TX and RX characteristics by fixed UUIDs, so every GATT
 * lookup uses the same identifiers.
 */
package com.zalnelia.bluconnect.app.ble

import java.util.UUID

sealed class BluStarBleService(
    val uuid: UUID
) {
    data object SerialService : BluStarBleService(
        UUID.fromString("74686562-6c75-6172-6d6f-722e636f6d00")
    ) {
        sealed class Characteristic private constructor(
            uuid: UUID,
        ) : FwBleChar(uuid) {
            /**
             * Both characteristic UUIDs match the service UUID in every byte except the last.
             */
            data object TxCharacteristic : Characteristic(UUID.fromString("74686562-6c75-6172-6d6f-722e636f6d01"))
            data object RxCharacteristic : Characteristic(UUID.fromString("74686562-6c75-6172-6d6f-722e636f6d02"))
        }
    }
}
