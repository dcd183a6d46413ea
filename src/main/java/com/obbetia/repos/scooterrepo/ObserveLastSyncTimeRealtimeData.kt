/*
 * Streams a Long read from a Firebase Realtime Database reference into the caller's producer scope
 * as Result values. Immediate errors cover a null reference and a missing connection. Otherwise a
 * value listener serializes each snapshot value with Gson and decodes the text as a Long with the
 * shared json decoder. A realtime listener reports every change and a single-value listener only
 * the current value, while awaitClose holds the scope open until the channel closes and then
 * removes whatever listener was attached.
 */
package com.obbetia.repos.scooterrepo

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

internal suspend fun ProducerScope<Result<Long>>.observeLastSyncTimeRealtimeData(
    reference: DatabaseReference?,
    firebaseDBHelper: FirebaseDBHelper,
    realtime: Boolean
) {

    // Assigned only on the connected path; null means nothing was attached.
    var valueEventListener: ValueEventListener? = null

    if (reference == null) {
        // Sent without closing the channel, so collectors see this error and then wait until they
        // cancel.
        trySend(Result.GenericError(errorMessage = "Data reference is null"))
    } else {
        // Attach a listener to read the data at the reference
        if (firebaseDBHelper.networkMonitor.isCurrentlyConnected()) {
            // The online check happens once here, not per callback. trySend is the non-suspending
            // send that Firebase's plain callbacks can call, and its outcome is not checked.
            valueEventListener = object : ValueEventListener {

                override fun onCancelled(error: DatabaseError) {
                    // Database cancellation is reported as the exception built from the
                    // DatabaseError.
                    trySend(Result.GenericError(error.toException()))
                }

                override fun onDataChange(snapshot: DataSnapshot) {

                    when {
                        // Scooter-node references pass only if their URL text contains
                        // selectedScooterId, and mismatches are skipped silently. Other references
                        // are decoded without any id check.
                        snapshot.ref.toString()
                            .contains(DatabasePath.SCOOTERS.pathString + "/") -> {
                            // Only values of the selected scooter are forwarded
                            if (snapshot.ref.toString()
                                    .contains(FirebaseDBHelper.selectedScooterId)
                            ) {
                                try {
                                    // Firebase hands back integer values as Long, so a stored
                                    // 1700000000 becomes the text 1700000000 and decodes to that
                                    // Long. A null result from takeUnless makes !! throw the
                                    // NullPointerException caught below.
                                    val dataValue = Gson().toJson(snapshot.value)
                                        .takeUnless { it.isNullLike() }
                                    trySend(
                                        Result.Success(
                                            json.decodeFromString<Long>(dataValue!!)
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
                                    // Catches everything the earlier branches miss, such as a
                                    // non-numeric value that fails the Long decode.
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
                                        json.decodeFromString<Long>(dataValue!!)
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
                // False means a single read: Firebase invokes the listener once and removes it,
                // while the producer still suspends in awaitClose.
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
        // Skipped when no listener was attached; otherwise it detaches the listener from the same
        // reference it was added to.
        valueEventListener?.let {
            reference?.removeEventListener(it)
        }
    }

}
