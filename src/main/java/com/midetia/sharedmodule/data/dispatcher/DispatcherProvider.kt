/*
 * Exposes four coroutine dispatchers as interface properties that implementations must supply.
 */
package com.midetia.sharedmodule.data.dispatcher

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    val main: CoroutineDispatcher
    val io: CoroutineDispatcher
    val default: CoroutineDispatcher
    val unconfined: CoroutineDispatcher
}
