/*
 * Adapts a NavController into a (String, String) -> Unit callback that passes the document name
 * and format, in that order, to navigateToDetailDocumentGraph.
 */
package com.peldedex.navigation

import androidx.navigation.NavController
import com.obbetia.home.navigation.navigateToDetailDocumentGraph

class NavigateToDetailDocumentGraph(
    private val navController: NavController
) : (String, String) -> Unit {
    override fun invoke(docName: String, docFormat: String) {
        navController.navigateToDetailDocumentGraph(
            docName,
            docFormat
        )
    }
}
