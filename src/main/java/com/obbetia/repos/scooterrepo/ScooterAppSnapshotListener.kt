/*
 * Firebase value listener that turns each snapshot into a Scooter.App result and pushes it into
 * the given producer channel. Under the scooters path, a snapshot is decoded only when its
 * reference also contains the selected scooter id; snapshots from other paths are always decoded.
 * Gson first writes the raw value as JSON text, json then decodes it, and any failure is logged
 * and sent as GenericError.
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
import timber.log.Timber

/**
 * The listener only sends into the scope; it never closes the channel or unregisters itself, so
 * removing it is left to the owner.
 */
class ScooterAppSnapshotListener(private val scope: ProducerScope<Result<Scooter.App>>) :
    ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        // Snapshots under the scooters path are only delivered for the selected scooter
        val result = if (snapshot.ref.toString()
                .contains(DatabasePath.SCOOTERS.pathString + "/")
        ) {
            // Substring test on the reference text, so any reference whose text includes the
            // selected id passes, child nodes included.
            if (snapshot.ref.toString()
                    .contains(FirebaseDBHelper.selectedScooterId)
            ) {
                try {
                    // A null-like JSON string makes takeUnless return null, so !! throws the
                    // NullPointerException handled by the matching catch.
                    val serialisedSnapshotData =
                        Gson().toJson(snapshot.value).takeUnless { snapshotJson -> snapshotJson.isNullLike() }!!
                    val data = json.decodeFromString<Scooter.App>(
                        serialisedSnapshotData
                    )
                    Result.Success(data)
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
            } else null
        } else {
            try {
                val serialisedSnapshotData =
                    Gson().toJson(snapshot.value).takeUnless { snapshotJson -> snapshotJson.isNullLike() }!!
                val data = json.decodeFromString<Scooter.App>(
                    serialisedSnapshotData
                )
                Result.Success(data)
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
        }
        // trySend does not suspend inside the Firebase callback, and a failed send, for example
        // after the channel closed, is ignored.
        result?.let { scope.trySend(it) }
    }

    /**
     * A cancelled listener is reported as an error, but the channel stays open.
     */
    override fun onCancelled(error: DatabaseError) {
        scope.trySend(Result.GenericError(error.toException()))
    }
}
