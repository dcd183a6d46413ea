/*
 * Caches media player and track fields from entity-update notifications in singleton state and
 * returns a MediaModel snapshot after each one, so every snapshot merges the newest field with
 * values kept from earlier updates. The subscribe methods each write a descriptor through
 * IOSClient for one characteristic, while the other methods queue byte payloads through
 * BluetoothClient.addCommands. All state lives in this object, so every caller shares it and it
 * persists for the life of the process.
 */
package com.obbetia.appbrewery.blueberry.client.ios

import com.obbetia.appbrewery.blueberry.client.BluetoothClient
import com.obbetia.appbrewery.blueberry.client.IOSClient
import com.obbetia.appbrewery.blueberry.constants.AMSConstants
import com.obbetia.appbrewery.blueberry.data.MediaModel
import com.obbetia.appbrewery.blueberry.utilities.Logger

object AMSManager {
   /**
    * Volume, playbackRate and musicAppName are updated by parseEntityUpdateData but are not placed
    * in the returned MediaModel.
    */
   private var playbackRate: Float = 0F
   private var elapsedTime: Float = 0F
   private var volume: Float = 0F
   private var trackTime: Float = 0F
   private var musicAppName: String = ""
   private var mediaTitle: String = ""
   private var mediaArtistName: String = ""
   private var mediaAlbumName: String = ""
   /**
    * Stays -1 until a playback update with a numeric first field arrives.
    */
   private var playBackState: Int = -1

   fun subscribeToCharacteristicsRemoteCommand() {
      IOSClient.writeDescriptorForIOS(
         AMSConstants.sUUIDAMService,
         AMSConstants.sUUIDChaRemoteCommand
      )
   }

   fun subscribeToCharacteristicsEntityUpdate() {
      IOSClient.writeDescriptorForIOS(
         AMSConstants.sUUIDAMService,
         AMSConstants.sUUIDChaEntityUpdate
      )
   }

   fun subscribeToConnectionService() {
      IOSClient.writeDescriptorForIOS(
         AMSConstants.connectionService,
         AMSConstants.connectionNotifyChar
      )

   }

   /**
    * Queues the action as a one-byte payload; what the leading 3 selects is decided inside
    * BluetoothClient.
    */
   fun commandsGiven(action: Byte) {
      BluetoothClient.addCommands(3, byteArrayOf(action))
   }

   /**
    * The leading byte equals the first-byte value handled by the second branch of
    * parseEntityUpdateData, and the bytes after it equal the second-byte values read there;
    * setMediaPlayerSubscription pairs the same way with the first branch.
    */
   fun setMediaTrackSubscription() {
      BluetoothClient.addCommands(2,
         byteArrayOf(0x02, 0x00, 0x01, 0x02, 0x03)
      )
   }

   fun setMediaPlayerSubscription() {
      BluetoothClient.addCommands(2,
         byteArrayOf(
            0x00, 0x00, 0x01, 0x02
         )
      )
   }
   /**
    * The first two bytes of entityUpdateData choose which single field mediaInformation replaces;
    * a shorter array or an unmatched pair changes nothing and just returns the current snapshot.
    */
   fun parseEntityUpdateData(entityUpdateData: ByteArray, mediaInformation: String): MediaModel {
      Logger.logDetailed("Data from entity update$entityUpdateData")
      if (entityUpdateData.getOrNull(0) == 0x00.toByte()) {
         if (entityUpdateData.getOrNull(1) == 0x00.toByte()) {
            Logger.logDetailed("App name $mediaInformation")
            musicAppName = mediaInformation
         } else if (entityUpdateData.getOrNull(1) == 0x01.toByte()) {
            try {
               // Example: "1,1.0,42.5" sets playBackState to 0, playbackRate to 1.0 and
               // elapsedTime to 42.5; missing or non-numeric parts keep their previous values.
               val playbackState = mediaInformation.split(",")
               if (playbackState.getOrNull(1)?.toFloatOrNull() != null) {
                  playbackRate = playbackState[1].toFloat()
               }
               playbackState.getOrNull(0)?.toIntOrNull()?.let {
                  // Inverts the flag: a received 0 is stored as 1 and any other integer as 0.
                  playBackState = if (it == 0) 1 else 0
               }
               if (playbackState.getOrNull(2)?.toFloatOrNull() != null) {
                  elapsedTime = playbackState[2].toFloat()
               }
            } catch (e: Exception) {
               Logger.logDetailed("parse entity issue ${e.message}")
            }
         } else if (entityUpdateData.getOrNull(1) == 0x02.toByte()) {
            Logger.logDetailed("get volume info: $volume")
            // A non-numeric volume string leaves the previous value untouched, as in the
            // playback branch.
            mediaInformation.toFloatOrNull()?.let { volume = it }
         }
      } else {
         if (entityUpdateData.getOrNull(0) == 0x02.toByte()) {
            if (entityUpdateData.getOrNull(1) == 0x00.toByte()) {
               Logger.logDetailed("get artist info: $mediaInformation")
               mediaArtistName = mediaInformation
            } else if (entityUpdateData.getOrNull(1) == 0x01.toByte()) {
               Logger.logDetailed("get album info: $mediaInformation")
               mediaAlbumName = mediaInformation
            } else if (entityUpdateData.getOrNull(1) == 0x02.toByte()) {
               Logger.logDetailed("get title info: $mediaInformation")
               mediaTitle = mediaInformation
            } else if (entityUpdateData.getOrNull(1) == 0x03.toByte() && mediaInformation != "") {
               // Converts to minutes, so "245" becomes about 4.08; a non-empty value that is not a
               // number throws NumberFormatException out of this method, since this branch has no
               // try.
               val time = mediaInformation.toFloat() / 60
               Logger.logDetailed("get track timing info: $time")
               trackTime = time
            }
         }
      }
      // Artist and album are joined with a trailing separator, e.g. "Artist, Album, ", and either
      // may still be empty if its update has not arrived.
      return MediaModel(
         mediaTitle,
         "$mediaArtistName, $mediaAlbumName, ",
         trackTime,
         elapsedTime,
         playBackState
      )
   }
}
