package com.obbetia.camera.media

/**
 * Wraps a value so it is consumed once, e.g. for one-shot observations that must not replay after
 * a configuration change.
 */
open class Event<out T>(private val content: T) {

    /**
     * Becomes true on the first successful get and never resets.
     */
    var hasBeenHandled = false
        private set // Allow external read but not write

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandledOrReturnNull(): T? {
        // The first call returns the content; every later call returns null, even if the content
        // itself is null.
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content
}
