/*
 * Wraps Firebase Realtime Database access for the current session. It resolves user, configuration
 * and per-scooter database references from URLs held in the session, and exposes reads and writes
 * as coroutine Flows of Result. FirebaseDBHelper keeps a shared selectedScooterId, fed from the
 * session's selected-scooter flow. The snapshot listeners read that id and drop updates under
 * scooter paths that do not contain it. Read data is turned into JSON with Gson, then decoded into
 * T with the shared json instance, and any parse failure becomes GenericError. The write helpers
 * emit Loading and then Success, or GenericError when the reference is null or the task fails.
 */
package com.obbetia.firebase.realtimedb

import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.utils.Dispatchers
import com.obbetia.common.utils.isNullLike
import com.obbetia.common.utils.json
import com.obbetia.networkutils.NetworkMonitor
import com.obbetia.networkutils.NoInternetException
import com.obbetia.networkutils.Result
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.decodeFromString
import timber.log.Timber
import com.google.gson.GsonBuilder
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.serializer


class FirebaseDBHelper(
    val networkMonitor: NetworkMonitor, private val sessionManager: SessionManager
) {
    companion object {
        /**
         * Holds the selected scooter's displayId, or an empty string when the session reports no
         * scooter. Only the init collector below can assign it, and the top-level
         * createValueEventListener reads it as well as observeData.
         */
        var selectedScooterId: String = ""
            private set
    }
    /**
     * With SupervisorJob, a failing child coroutine does not cancel the scope or its other
     * children.
     */
    val coroutineScope = CoroutineScope(Dispatchers.io + SupervisorJob())

    /**
     * The collector starts when the object is built and runs asynchronously, so a snapshot that
     * arrives before the first emission is filtered against the earlier id.
     */
    init {
        sessionManager
            .selectedScooterFlow
            .onEach { scooter ->
                selectedScooterId = scooter?.displayId.orEmpty()
            }.launchIn(coroutineScope)
    }

    /**
     * Rebuilt on every call from the current session, keyed the same way as the session's scooter
     * URL map, with one root reference per database URL.
     */
    private fun getScooterDbMap() =
        sessionManager.getUserSession().getScooterDbUrls().mapValues { (_, url) ->
            Firebase.database(url).reference
        }

    fun getUserDb(): DatabaseReference? {
        val userDbUrl = sessionManager.getUserSession().getUserDbUrl()
        Timber.d("UserDbUrl is $userDbUrl")
        // Any exception from resolving the database instance gives null instead of propagating to
        // the caller.
        return try {
            FirebaseDatabase.getInstance(userDbUrl).reference.child(DatabasePath.USERS)
        } catch (e: Exception) {
            null
        }
    }

    fun getUniversalConfigDb(): DatabaseReference? {
        val userDbUrl = sessionManager.getUserSession().getUserDbUrl()
        return try {
            FirebaseDatabase.getInstance(userDbUrl).reference.child(DatabasePath.UNIVERSAL_CONFIGURATION)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Resolves to the SCOOTERS path followed by scooterId inside that scooter's own database, or
     * null when the session has no URL for the id.
     */
    fun getScooterDbRef(scooterId: String): DatabaseReference? {
        return try {
            val scooterDbRef = getScooterDbMap()[scooterId]
            scooterDbRef?.child(DatabasePath.SCOOTERS)?.child(scooterId)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * The callbackFlow stays open until the collector cancels, even after a single event or an
     * error, because every branch ends in awaitClose.
     */
    inline fun <reified T> DatabaseReference?.observeData(
        realtime: Boolean
    ): Flow<Result<T>> = callbackFlow {
        var listener: ValueEventListener? = null
        if (this@observeData == null) {
            trySend(Result.GenericError(message = "Data reference is null"))
        } else {
            // Connectivity is checked once, at subscription. When offline, the flow emits
            // NoInternetException and attaches no listener.
            if (networkMonitor.isCurrentlyConnected()) {
                listener = object : ValueEventListener {
                    override fun onDataChange(snapshot: DataSnapshot) {
                        // Scooter snapshots are only emitted for the currently selected scooter
                        if (snapshot.ref.toString().contains("${DatabasePath.SCOOTERS.pathString}/")) {
                            if (snapshot.ref.toString().contains(selectedScooterId)) {
                                val result = try {
                                    // Gson serializes the raw snapshot value, which may be a map,
                                    // a list or a primitive. A null-like result becomes null, so
                                    // the !! throws and the NullPointerException branch reports a
                                    // missing value.
                                    val snapShotString = Gson().toJson(snapshot.value)
                                        .takeUnless { it.isNullLike() }
                                    Result.Success(
                                        data = json.decodeFromString<T>(snapShotString!!)
                                    )
                                } catch (e: JsonSyntaxException) {
                                    Timber.e(e, "${e::class.simpleName} occurred while parsing snapshot data")
                                    Result.GenericError(e)
                                } catch (e: java.lang.NullPointerException) {
                                    Timber.e(e, "Value for ${snapshot.key} is null")
                                    Result.GenericError(e)
                                } catch (e: Exception) {
                                    Timber.e(e, "${e::class.simpleName} occurred while parsing snapshot data, ${e.message}")
                                    Result.GenericError(e)
                                }
                                trySend(result)
                            }
                        } else {
                            val result = try {
                                val snapShotString = Gson().toJson(snapshot.value)
                                    .takeUnless { it.isNullLike() }
                                Result.Success(
                                    data = json.decodeFromString<T>(snapShotString!!)
                                )
                            } catch (e: JsonSyntaxException) {
                                Timber.e(e, "${e::class.simpleName} occurred while parsing snapshot data")
                                Result.GenericError(e)
                            } catch (e: java.lang.NullPointerException) {
                                Timber.e(e, "Value for ${snapshot.key} is null")
                                Result.GenericError(e)
                            } catch (e: Exception) {
                                Timber.e(e, "${e::class.simpleName} occurred while parsing snapshot data, ${e.message}")
                                Result.GenericError(e)
                            }
                            trySend(result)
                        }
                    }

                    // Called when the server rejects or ends the listen, and the DatabaseError is
                    // forwarded as an exception.
                    override fun onCancelled(error: DatabaseError) {
                        trySend(Result.GenericError(error.toException()))
                    }
                }
                Timber.d("Listener Added")
                // A realtime listener keeps firing on each change, while a single-value listener
                // fires once. In both cases the flow stays open and awaitClose removes the
                // listener.
                if (realtime) {
                    this@observeData.addValueEventListener(listener)
                } else {
                    this@observeData.addListenerForSingleValueEvent(listener)
                }
            } else {
                trySend(Result.GenericError(NoInternetException()))
            }
        }
        awaitClose {
            Timber.d("Listener Removed")
            // The listener is still null when the reference was null or the device was offline, so
            // nothing is removed then.
            listener?.let { this@observeData?.removeEventListener(it) }
        }
    }.catch { e -> emit(Result.GenericError(e)) }

    inline fun <reified T> DatabaseReference?.observeRealtimeData(): Flow<Result<T>> {
        return observeData(true)
    }

    /**
     * Unlike observeRealtimeData, this requires a non-null reference.
     */
    inline fun <reified T> DatabaseReference.observeSingleEvent(): Flow<Result<T>> {
        return observeData(false)
    }
}


/**
 * Built on first access. It accepts lenient JSON, writes null fields, and serializes maps with
 * non-primitive keys as arrays of entries.
 */
val gson by lazy {
    GsonBuilder()
        .setLenient()
        .serializeNulls()
        .enableComplexMapKeySerialization()
        .create()
}

/**
 * Applies the same selected-scooter filter as observeData, but hands parsing to toResult. Results
 * go into the receiving producer scope, so the listener must be added from inside a channel-backed
 * flow.
 */
inline fun <reified T: Any> ProducerScope<Result<T>>.createValueEventListener() = object : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        val ref = snapshot.ref.toString()
        // Scooter data is only forwarded for the currently selected scooter
        if (ref.contains("${DatabasePath.SCOOTERS.pathString}/")) {
            if (ref.contains(FirebaseDBHelper.selectedScooterId)) {
                snapshot.toResult<T>().run {
                    trySend(this)
                }
            }
        } else {
            snapshot.toResult<T>().run {
                trySend(this)
            }
        }
    }

    override fun onCancelled(error: DatabaseError) {
        trySend(Result.GenericError(error.toException()))
    }
}

inline fun <reified T: Any> DataSnapshot.toResult(): Result<T> = try {
    // A null-like JSON value fails the !! and is reported as a missing value
    val jsonString = Gson().toJson(value).takeUnless { it.isNullLike() }!!
    // The serializer comes from json's serializersModule, so contextual serializers registered
    // there apply to T.
    Result.Success(json.decodeFromString(json.serializersModule.serializer<T>(), jsonString))
} catch (e: JsonSyntaxException) {
    Timber.e(e, "${e::class.simpleName} occurred while parsing snapshot data")
    Result.GenericError(e)
} catch (e: NullPointerException) {
    Timber.e(e, "Value for $key is null")
    Result.GenericError(e)
} catch (e: Exception) {
    Timber.e(e, "${e::class.simpleName} occurred while parsing snapshot data, ${e.message}")
    Result.GenericError(e)
}


/**
 * Emits Loading first, then exactly one result from a one-shot get(). For example, a null
 * reference yields Loading followed by GenericError with the message "Data reference is null".
 */
inline fun <reified T : Any> DatabaseReference?.getData(): Flow<Result<T>> =
    flow {
        emit(Result.Loading)
        if (this@getData == null) {
            emit(Result.GenericError(null, "Data reference is null"))
            return@flow
        }
        (this@getData.get().await()!!.toResult<T>()).run {
            emit(this)
        }
    }.catch { e ->
        emit(Result.GenericError(e))
    }

/**
 * A missing value, or one that cannot be read as a String, gives an empty string.
 */
fun DataSnapshot.getString(): String {
    return try {
        getValue(String::class.java) ?: ""
    } catch (e: Exception) {
        Timber.e(e)
        ""
    }
}

fun DataSnapshot.getInt(): Int {
    return try {
        // -1 stands for a missing or unconvertible value, so a stored -1 cannot be told apart from
        // either case.
        getValue(Int::class.java) ?: -1
    } catch (e: java.lang.Exception) {
        Timber.e(e)
        -1
    }
}

fun DatabaseReference?.child(path: DatabasePath) = this?.child(path.pathString)


/**
 * The null check comes before Loading, so a null reference emits only the error. getData emits
 * Loading even in that case.
 */
fun DatabaseReference?.setData(data: Any?): Flow<Result<Unit>> = flow {
    if (this@setData == null) {
        emit(Result.GenericError(null, "Data reference is null"))
        return@flow
    }
    emit(Result.Loading)
    // Suspends until the database task completes, so Success is emitted only after the write is
    // accepted.
    this@setData.setValue(data).await()
    emit(Result.Success(Unit))
}.catch {
    emit(Result.GenericError(it))
}

/**
 * Returns null without doing anything when the receiver is null. A failure in the update is thrown
 * to the caller because nothing here catches it.
 */
suspend fun DatabaseReference?.updateData(data : Map<String, Any>) = this@updateData?.updateChildren(data)?.await()

/**
 * A failure in the removal is thrown to the caller because nothing here catches it.
 */
suspend fun DatabaseReference.deleteData(): Void? = this.removeValue().await()

/**
 * Follows the same order as setData: an error for a null reference with no Loading, otherwise
 * Loading, the awaited removal, then Success.
 */
fun DatabaseReference?.deleteDataFlow(): Flow<Result<Unit>> = flow {
    if (this@deleteDataFlow == null) {
        emit(Result.GenericError(null, "Data reference is null"))
        return@flow
    }
    emit(Result.Loading)
    this@deleteDataFlow.removeValue().await()
    emit(Result.Success(Unit))
}.catch {
    emit(Result.GenericError(it))
}
