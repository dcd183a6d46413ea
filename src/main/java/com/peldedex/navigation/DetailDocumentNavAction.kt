/*
 * Turns a controller into a two-string callback that forwards its arguments to the detail document
 * graph navigation, id first and category second.
 */
package com.peldedex.navigation

import androidx.navigation.NavController
import com.obbetia.home.navigation.navigateToDetailDocumentGraph

private class DetailDocumentNavAction(private val navController: NavController) : (String, String) -> Unit {
    override fun invoke(id: String, category: String) = navController.navigateToDetailDocumentGraph(id, category)
}
