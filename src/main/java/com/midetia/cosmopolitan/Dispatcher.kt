package com.midetia.cosmopolitan

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Shared dispatcher for the module's background work, backed by [Dispatchers.IO].
 */
private val ApplicationDispatcher: CoroutineDispatcher = Dispatchers.IO

/**
 * Gives callers a single accessor for the dispatcher while the backing value stays private.
 */
fun getApplicationDispatcher() = ApplicationDispatcher
