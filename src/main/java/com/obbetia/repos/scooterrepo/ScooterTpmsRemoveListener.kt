/*
 * Runs when a Tpms producer closes and detaches the stored listener from the reference. It does
 * nothing when the holder is empty or the reference is null.
 */
package com.obbetia.repos.scooterrepo

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref
import timber.log.Timber

class ScooterTpmsRemoveListener(
    private val listener: Ref.ObjectRef<ValueEventListener?>,
    private val observeData: DatabaseReference?
) : () -> Unit {
    override fun invoke() {
        Timber.d("Listener Removed")
        listener.element?.let { observeData?.removeEventListener(it) }
    }
}
