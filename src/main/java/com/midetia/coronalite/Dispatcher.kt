/*
 * Gives Dispatchers.IO a single top-level name for coroutine work.
 */
package com.midetia.coronalite

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

val ApplicationDispatcher: CoroutineDispatcher = Dispatchers.IO
