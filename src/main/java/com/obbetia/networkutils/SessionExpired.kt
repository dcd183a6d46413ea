package com.obbetia.networkutils

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

private val _sessionExpiredFlow = MutableStateFlow(false)

/**
 * True once a request was answered 401 (or the web view reported "unauthorized"), until
 * [resetSessionExpired] is called after the user is sent back to onboarding.
 */
val sessionExpiredFlow: StateFlow<Boolean> = _sessionExpiredFlow.asStateFlow()

@JvmName("currentSessionExpiredFlow")
fun getSessionExpiredFlow(): StateFlow<Boolean> = sessionExpiredFlow

fun sessionExpired() {
    _sessionExpiredFlow.value = true
}

fun resetSessionExpired() {
    _sessionExpiredFlow.value = false
}
