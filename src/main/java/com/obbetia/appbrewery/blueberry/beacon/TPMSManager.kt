/*
 * Turns the raw bytes of a BLE scan record into a TPMSDataModel for one of two known tyre sensors.
 * getTreelData checks a two-byte marker, builds a six-byte hex ID and matches it against
 * BeaconManager.frontID or rearID to pick front or rear. Short records, a wrong marker, an unknown
 * ID or any exception all give null. Pressure and temperature are 16-bit fields stored low byte
 * first, divided by 100.
 */
package com.obbetia.appbrewery.blueberry.beacon

import android.annotation.SuppressLint
import android.bluetooth.le.ScanResult
import com.obbetia.appbrewery.blueberry.data.TPMSDataModel
import com.obbetia.appbrewery.blueberry.utilities.Logger
import java.text.SimpleDateFormat

object TPMSManager {

    @SuppressLint("SimpleDateFormat")
    fun getTreelData(scanResult: ScanResult): TPMSDataModel? {
        var dateFormat = SimpleDateFormat()

        try {
            val scanRecord = scanResult.scanRecord
            val results = scanRecord?.bytes

            // Requires at least 22 bytes; the highest index read below is 20.
            if (results != null && results.size > 21) {
                // %02X on a Byte prints two uppercase hex digits even for negative bytes, so bytes
                // 0xA0, 0xFF give "A0FF".
                val tyreMode = String.format(
                    "%02X", results[5]
                ) + String.format("%02X", results[6])
                if (!tyreMode.equals("A0FF", ignoreCase = true)) {
                    return null
                }

                // Bytes 9 to 14 in order give a 12-character hex ID, compared case-insensitively
                // below.
                val tyreID = String.format(
                    "%02X",
                    results[9]
                ) + String.format("%02X", results[10]) + String.format("%02X", results[11]) + String.format(
                    "%02X", results[12]
                ) + String.format("%02X", results[13]) + String.format("%02X", results[14])

                // Byte 17 is the high byte, so bytes 16 = 0x10 and 17 = 0x27 give "2710", which is
                // 10000.
                val tyreStringPressure = (String.format("%02X", results[17])
                        + String.format("%02X", results[16]))

                val tyreStringTemperature = (String.format("%02X", results[19])
                        + String.format("%02X", results[18]))

                // Used unscaled, as the signed byte value.
                val batteryDecimal = results[20]

                val isFront: Boolean
                if (tyreID.equals(BeaconManager.frontID, ignoreCase = true)) {
                    isFront = true
                } else {
                    if (!tyreID.equals(BeaconManager.rearID, ignoreCase = true)) {
                        Logger.logTPMS("Treel data found but other scooter $tyreID")
                        return null
                    }
                    isFront = false
                }

                // 0xFFFF in the raw pressure field marks an invalid reading
                val tyrePressureRaw = Integer.parseInt(tyreStringPressure, 16)
                // Integer division drops the fraction, so a raw 2550 becomes 25.
                val tyreTemperatureDecimal = Integer.parseInt(tyreStringTemperature, 16) / 100
                // A raw 10000 gives 100.0; the marker value gives -1.0 instead.
                val pressure =
                    if (tyrePressureRaw == 65535) -1.0 else (tyrePressureRaw / 100).toDouble()

                return TPMSDataModel(
                    pressure,
                    tyreTemperatureDecimal.toDouble(),
                    batteryDecimal.toDouble(),
                    isFront,
                    true
                )
            } else {
                return null
            }
        } catch (e: Exception) {
            // After logging, control falls through to the final null return.
            Logger.error("Exception in TPMS " + e.message)
        }

        return null
    }
}
