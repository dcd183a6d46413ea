/*
 * Manages a Bluetooth LE session with an iPhone over Android GATT. It checks for the ANCS and AMS
 * services and turns on notifications on their characteristics one at a time, where each confirmed
 * descriptor write triggers the next subscription. It also decodes changed characteristic values
 * into models that are handed to a caller-supplied callback. isIphoneServer must run after service
 * discovery, because the isConnectionServAvlbl flag it stores decides how the subscription chain
 * ends. reset clears both shared flags for the next connection.
 */
package com.obbetia.appbrewery.blueberry.client

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothStatusCodes
import android.os.Build
import com.obbetia.appbrewery.blueberry.client.ios.AMSManager
import com.obbetia.appbrewery.blueberry.client.ios.ANCSCallManager
import com.obbetia.appbrewery.blueberry.client.ios.ANCSManager
import com.obbetia.appbrewery.blueberry.constants.AMSConstants
import com.obbetia.appbrewery.blueberry.constants.ANCSConstants
import com.obbetia.appbrewery.blueberry.constants.InternalConstants
import com.obbetia.appbrewery.blueberry.data.IoSConnectionModel
import com.obbetia.appbrewery.blueberry.utilities.Logger
import com.obbetia.appbrewery.blueberry.utilities.bTGATTLogsToCC
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.UUID

object IOSClient {

    var amsMediaSubscriptionSetFlag: Boolean = false
    /**
     * Set only by isIphoneServer, to whether the connection service was among the discovered
     * services. When the entity-update subscription is confirmed, this flag decides between
     * subscribing to the connection service and requesting the MTU.
     */
    var isConnectionServAvlbl: Boolean = false

    /**
     *
     * @param descriptor is BluetoothGattDescriptor
     * @return Int value
     */
    fun writeIOSWriteDescriptorChanged(descriptor: BluetoothGattDescriptor?): Int {
        // Returns a code for the characteristic whose descriptor write was confirmed: notify 0,
        // data source 1, remote command 2, connection characteristic 3, entity update 4 if it
        // chained to the connection service or 5 if it requested MTU. A null descriptor or unknown
        // UUID gives -1.
        Logger.logNotify("called IOSClient -> writeIOSWriteDescriptorChanged")
        bTGATTLogsToCC("20")
        // A null descriptor or characteristic makes the subject null, so no branch matches and the
        // method falls through to -1.
        when(descriptor?.characteristic?.uuid) {

            ANCSConstants.sUUIDChaNotify -> {
                Logger.logSubscribe("ANCS Notification Subscribed")
                ANCSManager.subscribeToDataSource()
                return 0
            }
            ANCSConstants.sUUIDDataSource -> {
                Logger.logSubscribe("ANCS Datasource Subscribed")
                AMSManager.subscribeToCharacteristicsRemoteCommand()
                return 1
            }
            AMSConstants.sUUIDChaRemoteCommand -> {
                Logger.logSubscribe("characteristics_remote_command Subscribed")
                AMSManager.subscribeToCharacteristicsEntityUpdate()
                return 2
            }
            AMSConstants.sUUIDChaEntityUpdate -> {
                Logger.logSubscribe("characteristics_entity_connection Subscribed")

                if (isConnectionServAvlbl) {
                    AMSManager.subscribeToConnectionService()
                    return 4

                } else {
                    Logger.logSubscribe("requesting mtu")
                    // With no connection service the chain ends here. The MTU request is the last
                    // step, so codes 3 and 5 both end in the same request.
                    BluetoothClient.bluetoothGatt?.requestMtu(500)
                    return 5
                }
            }
            AMSConstants.connectionNotifyChar -> {
                Logger.logSubscribe("characteristics_entity_update Subscribed")
                Logger.logSubscribe("IOS Device Connected")
                Logger.logSubscribe("requesting mtu")
                // The code is returned even when bluetoothGatt is null and no MTU request is sent.
                BluetoothClient.bluetoothGatt?.requestMtu(500)
                return 3
            }
            else -> {}
        }
        return -1
    }

    /**
     * @param serviceUUID is main service UUID
     * @param characteristicUUID is main characteristic  UUID
     * @return Boolean value
     */
    fun writeDescriptorForIOS(serviceUUID : UUID, characteristicUUID : UUID): Boolean {
        Logger.logNotify("called IOSClient -> writeDescriptorForIOS")
        bTGATTLogsToCC("19")

        // Any missing service, characteristic or client configuration descriptor yields null, and
        // the method returns false without enabling anything.
        val descriptor = BluetoothClient.bluetoothGatt
            ?.getService(serviceUUID)
            ?.getCharacteristic(characteristicUUID)
            ?.getDescriptor(InternalConstants.DESCRIPTOR_UUID)

        descriptor?.let {
            // Local notification delivery is enabled before the remote descriptor write; its
            // boolean result is not checked.
            BluetoothClient.bluetoothGatt?.setCharacteristicNotification(it.characteristic, true)

            // From API 33, writeDescriptor takes the value and returns a status int that must
            // equal SUCCESS. Older levels store the value on the descriptor and return a boolean.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (BluetoothClient.bluetoothGatt?.writeDescriptor(
                        it, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    ) == BluetoothStatusCodes.SUCCESS
                ) {
                    return true
                }
            } else {
                //For older devices
                it.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                if (BluetoothClient.bluetoothGatt?.writeDescriptor(it) == true)
                    return true
            }
        }
        // A true result only means Android accepted the write. The remote confirmation arrives
        // separately as a descriptor write callback.
        return false
    }

    @Throws(IOException::class)
    fun mergeTwoBytes(a:ByteArray, b:ByteArray):ByteArray{
        Logger.logDetailed("called IOSClient -> mergeTwoBytes")
        // Appends b after a, so [1,2] and [3] give [1,2,3]. Neither input is changed.
        val output = ByteArrayOutputStream()
        output.write(a)
        output.write(b)
        return output.toByteArray()
    }

    /**
     * @param value is the changed characteristic value
     * @param characteristic is main characteristic value
     */
    fun extractPayLoad(value: ByteArray, characteristic: BluetoothGattCharacteristic?, iosPayLoad: (callRelated: Any?) -> Unit){
        Logger.logDataChanged("called IOSClient -> extractPayLoad")
        // Routes the value by the characteristic's UUID; a null characteristic or any other UUID
        // is ignored without calling the callback.
        when(characteristic?.uuid) {
            ANCSConstants.sUUIDChaNotify -> {
                Logger.logDataChanged("Notification characteristic  value changed")

                // Parse exceptions are logged and swallowed, so a malformed notification simply
                // produces no callback.
                try {
                    ANCSCallManager.notificationEventNew(
                        value
                    ) {
                        //Notification event Data.
                        Logger.logDataChanged("ANCS call data : $it")
                        bTGATTLogsToCC("21")
                        iosPayLoad(it)
                    }

                }catch (e: Exception){
                    Logger.error("ANCS parse error : ${e.message}")
                }
            }
            ANCSConstants.sUUIDDataSource -> {
                val pair = ANCSCallManager.getDataSource(
                    value
                )

                // Incoming and active calls are forwarded from any app. Other WhatsApp events are
                // forwarded unless they are missed calls, and all else is dropped. Both models are
                // built by ANCSCallManager without the raw value.
                if(pair.first == ANCSConstants.DataSourceType.INCOMING_CALL || pair.first == ANCSConstants.DataSourceType.ACTIVE_CALL) {
                    val model = ANCSCallManager.callDataSourceEvent()
                    Logger.log("phone call $model")
                    iosPayLoad(model)

                } else if(pair.first != ANCSConstants.DataSourceType.MISSED_CALL && pair.second == ANCSConstants.SourceAppIdentifier.WHATSAPP) {

                    val model = ANCSCallManager.whatsappDataSourceEvent()
                    Logger.log("Whatsapp Message $model")
                    iosPayLoad(model)
                }
            }
            AMSConstants.sUUIDChaEntityUpdate -> {
                Logger.logDataChanged("characteristics_entity_update characteristic value changed")
                // This branch reads the received value argument.
                // The string is taken from offset 3 onward.
                val model = AMSManager.parseEntityUpdateData(
                    value,
                    String(value.drop(3).toByteArray(), Charsets.UTF_8)
                )
                Logger.logDataChanged("Media Model $model")
                bTGATTLogsToCC("22")
                // A title of only spaces is dropped, because isNotBlank also rejects empty
                // strings.
                if (model.title.isNotEmpty() && model.title.isNotBlank()) iosPayLoad(model)
            }
            AMSConstants.connectionNotifyChar -> {

                try {
                    // The bytes are read as UTF-8. A one-character payload such as "1" is sent as
                    // the Int 1, and a non-digit throws into the outer catch. Longer text is
                    // parsed as JSON into IoSConnectionModel, and an empty payload sends nothing.
                    val tmpPayload = String(value, Charsets.UTF_8)
                    if(tmpPayload.isNotEmpty()){
                        if(tmpPayload.length == 1){
                            iosPayLoad(tmpPayload.toInt())
                        }else {
                            try {
                                val payload: IoSConnectionModel = Gson().fromJson(tmpPayload, IoSConnectionModel::class.java)
                                iosPayLoad(payload)
                                Logger.logDataChanged("connection payload in data class payload $payload")
                            }catch (e:Exception){
                                Logger.logDataChanged("connection payload error ${e.message}")
                            }
                        }

                    }
                    // Logged whether or not parsing succeeded.
                    Logger.logDataChanged("connection payload in string $tmpPayload")
                }catch (e:Exception){
                    Logger.error("ios connection char data payload error ${e.message}")
                }
            }
        }
    }

    fun sendDeviceName(deviceName: String) {
        // Starts a coroutine not tied to any lifecycle and returns at once. reset does not cancel
        // it, so it can still send after a disconnect.
        CoroutineScope(Dispatchers.IO).launch {
            delay(3000L)
            // JSONObject escapes quotes in the device name, so any name yields valid JSON.
            val jsonData = JSONObject().apply {
                put(
                    "deviceName", deviceName
                )
                put("libVersion", "bt_3.0.0")
            }.toString()
            val payload = jsonData.toByteArray(Charsets.UTF_8)
            // The name payload is queued through BluetoothClient with command 6. The media track
            // subscription then waits another three seconds after it.
            BluetoothClient.addCommands(6, payload)
            delay(3000L)
            AMSManager.setMediaTrackSubscription()
        }
    }

    /**
     * Determine the service is ANCS or AMS
     * @return Boolean value
     */
    fun isIphoneServer(): Boolean {
        Logger.logDetailed("isIphoneServer called.")
        var ancServiceFound = false
        var amsServiceFound = false
        var connectionServFound = false
        val gatt = BluetoothClient.bluetoothGatt
        val services = gatt?.services
        // If services have not been discovered yet, every flag stays false.
        if (gatt != null && services != null) {

            services.forEach { service ->

                val serviceUUID = service.uuid

                // Check if ANCS service
                if (serviceUUID == ANCSConstants.sUUIDANCService) {
                    ancServiceFound = true
                    bTGATTLogsToCC("15")
                }
                // Check if AMS service
                else if (serviceUUID == AMSConstants.sUUIDAMService) {
                    amsServiceFound = true
                    bTGATTLogsToCC("16")
                }
                else if (serviceUUID == AMSConstants.connectionService) {
                    connectionServFound = true
                }
            }
        }
        // Overwritten on every call, so a call before discovery clears a flag set earlier.
        isConnectionServAvlbl = connectionServFound
        // Only ANCS and AMS decide the result; the connection service is optional.
        return ancServiceFound && amsServiceFound
    }

    fun reset() {
        amsMediaSubscriptionSetFlag = false
        isConnectionServAvlbl = false
    }
}
