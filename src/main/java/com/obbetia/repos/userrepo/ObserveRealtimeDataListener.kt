/*
 * Turns realtime database snapshots into session-data results and pushes them into a producer's
 * channel. Gson serializes each changed value back to JSON, and the result is decoded into
 * User.SessionData. Parse failures are logged and sent as generic errors, so the stream keeps
 * going. Snapshots under the scooters path are dropped unless their reference contains the
 * selected scooter id. A cancelled listener sends one error result and does not close the channel
 * itself.
 */
package com.obbetia.repos.userrepo

import com.obbetia.common.datastore.models.User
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
import timber.log.Timber

internal class ObserveRealtimeDataListener(
    private val scope: ProducerScope<Result<User.SessionData>>,
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        // The trailing slash limits this branch to references below the scooters path, not the
        // path node itself.
        if (snapshot.ref.toString().contains(DatabasePath.SCOOTERS.pathString + "/")) {
            // Scooter paths only forward updates for the currently selected scooter
            if (!snapshot.ref.toString()
                    .contains(FirebaseDBHelper.selectedScooterId)
            ) {
                return
            }
            // trySend does not suspend inside the database callback, and its returned result is
            // ignored, so a value the channel refuses is dropped.
            scope.trySend(
                try {
                    val gsonString = Gson().toJson(snapshot.value)
                    // When the serialized string is null-like, the !! throws NullPointerException,
                    // which the second catch logs as a null value for the snapshot key.
                    val data = json.decodeFromString<User.SessionData>(
                        (if (gsonString.isNullLike()) null else gsonString)!!
                    )
                    Result.Success(data)
                } catch (e: JsonSyntaxException) {
                    // The specific catches come before Exception so each gets its own log message,
                    // while all three yield the same GenericError.
                    Timber.e(
                        e,
                        "${e::class.simpleName} occurred while parsing snapshot data"
                    )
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
            )
        } else {
            scope.trySend(
                try {
                    val gsonString = Gson().toJson(snapshot.value)
                    val data = json.decodeFromString<User.SessionData>(
                        (if (gsonString.isNullLike()) null else gsonString)!!
                    )
                    Result.Success(data)
                } catch (e: JsonSyntaxException) {
                    Timber.e(
                        e,
                        "${e::class.simpleName} occurred while parsing snapshot data"
                    )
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
            )
        }
    }

    override fun onCancelled(error: DatabaseError) {
        // The error is converted to an exception so it takes the same GenericError shape as parse
        // failures.
        scope.trySend(Result.GenericError(error.toException()))
    }
}
