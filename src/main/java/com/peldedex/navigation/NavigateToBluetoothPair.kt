/*
 * Adapts a NavController into a () -> Unit callback that calls navigateToBluetoothPair each time
 * it runs.
 */
package com.peldedex.navigation

import androidx.navigation.NavController
import com.obbetia.bluetooth.navigation.navigateToBluetoothPair

class NavigateToBluetoothPair(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigateToBluetoothPair()
    }
}
