/*
 * Cleanup action, callable as a plain function, that removes a Firebase value listener from its
 * reference.
 */
package com.obbetia.repos.scooterrepo

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * Reads the listener through a Ref.ObjectRef holder, so it can be assigned after this object is
 * created.
 */
class ScooterAppRemoveListener(
    private val listener: Ref.ObjectRef<ValueEventListener?>,
    private val reference: DatabaseReference?
) : () -> Unit {
    /** For callers that hold the listener itself rather than a holder. */
    constructor(listener: ValueEventListener?, reference: DatabaseReference?) :
        this(Ref.ObjectRef<ValueEventListener?>().also { it.element = listener }, reference)

    override fun invoke() {
        Timber.d("Listener Removed")
        // Does nothing while the holder is empty or the reference is null.
        listener.element?.let {
            reference?.removeEventListener(it)
        }
    }
}
