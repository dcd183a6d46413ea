/*
 * Runs when a vehicle service producer closes and detaches the listener from the reference. The
 * secondary constructor copies a bare listener into a fresh holder at construction time, so a
 * listener assigned to the caller's variable later is not removed.
 */
package com.obbetia.repos.scooterrepo

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref
import timber.log.Timber

class ScooterVehicleServiceRemoveListener(
    private val listener: Ref.ObjectRef<ValueEventListener?>,
    private val observeData: DatabaseReference?
) : () -> Unit {
    /** For callers that hold the listener itself rather than a holder. */
    constructor(listener: ValueEventListener?, observeData: DatabaseReference?) :
        this(Ref.ObjectRef<ValueEventListener?>().also { it.element = listener }, observeData)

    override fun invoke() {
        Timber.d("Listener Removed")
        // A null listener or a null reference makes this call a no-op.
        listener.element?.let { observeData?.removeEventListener(it) }
    }
}
