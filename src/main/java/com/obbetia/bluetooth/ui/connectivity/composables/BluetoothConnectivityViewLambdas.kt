/*
 * Provides a ready-made composable lambda that draws BluetoothConnectivityView with the contract's
 * initial state, a plain Modifier and an empty trailing lambda.
 */
package com.obbetia.bluetooth.ui.connectivity.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obbetia.bluetooth.ui.connectivity.ConnectivityContract

@Suppress("ktlint")
internal val initialConnectivityView: @Composable () -> Unit = {
  BluetoothConnectivityView(modifier = Modifier,
    state = ConnectivityContract.State.initialState) {}
}
