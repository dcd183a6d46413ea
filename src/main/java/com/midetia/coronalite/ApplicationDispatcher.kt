package com.midetia.coronalite

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Lower-case name under which the request code reaches the shared dispatcher.
 */
val applicationDispatcher: CoroutineDispatcher
    get() = ApplicationDispatcher
