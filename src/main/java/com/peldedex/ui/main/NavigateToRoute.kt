package com.peldedex.ui.main

import androidx.navigation.NavOptions

/**
 * Navigate to route
 * @param route [String] - route which has to be navigate
 * @param navOptions [NavOptions] - Navigation options to be performed
 */
private fun MainActivity.navigateToRoute(route: String, navOptions: NavOptions) {
    // When navController is null, the navigation is silently skipped.
    navController?.navigate(route, navOptions)
}
