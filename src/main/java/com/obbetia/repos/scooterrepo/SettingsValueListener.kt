/*
 * Decodes Realtime Database snapshots into Result values of Scooter.Settings and pushes them into
 * a producer channel. Its parsing, filtering and error handling follow the same path as
 * NotificationSettingsValueListener. SettingsListenerRemover takes it off its reference when the
 * flow ends. The Gson step exists only to turn the untyped snapshot value, such as a map, into
 * JSON text that the kotlinx json instance can decode.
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
 * A [ValueEventListener] implementation for listening to changes in the Settings data in the Firebase Realtime Database.
 * Snapshots under the scooters path are only forwarded when they belong to the selected scooter.
 *
 * @param scope The [ProducerScope] used to send the [Result] of [Scooter.Settings] data.
 */
internal class SettingsValueListener(
    private val scope: ProducerScope<Result<Scooter.Settings>>
) : ValueEventListener {

    /**
     * Each callback either sends exactly one Success or GenericError, or, for another scooter's
     * snapshot, sends nothing.
     */
    override fun onDataChange(snapshot: DataSnapshot) {
        // References outside the scooters path skip the selected-scooter check entirely.
        if (snapshot.ref.toString()
                .contains(other = DatabasePath.SCOOTERS.pathString + "/", ignoreCase = false)
        ) {
            // The selected id is read from FirebaseDBHelper at callback time. Changing it later
            // affects the next snapshot, not ones already sent.
            if (snapshot.ref.toString()
                    .contains(other = FirebaseDBHelper.selectedScooterId, ignoreCase = false)
            ) {
                val result = try {
                    val snapshotJson = Gson().toJson(snapshot.value)
                    // A null-like JSON result makes the !! on the next line throw
                    // NullPointerException, which is reported by the "is null" catch.
                    val value: String? = if (snapshotJson.isNullLike()) null else snapshotJson
                    // Catch order matters: the JsonSyntaxException and NullPointerException
                    // handlers must stay ahead of the general Exception catch. Otherwise they
                    // would never be reached.
                    Result.Success(json.decodeFromString<Scooter.Settings>(value!!))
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
                // trySend is non-suspending and its outcome is ignored, so a closed or full
                // channel silently loses this result.
                scope.trySend(result)
            }
        } else {
            // Same decode-and-send steps as above, with no scooter filtering.
            val result = try {
                val snapshotJson = Gson().toJson(snapshot.value)
                val value: String? = if (snapshotJson.isNullLike()) null else snapshotJson
                Result.Success(json.decodeFromString<Scooter.Settings>(value!!))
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
     * Read failures reach the collector as a GenericError and are not rethrown.
     */
    override fun onCancelled(error: DatabaseError) {
        scope.trySend(Result.GenericError(error.toException()))
    }
}
