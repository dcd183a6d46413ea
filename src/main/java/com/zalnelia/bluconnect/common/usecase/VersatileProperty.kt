/*
 * Works like Property, but raw inputs pass through transform before being stored, while
 * onUpdateSecond stores an already-converted value; both paths share one equality check and one
 * observer.
 */
package com.zalnelia.bluconnect.common.usecase

abstract class VersatileProperty<InputT, OutputT>(initialValue: OutputT) {

    private var observer: PropertyObserver<OutputT>? = null

    var value: OutputT = initialValue
        private set


    fun onUpdate(value: InputT) {
        val transformedValue: OutputT = transform(value)
        update(transformedValue)
    }

    fun onUpdateSecond(value: OutputT) {
        update(value)
    }

    private fun update(value: OutputT) {
        if (this.value == value)
            return

        this.value = value
        this.observer?.onUpdate(value)
    }

    /**
     * Replaces any earlier observer and hands it the current value at once.
     */
    fun observe(observer: PropertyObserver<OutputT>) {
        this.observer = observer

        observer.onUpdate(value)
    }

    protected abstract fun transform(value: InputT): OutputT
}
