/*
 * Drives a single device connection by reacting to each GATT event, which arrives as a
 * ClientResult, and choosing the next step from its subtype. A new link clears the command queue
 * and starts service discovery. Discovery sets the shared deviceType to 0 when the Android
 * services are found or to 1 for an iPhone server. Descriptor, characteristic and MTU events then
 * move subscriptions and the write queue forward, and data events are parsed and passed to
 * clientCallback. All state is shared through BluetoothClient fields such as bluetoothGatt,
 * deviceType, listOfCommands and _isDeviceConnected. A failed read, write or discovery before the
 * link is confirmed starts a new discovery through a callback class made for that kind of failure.
 */
package com.obbetia.appbrewery.blueberry.client

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.obbetia.appbrewery.blueberry.client.BluetoothClient._isDeviceConnected
import com.obbetia.appbrewery.blueberry.client.BluetoothClient._pairedDevicesList
import com.obbetia.appbrewery.blueberry.client.BluetoothClient.bluetoothGatt
import com.obbetia.appbrewery.blueberry.client.BluetoothClient.bluetoothManager
import com.obbetia.appbrewery.blueberry.client.BluetoothClient.clearData
import com.obbetia.appbrewery.blueberry.client.BluetoothClient.clearLastConnectedDevice
import com.obbetia.appbrewery.blueberry.client.BluetoothClient.deviceModel
import com.obbetia.appbrewery.blueberry.client.BluetoothClient.deviceOSVersion
import com.obbetia.appbrewery.blueberry.client.BluetoothClient.deviceType
import com.obbetia.appbrewery.blueberry.client.BluetoothClient.discoverServices
import com.obbetia.appbrewery.blueberry.client.BluetoothClient.getLastConnectedDevice
import com.obbetia.appbrewery.blueberry.client.BluetoothClient.getPairedDevice
import com.obbetia.appbrewery.blueberry.client.BluetoothClient.hardResetBluetooth
import com.obbetia.appbrewery.blueberry.client.BluetoothClient.isCallOn
import com.obbetia.appbrewery.blueberry.client.BluetoothClient.isDeviceConnected
import com.obbetia.appbrewery.blueberry.client.BluetoothClient.isMusicOn
import com.obbetia.appbrewery.blueberry.client.BluetoothClient.isNotificationOn
import com.obbetia.appbrewery.blueberry.client.BluetoothClient.lastNotifiedTime
import com.obbetia.appbrewery.blueberry.client.BluetoothClient.listOfCommands
import com.obbetia.appbrewery.blueberry.client.BluetoothClient.saveLastConnectedDevice
import com.obbetia.appbrewery.blueberry.client.BluetoothClient.sharedPreferences
import com.obbetia.appbrewery.blueberry.client.BluetoothClient.smsPermission
import com.obbetia.appbrewery.blueberry.client.BluetoothClient.writeAffirmativePairingCommand
import com.obbetia.appbrewery.blueberry.client.BluetoothClient.writeData
import com.obbetia.appbrewery.blueberry.client.ios.AMSManager
import com.obbetia.appbrewery.blueberry.client.ios.ANCSManager
import com.obbetia.appbrewery.blueberry.constants.AMSConstants
import com.obbetia.appbrewery.blueberry.constants.InternalConstants
import com.obbetia.appbrewery.blueberry.core.devName
import com.obbetia.appbrewery.blueberry.core.removeBond
import com.obbetia.appbrewery.blueberry.data.AlbumArtModel
import com.obbetia.appbrewery.blueberry.data.ClientResult
import com.obbetia.appbrewery.blueberry.data.ConnectionModel
import com.obbetia.appbrewery.blueberry.data.DeviceDetailsModel
import com.obbetia.appbrewery.blueberry.data.MediaModel
import com.obbetia.appbrewery.blueberry.data.PhoneCallModel
import com.obbetia.appbrewery.blueberry.data.WhatsAppModel
import com.obbetia.appbrewery.blueberry.data.WriteCharPayload
import com.obbetia.appbrewery.blueberry.utilities.Logger
import com.obbetia.appbrewery.blueberry.utilities.bTCallLogsToCC
import com.obbetia.appbrewery.blueberry.utilities.bTConnectionStateCC
import com.obbetia.appbrewery.blueberry.utilities.bTGATTLogsToCC
import com.obbetia.appbrewery.blueberry.utilities.bTMusicLogsToCC
import com.obbetia.appbrewery.blueberry.utilities.bTSocialMediaLogsToCC
import com.obbetia.appbrewery.blueberry.utilities.btConnectionErrorLogsToCC
import com.obbetia.appbrewery.blueberry.utilities.btErrorLogsToCC
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as a function of ClientResult so it can be handed over directly as the GATT result
 * listener. clientCallback gets a success flag and a payload: true with a DeviceDetailsModel or a
 * parsed model, false with 1 after a link drop, and false with false after an unpair or disconnect
 * command.
 */
internal class ConnectDeviceCallback(
    private val device: BluetoothDevice,
    private val context: Context,
    private val clientCallback: (Boolean, Any?) -> Unit
) : (ClientResult<Any>) -> Unit {
    /**
     * Handles each result subtype in its own branch. A subtype with no branch here is ignored
     * without any action.
     */
    override fun invoke(result: ClientResult<Any>) {
        if (result is ClientResult.OnConnectionStateChanged) {
            // Every branch stores the GATT handle from the result first, so later writes and
            // disconnects in BluetoothClient act on the handle that raised the latest event.
            bluetoothGatt = result.gatt
            Logger.logConnectionState("Device information  \ndevice type : ${result.device?.type} \naddress : ${result.device?.address} \nname : ${result.device?.name}")
            if (result.isConnected) {
                // The discovery counter is reset to zero so this connection starts its own count
                // of discovery attempts.
                BluetoothClient.discoverServiceCount = 0
                Logger.logConnectionState("connectionState : Connected")
                bTConnectionStateCC("0")
                Logger.logConnectionState("listOfCommands Cleared")
                // Commands queued during an earlier link are dropped before the new session
                // begins, so only commands from this session get written.
                listOfCommands.clear()
                // If saving the device throws, the error is logged and reported, but discovery
                // below still runs.
                try {
                    saveLastConnectedDevice(device)
                } catch (e: Exception) {
                    btErrorLogsToCC("0", "0")
                    Logger.error("saveLastConnectedDevice ${e.message}")
                }
                // ConnectedServicesCallback receives the discovery result for this fresh
                // connection.
                discoverServices(clientCallback = ConnectedServicesCallback(clientCallback))
            } else {
                Logger.logConnectionState(
                    "connectionState : Disconnected " + result.disconnectId
                )
                // Disconnect statuses 0, 19 and 8 are reported as state "4". Any other status is
                // also logged as a connection error and reported as state "5". For example, status
                // 133 gives an error log of "133" and then state "5".
                if (result.disconnectId != 0 && result.disconnectId != 19 && result.disconnectId != 8) {
                    btConnectionErrorLogsToCC("0", result.disconnectId.toString())
                    bTConnectionStateCC("5")
                } else {
                    bTConnectionStateCC("4")
                }
                // A hard Bluetooth reset happens only for status 257, and only while the link was
                // never confirmed as connected.
                if (result.disconnectId == 257 && !isDeviceConnected.value) {
                    hardResetBluetooth(context)
                }
                // The client hears about the drop before clearData wipes the shared state. The
                // paired device list is refreshed last, so it reflects the state after the clear.
                clientCallback(false, 1)
                clearData()
                _pairedDevicesList.value = getPairedDevice(context)

            }
        } else if (result is ClientResult.OnServiceDiscovered) {
            bluetoothGatt = result.gatt
            if (result.isDiscovered) {
                // Classification order matters: the Android service check runs first, the iPhone
                // server check second, and discovery repeats if neither matches. On Android, only
                // the call service subscription starts here; the next steps follow from
                // OnDescriptorWrite.
                if (AndroidClient.isAllAndroidServiceAvailable()) {
                    bTGATTLogsToCC("5")
                    deviceType = 0
                    AndroidClient.subscribeToAndroidService(
                        InternalConstants.CALL_SERVICE,
                        InternalConstants.CALL_NOTIFY_CHAR
                    )
                } else if (IOSClient.isIphoneServer()) {
                    bTGATTLogsToCC("17")
                    deviceType = 1
                    ANCSManager.subscribeToNotification()
                } else {
                    // No known profile was found, so discovery runs again with
                    // DiscoveredServicesCallback handling the outcome.
                    discoverServices(clientCallback = DiscoveredServicesCallback(clientCallback))
                }
            } else {
                // A failed discovery is only logged and reported here; this branch starts no
                // retry.
                Logger.error("Service Not Discovered")
                btErrorLogsToCC("2", "0")
            }
        } else if (result is ClientResult.OnDescriptorRead) {
            bluetoothGatt = result.gatt
            if (!result.isSuccessFull) {
                Logger.error("Descriptor Read Failed, starting re-discovery")
                // A retry happens only while the link is not yet confirmed. The type, model and OS
                // version are cleared so the next discovery classifies the device again.
                if (!_isDeviceConnected.value) {
                    discoverServices(clientCallback = DescriptorReadServicesCallback(clientCallback))
                    deviceType = -1
                    deviceModel = ""
                    deviceOSVersion = ""
                }
            }
        } else if (result is ClientResult.OnDescriptorWrite) {
            bluetoothGatt = result.gatt
            if (result.isSuccessFull) {
                // On Android, each successful descriptor write passes its service UUID to
                // AndroidClient.enableDescriptor, which continues the subscription chain from
                // there.
                if (deviceType == 0) {
                    AndroidClient.enableDescriptor(result.gattDescriptor?.characteristic?.service?.uuid)
                } else if (deviceType == 1 && IOSClient.writeIOSWriteDescriptorChanged(result.gattDescriptor) == 5) {
                    saveLastConnectedDevice(device)
                    _isDeviceConnected.value = true
                    // The iOS connection details are built from the device itself. The name fills
                    // both ConnectionModel name fields, and the remaining fields are fixed at 0, 0
                    // and 2.
                    clientCallback(
                        true,
                        device.let {
                            DeviceDetailsModel(
                                it.devName(),
                                it.address,
                                it.type,
                                ConnectionModel(
                                    it.devName(),
                                    it.devName(),
                                    0,
                                    0,
                                    2
                                )
                            )
                        }
                    )
                    // If no model name arrived during the session, the device name is used instead
                    // and the OS version is set to "-1".
                    if (deviceModel.isEmpty()) {
                        deviceModel = device.devName()
                        deviceOSVersion = "-1"
                    }
                    bTConnectionStateCC("3")
                    _pairedDevicesList.value = getPairedDevice(context)
                }
            } else {
                Logger.error("Descriptor Write Failed, starting re-discovery. UUID : $ ${result.gattDescriptor?.characteristic?.service?.uuid} ")
                if (!_isDeviceConnected.value) {
                    // On Android with a known service UUID, the same service and characteristic
                    // subscription is tried again. Otherwise a full re-discovery runs and the
                    // classification fields are cleared.
                    if (deviceType == 0 && result.gattDescriptor?.characteristic?.service?.uuid != null)
                        AndroidClient.subscribeToAndroidService(
                            result.gattDescriptor.characteristic.service.uuid,
                            result.gattDescriptor.characteristic.uuid
                        )
                    else {
                        discoverServices(clientCallback = DescriptorWriteServicesCallback(clientCallback))

                        deviceType = -1
                        deviceModel = ""
                        deviceOSVersion = ""
                    }
                }
            }
        } else if (result is ClientResult.OnCharacteristicRead) {
            bluetoothGatt = result.gatt
            if (!result.isSuccessFull) {
                Logger.error("Characteristic Read Failed, starting re-discovery")
                if (!_isDeviceConnected.value) {
                    discoverServices(clientCallback = CharacteristicReadServicesCallback(clientCallback))
                }
            }
        } else if (result is ClientResult.OnCharacteristicWrite) {
            bluetoothGatt = result.gatt
            if (result.isSuccessFull) {
                // After a successful write, the first queued command whose timestamp equals
                // lastNotifiedTime is removed, and only that one.
                val item: WriteCharPayload? =
                    listOfCommands.firstOrNull { it.currentTime == lastNotifiedTime }
                item?.let {
                    Logger.logDataChanged("Notification removed from list as timestamp is the same. Timestamp is : ${it.currentTime}")
                    listOfCommands.remove(it)
                }

                // The queue is trimmed once it holds more than 5 commands, keeping the 3 newest.
                // For example, commands with times 1 to 6 sort to 6, 5, 4, 3, 2, 1, and 6, 5 and 4
                // are kept.
                if (listOfCommands.size > 5) {
                    listOfCommands.sortByDescending { it.currentTime }
                    listOfCommands = listOfCommands.take(3) as ArrayList<WriteCharPayload>
                }

                // writeData sends the next command unless this is the first successful write to
                // the AMS entity update characteristic. In that case the flag is set and the media
                // player subscription starts instead, so later writes to that characteristic go
                // through writeData.
                if (IOSClient.amsMediaSubscriptionSetFlag || result.characteristic?.uuid != AMSConstants.sUUIDChaEntityUpdate) {
                    writeData()
                } else {
                    IOSClient.amsMediaSubscriptionSetFlag = true
                    AMSManager.setMediaPlayerSubscription()
                }
            } else {
                // On failure before the link is confirmed, discovery runs again. Once connected,
                // the affirmative pairing command and the queue are resent after 5 seconds.
                Logger.error("Characteristic Write Failed, starting re-discovery")
                if (!_isDeviceConnected.value) {
                    discoverServices(clientCallback = CharacteristicWriteServicesCallback(clientCallback))
                } else {
                    CoroutineScope(Dispatchers.IO).launch {
                        CoroutineScope(Dispatchers.IO).launch {
                            delay(5000)
                            writeAffirmativePairingCommand(context, clientCallback)
                            writeData()
                        }
                    }
                }
                Logger.error("Removing First element of listOfCommands : ${listOfCommands.firstOrNull()}, since Gatt Write Failed")
                // The head of the queue is dropped right away in both cases, before the delayed
                // resend runs, so the failed command is not sent again.
                listOfCommands.removeFirstOrNull()
            }
        } else if (result is ClientResult.OnMTUChanged) {
            bluetoothGatt = result.gatt
            // For iOS, the device is saved and smsPermission is set to 2. Then either the adapter
            // name is sent (with a fixed fallback if the adapter or its name is null) or media
            // track updates are subscribed, depending on whether the connection service is
            // available.
            if (deviceType == 1) {
                Logger.logSubscribe("writeIOSWriteDescriptorChanged IOS device connected ${device.devName()}")
                saveLastConnectedDevice(device)
                smsPermission = 2
                if (IOSClient.isConnectionServAvlbl)
                    IOSClient.sendDeviceName(bluetoothManager?.adapter?.name ?: "Ather")
                else
                    AMSManager.setMediaTrackSubscription()
            } else {
                saveLastConnectedDevice(device)
            }
            // An MTU below 500 is only logged; nothing retries or rejects the link.
            if (result.mtu >= 500) {
                Logger.logDataChanged("MTU changed")
            } else {
                Logger.logDataChanged("MTU changed failed, ${result.mtu}")
            }
        } else if (result is ClientResult.OnDataChanged) {
            bluetoothGatt = result.gatt
            // Any exception while parsing or dispatching is only logged, so one malformed packet
            // cannot break the callback.
            try {
                Logger.logDataChanged("On Data Changed executed")
                // On Android, any incoming data marks the link as connected. A null payload from
                // extractPayload produces no callback.
                if (deviceType == 0) {
                    _isDeviceConnected.value = true
                    val payload = AndroidClient.extractPayload(result.byteArray)
                    payload?.let {
                        when (it) {
                            is ConnectionModel -> {
                                // The handshake payload records the model, OS version and SMS
                                // permission, then reports a DeviceDetailsModel built from the
                                // GATT device together with this ConnectionModel.
                                deviceModel = it.modelName
                                deviceOSVersion = it.os.toString()
                                Logger.logDataChanged("${deviceModel}Device connected ")
                                bTConnectionStateCC("2")
                                smsPermission = it.smsPermission
                                clientCallback(
                                    true,
                                    result.gatt.device.let { device ->
                                        DeviceDetailsModel(
                                            device.devName(),
                                            device.address,
                                            device.type,
                                            it
                                        )
                                    }
                                )
                                _pairedDevicesList.value = getPairedDevice(context)
                            }

                            is WhatsAppModel -> {
                                Logger.logDataChanged("WhatsAppModel emitted from client")
                                // The analytics log is always written, but the message reaches the
                                // client only while notifications are enabled.
                                if (it.isGroupConversation) {
                                    bTSocialMediaLogsToCC("WHATSAPP", "1")
                                } else {
                                    bTSocialMediaLogsToCC("WHATSAPP", "0")
                                }
                                if (isNotificationOn) {
                                    clientCallback(true, it)
                                }
                            }

                            is PhoneCallModel -> {
                                Logger.logDataChanged("phone call data received")
                                // Only call states 0, 1 and 2 are logged. A model with any other
                                // state is still forwarded if isCallOn is set.
                                when (it.callState) {
                                    1 -> {
                                        bTCallLogsToCC("0")
                                    }

                                    0 -> {
                                        bTCallLogsToCC("1")
                                    }

                                    2 -> {
                                        bTCallLogsToCC("2")
                                    }
                                }
                                if (isCallOn) {
                                    clientCallback(true, it)
                                }
                            }

                            is MediaModel -> {
                                Logger.logDataChanged("MP3 data received")
                                // State 1 is logged as "1", and every other state as "0".
                                if (it.state == 1) {
                                    bTMusicLogsToCC("1")
                                } else {
                                    bTMusicLogsToCC("0")
                                }

                                if (isMusicOn) {
                                    clientCallback(true, it)
                                }
                            }

                            is AlbumArtModel -> {
                                Logger.logDataChanged("album art received")
                                bTMusicLogsToCC("5")
                                if (isMusicOn) {
                                    clientCallback(true, it)
                                }
                            }

                            is Int -> {
                                // Integer payloads are control codes: 2 clears the media, 1 ends a
                                // call, 0 unpairs and 3 disconnects. Any other integer is ignored.
                                when (it) {
                                    2 -> {
                                        Logger.logDataChanged("mp3 removed")
                                        bTMusicLogsToCC("6")
                                        if (isMusicOn) {
                                            clientCallback(
                                                true,
                                                MediaModel("", "", 0f, 0f, -1)
                                            )
                                        }
                                    }

                                    1 -> {
                                        Logger.logDataChanged("phone call disconnected")
                                        bTCallLogsToCC("6")
                                        if (isCallOn) {
                                            // An empty PhoneCallModel with state 0 reports the
                                            // call as ended.
                                            clientCallback(true, PhoneCallModel("", 0, false))
                                        }
                                    }

                                    0 -> {
                                        bTConnectionStateCC("6")
                                        Logger.logDataChanged("unpair command received")
                                        // Unpairing removes the bond of the stored last device and
                                        // clears all shared preferences. The stored device is
                                        // cleared on an IO coroutine, so clientCallback may run
                                        // before that finishes.
                                        getLastConnectedDevice(context)?.let { device ->
                                            device.removeBond()
                                        }
                                        sharedPreferences?.edit()?.clear()?.apply()
                                        CoroutineScope(Dispatchers.IO).launch {
                                            clearLastConnectedDevice()
                                        }
                                        clientCallback(false, false)

                                    }

                                    3 -> {
                                        Logger.logDataChanged("disconnect command received")
                                        // The flag and the client are updated at once, while the
                                        // GATT disconnect waits 2 seconds. The delayed call reads
                                        // bluetoothGatt only when it runs, so it disconnects
                                        // whatever handle is stored at that moment.
                                        _isDeviceConnected.value = false
                                        clientCallback(false, false)
                                        CoroutineScope(Dispatchers.IO).launch {
                                            CoroutineScope(Dispatchers.IO).launch {
                                                delay(2000)
                                                bluetoothGatt?.disconnect()
                                            }
                                        }
                                    }
                                }
                            }

                            else -> {
                                // Any other payload type is forwarded without checking the
                                // notification, call or music toggles.
                                Logger.logDataChanged("Other model emitted from client")
                                clientCallback(true, it)
                            }
                        }
                    }
                } else {
                    // Every deviceType other than 0 takes this path, including -1 after a reset.
                    // IOSClient parses the bytes together with the characteristic, and
                    // PayloadCallback gets the client callback, the result and the context.
                    IOSClient.extractPayLoad(
                        result.byteArray,
                        result.characteristic,
                        PayloadCallback(clientCallback, result, context)
                    )
                }
            } catch (e: Exception) {
                Logger.error("Data extraction exception " + e.message)
            }
        }
    }
}
