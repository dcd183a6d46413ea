package com.obbetia.appbrewery.blueberry.constants

import java.util.UUID

/*
AMS protocol requires multiple notifications to be subscribed to.
Entity ID identifies the source of notification whether its iOS device or Player or Track.

To achieve play/pause/next/prev and display Song details, Player and Track notifications are required.
* */

object AMSConstants {
    /**
     * These UUIDs are fixed by the Apple Media Service on the iOS side, so changing any of them
     * stops discovery.
     */
    val sUUIDAMService: UUID = UUID.fromString("89d3502b-0f36-433a-8ef4-c502ad55f8dc")
    val sUUIDChaRemoteCommand: UUID = UUID.fromString("9b3c81d8-57b1-4a8a-b8df-0e56f7ca51c2")
    val sUUIDChaEntityUpdate: UUID = UUID.fromString("2f7cabce-808d-411f-9a0c-bb92ba96c102")

    //Connection service and its characteristics
    val connectionService: UUID = UUID.fromString("9f30e471-a96f-439e-acf6-04e1811917b3")
    /**
     * The notify and write UUIDs differ only in the second group (1dd0 vs 1d0d), so keep each
     * exactly as written.
     */
    val connectionNotifyChar: UUID = UUID.fromString("69e318be-1dd0-49b5-92cb-8540817f47a2")
    val connectionWriteChar: UUID = UUID.fromString("69e318be-1d0d-49b5-92cb-8540817f47a2")


    //entity IDs begin
    const val entityIDPlayer : Byte = 0x00
    const val entityIDTrack : Byte = 0x02
    //entity IDs end

    const val playerAttributeAppName: Byte = 0x00
    const val playerAttributePlayBackInfo: Byte = 0x01
    const val playerAttributeCurrentVolume: Byte = 0x02

    const val trackAttributeArtistName: Byte = 0x00
    const val trackAttributeAlbumName: Byte = 0x01
    const val trackAttributeTitleName: Byte = 0x02
    const val trackAttributeTotalTrackTiming: Byte = 0x03

    const val PAUSE_STATE  = 0
    /**
     * Remote command IDs are sent as a single byte, and the values 0 to 6 follow the AMS command
     * order.
     */
    const val play  : Byte = 0
    const val pause : Byte = 1
    const val toggle: Byte = 2
    const val nextTrack: Byte = 3
    const val previousTrack: Byte = 4
    const val volumeUp: Byte = 5
    const val volumeDown: Byte = 6
}
