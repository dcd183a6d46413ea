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

/**
 * Emits session data for a reference as a callback flow. Null references and offline state send
 * one error and then keep the channel open until the collector cancels.
 */
internal suspend fun ProducerScope<Result<User.SessionData>>.observeRealtimeData(
    observeData: DatabaseReference?,
    helper: FirebaseDBHelper,
    realtime: Boolean,
) {
    val listener = Ref.ObjectRef<ValueEventListener?>()
    if (observeData == null) {
        trySend(Result.GenericError(message = "Data reference is null"))
    } else {
        // Connectivity is checked only once at registration; later drops are not re-checked here.
        if (helper.networkMonitor.isCurrentlyConnected()) {
            ObserveRealtimeDataListener(this).also { listener.element = it }.run {
                Timber.d("Listener Added")
                // With realtime false the listener fires once, but the flow still stays open until
                // cancellation.
                if (realtime) observeData.addValueEventListener(this)
                else observeData.addListenerForSingleValueEvent(this)
            }
        } else trySend(Result.GenericError(NoInternetException()))
    }
    // awaitClose suspends until the channel closes, then detaches the listener so it does not
    // outlive the collector.
    ObserveRealtimeDataRemover(listener, observeData).let { awaitClose(it) }
}
