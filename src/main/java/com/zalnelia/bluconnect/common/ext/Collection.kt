/*
 * Recovers the mutable type behind a read-only Set or StateFlow by a safe cast, giving null when
 * the cast fails.
 */
package com.zalnelia.bluconnect.common.ext

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

fun <T> Set<T>.asMutableSet(): MutableSet<T>? = this as? MutableSet<T>
fun <T> StateFlow<T>.asMutableStateFlow(): MutableStateFlow<T>? = this as? MutableStateFlow<T>
