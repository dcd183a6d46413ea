/*
 * Converts Realtime Database snapshots into Result values of Scooter.NotificationSettings and
 * sends them into the channel that observeNotificationSettings attaches it to.
 * NotificationSettingsListenerRemover detaches it once that channel closes. Each snapshot value is
 * written back to JSON text with Gson and then decoded by the shared kotlinx json instance. Any
 * failure along the way is caught and sent as Result.GenericError, so the Firebase callback itself
 * does not throw from parsing.
 */
package com.obbetia.repos.scooterrepo

import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.utils.isNullLike
import com.obbetia.common.utils.json
import com.obbetia.firebase.realtimedb.DatabasePath
import com.obbetia.firebase.realtimedb.FirebaseDBHelper
import com.obbetia.networkutils.Result
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.serialization.decodeFromString
import timber.log.Timber

/**
 * A [ValueEventListener] implementation for listening to changes in the NotificationSettings data
 * in the Firebase Realtime Database.
 * Snapshots under the scooters path are only forwarded when they belong to the selected scooter.
 *
 * @param scope The [ProducerScope] used to send the [Result] of [Scooter.NotificationSettings] data.
 */
internal class NotificationSettingsValueListener(
    private val scope: ProducerScope<Result<Scooter.NotificationSettings>>
) : ValueEventListener {

    /**
     * Sends at most one Result per call. A snapshot under the scooters path that belongs to
     * another scooter produces no emission at all.
     */
    override fun onDataChange(snapshot: DataSnapshot) {
        // The trailing slash means only references with a child below the scooters path get the
        // scooter check. Every other reference takes the else branch and is decoded unfiltered.
        if (snapshot.ref.toString()
                .contains(other = DatabasePath.SCOOTERS.pathString + "/", ignoreCase = false)
        ) {
            // This is a plain substring test on the reference text. For a ref of
            // .../scooters/abc/..., a selected id of abc passes, while xyz drops the snapshot.
            if (snapshot.ref.toString()
                    .contains(other = FirebaseDBHelper.selectedScooterId, ignoreCase = false)
            ) {
                val result = try {
                    val snapshotJson = Gson().toJson(snapshot.value)
                    // When isNullLike flags the Gson output, value becomes null. The !! below then
                    // throws NullPointerException, which the second catch logs as a missing value
                    // for this key.
                    val value: String? = if (snapshotJson.isNullLike()) null else snapshotJson
                    Result.Success(json.decodeFromString<Scooter.NotificationSettings>(value!!))
                } catch (e: JsonSyntaxException) {
                    Timber.e(e, "${e::class.simpleName} occurred while parsing snapshot data")
                    Result.GenericError(e)
                } catch (e: NullPointerException) {
                    Timber.e(e, "Value for ${snapshot.key} is null")
                    Result.GenericError(e)
                } catch (e: Exception) {
                    Timber.e(
                        e,
                        "${e::class.simpleName} occurred while parsing snapshot data, ${e.message}"
                    )
                    Result.GenericError(e)
                }
                // trySend does not suspend, so it can run inside the Firebase callback. Its
                // ChannelResult is not checked, so a send the channel refuses is dropped.
                scope.trySend(result)
            }
        } else {
            val result = try {
                val snapshotJson = Gson().toJson(snapshot.value)
                val value: String? = if (snapshotJson.isNullLike()) null else snapshotJson
                Result.Success(json.decodeFromString<Scooter.NotificationSettings>(value!!))
            } catch (e: JsonSyntaxException) {
                Timber.e(e, "${e::class.simpleName} occurred while parsing snapshot data")
                Result.GenericError(e)
            } catch (e: NullPointerException) {
                Timber.e(e, "Value for ${snapshot.key} is null")
                Result.GenericError(e)
            } catch (e: Exception) {
                Timber.e(
                    e,
                    "${e::class.simpleName} occurred while parsing snapshot data, ${e.message}"
                )
                Result.GenericError(e)
            }
            scope.trySend(result)
        }
    }

    /**
     * Turns a failed read into a GenericError carrying the DatabaseError's exception. Nothing here
     * closes the channel.
     */
    override fun onCancelled(error: DatabaseError) {
        scope.trySend(Result.GenericError(error.toException()))
    }
}
