/*
 * Reports whether a route is on the back stack, which getBackStackEntry signals by throwing
 * IllegalArgumentException.
 */
package com.obbetia.navigation.utils

import androidx.navigation.NavController

fun NavController.isRouteInBackStack(route: String): Boolean {
    return try {
        this.getBackStackEntry(route)
        true
    } catch (e: IllegalArgumentException) {
        false
    }
}
