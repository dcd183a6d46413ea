/*
 * Byte values and UUIDs for the ANCS notification service: category and event IDs, byte offsets
 * into the notification and data source packets, command and attribute IDs for attribute requests,
 * action IDs, and enums for sorting notifications. The var members stay writable at runtime, while
 * the const members are inlined at compile time.
 */
package com.obbetia.appbrewery.blueberry.constants

import java.util.UUID

object ANCSConstants {
    /**
     * Twelve category IDs, 0x01 to 0x0C in steps of one.
     */
    const val CategoryIDIncomingCall = 0x01
    const val CategoryIDMissedCall = 0x02
    const val CategoryIDVoiceMail = 0x03
    const val CategoryIDSocial = 0x04
    const val CategoryIDSchedule = 0x05
    const val CategoryIDEmail = 0x06
    const val CategoryIDNews = 0x07
    const val CategoryIDHealthAndFitness = 0x08
    const val CategoryIDBusinessAndFinance = 0x09
    const val CategoryIDLocation = 0x0A
    const val CategoryIDEntertainment = 0x0B
    const val CategoryIDReserved = 0x0C

    /**
     * Offsets into a notification source packet: event ID at byte 0, category at byte 2, and the
     * 4-byte notification ID at bytes 4 to 7. In the data source packet the same ID starts one
     * byte in, at 1 to 4, after the command ID at byte 0.
     */
    const val NotificationSourceEventIdIndex = 0
    const val NotificationSourceCategoryIdIndex = 2
    const val NotificationSourceNotificationId4thByteIndex = 7
    const val NotificationSourceNotificationId3rdByteIndex = 6
    const val NotificationSourceNotificationId2ndByteIndex = 5
    const val NotificationSourceNotificationId1stByteIndex = 4
    const val DataSourceNotificationId4thByteIndex = 4
    const val DataSourceNotificationId3rdByteIndex = 3
    const val DataSourceNotificationId2ndByteIndex = 2
    const val DataSourceNotificationId1stByteIndex = 1

    const val eventIdNotificationAdded = 0
    const val eventIdNotificationModified = 1
    const val eventIdNotificationRemoved = 2

    const val STATE_NOTIFICATION_SOURCE = 0
    const val STATE_DATA_SOURCE = 1
    const val STATE_REMOTE_COMMAND = 2
    const val STATE_ENTITY_UPDATE = 3

    const val STATE_ENTITY_CONNECTION = 4
    const val STATE_ENTITY_WITHOUT_CONNECTION_SERVICE = 5

    /**
     * Bit positions 0 to 7, declared out of order, but each name matches its value, so 1 shl
     * notificationFifthBit is 0x20.
     */
    const val notification0thBit = 0
    const val notificationFifthBit = 5
    const val notificationFirstBit = 1
    const val notificationFourthBit = 4
    const val notificationSecondBit = 2
    const val notificationSeventhBit = 7
    const val notificationSixthBit = 6
    const val notificationThirdBit = 3


    /**
     * Writable duplicates of the const attribute and command IDs further down, with the same
     * values.
     */
    var NotificationAttributeIDAppIdentifier: Byte = 0x00
    var NotificationAttributeIDTitle: Byte = 0x01
    var NotificationAttributeIDSubtitle: Byte = 0x02
    var NotificationAttributeIDMessage: Byte = 0x03

    /**
     * 0xff.toByte() is -1 as a signed Byte and 255 on the wire, unlike the 0x7F const below.
     */
    var NotificationAttributeLengthMax: Byte = 0xff.toByte()
    var CommandIDGetNotificationAttributes: Byte = 0x00
    var CommandIDGetAppAttributes: Byte = 0x01
    var CommandIDPerformNotificationAction: Byte = 0x02

    val sUUIDANCService: UUID = UUID.fromString("7905F431-B5CE-4E99-A40F-4B1E122D00D0")
    val sUUIDChaNotify: UUID = UUID.fromString("9FBF120D-6301-42D9-8C58-25E699A21DBD")
    val sUUIDControl: UUID = UUID.fromString("69D1D8F3-45E1-49A8-9821-9BBDFDAAD9D9")
    val sUUIDDataSource: UUID = UUID.fromString("22EAC6E9-24D6-4BB5-BE44-B36ACE7C7BFB")

    // Apple Notification Center Service command and attribute IDs (ANCS specification)
    const val commandIDGetNotificationAttributes: Byte = 0x00
    const val commandIDGetAppAttributes: Byte = 0x01
    const val commandIDPerformNotificationAction: Byte = 0x02
    const val notificationAttributeIDAppIdentifier: Byte = 0x00
    const val notificationAttributeIDTitle: Byte = 0x01
    const val notificationAttributeIDSubtitle: Byte = 0x02
    const val notificationAttributeIDMessage: Byte = 0x03
    /** Both bytes of the max-length argument that follows title, subtitle and message. */
    const val notificationAttributeLengthMax: Byte = 0x7F

    /**
     * Action IDs for a perform-action request: 0 is positive, 1 is negative.
     */
    const val positiveAction: Byte = 0x00
    const val negativeAction: Byte = 0x01

    /**
     * Four buckets, fewer than the twelve category IDs above.
     */
    enum class NotificationCategory {
        INCOMING_CALL,
        MISSED_CALL,
        RESERVED,
        OTHER_NOTIFICATION
    }

    enum class DataSourceType(val type: String) {
        INCOMING_CALL("Incoming Call"),
        ACTIVE_CALL("Active Call"),
        MISSED_CALL("\u260e \u200eMissed voice call"),
        NONE("")
    }

    enum class SourceAppIdentifier(val type: String) {
        WHATSAPPWEB("net.whatsapp.WhatsAppSMB"),
        WHATSAPP("net.whatsapp.WhatsApp"),
        PHONE("com.apple.mobilephone"),
        NONE("")
    }

}
