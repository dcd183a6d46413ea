/*
 * Holds Compose-level app state: network status, navigation and bottom-bar flags. Offline status
 * comes from NetworkMonitor and is shared in the given coroutine scope. The current back-stack
 * destination maps to a TopLevelDestination, which decides whether the bottom bar shows. Two flags
 * are private MutableStateFlows, set through plain functions and read as Compose state by
 * composable getters. Top-level navigation pops to Home with saved state so tabs keep their own
 * stacks.
 */
package com.peldedex.ui.ather

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.navOptions
import com.obbetia.account.navigation.navigateToAccountGraph
import com.obbetia.ci.navigation.navigateToCIGraph
import com.obbetia.home.navigation.navigateToHomeGraph
import com.obbetia.navigation.Screen
import com.obbetia.networkutils.NetworkMonitor
import com.obbetia.networkutils.getSessionExpiredFlow
import com.obbetia.support.navigation.navigateToSupport
import com.peldedex.navigation.destinations.TopLevelDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * isOffline starts false and stops collecting five seconds after its last subscriber leaves;
 * stateIn runs its sharing coroutine in coroutineScope.
 */
class AtherAppState(
    val navController: NavHostController,
    val coroutineScope: CoroutineScope,
    networkMonitor: NetworkMonitor,
) {
    /**
     * A [StateFlow] that holds the offline state of the device.
     */
    val isOffline =
        networkMonitor.isOnline()
            .map(Boolean::not)
            .stateIn(
                scope = coroutineScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = false,
            )

     /**
      * Lists every TopLevelDestination entry in declaration order.
      */
     val topLevelDestinations: List<TopLevelDestination> = TopLevelDestination.entries

     /**
      * Starts as an empty set and is exposed only through the read-only StateFlow type.
      */
     val topLevelDestinationsWithUnreadResources: StateFlow<Set<TopLevelDestination>> =
        MutableStateFlow(emptySet())


    /**
     * The current destination of the [NavHostController].
     */
    @Composable
    fun getCurrentDestination(): NavDestination? {
        // Delegating to back-stack state makes callers recompose whenever the top entry changes;
        // with no entry yet the result is null.
        val navBackStackEntry by navController.currentBackStackEntryAsState()
        return navBackStackEntry?.destination
    }

    /**
     * The current top-level destination of the [NavHostController].
     */
    @Composable
    private fun getCurrentTopLevelDestination(): TopLevelDestination? {
        val currentDestination = getCurrentDestination()
        // Matches exact route strings, so any other route, or a null destination, yields null.
        return when (currentDestination?.route) {
            Screen.Home.route -> TopLevelDestination.HOME
            Screen.CI.route -> TopLevelDestination.CI
            Screen.Support.route -> TopLevelDestination.SUPPORT
            Screen.Account.route -> TopLevelDestination.ACCOUNT
            else -> null
        }
    }

    /**
     * Determines whether the bottom bar should be shown.
     */
    val shouldShowBottomBar: Boolean
        /**
         * True only while one of the four top-level routes is current.
         */
        @Composable
        get() = getCurrentTopLevelDestination() != null

    /**
     * Starts false, so the bottom bar stays disabled until enableBottomBar(true) is called.
     */
    private val _enableBottomBar = MutableStateFlow<Boolean>(false)

    /**
     * Collecting inside a composable makes callers recompose when enableBottomBar pushes a new
     * value.
     */
    val enableBottomBar: Boolean
        @Composable
        get() = _enableBottomBar.collectAsState().value

    fun enableBottomBar(enable: Boolean) {
        _enableBottomBar.value = enable
    }

    /**
     * Starts false; written by showSendToScooter and read by the composable getter of the same
     * name.
     */
    private val _showSendToScooter = MutableStateFlow<Boolean>(false)

    val showSendToScooter: Boolean
        @Composable
        get() = _showSendToScooter.collectAsState().value

    fun showSendToScooter(enable: Boolean) {
        _showSendToScooter.value = enable
    }

    /**
     * Collects the session expiry flow as state, starting with false.
     */
    @Composable
    fun getSessionExpired(): State<Boolean> {
        // Reads false until the session-expired flow emits; collection stops when this call leaves
        // composition.
        return getSessionExpiredFlow().collectAsState(initial = false)
    }

    /**
     * Navigate to the selected top-level destination.
     */
    fun navigateToTopLevelDestination(topLevelDestination: TopLevelDestination) {
        // popUpTo Home with saveState keeps each tab's back stack, launchSingleTop avoids a
        // duplicate on reselecting the current tab, and restoreState brings a saved stack back.
        val topLevelNavOptions = navOptions {
            popUpTo(Screen.Home.route) {
                saveState = true
            }
            launchSingleTop = true
            restoreState = true
        }

        // Exhaustive over the enum, so a new TopLevelDestination entry needs a branch here.
        when (topLevelDestination) {
            TopLevelDestination.HOME -> navController.navigateToHomeGraph(topLevelNavOptions)
            TopLevelDestination.CI -> navController.navigateToCIGraph(topLevelNavOptions)
            TopLevelDestination.SUPPORT -> navController.navigateToSupport(topLevelNavOptions)
            TopLevelDestination.ACCOUNT -> navController.navigateToAccountGraph(topLevelNavOptions)
        }
    }
}
