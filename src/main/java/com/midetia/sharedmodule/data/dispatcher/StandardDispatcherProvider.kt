/*
 * Implements DispatcherProvider by handing back the matching Dispatchers singletons. The empty
 * @Inject constructor lets an injection framework build it.
 */
package com.midetia.sharedmodule.data.dispatcher

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class StandardDispatcherProvider @Inject constructor() : DispatcherProvider {
    /**
     * Each getter reads the Dispatchers field on every access; nothing is cached here.
     */
    override val main: CoroutineDispatcher get() = Dispatchers.Main
    override val io: CoroutineDispatcher get() = Dispatchers.IO
    override val default: CoroutineDispatcher get() = Dispatchers.Default
    override val unconfined: CoroutineDispatcher get() = Dispatchers.Unconfined
}
