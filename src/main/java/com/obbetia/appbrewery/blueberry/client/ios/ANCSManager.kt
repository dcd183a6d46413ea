/*
 * Builds and queues requests for the notification service: the two subscribe methods write
 * descriptors through IOSClient, and the other two assemble command frames passed to
 * BluetoothClient.addCommands with first argument 0. Each frame opens with a command ID followed
 * by the four notification ID bytes.
 */
package com.obbetia.appbrewery.blueberry.client.ios

import com.obbetia.appbrewery.blueberry.client.BluetoothClient
import com.obbetia.appbrewery.blueberry.client.IOSClient
import com.obbetia.appbrewery.blueberry.constants.ANCSConstants
import com.obbetia.appbrewery.blueberry.utilities.Logger
import java.io.IOException

object ANCSManager {

   fun subscribeToNotification() {
      IOSClient.writeDescriptorForIOS(ANCSConstants.sUUIDANCService, ANCSConstants.sUUIDChaNotify)
   }

   fun subscribeToDataSource() {
      IOSClient.writeDescriptorForIOS(
         ANCSConstants.sUUIDANCService,
         ANCSConstants.sUUIDDataSource
      )
   }

   @Throws(IOException::class)
   fun sendGetNotificationAttributeCommand(notificationID: ByteArray, attributes: ByteArray) {
      Logger.logDetailed("Send Notification attribute command")
      val attributeLengthArray = getAttributeLengthArray(attributes)
      // notificationID must hold at least four bytes or indexing throws. The frame is the command
      // ID, the ID bytes, the commandIDGetAppAttributes constant, then the attribute list.
      val byteArrayForANCS: ByteArray = byteArrayOf(
         ANCSConstants.commandIDGetNotificationAttributes, notificationID[0], notificationID[1],
         notificationID[2], notificationID[3], ANCSConstants.commandIDGetAppAttributes
      )
      BluetoothClient.addCommands(
         0,
         IOSClient.mergeTwoBytes(byteArrayForANCS, attributeLengthArray)
      )
   }

   fun performNotificationAction(notificationID: ByteArray, actionID: Byte) {
      // Six bytes: the command ID, the four notification ID bytes, then actionID.
      val byteArrayForANCS: ByteArray = byteArrayOf(
         ANCSConstants.commandIDPerformNotificationAction, notificationID[0], notificationID[1],
         notificationID[2], notificationID[3], actionID
      )
      BluetoothClient.addCommands(0, byteArrayForANCS)
   }

   @Throws(IOException::class)
   private fun getAttributeLengthArray(attributes: ByteArray): ByteArray {
      var attributeLengthArray: ByteArray = byteArrayOf()
      attributes.forEach {
         // Title, subtitle and message are each followed by two bytes of
         // notificationAttributeLengthMax, e.g. [other, title] becomes [other, title, max, max];
         // any other attribute is sent as its ID byte alone.
         val mergeAttributeLengths = if (it == ANCSConstants.notificationAttributeIDTitle || it == ANCSConstants.notificationAttributeIDSubtitle || it == ANCSConstants.notificationAttributeIDMessage) {
            byteArrayOf(it, ANCSConstants.notificationAttributeLengthMax, ANCSConstants.notificationAttributeLengthMax)
         } else byteArrayOf(it)
         attributeLengthArray = IOSClient.mergeTwoBytes(attributeLengthArray, mergeAttributeLengths)
      }
      return attributeLengthArray
   }
}
