/*
 * Holds one value and pushes each real change to a single observer; equal updates are dropped, and
 * a later observe call replaces the earlier observer.
 */
package com.zalnelia.bluconnect.common.usecase

abstract class Property<T>(initialValue: T) {

    private var observer: PropertyObserver<T>? = null

    var value: T = initialValue


    fun onUpdate(value: T) {
        if (this.value == value)
            return

        this.value = value
        this.observer?.onUpdate(value)
    }

    fun observe(observer: PropertyObserver<T>) {
        this.observer = observer
        observer.onUpdate(value)
    }

}
