/*
 * Registers a value listener that feeds Boolean results into this producer, then keeps the
 * producer open until it is closed or its collector cancels, at which point the listener is
 * removed. realtime picks continuous updates versus a single read, and a null reference or no
 * network yields one GenericError instead.
 */
package com.obbetia.repos.userrepo

import com.obbetia.firebase.realtimedb.FirebaseDBHelper
import com.obbetia.networkutils.NoInternetException
import com.obbetia.networkutils.Result
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import timber.log.Timber

internal suspend fun ProducerScope<Result<Boolean>>.observeRealtimeDataBody(
    observeData: DatabaseReference?,
    helper: FirebaseDBHelper,
    realtime: Boolean
) {

    // Shared with the remover so it can see the listener assigned below; it stays null when none
    // is attached.
    val listener = Ref.ObjectRef<ValueEventListener?>()

    if (observeData == null) {
        this.trySend(
            Result.GenericError(
                errorMessage = "Data reference is null"
            )
        )
    } else {
        if (helper.networkMonitor.isCurrentlyConnected()) {
            listener.element =
                AlexaStatusValueEventListener(this)
            Timber.d("Listener Added")
            if (realtime) {
                observeData.addValueEventListener(listener.element!!)
            } else {
                observeData.addListenerForSingleValueEvent(listener.element!!)
            }
        } else {
            this.trySend(
                Result.GenericError(
                    exception = NoInternetException()
                )
            )
        }
    }
    awaitClose(
        AlexaStatusListenerRemover(
            listener,
            observeData
        )
    )
}
