/*
 * Sealed destinations carry a route and an optional deep link; withArgs turns its arguments into
 * encoded "/segment" text to append to a route, printing null as "null".
 */
package com.obbetia.navigation

import com.obbetia.common.utils.encode

sealed class NavGraph(open val route: String, val deepLink: String? = null) {

    data object ScooterNavigation : NavGraph(Route.SCOOTER_NAV_GRAPH_ROUTE) {
        override fun toString(): String = "ScooterNavigation"
    }

    fun withArgs(vararg args: Any?): String {
        return buildString {
            args.forEach { arg -> append("/${arg.toString().encode()}") }
        }
    }
}
