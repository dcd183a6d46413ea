package com.zalnelia.bluconnect.common.usecase

/**
 * The caller-facing observer of a Property.
 */
fun interface PropertyObserver<T> {
    fun onUpdate(value: T)
}
