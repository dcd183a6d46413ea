/*
 * Adapts a NavHostController into a () -> Unit callback that calls navigateToDocumentGraph each
 * time it runs.
 */
package com.peldedex.navigation

import androidx.navigation.NavHostController
import com.obbetia.home.navigation.navigateToDocumentGraph

class NavigateToDocumentGraph(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigateToDocumentGraph()
    }
}
