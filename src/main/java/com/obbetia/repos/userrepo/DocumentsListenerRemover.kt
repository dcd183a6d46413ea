/*
 * Cleanup callback that detaches a Firebase value listener from its reference when a callback flow
 * closes. Because it is a () -> Unit, it can be handed straight to awaitClose.
 */
package com.obbetia.repos.userrepo

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref
import timber.log.Timber

class DocumentsListenerRemover(
    private val listener: Ref.ObjectRef<ValueEventListener?>,
    private val reference: DatabaseReference?,
) : () -> Unit {
    override operator fun invoke() {
        Timber.d("Listener Removed")
        // The box is read when the remover runs, so it sees whatever listener was stored after
        // construction. An empty box or a null reference leaves only the log line.
        if (listener.element != null) {
            listener.element?.let { value ->
                reference?.removeEventListener(value)
            }
        }
    }
}
