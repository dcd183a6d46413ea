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
 * Sends at most one error up front, then always suspends until the collector cancels.
 */
internal suspend fun ProducerScope<Result<User.Documents>>.observeRealtimeData(
    observeData: DatabaseReference?,
    helper: FirebaseDBHelper,
    realtime: Boolean,
) {
    // Starts empty so the remover has nothing to detach on the error paths.
    var listener = Ref.ObjectRef<ValueEventListener?>()
    if (observeData == null) {
        trySend(Result.GenericError(errorMessage = "Data reference is null"))
    } else if (helper.networkMonitor.isCurrentlyConnected()) {
        listener = Ref.ObjectRef<ValueEventListener?>().apply {
            element = DocumentsValueEventListener(this@observeRealtimeData)
            Timber.d("Listener Added")
        }
        if (realtime) {
            // Realtime keeps delivering on every change; otherwise only one snapshot is delivered.
            observeData.addValueEventListener(listener.element!!)
        } else {
            observeData.addListenerForSingleValueEvent(listener.element!!)
        }
    } else {
        trySend(Result.GenericError(NoInternetException()))
    }
    // Runs even after an error was sent, keeping the flow open until cancellation.
    awaitClose(DocumentsListenerRemover(listener, observeData))
}
