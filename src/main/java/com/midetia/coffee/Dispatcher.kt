/*
 * Shares the IO dispatcher under one name for coroutine work.
 */
package com.midetia.coffee

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

val ApplicationDispatcher: CoroutineDispatcher = Dispatchers.IO
