/*
 * Streams banner lists for one scooter generation from the Firebase Realtime Database as Result
 * values. The database reference is resolved when observeFireBaseData is called. A callbackFlow
 * then either emits a single error, for a missing reference or no connectivity, or registers a
 * value listener that pushes each parsed snapshot or failure into the channel. Each snapshot is
 * turned into JSON text with Gson and decoded by the shared json instance into List<BannerData>.
 * The listener is detached when the collector cancels, and an outer catch turns any exception
 * escaping the producer into an error item.
 */
package com.obbetia.repos.universalconfigrepo

import com.obbetia.common.datastore.models.BannerData
import com.obbetia.common.utils.isNullLike
import com.obbetia.common.utils.json
import com.obbetia.firebase.realtimedb.DatabasePath
import com.obbetia.firebase.realtimedb.FirebaseDBHelper
import com.obbetia.firebase.realtimedb.child
import com.obbetia.networkutils.NoInternetException
import com.obbetia.networkutils.Result
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import timber.log.Timber

/**
 * FirebaseDBHelper supplies the database root, the network monitor and the selected scooter id
 * used below.
 */
class UniversalRepoImpl @Inject constructor(
    private val firebaseDBHelper: FirebaseDBHelper,

    ) :UniversalConfigRepo {

    override fun observeFireBaseData(scooterGenerationId :String): Flow<Result<List<BannerData>>> {
        // Resolved once per call rather than per collection, so every collector of the returned
        // flow shares it; it is null when getUniversalConfigDb returns null.
        val dataRef = firebaseDBHelper.getUniversalConfigDb()?.child(DatabasePath.FIREBASE_BANNERS)
            ?.child(scooterGenerationId)
        return callbackFlow<Result<List<BannerData>>> {
            // Set only in the connected branch, so awaitClose detaches a listener only when one
            // was attached.
            var valueEventListener: ValueEventListener? = null
            if (dataRef == null) {
                // The channel is not closed after this error; the flow emits nothing more and
                // stays open until the collector cancels.
                trySend(Result.GenericError(null, "Data reference is null"))
            } else if (firebaseDBHelper.networkMonitor.isCurrentlyConnected()) {
                val listener = object : ValueEventListener {

                    override fun onDataChange(snapshot: DataSnapshot) {
                        when {
                            // References whose path contains the scooters segment are filtered by
                            // the selected scooter id, and any other path is parsed directly.
                            snapshot.ref.toString()
                                .contains("${DatabasePath.SCOOTERS.pathString}/") -> {
                                // Snapshots under the scooters segment for a different id are
                                // dropped without emitting anything.
                                if (snapshot.ref.toString()
                                        .contains("${FirebaseDBHelper.selectedScooterId}")
                                ) {
                                    // trySend does not suspend inside the callback, and its result
                                    // is ignored, so an item is not delivered if the channel is
                                    // closed or full.
                                    trySend(
                                        try {
                                            // If isNullLike accepts the JSON, takeIf yields null
                                            // and the !! below throws NullPointerException, which
                                            // the second catch reports as an error.
                                            val jsonString =
                                                Gson().toJson(snapshot.value).takeIf { !it.isNullLike() }
                                            Result.Success(
                                                json.decodeFromString<List<BannerData>>(
                                                    jsonString!!,
                                                )
                                            )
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
                                            // Any other failure during serialization or decoding
                                            // ends here and is logged with its message.
                                            Timber.e(
                                                e,
                                                "${e::class.simpleName} occurred while parsing snapshot data, ${e.message}"
                                            )
                                            Result.GenericError(e)
                                        }
                                    )
                                }
                            }
                            else -> {
                                // Applies the same parse and error mapping as the scooter branch,
                                // without the id filter.
                                trySend(
                                    try {
                                        val jsonString =
                                            Gson().toJson(snapshot.value).takeIf { !it.isNullLike() }
                                        Result.Success(
                                            json.decodeFromString<List<BannerData>>(
                                                jsonString!!,
                                            )
                                        )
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
                    }

                    // The error is emitted, but the channel is not closed, so the flow stays open
                    // until the collector cancels.
                    override fun onCancelled(error: DatabaseError) {
                        trySend(
                            Result.GenericError(
                                error.toException()
                            )
                        )
                    }
                }
                valueEventListener = listener
                Timber.d("Listener Added")
                // Once attached, the database calls onDataChange with the current value at this
                // path and again on each change.
                dataRef.addValueEventListener(listener)
            } else {
                trySend(Result.GenericError(NoInternetException()))
            }

            // Suspends the producer until the collector cancels or the channel closes, then
            // detaches the listener so that no further callbacks reach the channel.
            awaitClose {
                Timber.d("Listener Removed")
                valueEventListener?.let { dataRef?.removeEventListener(it) }
            }
        }.catch { e ->
            emit(Result.GenericError(e))
        }
    }

}
