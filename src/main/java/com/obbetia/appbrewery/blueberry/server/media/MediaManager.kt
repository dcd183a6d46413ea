/*
 * Reads the current media playback notification and its matching media session, builds a
 * MediaDataModel from title, artist and album, play state, position and duration, and queues it on
 * BluetoothServer; it also relays play, pause, prev and next commands back through the
 * notification's actions. initMediaManager must run first, since parseData looks up sessions
 * through mediaSessionManager and component and returns early when none match. sendCurrentData
 * waits, picks the transport notification from activeNotifications and hands its extras and
 * actions to parseData. parseData keeps those actions in mediaActions for mediaCommands and skips
 * sending when nothing changed since the last mediaDataModel. Album art goes out separately
 * through sendAlbumArtUrl, deduplicated by prevUrl, and notificationRemoved queues a removal
 * notice and clears mediaActions.
 */
package com.obbetia.appbrewery.blueberry.server.media

import android.app.Notification
import android.content.ComponentName
import android.content.Context
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.os.Bundle
import android.service.notification.StatusBarNotification
import android.util.Log
import com.obbetia.appbrewery.blueberry.data.AlbumArtDataModel
import com.obbetia.appbrewery.blueberry.data.MediaDataModel
import com.obbetia.appbrewery.blueberry.server.BluetoothServer
import com.obbetia.appbrewery.blueberry.server.call.CallManager
import com.obbetia.appbrewery.blueberry.utilities.Logger
import com.obbetia.appbrewery.blueberry.utilities.bTMusicLogsToCC
import com.obbetia.software.applications.library.ble_mobile_library.NotificationListener
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object MediaManager {
    /**
     * Only read in this object, by sendCurrentData, which searches it for the first
     * transport-category notification.
     */
    var activeNotifications: Array<StatusBarNotification> = arrayOf()
    var mediaSessionManager: MediaSessionManager? = null
    /**
     * Passed to getActiveSessions, which accepts only the component of an enabled notification
     * listener, so it names NotificationListener.
     */
    var component: ComponentName? = null
    /**
     * Actions of the last sent media notification; mediaCommands matches against their titles, and
     * once notificationRemoved nulls this, every command does nothing.
     */
    var mediaActions: Array<Notification.Action>? = null
    /**
     * The last model sent; parseData compares title, subtitle and state with it to skip repeats.
     * State -1 can never equal a parsed state of 0 or 1, so a reset to this value forces the next
     * parse to be sent.
     */
    internal var mediaDataModel: MediaDataModel = MediaDataModel("", "", -1, 0f, 0f)
    /**
     * Last album art URL actually queued; the same URL is not queued again.
     */
    var prevUrl: String = ""
    /**
     * While this job is active, sendAlbumArtUrl drops new URLs instead of queuing them.
     */
    var albumArtURLJob: Job? = null


    fun initMediaManager(context: Context) {
        Logger.logDetailed("initMediaManager")
        mediaSessionManager =
            context.getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
        component = ComponentName(context, NotificationListener::class.java)
    }

    /**
     * Resets mediaDataModel so the next parse is never treated as a repeat, then after 2 s on the
     * IO dispatcher parses the first transport notification, but only while a device is connected.
     */
    fun sendCurrentData() {
        mediaDataModel = MediaDataModel("", "", -1, 0f, 0f)
        // The empty handler swallows any exception the try block below does not catch.
        CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }).launch {
            delay(2000)
            try {
                if (BluetoothServer.isDeviceConnected.value) {
                    Logger.log("catergory, ${activeNotifications.size}")
                    val filter: StatusBarNotification? = activeNotifications.find {
                        // Uses the public version's category when the notification has none of its
                        // own.
                        val category: String? = it.notification.let { n ->
                            if (n != null) n.category ?: n.publicVersion?.category else ""
                        }
                        Logger.log("catergory, $category")
                        category == Notification.CATEGORY_TRANSPORT
                    }
                    val notification: Notification? = filter?.notification
                    notification?.let { nc ->
                        val extras: Bundle? = nc.extras
                        val actions: Array<Notification.Action>? = nc.actions
                        Logger.log("catergory, parsed")
                        parseData(extras, actions)
                    }
                }
            } catch (e: Exception) {
                Logger.error("MediaManager sendCurrentData error ${e.message}")
            }
        }
    }

    fun parseData(extras: Bundle?, actions: Array<Notification.Action>?) {
        Logger.logDetailed("MediaManager parseData")
        try {
            val metaDataTitle: String? = extras?.get(Notification.EXTRA_TITLE)?.toString()
            var mediaController: MediaController? =
                mediaSessionManager?.getActiveSessions(component)?.filter {
                    it.metadata?.getString(MediaMetadata.METADATA_KEY_TITLE) == metaDataTitle
                }?.firstOrNull()
            // Stop if there is no matching media controller with metadata
            if (mediaController?.metadata == null) return
            // Stays 1 unless some action's title contains "pause" in any case, e.g. "Pause" gives
            // 0.
            var state = 1

            // Check playback state depending by finding "Pause" text on play/pause buttons
            if (actions != null) {
                for (action in actions) {
                    if (action.title != null && action.title.toString().contains("pause", true)) {
                        state = 0
                        break
                    }
                }
            }
            // Fetch data from media controller metadata
            val metadata = mediaController.metadata
            // Position is in milliseconds and falls back to 0 when the session has no playback
            // state.
            val position = mediaController.playbackState?.position ?: 0L
            val title = metadata?.getString(MediaMetadata.METADATA_KEY_TITLE)
            if (title.isNullOrEmpty()) return
            val album = metadata?.getString(MediaMetadata.METADATA_KEY_ALBUM)?.takeIf { it.isNotEmpty() }?.let {
                Logger.logDetailed("METADATA_KEY_ALBUM detected : $it")
                it
            } ?: ""
            val artist = metadata?.getString(MediaMetadata.METADATA_KEY_ARTIST)?.takeIf { it.isNotEmpty() }?.let {
                Logger.logDetailed("METADATA_KEY_ARTIST detected : $it")
                it
            } ?: ""

            // For artist "A" and album "B" this gives "A B"; when both are missing it is a single
            // space, which still counts as a subtitle.
            val subTitle = "$artist $album"

            Logger.logDetailed("Subtitle is : $subTitle")
            // Assign media actions locally to be used when user wants to play or pause using media actions
            mediaActions = actions
            // Converts milliseconds to seconds, e.g. 95000 becomes 95.0; the duration below is
            // converted the same way.
            val currentDuration: Float = position.toFloat() / 1000f
            val audioDuration: Float = try {
                val duration = metadata?.getLong(MediaMetadata.METADATA_KEY_DURATION)?.toFloat()
                    ?: 0f
                duration / 1000f
            } catch (e: Exception) {
                Logger.error("Media duration ${e.message}")
                0f
            }
            // Initialize the album art variable
            var albumArt: String? = null
            // Sources are tried in order: the Spotify extra key, album art URI, art URI, then
            // display icon URI, and each must contain "http" to be taken.
            try {
                if (metadata?.containsKey("com.spotify.music.extra.ART_HTTPS_URI") == true &&
                    metadata.getString("com.spotify.music.extra.ART_HTTPS_URI")
                        ?.contains("http", true) == true
                ) {
                    albumArt = metadata.getString("com.spotify.music.extra.ART_HTTPS_URI")
                    Logger.logDetailed("AlbumArt URL found from  com.spotify.music.extra.ART_HTTPS_URI as : $albumArt")
                }
            } catch (e: Exception) {
                Logger.error("Media album URL error ${e.message}")
            }
            try {
                if (albumArt.isNullOrEmpty() && metadata?.containsKey(MediaMetadata.METADATA_KEY_ALBUM_ART_URI) == true &&
                    metadata.getString(MediaMetadata.METADATA_KEY_ALBUM_ART_URI)
                        ?.contains("http", true) == true
                ) {
                    albumArt = metadata.getString(MediaMetadata.METADATA_KEY_ALBUM_ART_URI)
                    Logger.logDetailed("AlbumArt URL found from  MediaMetadata.METADATA_KEY_ALBUM_ART_URI as : $albumArt")
                }
                if (albumArt.isNullOrEmpty() && metadata?.containsKey(MediaMetadata.METADATA_KEY_ART_URI) == true &&
                    metadata.getString(MediaMetadata.METADATA_KEY_ART_URI)?.contains("http", true) == true
                ) {
                    albumArt = metadata.getString(MediaMetadata.METADATA_KEY_ART_URI)
                    Logger.logDetailed("AlbumArt URL found from  MediaMetadata.METADATA_KEY_ART_URI as : $albumArt")
                }
                if (albumArt.isNullOrEmpty() && metadata?.containsKey(MediaMetadata.METADATA_KEY_DISPLAY_ICON_URI) == true &&
                    metadata.getString(MediaMetadata.METADATA_KEY_DISPLAY_ICON_URI)
                        ?.contains("http", true) == true
                ) {
                    albumArt = metadata.getString(MediaMetadata.METADATA_KEY_DISPLAY_ICON_URI)
                    Logger.logDetailed("AlbumArt URL found from  MediaMetadata.METADATA_KEY_DISPLAY_ICON_URI as : $albumArt")
                }
            } catch (e: Exception) {
                Logger.error("Media album URL error ${e.message}")
            }
            // "Nill" marks a missing URL and is checked again before sending.
            if (albumArt == null) {
                val nil = "Nill"
                Logger.logDetailed("Album Art URL Not Found, Hence setting to : $nil")
                albumArt = nil
            }

            Logger.logDetailed("AlbumArt URL at the end is : $albumArt")
            // Position, duration and album art are left out of the comparison, so a seek or a new
            // art URL alone sends nothing.
            if ((mediaDataModel.t == title && mediaDataModel.st == subTitle && mediaDataModel.state == state)
            ) {
                Logger.logDetailed("All media datas are same")
            } else {
                Logger.logDetailed("Media notifying $title, extra state :$state")
                // During a call nothing is stored or sent, so once the call ends the next parse is
                // compared against the model from before the call.
                if (!CallManager.isCallOnGoing) {
                    mediaDataModel =
                        MediaDataModel(title, subTitle, state, audioDuration, currentDuration)
                    Logger.log("media data added to notify")
                    // Type 2 carries the media model; album art uses type 3 in sendAlbumArtUrl.
                    BluetoothServer.addDataToNotifyData(2, mediaDataModel)
                    if (state == 0) {
                        bTMusicLogsToCC("0")
                    } else bTMusicLogsToCC("1")
                    // albumArt can no longer be null here; the literal "Null" is sent when no URL
                    // was found.
                    if (albumArt != "Nill" && albumArt.isNotEmpty()) {
                        sendAlbumArtUrl(albumArt)
                    } else {
                        sendAlbumArtUrl("Null")
                    }
                    bTMusicLogsToCC("2")
                }
            }
        } catch (e: Exception) {
            Log.e("exception", e.message.toString())
        }
    }

    /**
     * prevUrl is only updated when the delayed job runs, so while a job is pending, both a repeat
     * of its URL and a different URL are dropped.
     */
    private fun sendAlbumArtUrl(url: String) {
        if (!prevUrl.equals(url)) {
            if (albumArtURLJob?.isActive != true)
                albumArtURLJob = CoroutineScope(Dispatchers.IO).launch {
                    delay(500)
                    prevUrl = url
                    BluetoothServer.addDataToNotifyData(3, AlbumArtDataModel(url))
                }
        }
    }

    fun notificationRemoved(extras: Bundle?) {
        Logger.logDetailed("notificationRemoved")
        // Queues type 5 with value 2 and clears the stored actions, so later commands do nothing
        // until a new media notification is parsed.
        BluetoothServer.addDataToNotifyData(5, 2)
        mediaActions = null
        bTMusicLogsToCC("6")
    }

    /**
     * Commands run by firing the PendingIntent of each stored action whose title matches, so
     * several actions can fire for one command.
     */
    fun mediaCommands(command: String) {
        Logger.logDetailed("mediaCommands -> Command is $command")
        if (command.equals("toggle", true)) {
            mediaActions?.forEach {
                // Toggle fires every action titled with "play" or "pause", except titles
                // containing "Don".
                if (it.title.toString().contains("play", true) || it.title.toString()
                        .contains("pause", true)
                ) {
                    if (it.title.toString().contains("Don", true)) {
                        Logger.log("Dont Play Encountered. Ignoring.......")
                    } else {
                        bTMusicLogsToCC("5")
                        it.actionIntent.send()
                    }
                }
            }
        } else if (command.equals("prev", true)) {
            mediaActions?.forEach {
                if (it.title.toString().contains("disabled", ignoreCase = true)) {
                    Logger.log("Prev/Next Disabled. Ignoring.......")
                } else if (it.title.toString().contains(command, true)) {
                    it.actionIntent.send()
                    bTMusicLogsToCC("4")
                }
            }
        } else if (command == "next") {
            mediaActions?.forEach {
                if (it.title.toString().contains("disabled", ignoreCase = true)) {
                    Logger.log("Prev/Next Disabled. Ignoring.......")
                } else if (it.title.toString().contains(command, true)) {
                    it.actionIntent.send()
                    bTMusicLogsToCC("3")
                }
            }
        } else mediaActions?.forEach {
            if (it.title.toString().contains(command, true)) {
                it.actionIntent.send()
            }
        }
    }
}
