package com.obbetia.common.utils

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.StateFlow

/**
 * Results passed between fragment destinations through the back stack's saved state: a
 * destination sets a value for the one below it, which reads it as it comes back on top.
 */
fun <T> Fragment.getNavigationResult(key: String, initialValue: T): StateFlow<T>? =
    findNavController().currentBackStackEntry?.savedStateHandle?.getStateFlow(key, initialValue)

fun <T> Fragment.setNavigationResult(key: String, result: T) {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
}

fun Fragment.clearNavigationResult(key: String) {
    findNavController().currentBackStackEntry?.savedStateHandle?.remove<Any?>(key)
}
