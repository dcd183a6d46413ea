package com.midetia.margarita

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Accessor form of the shared dispatcher, used by the request helpers that launch failure callbacks.
 */
fun getApplicationDispatcher(): CoroutineDispatcher = ApplicationDispatcher
