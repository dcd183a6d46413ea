/*
 * Offers the main, IO and default dispatchers as companion properties without an instance; it does
 * not implement DispatcherProvider and has no unconfined entry.
 */
package com.midetia.sharedmodule.data.dispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DispatchersProvider {
    companion object {

        /**
         * Kotlin's lazy is synchronized by default, so each dispatcher is read once on first
         * access and then cached.
         */
        private val mainLazy = lazy { Dispatchers.Main }
        private val ioLazy = lazy { Dispatchers.IO }
        private val defaultLazy = lazy {  Dispatchers.Default }

        val main: CoroutineDispatcher get() = mainLazy.value
        val io: CoroutineDispatcher get() = ioLazy.value
        val default: CoroutineDispatcher get() = defaultLazy.value
    }
}
