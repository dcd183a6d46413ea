/*
 * Fixes Dispatchers.IO as the app-level dispatcher for blocking background coroutines.
 */
package com.midetia.margarita

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

val ApplicationDispatcher: CoroutineDispatcher = Dispatchers.IO
