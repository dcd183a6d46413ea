/*
 * Creates an AtherAppState that survives recomposition, defaulting to a composition-bound
 * coroutine scope and a remembered NavHostController.
 */
@file:JvmName("AtherAppStateKt")

package com.peldedex.ui.ather

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.obbetia.networkutils.NetworkMonitor
import kotlinx.coroutines.CoroutineScope

@Composable
fun rememberAtherAppState(
    networkMonitor: NetworkMonitor,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    navController: NavHostController = rememberNavController(),
): AtherAppState {
    // Keyed on all three inputs: a new controller, scope or monitor builds a fresh state,
    // otherwise the same instance and its flows are reused.
    return remember(navController, coroutineScope, networkMonitor) {
        AtherAppState(
            navController = navController,
            coroutineScope = coroutineScope,
            networkMonitor = networkMonitor,
        )
    }
}
