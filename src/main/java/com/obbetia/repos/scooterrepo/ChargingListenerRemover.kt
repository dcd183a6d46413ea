/*
 * Detaches a previously attached value listener from a database reference when invoked as a
 * function, logging the removal first.
 */
package com.obbetia.repos.scooterrepo

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref
import timber.log.Timber

class ChargingListenerRemover(
    private val listener: Ref.ObjectRef<ValueEventListener?>,
    private val observeData: DatabaseReference?
) : () -> Unit {
    override fun invoke() {
        Timber.d("Listener Removed")
        // Nothing is removed when the holder was never filled or the reference is null; the log
        // line is written either way.
        listener.element?.let { observeData?.removeEventListener(it) }
    }
}
