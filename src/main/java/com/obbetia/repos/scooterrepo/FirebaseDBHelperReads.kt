package com.obbetia.repos.scooterrepo

import com.obbetia.common.utils.isNullLike
import com.obbetia.common.utils.json
import com.obbetia.firebase.realtimedb.FirebaseDBHelper
import com.obbetia.networkutils.NoInternetException
import com.obbetia.networkutils.Result
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber

/**
 * Decodes a snapshot's value into T (through its JSON form); an empty node or a value that does not
 * decode gives a GenericError.
 */
@PublishedApi
internal inline fun <reified T> DataSnapshot.decodeValue(): Result<T> =
    try {
        val data = Gson().toJson(value).takeUnless { it.isNullLike() }
            ?: throw NullPointerException("Value for $key is null")
        Result.Success(json.decodeFromString<T>(data))
    } catch (e: Exception) {
        Timber.e(e, "${e::class.simpleName} occurred while parsing snapshot data")
        Result.GenericError(e)
    }

/**
 * The node at reference as a flow of decoded values: every change while realtime is true, one value
 * otherwise. A missing reference or no connection gives one error; the listener is removed when the
 * collector stops.
 */
internal inline fun <reified T> FirebaseDBHelper.observeRealtimeData(
    reference: DatabaseReference?,
    realtime: Boolean = true
): Flow<Result<T>> = callbackFlow {
    var listener: ValueEventListener? = null
    if (reference == null) {
        trySend(Result.GenericError(message = "Data reference is null"))
        if (!realtime) close()
    } else if (!networkMonitor.isCurrentlyConnected()) {
        trySend(Result.GenericError(NoInternetException()))
        if (!realtime) close()
    } else {
        listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                trySend(snapshot.decodeValue<T>())
                if (!realtime) close()
            }

            override fun onCancelled(error: DatabaseError) {
                trySend(Result.GenericError(error.toException()))
                if (!realtime) close()
            }
        }
        if (realtime) reference.addValueEventListener(listener) else reference.addListenerForSingleValueEvent(listener)
    }
    awaitClose { listener?.let { reference?.removeEventListener(it) } }
}

/**
 * The node at reference read once.
 */
internal inline fun <reified T> FirebaseDBHelper.getData(reference: DatabaseReference?): Flow<Result<T>> =
    observeRealtimeData(reference, realtime = false)
