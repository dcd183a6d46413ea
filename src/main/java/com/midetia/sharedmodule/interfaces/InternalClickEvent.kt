package com.midetia.sharedmodule.interfaces

interface InternalClickEvent {
    /**
     * Reports a click that carries no data.
     */
    fun OnClickEvent()
}
