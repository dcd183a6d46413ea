/*
 * Registers a vehicle state listener on the reference and keeps the producer open until the
 * channel is closed, then removes the listener. A null reference or a missing connection sends one
 * error result and still waits for close.
 */
package com.obbetia.repos.scooterrepo

import com.obbetia.firebase.realtimedb.FirebaseDBHelper
import com.obbetia.networkutils.NoInternetException
import com.obbetia.networkutils.Result
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import timber.log.Timber

suspend fun ProducerScope<Result<String>>.collectVehicleState(
    reference: DatabaseReference?,
    helper: FirebaseDBHelper,
    realtime: Boolean,
) {
    // Created empty before branching so the remover always has a holder, even when no listener is
    // added.
    val listener: Ref.ObjectRef<ValueEventListener?> = Ref.ObjectRef()
    if (reference == null) trySend(Result.GenericError(errorMessage = "Data reference is null"))
    else if (helper.networkMonitor.isCurrentlyConnected()) {
        listener.element = VehicleStateValueListener(this)
        Timber.d("Listener Added")
        if (realtime) reference.addValueEventListener(listener.element!!)
        else reference.addListenerForSingleValueEvent(listener.element!!)
    } else trySend(Result.GenericError(NoInternetException()))
    awaitClose(VehicleStateListenerRemover(listener, reference))
}
