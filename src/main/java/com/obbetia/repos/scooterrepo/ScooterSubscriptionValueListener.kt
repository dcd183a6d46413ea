/*
 * Value listener that turns Realtime Database snapshots into subscription results on the owning
 * producer channel. A snapshot under the scooters path is decoded only when its reference string
 * contains the selected scooter id, while a snapshot at any other path is decoded unconditionally.
 * Decoding turns the raw value back into JSON with Gson and parses it with the shared kotlinx json
 * instance. A decoding failure or a cancellation is sent as a GenericError, and the channel is not
 * closed.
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
import kotlinx.serialization.serializer
import timber.log.Timber

internal class ScooterSubscriptionValueListener(
    private val scope: ProducerScope<Result<Scooter.Subscription>>,
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        // The trailing slash limits the match to references below that node, so a reference ending
        // in the node name alone takes the else branch.
        val scootersPath =
            "${DatabasePath.SCOOTERS.pathString}/"
        val path = snapshot.ref.toString()
        if (path.contains(scootersPath)) {
            // Scooter snapshots for any other id are dropped, and nothing is sent for them.
            if (path.contains(FirebaseDBHelper.selectedScooterId)) {
                try {
                    emitSubscriptionChanged(snapshot)
                } catch (e: JsonSyntaxException) {
                    Timber.e(e, "${e::class.simpleName} occurred while parsing snapshot data")
                    scope.trySend(Result.GenericError(e))
                } catch (e: NullPointerException) {
                    Timber.e(e, "Value for ${snapshot.key} is null")
                    scope.trySend(Result.GenericError(e))
                } catch (e: Exception) {
                    Timber.e(
                        e,
                        "${e::class.simpleName} occurred while parsing snapshot data, ${e.message}"
                    )
                    scope.trySend(Result.GenericError(e))
                }
            }
        } else {
            try {
                emitSubscriptionChanged(snapshot)
            } catch (e: JsonSyntaxException) {
                Timber.e(e, "${e::class.simpleName} occurred while parsing snapshot data")
                scope.trySend(Result.GenericError(e))
            } catch (e: NullPointerException) {
                Timber.e(e, "Value for ${snapshot.key} is null")
                scope.trySend(Result.GenericError(e))
            } catch (e: Exception) {
                Timber.e(
                    e, "${e::class.simpleName} occurred while parsing snapshot data, ${e.message}"
                )
                scope.trySend(Result.GenericError(e))
            }
        }
    }

    /**
     * A cancellation is reported as a result and does not close the channel.
     */
    override fun onCancelled(error: DatabaseError) {
        scope.trySend(Result.GenericError(error.toException()))
    }

    /**
     * This throws instead of sending when decoding fails, so the catch blocks in onDataChange turn
     * the failure into an error result.
     */
    private fun emitSubscriptionChanged(snapshot: DataSnapshot) {
        // A null-like JSON value ends up as a NullPointerException
        val data = Gson().toJson(snapshot.value).takeUnless { it.isNullLike() }!!
        // trySend does not suspend, and its return value is ignored, so a result the channel
        // refuses is lost without notice.
        scope.trySend(
            Result.Success(
                json.run {
                    decodeFromString(serializersModule.serializer<Scooter.Subscription>(), data)
                }
            )
        )
    }
}
