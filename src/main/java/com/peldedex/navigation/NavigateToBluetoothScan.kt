/*
 * Adapts a NavController into a () -> Unit callback that calls navigateToBluetoothScan each time
 * it runs.
 */
package com.peldedex.navigation

import androidx.navigation.NavController
import com.obbetia.bluetooth.navigation.navigateToBluetoothScan

class NavigateToBluetoothScan(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigateToBluetoothScan()
    }
}
