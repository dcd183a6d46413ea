/*
 * Attaches a Tpms value listener to a Firebase reference, either for live updates or for one read,
 * and keeps the producer open until its channel closes. A null reference or a missing connection
 * sends one error and attaches nothing.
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

internal suspend fun ProducerScope<Result<Scooter.Tpms>>.scooterTpmsProducer(
    observeData: DatabaseReference?,
    helper: FirebaseDBHelper,
    realtime: Boolean
) {
    // The holder stays empty unless a listener is attached, so the removal callback then does
    // nothing.
    val listener = Ref.ObjectRef<ValueEventListener?>()
    if (observeData == null) trySend(Result.GenericError(null, "Data reference is null"))
    else {
        if (helper.networkMonitor.isCurrentlyConnected()) {
            listener.element = ScooterTpmsValueListener(this)
            Timber.d("Listener Added")
            if(realtime) observeData.addValueEventListener(listener.element!!)
            else observeData.addListenerForSingleValueEvent(listener.element!!)
        } else trySend(Result.GenericError(NoInternetException()))
    }
    // Suspends until the collector cancels or the channel closes, then detaches the listener.
    awaitClose(ScooterTpmsRemoveListener(listener, observeData))
}
