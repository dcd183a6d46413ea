/*
 * Tracks one phone call and the latest social notification from an iOS device over ANCS, turning
 * notification source and data source packets into call and WhatsApp models. A notification source
 * packet goes to notificationEventNew. It picks a notification UID by category and asks for its
 * title, subtitle, message and app identifier through getNotificationAttributes, which also
 * creates the parser that data source packets are fed into. Once the parser reports a finished
 * response, getDataSource classifies it, and callDataSourceEvent or whatsappDataSourceEvent read
 * the same parsed values. All methods share the singleton's mutable state: the tracked UID, the
 * call state and one main-looper Handler for the rejection timeout.
 */
package com.obbetia.appbrewery.blueberry.client.ios

import android.os.Handler
import android.os.Looper

import com.obbetia.appbrewery.blueberry.client.BluetoothClient
import com.obbetia.appbrewery.blueberry.constants.ANCSConstants
import com.obbetia.appbrewery.blueberry.data.PhoneCallModel
import com.obbetia.appbrewery.blueberry.data.WhatsAppModel
import com.obbetia.appbrewery.blueberry.utilities.Logger

import java.io.IOException

object ANCSCallManager {
    /**
     * UID of the notification that accept and reject act on, taken from bytes 4–7 of a
     * notification source packet. It is set for new calls, for category 12 additions while a call
     * rings, and for social notifications while no call is ringing or active. It is cleared when
     * an active call's notification is removed.
     */
    var notificationId: ByteArray? = null
    private var ancsDataParser: ANCSDataParser? = null
    var isCallRejected = false
    /**
     * Lower-case hex of notificationId, compared with each incoming UID to spot repeats; an empty
     * string means nothing is tracked.
     */
    var notificationIdInStr = ""
    private var phoneNumber: String = ""
    private var contactName: String = ""
    /**
     * -1 before any call, 1 after incoming-call data, 2 after active-call data, 0 after the
     * timeout or the removal of an active call.
     */
    private var stateCall = -1
    /**
     * Created on the first repeated incoming-call event and kept, so that active-call data can
     * cancel every pending timeout at once.
     */
    private var callStateHandler: Handler? = null

    /**
     * Handles a notification source event and requests the attributes of new call and social notifications.
     * */
    @Throws(IOException::class)
    fun notificationEventNew(notificationCharacteristicValue: ByteArray, callStateModel: (PhoneCallModel) -> Unit) {
        // Notification source layout: byte 0 is the event ID, byte 2 the category and bytes 4–7
        // the UID. For UID bytes 01 02 0a ff, stringID is "01020aff".
        val category = notificationCharacteristicValue[2]
        val stringID = bytesToHex(
            byteArrayOf(
                notificationCharacteristicValue[4],
                notificationCharacteristicValue[5],
                notificationCharacteristicValue[6],
                notificationCharacteristicValue[7]
            )
        )

        when (category) {
            //IncomingCall
            1.toByte() -> {
                // A repeat of the tracked incoming-call UID schedules a 1.5 s reset. Unless
                // active-call data clears the handler first, the call is then reported as ended
                // with state 0 and an empty name. Each repeat posts another runnable.
                if (notificationIdInStr == stringID) {
                    // One Handler is reused, so every pending timeout can be cancelled through
                    // removeCallbacksAndMessages.
                    callStateHandler = callStateHandler ?: Handler(Looper.getMainLooper())
                    callStateHandler?.postDelayed({
                        Logger.logDetailed("Connection timeout: callRejected")
                        stateCall = 0
                        phoneNumber = ""
                        contactName = ""
                        callStateModel.invoke(PhoneCallModel(contactName, stateCall, true))
                    }, 1500)

                } else {
                    // A different UID is treated as a new call: the flag resets, the UID becomes
                    // the tracked one and its attributes are requested. Failures from the request
                    // are logged, not thrown, even though the method declares IOException.
                    isCallRejected = false
                    notificationId = byteArrayOf(
                        notificationCharacteristicValue[4],
                        notificationCharacteristicValue[5],
                        notificationCharacteristicValue[6],
                        notificationCharacteristicValue[7]
                    )
                    try {
                        notificationIdInStr = bytesToHex(notificationId!!)
                        getNotificationAttributes(notificationId!!)
                    } catch (e: Exception) {
                        Logger.error("notificationEventNew ${e.message}")
                    }
                }
            }
            //Social
            4.toByte() -> {
                Logger.log("Social Notification")
                // The attributes are requested only when the UID differs from the tracked one, so
                // repeated events for the same notification trigger no new request. A ringing or
                // active call stays tracked, so accept, reject and its removal act on the call.
                if (notificationIdInStr != stringID) {
                    val socialId = byteArrayOf(
                        notificationCharacteristicValue[4],
                        notificationCharacteristicValue[5],
                        notificationCharacteristicValue[6],
                        notificationCharacteristicValue[7]
                    )
                    if (stateCall != 1 && stateCall != 2) {
                        notificationId = socialId
                        notificationIdInStr = stringID
                    }
                    getNotificationAttributes(socialId)
                }
            }
            // Category 9 takes the same path as category 4, including the guard that keeps a
            // ringing or active call tracked.
            9.toByte() -> {
                Logger.log("Social Notification")
                if (notificationIdInStr != stringID) {
                    val socialId = byteArrayOf(
                        notificationCharacteristicValue[4],
                        notificationCharacteristicValue[5],
                        notificationCharacteristicValue[6],
                        notificationCharacteristicValue[7]
                    )
                    if (stateCall != 1 && stateCall != 2) {
                        notificationId = socialId
                        notificationIdInStr = stringID
                    }
                    getNotificationAttributes(socialId)
                }
            }

            else -> {}
        }
        // This runs for every packet after the category check and switches on the event ID in byte
        // 0. One packet can therefore both request attributes above and change state here.
        when (notificationCharacteristicValue[0]) {
            //Added
            0.toByte() -> {
                Logger.logDetailed("Notification added category $category")
                // While a call rings, an added category 12 notification replaces the tracked UID
                // and has its attributes requested, so accept and reject then target it.
                if (stateCall == 1 && category == 12.toByte()) {
                    try {
                        notificationId = byteArrayOf(
                            notificationCharacteristicValue[4],
                            notificationCharacteristicValue[5],
                            notificationCharacteristicValue[6],
                            notificationCharacteristicValue[7]
                        )
                        notificationIdInStr = bytesToHex(notificationId!!)
                        getNotificationAttributes(notificationId!!)
                    } catch (e: Exception) {
                        Logger.error("notificationEventNew ${e.message}")
                    }
                }
            }

            //Modified
            1.toByte() -> {
                Logger.logDetailed("Notification modified")
            }

            //Removed
            2.toByte() -> {
                // Everything is reset and state 0 is reported only when the tracked UID is removed
                // while the call is active. A removal while the call is ringing changes nothing
                // here.
                if (notificationIdInStr == stringID && stateCall == 2) {
                    Logger.logDetailed("Notification call  removed")
                    notificationId = null
                    notificationIdInStr = ""
                    isCallRejected = false
                    stateCall = 0
                    phoneNumber = ""
                    contactName = ""
                    callStateModel.invoke(PhoneCallModel(contactName, stateCall, true))
                }
            }

            else -> {}
        }
    }

    /**
     * Feeds a data source packet into the parser and classifies the call type and the source app.
     * */
    fun getDataSource(dataSourceCharacteristicValue: ByteArray): Pair<ANCSConstants.DataSourceType, ANCSConstants.SourceAppIdentifier> {
        var datasource = dataSourceCharacteristicValue
        var callType = ANCSConstants.DataSourceType.NONE
        var appIdentifier = ANCSConstants.SourceAppIdentifier.NONE
        try {
            // ANCS data source layout: byte 0 is the command, bytes 1–4 the UID, byte 5 the first
            // attribute ID and bytes 6–7 its little-endian length. So index is the first byte
            // after the first attribute's value. Only the low length byte is read, and it is
            // signed: a 5-byte value gives index 13, while a byte of 128 or more gives a negative
            // index.
            val datasourceLength = datasource[6].toInt()

            val index = datasourceLength + 8
            // A FF 00 00 run at that position is dropped before parsing. All three removeAt calls
            // use the same index because each removal shifts the next byte into it. Any
            // out-of-range read is swallowed and the packet is used unchanged.
            if (datasource[index] == 0xFF.toByte()) {
                if (datasource[index + 1] == 0x00.toByte()) {
                    if (datasource[index + 2] == 0x00.toByte()) {
                        val mutableData = datasource.toMutableList()
                        mutableData.removeAt(index)
                        mutableData.removeAt(index)
                        mutableData.removeAt(index)
                        datasource = mutableData.toByteArray()
                    }
                }
            }
        } catch (e: Exception) {}
        try {
            // The first packet of a response starts the parser and later packets are appended. A
            // null parser, as before any connected getNotificationAttributes call, throws here and
            // is logged by the catch, so both results stay NONE.
            if (!ancsDataParser!!.isStarted) {
                ancsDataParser!!.feedData(datasource)
            } else {
                ancsDataParser!!.appendData(datasource)
            }

            // Until the response is complete, both results stay NONE. The parsed values are read
            // as title, subtitle, message and app identifier, the same order as the IDs requested
            // in getNotificationAttributes.
            if (ancsDataParser!!.isFinished()) {
                ancsDataParser!!.parseData()

                for (eachData in ancsDataParser!!.parsedData) {
                    Logger.log("parsedData : $eachData")
                }

                Logger.log("**title - ${ancsDataParser!!.parsedData[0]}")
                Logger.log("**Subtitle - ${ancsDataParser!!.parsedData[1]}")
                Logger.log("**Message - ${ancsDataParser!!.parsedData[2]}")
                Logger.log("**Application - ${ancsDataParser!!.parsedData[3]}")
                if (ancsDataParser!!.parsedData[3] == ANCSConstants.SourceAppIdentifier.PHONE.type) {
                    appIdentifier = ANCSConstants.SourceAppIdentifier.PHONE
                } else if (ancsDataParser!!.parsedData[3] == ANCSConstants.SourceAppIdentifier.WHATSAPP.type) {
                    appIdentifier = ANCSConstants.SourceAppIdentifier.WHATSAPP
                } else if (ancsDataParser!!.parsedData[3] == ANCSConstants.SourceAppIdentifier.WHATSAPPWEB.type) {
                    appIdentifier = ANCSConstants.SourceAppIdentifier.WHATSAPP
                }


                // The call type comes from the message field; an unmatched message leaves NONE
                // even when the app is PHONE.
                if (ancsDataParser!!.parsedData[2] == ANCSConstants.DataSourceType.INCOMING_CALL.type) {
                    callType = ANCSConstants.DataSourceType.INCOMING_CALL
                }
                else if (ancsDataParser!!.parsedData[2] == ANCSConstants.DataSourceType.ACTIVE_CALL.type) {
                    callType = ANCSConstants.DataSourceType.ACTIVE_CALL
                }
                else if (ancsDataParser!!.parsedData[2] == ANCSConstants.DataSourceType.MISSED_CALL.type) {
                    callType = ANCSConstants.DataSourceType.MISSED_CALL
                }

            }
        } catch (e: Exception) {
            Logger.error("getDataSource : ${e.message}")
        }
        return Pair(callType, appIdentifier)
    }

    /**
     * Updates the call state from the parsed incoming or active call data.
     * */
    fun callDataSourceEvent(): PhoneCallModel {
        // This method feeds nothing, so it reflects whatever the parser last parsed, as after
        // getDataSource has returned a call type.
        if (ancsDataParser!!.parsedData[2] == ANCSConstants.DataSourceType.INCOMING_CALL.type) {
            val number = ancsDataParser!!.parsedData[0]
            // Only the first three characters are checked for '+'. "+15551234" is kept as both
            // name and number, while "Alice" gives that name with a number of " ". A title shorter
            // than three characters is checked only over the characters it has.
            for (eachName in 0..2) {
                if (number!!.getOrNull(eachName) == '+') {
                    phoneNumber = number
                    contactName = number
                    break
                } else {
                    contactName = number
                    phoneNumber = " "
                }
            }
            stateCall = 1
        }
        // An active call cancels every pending timeout from notificationEventNew, so the call is
        // not reported as ended 1.5 s later. When the message matches neither type, the returned
        // model repeats the current state.
        if (ancsDataParser!!.parsedData[2] == ANCSConstants.DataSourceType.ACTIVE_CALL.type) {
            callStateHandler?.removeCallbacksAndMessages(null) // Clear any existing timeouts
            val number = ancsDataParser!!.parsedData[0]
            for (eachName in 0..2) {
                if (number!!.getOrNull(eachName) == '+') {
                    phoneNumber = number
                    contactName = number
                    break
                } else {
                    contactName = number
                    phoneNumber = " "
                }
            }
            stateCall = 2
        }
        return PhoneCallModel(contactName, stateCall, true)
    }

    /**
     * Managed the whatsapp source event
     * */
    fun whatsappDataSourceEvent() : WhatsAppModel {
        // isWhatsapp is false only when the subtitle is an empty string; a non-empty or null
        // subtitle makes it true. The sender is the subtitle when it is true and the title
        // otherwise, so subtitle "" with title "Bob" gives sender "Bob".
        val isWhatsapp = ancsDataParser?.parsedData?.get(1)?.isEmpty() != true

        val sender = when (isWhatsapp) {
            true -> {
                ancsDataParser!!.parsedData[1]
            }
            else -> {
                ancsDataParser!!.parsedData[0]
            }
        }

        // A null message or sender becomes an empty string; the timestamp is the time this device
        // handled the event.
        val message = ancsDataParser!!.parsedData[2] ?: ""

        return WhatsAppModel(if (sender.isNullOrEmpty()) "" else sender, message, isWhatsapp, System.currentTimeMillis())

    }

    /**
     * Feeds a data source packet into the parser and updates the call state.
     * */
    fun dataSourceEventNew(dataSourceCharacteristicValue: ByteArray): PhoneCallModel {
        // This follows the same feed-then-parse sequence as getDataSource. It differs in matching
        // the subtitle (index 1) against fixed English strings rather than the message against the
        // constants. Before the response is complete, it just returns the current call state.
        if (!ancsDataParser!!.isStarted) {
            ancsDataParser!!.feedData(dataSourceCharacteristicValue)
        } else {
            ancsDataParser!!.appendData(dataSourceCharacteristicValue)
        }

        if (ancsDataParser!!.isFinished()) {
            ancsDataParser!!.parseData()
            Logger.logDetailed("**title" + ancsDataParser!!.parsedData[0])
            Logger.logDetailed("**Message" + ancsDataParser!!.parsedData[1])
            if (ancsDataParser!!.parsedData[1] == "Incoming Call") {
                val number = ancsDataParser!!.parsedData[0]
                for (eachName in 0..2) {
                    if (number!![eachName] == '+') {
                        phoneNumber = number
                        contactName = number
                        break
                    } else {
                        contactName = number
                        phoneNumber = " "
                    }
                }
                stateCall = 1
            }
            if (ancsDataParser!!.parsedData[1] == "Active Call") {
                callStateHandler?.removeCallbacksAndMessages(null) // Clear any existing timeouts
                val number = ancsDataParser!!.parsedData[0]
                for (eachName in 0..2) {
                    if (number!![eachName] == '+') {
                        phoneNumber = number
                        contactName = number
                        break
                    } else {
                        contactName = number
                        phoneNumber = " "
                    }
                }
                stateCall = 2
            }
        }
        return PhoneCallModel(contactName, stateCall, true)
    }

    /**
     * Code for callback of data source changed
     * */
    fun dataSourceEvent(dataSourceCharacteristicValue: ByteArray) : PhoneCallModel {
        // Bytes 1–4 are the UID in the data source layout; here the UID is only logged.
        val stringId =
            bytesToHex(
                byteArrayOf(
                    dataSourceCharacteristicValue[1],
                    dataSourceCharacteristicValue[2],
                    dataSourceCharacteristicValue[3],
                    dataSourceCharacteristicValue[4]
                )
            )
        Logger.logDetailed("StringID DS: $stringId")
        Logger.logDetailed("characteristics_data_source changed")
        if (!ancsDataParser!!.isStarted) {
            ancsDataParser!!.feedData(dataSourceCharacteristicValue)
        } else {
            ancsDataParser!!.appendData(dataSourceCharacteristicValue)
        }

        if (ancsDataParser!!.isFinished()) {
            ancsDataParser!!.parseData()
            Logger.logDetailed("**title" + ancsDataParser!!.parsedData[0])
            Logger.logDetailed("**Message" + ancsDataParser!!.parsedData[1])
            // Besides the shared fields, these branches mirror the title into IosCall: as number
            // when a '+' is found within the first three characters, otherwise as name.
            // IosCall.callState is written only for an active call.
            if (ancsDataParser!!.parsedData[1] == "Incoming Call") {
                val number = ancsDataParser!!.parsedData[0]
                for (eachName in 0..2) {
                    if (number!![eachName] == '+') {
                        IosCall.number = number
                        phoneNumber = number
                        contactName = number
                        break
                    } else {
                        IosCall.name = number
                        contactName = number
                        phoneNumber = " "
                    }
                }
                stateCall = 1
            }
            if (ancsDataParser!!.parsedData[1] == "Active Call") {
                callStateHandler?.removeCallbacksAndMessages(null) // Clear any existing timeouts
                val number = ancsDataParser!!.parsedData[0]
                for (eachName in 0..2) {
                    if (number!![eachName] == '+') {
                        IosCall.number = number
                        phoneNumber = number
                        contactName = number
                        break
                    } else {
                        IosCall.name = number
                        contactName = number
                        phoneNumber = " "
                    }
                }
                stateCall = 2
                IosCall.callState = 2
            }
        }
        return PhoneCallModel(contactName, stateCall, true)
    }

    /**
     * To manage the accept of call.
     * */
    fun acceptCallNew() {
        Logger.log("Accepting the call")
        // Accept is sent only while the call rings (state 1), with action ID 0, which ANCS defines
        // as the positive action. Nothing is sent without a tracked UID.
        if (stateCall == 1) {
            notificationId?.let { ANCSManager.performNotificationAction(it, 0) }
        }
    }

    /**
     * To manage the reject of call.
     * */
    fun rejectCallNew() {
        Logger.log("Rejecting the call the call")
        // Reject applies while the call is ringing or active and sends action ID 1, the ANCS
        // negative action. The call state is not changed here; it changes only through the other
        // handlers, such as the removal event or the timeout in notificationEventNew.
        if (stateCall == 1 || stateCall == 2) {
            notificationId?.let { ANCSManager.performNotificationAction(it, 1) }
        }
    }

    /**
     * To get the call data from ancs server.
     * */
    @Throws(IOException::class)
    fun getNotificationAttributes(notificationId: ByteArray) {
        // Nothing happens while disconnected, and the previous parser stays in place. Otherwise a
        // fresh parser is created before the command is sent, so later data source packets go to a
        // parser built for this UID and attribute list.
        if (BluetoothClient.isDeviceConnected.value){
            val attributeIDsToGet =  byteArrayOf(
                ANCSConstants.notificationAttributeIDTitle,
                ANCSConstants.notificationAttributeIDSubtitle,
                ANCSConstants.notificationAttributeIDMessage,
                ANCSConstants.notificationAttributeIDAppIdentifier
            )

            ancsDataParser = ANCSDataParser(notificationId, attributeIDsToGet)
            ANCSManager.sendGetNotificationAttributeCommand(notificationId,attributeIDsToGet)
        }
    }

    /**
     * Convert whole data as hexa decimal format.
     * */
    fun bytesToHex(bytes: ByteArray): String {
        return try {
            // Each byte becomes two lower-case hex digits, negative bytes included: byte -1 gives
            // "ff", so 4 bytes always give 8 characters. An empty array gives an empty string.
            bytes.joinToString("") { "%02x".format(it) }
        } catch (e: Exception){
            Logger.error("bytesToHex : ${e.message}")
            return ""
        }
    }

    /**
     * Holds the title of the last call parsed by dataSourceEvent, split into name or number, plus
     * the state set for an active call. dataSourceEvent is the method here that writes it.
     */
    object IosCall {
        var name: String? = null
        var number: String? = null
        var callState = -1
    }
}
