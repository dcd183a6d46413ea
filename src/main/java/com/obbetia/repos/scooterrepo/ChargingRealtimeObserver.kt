/*
 * Bridges a database reference into a producer scope of charging results. With a reference and a
 * live connection it attaches a ChargingValueEventListener, either for continuous updates or for
 * one read; otherwise it sends a single GenericError. On every path it then suspends in awaitClose
 * until the consumer cancels, and detaches the listener through ChargingListenerRemover.
 */
package com.obbetia.repos.scooterrepo

import com.obbetia.common.datastore.models.Scooter
import com.obbetia.firebase.realtimedb.FirebaseDBHelper
import com.obbetia.networkutils.NoInternetException
import com.obbetia.networkutils.Result
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import timber.log.Timber

suspend fun ProducerScope<Result<Scooter.Charging>>.observeChargingRealtime(
    observeData: DatabaseReference?,
    fbDbHelper: FirebaseDBHelper,
    realtime: Boolean
) {
    // Mutable holder shared with the remover; it stays null on both error paths, so the remover
    // then detaches nothing.
    val listener = Ref.ObjectRef<ValueEventListener?>()
    if (observeData == null) {
        trySend(Result.GenericError(errorMessage = "Data reference is null"))
    } else {
        if (fbDbHelper.networkMonitor.isCurrentlyConnected()) {
            val valueEventListener = ChargingValueEventListener(this)
            listener.element = valueEventListener
            Timber.d("Listener Added")
            if (realtime) {
                observeData.addValueEventListener(valueEventListener)
            } else {
                observeData.addListenerForSingleValueEvent(valueEventListener)
            }
        } else trySend(Result.GenericError(NoInternetException()))
    }
    // Without awaitClose the producer would finish at once and close the channel before any
    // callback could deliver data.
    awaitClose { ChargingListenerRemover(listener, observeData).invoke() }
}
