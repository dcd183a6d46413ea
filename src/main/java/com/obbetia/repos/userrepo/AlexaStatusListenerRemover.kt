/*
 * When invoked, detaches the listener held in the shared reference cell from the database
 * reference, and does nothing if either is null, as when no listener was attached.
 */
package com.obbetia.repos.userrepo

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref
import timber.log.Timber

internal class AlexaStatusListenerRemover(
    private val listener: Ref.ObjectRef<(ValueEventListener?)>,
    private val observeData: DatabaseReference?
) : () -> Unit {
    override fun invoke() {
        Timber.d("Listener Removed")
        listener.element?.let { listener ->
            observeData?.removeEventListener(
                listener
            )
        }
    }
}
