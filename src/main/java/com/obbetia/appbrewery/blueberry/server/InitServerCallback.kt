/*
 * Routes each GATT server event into shared BluetoothServer state and reports progress through
 * serverCallback as integer codes. A client is adopted only after a descriptor write sets
 * onDescriptorRequested and a later MTU change above 500 arrives. Service additions maintain
 * isAllServiceAdded, which gates code 3 on connect. Notification events mark the link connected
 * and trim the pending notify list before notifyData.
 */
package com.obbetia.appbrewery.blueberry.server

import android.annotation.SuppressLint
import android.content.Context
import com.obbetia.appbrewery.blueberry.core.devNameServer
import com.obbetia.appbrewery.blueberry.core.GattManager
import com.obbetia.appbrewery.blueberry.core.isAtherDevice
import com.obbetia.appbrewery.blueberry.data.CharacteristicPayload
import com.obbetia.appbrewery.blueberry.data.ServerResult
import com.obbetia.appbrewery.blueberry.server.media.MediaManager
import com.obbetia.appbrewery.blueberry.utilities.Logger
import com.obbetia.appbrewery.blueberry.utilities.bTConnectionStateCC
import com.obbetia.appbrewery.blueberry.utilities.bTMobileConnectionStateCC
import com.obbetia.appbrewery.blueberry.utilities.btConnectionErrorLogsToCC
import kotlin.jvm.internal.Ref

@SuppressLint("MissingPermission")
class InitServerCallback(
    private val serverCallback: (Int) -> Unit,
    private val onDescriptorRequested: Ref.BooleanRef,
    private val context: Context
) : (ServerResult<Any?>) -> Unit {
    override fun invoke(result: ServerResult<Any?>) {
        when (result) {
            is ServerResult.OnConnectionStateChanged -> {
                Logger.log("Gatt connection connectionState ${result.isConnected}")
                Logger.log(
                    "Gatt connection  device information  " + "\ndevice type : ${result.device?.type}" + " \naddress : ${result.device?.address}" + " \n bond state  ${result.device?.bondState}" + " \n name : ${result.device?.name} "
                )
                if (result.isConnected) {
                    // Connections from devices that isAtherDevice rejects are ignored: no state
                    // changes and serverCallback is not called.
                    if (!isAtherDevice(result.device)) {
                        Logger.log("Device is not ather device ")
                        return
                    }

                    // Code 3 is reported only after every service has been added; otherwise the
                    // connection is just logged.
                    if (BluetoothServer.isAllServiceAdded) {
                        serverCallback(3)
                    }
                    bTMobileConnectionStateCC("0")
                    Logger.log("Gatt connected ")
                } else {
                    // A disconnect from a device other than the adopted client is ignored, so it
                    // cannot reset the current session; with no client set, every disconnect
                    // proceeds.
                    if (BluetoothServer.clientDevice != null && result.device?.address != BluetoothServer.clientDevice?.address) {
                        return
                    }

                    // Reasons 0, 19 and 8 take the plain path; for example, reason 133 logs a
                    // connection error and reports "5".
                    if (result.disconnectedReason != 0 && result.disconnectedReason != 19 && result.disconnectedReason != 8) {
                        btConnectionErrorLogsToCC("1", result.disconnectedReason.toString())
                        bTConnectionStateCC("5")
                    } else {
                        bTConnectionStateCC("4")
                    }
                    Logger.log("Disconnected in OnConnectionStateChanged ${result.disconnectedReason}")
                    Logger.log("Calling reset data in onConnectionStateChanged")
                    // Clearing this flag blocks the MTU branch from adopting a client until a new
                    // descriptor write arrives.
                    onDescriptorRequested.element = false
                    BluetoothServer.resetData()
                    serverCallback(5)
                }
            }

            is ServerResult.OnDescriptorWriteRequest -> {
                onDescriptorRequested.element = true
                serverCallback(2)
                Logger.log("Descriptor Write request $result")
                if (result.responseNeeded) {
                    GattManager.sendResp(
                        BluetoothServer.server,
                        result.device,
                        result.requestID,
                        result.offset,
                        result.value,
                    )
                }
            }

            is ServerResult.OnCharacteristicWriteRequest -> {
                Logger.log("OnCharacteristicWriteRequest $result")
                serverCallback(4)
                if (result.responseNeeded) {
                    try {
                        // A one-byte value is handled as a command. Any other non-null value is
                        // decoded with the default charset and stored as the device name. A null
                        // value skips both.
                        if (result.value != null && result.value?.size == 1) {
                            BluetoothServer.extractCommands(result.value, context)
                        } else {
                            result.value?.let { bytes ->
                                val value = String(bytes)
                                BluetoothServer._deviceName.value = value
                                BluetoothServer.bleServerService?.deviceNameNotified("Connected to $value")
                            }
                        }
                    } catch (e: Exception) {
                    }
                    // The response is sent even if the handling above threw, because any exception
                    // there is caught.
                    GattManager.sendResp(
                        BluetoothServer.server,
                        result.device,
                        result.requestID,
                        result.offset,
                        result.value,
                    )
                }
            }

            is ServerResult.OnMTUChanged -> {
                // Adoption needs all three: not connected, a prior descriptor write, and an MTU
                // above 500. For example, MTU 517 passes, while 185 falls through to the log
                // below.
                if (BluetoothServer.isDeviceConnected.value == false && onDescriptorRequested.element) {
                    if (result.mtu > 500) {
                        if (!isAtherDevice(result.device) || result.device == null) {
                            Logger.log("Device is not ather device ")
                            return
                        }
                        BluetoothServer.clientDevice = result.device
                        Logger.log("MTU Changed")
                        MediaManager.initMediaManager(context)
                        BluetoothServer.notifyDeviceName(
                            context, BluetoothServer.clientDevice!!.devNameServer()
                        )
                        MediaManager.sendCurrentData()
                        BluetoothServer.saveLastConnectedDevice(BluetoothServer.clientDevice!!)
                        return
                    }
                }
                Logger.log("Device already connected")
            }

            is ServerResult.OnServiceAdded -> {
                Logger.log("service added  $result")
                // The result of addService replaces isAllServiceAdded on each call, and code 1 is
                // reported whenever it comes back true.
                if (result.isAdded && result.gattService != null) {
                    BluetoothServer.isAllServiceAdded =
                        BluetoothServer.addService(result.gattService!!)
                    if (BluetoothServer.isAllServiceAdded) {
                        serverCallback(1)
                    }
                }
            }

            is ServerResult.OnNotificationChanged -> {
                // Code 6 is reported only while the connected flag is still false, which the next
                // line then sets.
                if (BluetoothServer.isDeviceConnected.value == false) {
                    serverCallback(6)
                }
                BluetoothServer._isDeviceConnected.value = true
                Logger.log("Notification changed  $result")
                // The entry whose timestamp equals lastNotifiedTime counts as delivered and is
                // removed.
                val index =
                    BluetoothServer.listOnNotifyData.indexOfFirst { data -> data.currentTime == BluetoothServer.lastNotifiedTime } //Get Index of current data
                // Skipped if no entry matches lastNotifiedTime, since indexOfFirst then returns -1.
                if (index != -1) {
                    val removedData = BluetoothServer.listOnNotifyData.removeAt(index)
                    Logger.log("Notification removed from list as timestamp ${removedData.currentTime}")
                }
                // With more than five entries, the list is sorted newest first and cut to three;
                // for example, eight pending entries become the three with the largest
                // currentTime.
                if (BluetoothServer.listOnNotifyData.size > 5) {
                    Logger.log("List Size on Notify Data greater than 5")
                    if (BluetoothServer.listOnNotifyData.size > 1) {
                        BluetoothServer.listOnNotifyData.sortByDescending { entry -> entry.currentTime }
                    }
                    // take returns a new list, so listOnNotifyData is replaced rather than trimmed
                    // in place.
                    BluetoothServer.listOnNotifyData =
                        BluetoothServer.listOnNotifyData.take(3) as ArrayList<CharacteristicPayload>
                }
                BluetoothServer.notifyData()
            }
        }
    }
}
