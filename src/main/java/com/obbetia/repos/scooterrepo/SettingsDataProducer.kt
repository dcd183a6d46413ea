/*
 * Turns a Firebase Realtime Database location into a stream of scooter settings results for a
 * producer channel. If the reference exists and the network monitor reports a connection, one
 * ValueEventListener is registered, either for every change or for a single read. Each snapshot is
 * converted to JSON by Gson, decoded by the shared kotlinx json instance and sent as Success.
 * Decode failures, cancellations, a null reference or no connection are sent as GenericError, and
 * the producer then suspends in awaitClose until the channel closes.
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
import kotlinx.serialization.decodeFromString
import timber.log.Timber

/**
 * Produces [Scooter.Settings] data snapshots from a Firebase Realtime Database
 * reference and emits them as [Result] objects. A realtime or single-value listener
 * is added when connectivity is available, and removed when the [awaitClose] block runs.
 */
internal suspend fun ProducerScope<Result<Scooter.Settings>>.settingsDataProducer(
    dataRef: DatabaseReference?,
    dbHelper: FirebaseDBHelper,
    realtime: Boolean
) {

    // Stays null on the null-reference and offline paths, so the awaitClose block removes a
    // listener only when one was registered.
    var valueEventListener: ValueEventListener? = null

    if (dataRef == null) {
        trySend(Result.GenericError(null, "Data reference is null"))
    } else {
        // Connectivity is checked once, at start; when offline, only the NoInternetException error
        // is sent and no listener is added.
        if (dbHelper.networkMonitor.isCurrentlyConnected()) {
            valueEventListener = object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {

                    val snapshotLabel = snapshot.ref.toString()

                    // Snapshots under the scooters path are only used for the selected scooter
                    if (snapshotLabel.contains("${DatabasePath.SCOOTERS.pathString}/")) {
                        // Snapshots at another scooter's location produce no emission; for
                        // example, with a selected id of abc, a scooters path holding only xyz is
                        // skipped.
                        if (snapshotLabel.contains(FirebaseDBHelper.selectedScooterId)) {
                            trySend(
                                try {
                                    // Gson turns the snapshot's map, list or primitive value into
                                    // JSON text; when isNullLike flags it, takeUnless yields null
                                    // and the !! below throws the NullPointerException that the
                                    // matching catch maps to GenericError.
                                    val jsonString = Gson().toJson(snapshot.value).takeUnless { it.isNullLike() }
                                    val settings = json.decodeFromString<Scooter.Settings>(jsonString!!)
                                    Result.Success(settings)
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
                                    // Catches the remaining failures, including kotlinx
                                    // serialization errors from decodeFromString, which are not
                                    // JsonSyntaxException.
                                    Timber.e(
                                        e,
                                        "${e::class.simpleName} occurred while parsing snapshot data, ${e.message}"
                                    )
                                    Result.GenericError(e)
                                }
                            )
                        }
                    } else {
                        // Locations outside the scooters path are decoded for every snapshot, with
                        // the same error mapping.
                        trySend(
                            try {
                                val jsonString = Gson().toJson(snapshot.value).takeUnless { it.isNullLike() }
                                val settings = json.decodeFromString<Scooter.Settings>(jsonString!!)
                                Result.Success(settings)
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
                    trySend(
                        Result.GenericError(error.toException())
                    )
                }
            }
            Timber.d("Listener Added")
            // With realtime set, the listener fires for the current value and then for each
            // change; otherwise it fires once.
            if (realtime)
                dataRef.addValueEventListener(valueEventListener)
            else
                dataRef.addListenerForSingleValueEvent(valueEventListener)
        } else {
            trySend(Result.GenericError(error = NoInternetException()))
        }
    }

    // Also reached after the null-reference and offline errors, so the channel stays open until it
    // is closed or its collector is cancelled.
    awaitClose {
        Timber.d("Listener Removed")
        valueEventListener?.let { listener -> dataRef?.removeEventListener(listener) }
    }
}
