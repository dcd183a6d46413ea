/*
 * Detaches a value listener from a database reference and can be called directly as a no-argument
 * function.
 */
package com.obbetia.repos.userrepo

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref
import timber.log.Timber

internal class ObserveRealtimeDataRemover(
    private val listener: Ref.ObjectRef<ValueEventListener?>,
    private val observeData: DatabaseReference?,
) : () -> Unit {
    override fun invoke() {
        removeListener()
    }

    fun removeListener() {
        Timber.d("Listener Removed")
        // The listener is read at call time, so it may be assigned after construction, and a null
        // one skips removal.
        listener.element?.let {
            observeData?.removeEventListener(it)
        }
    }
}
