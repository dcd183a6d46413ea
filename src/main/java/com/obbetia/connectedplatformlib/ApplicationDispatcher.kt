package com.obbetia.connectedplatformlib

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Shared dispatcher for the library's network work.
 */
val applicationDispatcher: CoroutineDispatcher = Dispatchers.IO
