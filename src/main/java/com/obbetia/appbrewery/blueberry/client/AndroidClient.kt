/*
 * Subscribes to notifications on three GATT services reached through
 * BluetoothClient.bluetoothGatt, and decodes the notification bytes into data models. Each
 * enableDescriptor call starts at most one descriptor write, for the service after the one it is
 * given (call, then media, then social media). After social media it requests a larger MTU.
 * isAllAndroidServiceAvailable checks that discovery found all three services. extractPayload
 * reads the bytes as JSON and picks a model by the payload's type field.
 */
package com.obbetia.appbrewery.blueberry.client

import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothStatusCodes
import android.os.Build
import com.obbetia.appbrewery.blueberry.constants.InternalConstants
import com.obbetia.appbrewery.blueberry.data.AlbumArtDataModel
import com.obbetia.appbrewery.blueberry.data.AlbumArtModel
import com.obbetia.appbrewery.blueberry.data.CharacteristicPayload
import com.obbetia.appbrewery.blueberry.data.ConnectionDataModel
import com.obbetia.appbrewery.blueberry.data.ConnectionModel
import com.obbetia.appbrewery.blueberry.data.MediaDataModel
import com.obbetia.appbrewery.blueberry.data.MediaModel
import com.obbetia.appbrewery.blueberry.data.PhoneCallDataModel
import com.obbetia.appbrewery.blueberry.data.PhoneCallModel
import com.obbetia.appbrewery.blueberry.data.WhatsAppModel
import com.obbetia.appbrewery.blueberry.data.WhatsappMessageDataModel
import com.obbetia.appbrewery.blueberry.utilities.Logger
import com.obbetia.appbrewery.blueberry.utilities.bTGATTLogsToCC
import com.google.gson.Gson
import java.util.UUID

object AndroidClient {

    /**
     * Sets characteristic notification and descriptor for specified service and characteristic UUIDs.
     *
     * @param serviceUUID UUID of the service.
     * @param characteristicUUID UUID of the characteristic.
     * @return Boolean indicating whether the descriptor write was started.
     */
    fun subscribeToAndroidService(serviceUUID: UUID, characteristicUUID: UUID): Boolean {
        // If the GATT, the service or the characteristic is missing, the whole chain is null and
        // the method returns false.
        return BluetoothClient.bluetoothGatt?.getService(serviceUUID)?.getCharacteristic(characteristicUUID)?.let { characteristic ->
            val descriptor = characteristic.getDescriptor(InternalConstants.DESCRIPTOR_UUID)
            // This only turns on local delivery of notifications; the descriptor write below is
            // what asks the remote device to send them.
            BluetoothClient.bluetoothGatt?.setCharacteristicNotification(characteristic, true)
            var writeDescriptorResult: Boolean
            // From API 33 on, writeDescriptor takes the value and returns an int status code.
            // Older versions need the value set on the descriptor first and return a Boolean.
            // Either way, true only means the write was started.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                writeDescriptorResult = BluetoothClient.bluetoothGatt?.writeDescriptor(descriptor,
                    BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                ) == BluetoothStatusCodes.SUCCESS

            } else {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                writeDescriptorResult = BluetoothClient.bluetoothGatt?.writeDescriptor(descriptor) == true
            }
            Logger.logSubscribe("subscribeToAndroidService returned $writeDescriptorResult")

             writeDescriptorResult
        } ?: kotlin.run {
            Logger.logSubscribe("service Not found $serviceUUID,$characteristicUUID")
            false
        }
    }
    /**
     * Enables descriptors for Android services.
     *
     * @param serviceUUID UUID of the service.
     */
    fun enableDescriptor(serviceUUID: UUID?) {
        Logger.logSubscribe("enableDescriptor called with $serviceUUID")
        // The call service's own subscription is not started here. Each branch moves one step down
        // the chain: a finished call service leads to media, and a finished media service leads to
        // social media.
        if(serviceUUID== InternalConstants.CALL_SERVICE){
            subscribeToAndroidService(InternalConstants.MEDIA_SERVICE, InternalConstants.MEDIA_NOTIFY_CHAR)
        }else if(serviceUUID== InternalConstants.MEDIA_SERVICE){
            subscribeToAndroidService(InternalConstants.SOCIAL_MEDIA_SERVICE, InternalConstants.SOCIAL_MEDIA_NOTIFY_CHAR)
        }else if(serviceUUID == InternalConstants.SOCIAL_MEDIA_SERVICE) {
            Logger.logSubscribe("All descriptor enabled")
            // Requested only after the last service in the chain is reached.
            BluetoothClient.bluetoothGatt?.requestMtu(517)
            bTGATTLogsToCC("23")
        }
    }
    /**
     * Checks if all Android services are available.
     *
     * @return Boolean indicating availability of all services.
     */
    fun isAllAndroidServiceAvailable():Boolean{
        Logger.logSubscribe("isAllAndroidServiceAvailable called.")
        var phoneCallSrv=false
        var mediaSrv=false
        var socialMediaSrv=false
        // A null GATT or service list leaves all flags false. Extra services are ignored, and
        // repeats do not change the result.
        BluetoothClient.bluetoothGatt?.services?.forEach {
            when(it.uuid){
                InternalConstants.CALL_SERVICE->phoneCallSrv=true
                InternalConstants.MEDIA_SERVICE->mediaSrv=true
                InternalConstants.SOCIAL_MEDIA_SERVICE->socialMediaSrv=true
            }
        }
        Logger.logSubscribe("isAllAndroidServiceAvailable returned : ${phoneCallSrv && mediaSrv && socialMediaSrv == true}.")
        return phoneCallSrv==true && mediaSrv==true && socialMediaSrv==true
    }
    /**
     * Extracts payload from characteristic and returns data model based on payload type.
     *
     * @param value Characteristic data.
     * @return Extracted data model.
     */
    fun extractPayload(value: ByteArray):Any?{
        // Gson throws on malformed JSON; nothing here catches it, so the exception reaches the
        // caller.
        val jsonData = value.toString(Charsets.UTF_8)
        val payload = Gson().fromJson(jsonData, CharacteristicPayload::class.java)
        Logger.logDataChanged("Payload after Conversion using GSON :  $payload")
        // Types 0 to 4 map to connection, phone call, media, album art and WhatsApp message
        // models. Any other type returns null.
        when(payload.t){
            0->{
                // payload.data is turned back into JSON, then parsed again into the typed data
                // class, whose fields are copied into the returned model.
                val connectionModel = Gson().fromJson(Gson().toJson(payload.data), ConnectionDataModel::class.java)
                return ConnectionModel(connectionModel.btName, connectionModel.modelName, connectionModel.os, connectionModel.libVersion, connectionModel.smsPermission)
            }
            1->{
                val phoneCallModel = Gson().fromJson(Gson().toJson(payload.data), PhoneCallDataModel::class.java)
                return PhoneCallModel(phoneCallModel.callerName, phoneCallModel.state, phoneCallModel.isWhatsapp)
            }
            2->{
                val mediaModel = Gson().fromJson(Gson().toJson(payload.data), MediaDataModel::class.java)
                return MediaModel(mediaModel.t, mediaModel.st, mediaModel.trackTime, mediaModel.elapsedTime, mediaModel.state)
            }
            3->{
                val albumArtModel = Gson().fromJson(Gson().toJson(payload.data), AlbumArtDataModel::class.java)
                return AlbumArtModel(albumArtModel.url)
            }
            4->{
                val whatsAppMessage = Gson().fromJson(Gson().toJson(payload.data), WhatsappMessageDataModel::class.java)
                // The fourth argument stamps the message with the time it was decoded, not a time
                // from the payload.
                return WhatsAppModel(whatsAppMessage.f,whatsAppMessage.m,whatsAppMessage.isG, System.currentTimeMillis())
            }
            5->{
                // The data's string form is parsed as a float and cut to an Int, so "42.0" gives
                // 42. Text that is not a number falls through to the null return below.
                val value = payload.data.toString().toFloatOrNull()
                if (value != null) {
                    return value.toInt()
                }
            }
            else->{
                return null
            }
        }
        // Reached only by type 5 with non-numeric data.
        return null
    }
}
