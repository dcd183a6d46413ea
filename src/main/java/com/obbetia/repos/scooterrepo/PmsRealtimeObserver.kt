/*
 * Turns a Firebase Realtime Database reference into a stream of Scooter.PMS results sent through a
 * coroutine producer. With a reference and an active connection it registers a ValueEventListener,
 * continuous or one-shot depending on realtime. Otherwise it sends one GenericError, either for
 * the null reference or a NoInternetException. Each snapshot is serialized to JSON with Gson,
 * decoded with json and sent as Success, or logged and sent as GenericError when any step fails,
 * and the listener is removed only when the producer closes.
 */
package com.obbetia.repos.scooterrepo

import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.utils.isNullLike
import com.obbetia.common.utils.json
import com.obbetia.firebase.realtimedb.DatabasePath
import com.obbetia.firebase.realtimedb.FirebaseDBHelper
import com.obbetia.networkutils.NoInternetException
import com.obbetia.networkutils.Result
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import timber.log.Timber

/**
 * The function suspends in awaitClose until the collector cancels or closes the producer, even
 * after a single error or a one-shot value.
 */
suspend inline fun ProducerScope<Result<Scooter.PMS>>.observePmsRealtime(
    reference: DatabaseReference?,
    cloudDB: FirebaseDBHelper,
    realtime: Boolean
) {

    // Declared outside the listener setup so the awaitClose block can unregister it; it stays null
    // on both error paths, where cleanup then does nothing.
    var listener: ValueEventListener? = null
    if (reference == null) {
        trySend(Result.GenericError(message = "Data reference is null"))
    } else {
        // Connectivity is checked once, at registration; losing the connection later does not send
        // NoInternetException.
        if (cloudDB.networkMonitor.isCurrentlyConnected()) {
            listener = object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // Snapshots under the scooters path are only delivered for the selected scooter
                    val result = if (snapshot.ref.toString()
                            .contains(DatabasePath.SCOOTERS.pathString + "/")
                    ) {
                        // This is a substring match on the full reference text, not a comparison
                        // of path segments.
                        if (snapshot.ref.toString()
                                .contains(FirebaseDBHelper.selectedScooterId)
                        ) {
                            try {
                                // A null-like JSON string makes takeUnless yield null, so !!
                                // throws the NullPointerException that is caught below and logged
                                // with the snapshot key.
                                val serialisedSnapshotData =
                                    Gson().toJson(snapshot.value).takeUnless { snapshotJson ->
                                        snapshotJson.isNullLike()
                                    }!!
                                val data = json.decodeFromString<Scooter.PMS>(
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
                            val data = json.decodeFromString<Scooter.PMS>(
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
                    // A null result, for a scooter other than the selected one, sends nothing.
                    // trySend does not suspend inside the Firebase callback, and its failure
                    // result is ignored.
                    result?.let { trySend(it) }
                }

                override fun onCancelled(error: DatabaseError) {
                    trySend(Result.GenericError(error.toException()))
                }
            }
            Timber.d("Listener Added")
            // With realtime, every later change is delivered; otherwise Firebase delivers one
            // value and detaches the listener, yet the flow stays open until awaitClose ends.
            if (realtime) reference.addValueEventListener(listener)
            else reference.addListenerForSingleValueEvent(listener)
        } else {
            trySend(Result.GenericError(NoInternetException()))
        }
    }
    awaitClose {
        Timber.d("Listener Removed")
        listener?.let {
            reference?.removeEventListener(it)
        }
    }
}
