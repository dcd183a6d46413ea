/*
 * Turns a Firebase Realtime Database reference into a stream of bike results on the caller's
 * producer scope. A null reference or a missing connection sends one immediate error. Otherwise a
 * listener converts each snapshot through Gson to JSON text, decodes it into Scooter.Bike with the
 * shared json decoder, and sends Result.Success or Result.GenericError. The realtime flag picks
 * continuous updates or a single read, and awaitClose suspends until the channel closes, then
 * detaches the listener.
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

internal suspend fun ProducerScope<Result<Scooter.Bike>>.observeBikeRealtimeData(
    reference: DatabaseReference?,
    firebaseDBHelper: FirebaseDBHelper,
    realtime: Boolean
) {

    // Stays null on both error paths, so the close handler has nothing to detach.
    var valueEventListener: ValueEventListener? = null

    if (reference == null) {
        // The channel is not closed after this error, so the flow stays open in awaitClose until
        // the collector cancels.
        trySend(Result.GenericError(errorMessage = "Data reference is null"))
    } else {
        // Attach a listener to read the data at the reference
        if (firebaseDBHelper.networkMonitor.isCurrentlyConnected()) {
            // Connectivity is checked once, before attaching. The callbacks use trySend because
            // they are not suspending, and the send result is ignored.
            valueEventListener = object : ValueEventListener {

                override fun onCancelled(error: DatabaseError) {
                    trySend(Result.GenericError(error.toException()))
                }

                override fun onDataChange(snapshot: DataSnapshot) {

                    when {
                        // References under the scooters node are matched by substring against
                        // selectedScooterId. With id abc, a path containing the scooters node then
                        // /abc is decoded, while one for xyz is dropped with nothing sent. Any
                        // other path is decoded without this filter.
                        snapshot.ref.toString()
                            .contains(DatabasePath.SCOOTERS.pathString + "/") -> {
                            // Only values of the selected scooter are forwarded
                            if (snapshot.ref.toString()
                                    .contains(FirebaseDBHelper.selectedScooterId)
                            ) {
                                try {
                                    // If isNullLike returns true for the JSON text, dataValue
                                    // becomes null and the !! below throws NullPointerException,
                                    // which the second catch reports.
                                    val dataValue = Gson().toJson(snapshot.value)
                                        .takeUnless { it.isNullLike() }
                                    trySend(
                                        Result.Success(
                                            json.decodeFromString<Scooter.Bike>(dataValue!!)
                                        )
                                    )
                                } catch (e: JsonSyntaxException) {
                                    Timber.e(
                                        e,
                                        "${e::class.simpleName} occurred while parsing snapshot data"
                                    )
                                    trySend(Result.GenericError(e))
                                } catch (e: NullPointerException) {
                                    Timber.e(e, "Value for ${snapshot.key} is null")
                                    trySend(Result.GenericError(e))
                                } catch (e: Exception) {
                                    // Decode failures from json that are not JsonSyntaxException
                                    // end up here; each catch logs, then sends the exception as
                                    // GenericError.
                                    Timber.e(
                                        e,
                                        "${e::class.simpleName} occurred while parsing snapshot data, ${e.message}"
                                    )
                                    trySend(Result.GenericError(e))
                                }

                            }
                        }

                        else -> {
                            try {
                                val dataValue = Gson().toJson(snapshot.value)
                                    .takeUnless { it.isNullLike() }
                                trySend(
                                    Result.Success(
                                        json.decodeFromString<Scooter.Bike>(dataValue!!)
                                    )
                                )
                            } catch (e: JsonSyntaxException) {
                                Timber.e(
                                    e,
                                    "${e::class.simpleName} occurred while parsing snapshot data"
                                )
                                trySend(Result.GenericError(e))
                            } catch (e: NullPointerException) {
                                Timber.e(e, "Value for ${snapshot.key} is null")
                                trySend(Result.GenericError(e))
                            } catch (e: Exception) {
                                Timber.e(
                                    e,
                                    "${e::class.simpleName} occurred while parsing snapshot data, ${e.message}"
                                )
                                trySend(Result.GenericError(e))
                            }

                        }
                    }
                }
            }.also {
                Timber.d("Listener Added")
                // When realtime is false, Firebase calls the listener once and then drops it, so
                // at most one value arrives, yet the flow still waits for cancellation.
                if (realtime) {
                    reference.addValueEventListener(it)
                } else {
                    reference.addListenerForSingleValueEvent(it)
                }
            }

        } else {
            trySend(Result.GenericError(NoInternetException()))
        }
    }

    // Remove the listener when the Flow is closed
    awaitClose {
        Timber.d("Listener Removed")
        // On the null-reference and offline paths no listener exists, so only the log line runs.
        valueEventListener?.let {
            reference?.removeEventListener(it)
        }
    }

}
