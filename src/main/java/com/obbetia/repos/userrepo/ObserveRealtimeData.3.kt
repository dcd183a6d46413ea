package com.obbetia.repos.userrepo

import com.obbetia.common.datastore.models.User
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
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.serialization.decodeFromString
import timber.log.Timber

/**
 * Emits Result values for the Locations stored at observeData; one value per snapshot, or a single
 * error when the reference is null or the device is offline.
 */
internal fun observeRealtimeData(
    observeData: DatabaseReference?,
    helper: FirebaseDBHelper,
    realtime: Boolean
): Flow<Result<User.Locations>> =
    callbackFlow {
        // Kept outside the branches so awaitClose can detach it; stays null on the error paths,
        // and then nothing is removed.
        var listener: ValueEventListener? = null
        if (observeData == null) {
            trySend(Result.GenericError(null, "Data reference is null"))
        } else {
            // Connectivity is checked once at collection start; going offline later does not end
            // the flow.
            if (helper.networkMonitor.isCurrentlyConnected()) {
                listener = object : ValueEventListener {
                    override fun onDataChange(snapshot: DataSnapshot) {
                        val ref = snapshot.ref.toString()
                        // Any path under scooters is filtered by the selected scooter id; other
                        // paths are forwarded unfiltered.
                        if (ref.contains("${DatabasePath.SCOOTERS}/")) {
                            // Scooter data is only forwarded for the currently selected scooter
                            if (ref.contains(FirebaseDBHelper.selectedScooterId)) {
                                val result = try {
                                    // A null or null-like snapshot value fails the !! and ends up
                                    // in the NullPointerException branch as a GenericError.
                                    val data = Gson().toJson(snapshot.value).takeUnless { it.isNullLike() }!!
                                    val value = json.decodeFromString<User.Locations>(data)
                                    Result.Success(value) as Result<User.Locations>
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
                                // trySend does not suspend; if the channel cannot take the value,
                                // it is dropped rather than blocking the database callback.
                                trySend(result)
                            }
                        } else {
                            val result = try {
                                val data = Gson().toJson(snapshot.value).takeUnless { it.isNullLike() }!!
                                val value = json.decodeFromString<User.Locations>(data)
                                Result.Success(value) as Result<User.Locations>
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
                            trySend(result)
                        }
                    }

                    // A cancelled listener sends an error but does not close the flow; collectors
                    // keep waiting until they cancel.
                    override fun onCancelled(error: DatabaseError) {
                        trySend(Result.GenericError(error.toException()))
                    }
                }
                Timber.d("Listener Added")
                if (realtime) {
                    observeData.addValueEventListener(listener)
                } else {
                    // In single-value mode the flow still stays open after the one value, until
                    // the collector cancels.
                    observeData.addListenerForSingleValueEvent(listener)
                }
            } else {
                trySend(Result.GenericError(NoInternetException()))
            }
        }
        // Suspends until the collector cancels, so the listener lives exactly as long as the
        // collection.
        awaitClose {
            Timber.d("Listener Removed")
            listener?.let { observeData?.removeEventListener(it) }
        }
    }
