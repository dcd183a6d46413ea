/*
 * Models the device's GATT layout as a closed set of service objects, each holding its UUID and
 * nesting its own sealed set of characteristic objects that extend FwBleChar. Because every level
 * is sealed and built from data objects, a when over the services, or over one service's
 * characteristics, can be exhaustive. The nesting also ties each characteristic to the service it
 * belongs to. Each UUID is parsed once, when its object is first initialized.
 */
package com.zalnelia.bluconnect.app.ble

import java.util.UUID

/**
 * Sealed, so the only services are the six data objects declared inside, and any exhaustive when
 * over FwBleService must cover each of them.
 */
sealed class FwBleService(val uuid: UUID) {

    // ── Battery Service ──

    data object BatteryService : FwBleService(UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb")) {
        /**
         * Each service declares its own class with the same simple name Characteristic, so callers
         * must qualify it by service, as in BatteryService.Characteristic, to reach the right set.
         */
        sealed class Characteristic(uuid: UUID) : FwBleChar(uuid) {
            /**
             * Built from the Bluetooth base UUID, where 0x2A19 is the standard battery level
             * characteristic inside battery service 0x180F.
             */
            data object BatteryCharacteristic : Characteristic(UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb"))
        }
    }

    // ── Info Service ──

    data object InfoService : FwBleService(UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb")) {
        sealed class Characteristic(uuid: UUID) : FwBleChar(uuid) {
            /**
             * These are standard 16-bit Device Information characteristic numbers from 0x2A23 to
             * 0x2A29, expanded with the same Bluetooth base UUID as the service.
             */
            data object SystemIdCharacteristic : Characteristic(UUID.fromString("00002a23-0000-1000-8000-00805f9b34fb"))
            data object ModelNoCharacteristic : Characteristic(UUID.fromString("00002a24-0000-1000-8000-00805f9b34fb"))
            data object SerialNoCharacteristic : Characteristic(UUID.fromString("00002a25-0000-1000-8000-00805f9b34fb"))
            data object FirmwareRevisionCharacteristic : Characteristic(UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb"))
            data object HardwareRevisionCharacteristic : Characteristic(UUID.fromString("00002a27-0000-1000-8000-00805f9b34fb"))
            data object ManufacturerCharacteristic : Characteristic(UUID.fromString("00002a29-0000-1000-8000-00805f9b34fb"))
        }
    }

    // ── Helmet Service ──

    data object HelmetService : FwBleService(UUID.fromString("69206f24-308d-11e7-93ae-92361f002671")) {
        sealed class Characteristic(uuid: UUID) : FwBleChar(uuid) {
            /**
             * The helmet characteristics use custom 128-bit UUIDs that reuse the service UUID and
             * change only the first field, so the service's 69206f24 becomes 69206f25 for the fan.
             */
            data object FanCharacteristic : Characteristic(UUID.fromString("69206f25-308d-11e7-93ae-92361f002671"))
            data object SurfaceTapCharacteristic : Characteristic(UUID.fromString("69206f38-308d-11e7-93ae-92361f002671"))
            data object PillionCharacteristic : Characteristic(UUID.fromString("69206f35-308d-11e7-93ae-92361f002671"))
            data object AutoSleepCharacteristic : Characteristic(UUID.fromString("69206f40-308d-11e7-93ae-92361f002671"))
            data object OtaSwitchCharacteristic : Characteristic(UUID.fromString("69206f42-308d-11e7-93ae-92361f002671"))
            data object StateCharacteristic : Characteristic(UUID.fromString("69206f44-308d-11e7-93ae-92361f002671"))
            data object VolumeCharacteristic : Characteristic(UUID.fromString("69206f46-308d-11e7-93ae-92361f002671"))
        }
    }

    // ── Diagnosis Service ──

    data object DiagnosisService : FwBleService(UUID.fromString("9e67df4c-7cc7-11e7-bb31-be2e44b06b34")) {
        sealed class Characteristic(uuid: UUID) : FwBleChar(uuid) {
            /**
             * The diagnosis characteristics follow the helmet scheme: the last three fields of the
             * service UUID stay the same, and only the first field changes per characteristic.
             */
            data object I2cDiagnosisCharacteristic : Characteristic(UUID.fromString("9e67e21c-7cc7-11e7-bb31-be2e44b06b34"))
            data object FanDiagnosisCharacteristic : Characteristic(UUID.fromString("9e67e32a-7cc7-11e7-bb31-be2e44b06b34"))
            data object RebootCharacteristic : Characteristic(UUID.fromString("9e67e74e-7cc7-11e7-bb31-be2e44b06b34"))
        }
    }

    // ── Config Service ──

    data object ConfigService : FwBleService(UUID.fromString("dcedc0d0-3095-11e7-93ae-92361f002671")) {
        sealed class Characteristic(uuid: UUID) : FwBleChar(uuid) {
            /**
             * Declaration order differs from UUID order here, with c0d9 listed before c0d7, so
             * each characteristic is identified by its UUID and not by its position.
             */
            data object CodecRegisterCharacteristic : Characteristic(UUID.fromString("dcedc0d9-3095-11e7-93ae-92361f002671"))
            data object CvsdSwitchCharacteristic : Characteristic(UUID.fromString("dcedc0d7-3095-11e7-93ae-92361f002671"))
        }
    }

    // ── OTA Service ──

    data object OtaService : FwBleService(UUID.fromString("4194B3E8-C543-11E7-ABC4-CEC278B6B50A")) {
        sealed class Characteristic(uuid: UUID) : FwBleChar(uuid) {
            /**
             * UUID.fromString accepts upper-case hex, and the parsed UUID equals the one parsed
             * from its lower-case spelling, so this matches a device that reports the same value
             * in lower case.
             */
            data object OtaModeCharacteristic : Characteristic(UUID.fromString("4194BD34-C543-11E7-ABC4-CEC278B6B50A"))
        }
    }
}
