/*
 * Wraps a NavHostController as a plain () -> Unit callback that runs
 * navigateToAllAboutScooterScreenGraph on it each time it is called.
 */
package com.peldedex.navigation

import androidx.navigation.NavHostController
import com.obbetia.home.navigation.navigateToAllAboutScooterScreenGraph

class NavigateToAllAboutScooterScreenGraph(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigateToAllAboutScooterScreenGraph()
    }
}
