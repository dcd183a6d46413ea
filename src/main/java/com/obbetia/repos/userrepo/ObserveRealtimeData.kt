/*
 * Bridges Firebase value listeners into coroutine channels for three payloads: user documents,
 * session data and locations. Each variant checks for a null reference and then for connectivity
 * through the helper's network monitor. If either check fails, it sends a GenericError instead of
 * attaching a listener. Otherwise it attaches a listener for every change or for a single event,
 * depending on realtime, then suspends in awaitClose until the collector stops, when the listener
 * is detached. The first two run inside a caller's producer scope, while the third builds its own
 * callbackFlow with an inline listener.
 */
package com.obbetia.repos.userrepo

import com.obbetia.common.datastore.models.User
import com.obbetia.firebase.realtimedb.FirebaseDBHelper
import com.obbetia.networkutils.NoInternetException
import com.obbetia.networkutils.Result
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import timber.log.Timber
import com.obbetia.common.utils.isNullLike
import com.obbetia.common.utils.json
import com.obbetia.firebase.realtimedb.DatabasePath
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.serialization.decodeFromString

/**
 * Runs inside a callbackFlow-style producer and does not return until that channel closes, because
 * it ends in awaitClose.
 */
internal suspend fun ProducerScope<Result<User.Documents>>.observeRealtimeData(
    observeData: DatabaseReference?,
    helper: FirebaseDBHelper,
    realtime: Boolean,
) {
    // Starts as an empty box so the remover has something to read even when no listener is
    // attached. It is replaced below when one is attached.
    var listener = Ref.ObjectRef<ValueEventListener?>()
    if (observeData == null) {
        trySend(Result.GenericError(errorMessage = "Data reference is null"))
    } else if (helper.networkMonitor.isCurrentlyConnected()) {
        // The new box is assigned before awaitClose builds the remover, so the remover gets this
        // box and its listener.
        listener = Ref.ObjectRef<ValueEventListener?>().apply {
            element = DocumentsValueEventListener(this@observeRealtimeData)
            Timber.d("Listener Added")
        }
        if (realtime) {
            // addValueEventListener fires on every change until removed, while
            // addListenerForSingleValueEvent fires once. In both cases the flow stays open until
            // the collector cancels.
            observeData.addValueEventListener(listener.element!!)
        } else {
            observeData.addListenerForSingleValueEvent(listener.element!!)
        }
    } else {
        trySend(Result.GenericError(NoInternetException()))
    }
    // On close, the remover detaches whatever listener the box holds. With a null reference or no
    // connection the box is empty, so nothing is detached.
    awaitClose(DocumentsListenerRemover(listener, observeData))
}

/**
 * The JvmName keeps this overload from clashing with the documents overload, because both erase to
 * the same JVM parameter types.
 */
@JvmName("observeSessionData")
internal suspend fun ProducerScope<Result<User.SessionData>>.observeRealtimeData(
    observeData: DatabaseReference?,
    helper: FirebaseDBHelper,
    realtime: Boolean,
) {
    val listener = Ref.ObjectRef<ValueEventListener?>()
    if (observeData == null) {
        trySend(Result.GenericError(message = "Data reference is null"))
    } else {
        if (helper.networkMonitor.isCurrentlyConnected()) {
            // The listener is stored in the box before it is attached, so the remover created at
            // the end can find it.
            ObserveRealtimeDataListener(this).also { listener.element = it }.run {
                Timber.d("Listener Added")
                if (realtime) observeData.addValueEventListener(this)
                else observeData.addListenerForSingleValueEvent(this)
            }
        } else trySend(Result.GenericError(NoInternetException()))
    }
    // Passing the remover to awaitClose keeps this function suspended until the channel closes.
    ObserveRealtimeDataRemover(listener, observeData).let { awaitClose(it) }
}

/**
 * Builds a cold flow, so every collection runs the block again and attaches its own listener.
 */
internal fun observeRealtimeData(
    observeData: DatabaseReference?,
    helper: FirebaseDBHelper,
    realtime: Boolean
): Flow<Result<User.Locations>> =
    callbackFlow {
        // Stays null when nothing is attached, and the awaitClose block checks for that before
        // detaching.
        var listener: ValueEventListener? = null
        if (observeData == null) {
            trySend(Result.GenericError(null, "Data reference is null"))
        } else {
            if (helper.networkMonitor.isCurrentlyConnected()) {
                listener = object : ValueEventListener {
                    override fun onDataChange(snapshot: DataSnapshot) {
                        val ref = snapshot.ref.toString()
                        if (ref.contains("${DatabasePath.SCOOTERS.pathString}/")) {
                            // Scooter data is only forwarded for the currently selected scooter
                            if (ref.contains(FirebaseDBHelper.selectedScooterId)) {
                                val result = try {
                                    // If isNullLike accepts the JSON text, !! throws
                                    // NullPointerException, which is caught below and logged as a
                                    // null value.
                                    val data = Gson().toJson(snapshot.value).takeUnless { it.isNullLike() }!!
                                    val value = json.decodeFromString<User.Locations>(data)
                                    // The cast widens Success to Result<User.Locations> so the try
                                    // branch and every catch branch share one type.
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
                        } else {
                            // Paths outside the scooters node are parsed the same way, with no
                            // scooter id filter.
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

                    override fun onCancelled(error: DatabaseError) {
                        // The error is sent but the flow is not closed, so the collector keeps
                        // waiting until it cancels.
                        trySend(Result.GenericError(error.toException()))
                    }
                }
                Timber.d("Listener Added")
                if (realtime) {
                    observeData.addValueEventListener(listener)
                } else {
                    observeData.addListenerForSingleValueEvent(listener)
                }
            } else {
                trySend(Result.GenericError(NoInternetException()))
            }
        }
        awaitClose {
            Timber.d("Listener Removed")
            // Detaches only when a listener was attached and the reference is non-null.
            listener?.let { observeData?.removeEventListener(it) }
        }
    }
