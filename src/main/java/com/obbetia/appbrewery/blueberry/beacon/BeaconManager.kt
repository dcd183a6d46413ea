/*
 * Runs a Bluetooth LE beacon scan and turns each result into tyre-pressure readings or quick-pair
 * candidates, delivered through a callback with integer event codes. initManager must run first to
 * capture the adapter. setTyreIDs, setAltitude and setToken fill shared state that the scan
 * callback reads for every result. scanBeacon restarts the scan in a coroutine and passes each
 * ScanResult to readTPMSData (fixed byte offsets, decoded by getTpmsData) or to TPMSManager, and
 * separately to QuickPairManager. Scan failures and a disabled or missing adapter are reported as
 * event 7.
 */
package com.obbetia.appbrewery.blueberry.beacon

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.util.Log

import com.obbetia.appbrewery.blueberry.data.TPMSDataModel
import com.obbetia.appbrewery.blueberry.scanner.BLEScanner
import com.obbetia.appbrewery.blueberry.utilities.Logger
import com.obbetia.appbrewery.blueberry.utilities.bTLogsToCC
import com.obbetia.appbrewery.blueberry.utilities.btErrorLogsToCC

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.math.exp

object BeaconManager {

    /**
     * Tyre IDs as hex strings; readTPMSData matches them case-insensitively as substrings of the
     * 8-character beacon ID, and scanBeacon decodes tyre data only when both are non-empty.
     */
    var frontID: String = ""
    var rearID: String = ""
    var alt = 1.0
    var tpmsTag = "tpmsBeaconData"
    /**
     * While this is empty, scanBeacon skips quick-pair matching.
     */
    var authToken = ""

    private var _enableTPMSScan: Boolean = false
    private var _enableQuickPairScan: Boolean = false
    var scanJob: Job? = null
    private var _prevEnableQuickPairScan = false
    private var _prevBTScanState = false

    private var adapter: BluetoothAdapter? = null
    private var scanner: BluetoothLeScanner? = null
    private var context: Context? = null
    private var lastConnectedDevice: BluetoothDevice? = null

    /**
     * Must be called before scanBeacon; otherwise adapter stays null and every scan reports event
     * 7 with -1, as if Bluetooth were off.
     */
    fun initManager(context: Context) {
        adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        this.context = context
    }

    /**
     * Sets tyre IDs as hex strings
     * @param frontID Front tyre ID
     * @param rearID Rear tyre ID
     */

    fun setTyreIDs(frontID: String, rearID: String) {
        this.frontID = frontID
        this.rearID = rearID
        // Either ID alone sets this flag, whereas isTPMSEnabled and scanBeacon require both IDs.
        if (this.frontID.isNotEmpty() || this.rearID.isNotEmpty())
            _enableTPMSScan = true
    }

    /**
     * Sets altitude value
     * @param value Altitude value
     */

    fun setAltitude(value: Double) {
        Log.i(tpmsTag, "altitude value $value")
        alt = value
    }

    fun scanBeacon(keySwitchOn: Boolean, isBLEConnected: Boolean, eventCallBack: (eventType: Int, data: Any) -> Unit) {
        // Cancels any earlier start sequence so that a new call replaces it; the empty handler
        // drops uncaught coroutine exceptions without logging them.
        scanJob?.cancel()
        val handler = CoroutineExceptionHandler { _, _ -> }
        scanJob = CoroutineScope(Dispatchers.IO + handler).launch {
            BLEScanner.stopBLEScan()
            delay(3000L)
            // A null adapter takes the same branch as a disabled one.
            if (adapter != null && adapter!!.isEnabled) {
                scanner = adapter?.bluetoothLeScanner

                if (scanner != null) {

                    Logger.logPairing("Ble scanner started, frontId: $frontID, rearID :$rearID")

                    BLEScanner.startBLEScan(
                        scanner!!,
                        keySwitchOn,
                        isBLEConnected,
                        authToken
                    ) { success: Boolean, scanResult: ScanResult?, _: ScanCallback ->

                        if (!success) {
                            // A scan start failure sends event 7 with 0, which differs from the -1
                            // sent when Bluetooth is off.
                            btErrorLogsToCC("9", "0")
                            Logger.error("BLE Beacon Scan failed")
                            eventCallBack(7, 0)
                        } else if (scanResult != null) {
                            if (frontID.isNotEmpty() && rearID.isNotEmpty()) {
                                try {
                                    // Results from a device named exactly TMTB44-02B are decoded
                                    // here and sent as event 4; any other result goes to
                                    // TPMSManager and, if recognised, is sent as event 3.
                                    if (scanResult.device?.name == "TMTB44-02B") {
                                        val tpmsDataModel = readTPMSData(scanResult)
                                        if (tpmsDataModel != null) {
                                            bTLogsToCC("15")
                                            eventCallBack(4, tpmsDataModel)
                                        }
                                    } else {
                                        val tpmsDataModel = TPMSManager.getTreelData(scanResult)
                                        if (tpmsDataModel != null) {
                                            bTLogsToCC("15")
                                            eventCallBack(3, tpmsDataModel)
                                        }
                                    }
                                } catch (ex: Exception) {
                                    Logger.log("Exception in get tpms data  " + ex.message)
                                }
                            }
                            // Quick-pair checking runs for every result, separately from the tyre
                            // branch and its exceptions, and sends a match as event 5.
                            try {
                                if (authToken.isNotEmpty()) {
                                    val qpModel = QuickPairManager.checkMobileAppBeacon(scanResult, authToken)
                                    if (qpModel != null) {
                                        Logger.log("device found to pair")
                                        eventCallBack(5, qpModel)
                                    }
                                }
                            } catch (ex: Exception) {
                                Logger.log("Exception in scanBeaconNew " + ex.message)
                            }
                        }
                    }
                }else{
                    eventCallBack(7, 0)
                    Logger.logPairing("Scanner is null")
                    btErrorLogsToCC("9", "0")
                }
            } else {
                Logger.logPairing("bluetooth state is off")
                eventCallBack(7, -1)
            }
        }
    }

    /**
     * Forms an ID from raw record bytes 39 to 42 as uppercase hex, so 0x1A,0x2B,0x3C,0x4D gives
     * 1A2B3C4D. frontID is tested before rearID, so an ID matching both counts as front. Returns
     * null for another device name, a missing record or an ID matching neither.
     */
    fun readTPMSData(result: ScanResult): TPMSDataModel? {
        Log.i(tpmsTag, "TPMS Device found")
        val scanRecord = result.scanRecord
        if (scanRecord != null) {
            val manufacturerSpecificData = scanRecord.bytes
            if (manufacturerSpecificData != null && result.device.name.equals("TMTB44-02B", true)) {
                val adr1 = String.format("%02X", manufacturerSpecificData[39])
                val adr2 = String.format("%02X", manufacturerSpecificData[40])
                val adr3 = String.format("%02X", manufacturerSpecificData[41])
                val adr4 = String.format("%02X", manufacturerSpecificData[42])

                val beaconID = "$adr1$adr2$adr3$adr4"
                return if (beaconID.contains(frontID, true)) {
                    Log.i(tpmsTag, "Front tyre beacon data found")
                    getTpmsData(manufacturerSpecificData, true)
                } else if (beaconID.contains(rearID, true)) {
                    Log.i(tpmsTag, "Rear tyre beacon data found")
                    getTpmsData(manufacturerSpecificData, false)
                } else {
                    Log.i(tpmsTag, "Other tyre beacon data found")
                    null
                }
            }
        }
        return null
    }

    private fun getTpmsData(byteArray: ByteArray, isFrontTyre: Boolean): TPMSDataModel? {
        // getOrNull on byte 45 guards the length: a record of 46 or more bytes also makes bytes 43
        // and 44 readable, and a shorter one yields null.
        val batteryByte = byteArray.getOrNull(45)
        if (batteryByte != null) {
            val pressureByte = byteArray[43]
            // Temperature is byte 44 minus 52; for example, 77 gives 25.
            var tempDouble = byteArray[44] - 52
            // Pressure is corrected for altitude
            val pressureDouble: Double = (pressureByte - 2) * 95 / 262.0 * exp(1 * alt * 0.00011854696F)
            // The battery byte is read as unsigned, offset by 150 and divided by 100 below, so 130
            // gives 2.8.
            val batteryIntValue: Int = ((batteryByte.toInt() and 0xFF) + 150)
            return TPMSDataModel(pressureDouble, tempDouble.toDouble(), (batteryIntValue / 100.0), isFrontTyre, false)
        }
        return null
    }

    fun stopBLEScan() {
        BLEScanner.stopBLEScan()
    }

    fun isTPMSEnabled(): Boolean {
        return frontID.isNotEmpty() && rearID.isNotEmpty()
    }

    fun setToken(token: String) {
        this.authToken = token
    }

}
