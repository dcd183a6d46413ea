/*
 * Bridges a Kotlin lambda to a LiveData Observer and passes each changed value straight to that
 * lambda.
 */
package com.obbetia.vehicleservice.ui.vehicleService

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

private class VehicleServiceObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function(value)
    /**
     * Equality and hashCode both follow the wrapped function, so two wrappers around one lambda
     * compare equal, including in hashed collections.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*>
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
    }
    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
