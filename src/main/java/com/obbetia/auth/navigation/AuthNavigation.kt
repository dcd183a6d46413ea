/*
 * Builds the nested authentication navigation graph and the NavController helpers that move
 * between its screens. Each helper builds a route from a Screen.Auth entry, filling its arguments
 * through createRoute, and the matching composable in authGraph reads those same arguments back
 * out of the back stack entry by name. Screen destinations never navigate on their own; they get
 * lambdas from authGraph, which the caller is expected to wire to these helpers. Enum-like
 * arguments travel as their integer value and are rebuilt with find on arrival.
 */
package com.obbetia.auth.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.obbetia.auth.navigation.destinations.AddOrUpdateScreenDestination
import com.obbetia.auth.navigation.destinations.EmailLoginScreenDestination
import com.obbetia.auth.navigation.destinations.MultipleEmailFoundScreenDestination
import com.obbetia.auth.navigation.destinations.NumberLoginScreenDestination
import com.obbetia.auth.navigation.destinations.OTPScreenDestination
import com.obbetia.auth.navigation.destinations.SignupScreenDestination
import com.obbetia.auth.ui.otp.OTPViewModel
import com.obbetia.common.datastore.models.OtpRequesterType
import com.obbetia.common.datastore.models.ScreenType
import com.obbetia.navigation.Screen

/**
 * Route of the nested graph itself, so callers can navigate to or pop the whole auth flow as one
 * unit.
 */
const val AUTH_GRAPH_ROUTE_PATTERN = "AUTH_GRAPH"

/**
 * Passing null keeps NavController's default behaviour, while callers can supply options such as
 * popUpTo when entering login from elsewhere.
 */
fun NavController.navigateToNumberLoginScreen(navOptions: NavOptions? = null) {
    this.navigate(route = Screen.Auth.NumberLogin.route, navOptions)
}

/**
 * launchSingleTop stops a second EmailLogin entry stacking on top of an existing one, and
 * restoreState = false means any previously saved state for this route is not brought back.
 */
fun NavController.navigateToEmailLoginScreen() {
    this.navigate(Screen.Auth.EmailLogin.route) {
        launchSingleTop = true
        restoreState = false
    }
}

/**
 * The requester type is sent as its integer value because the OTP composable declares that
 * argument as NavType.IntType; a string here would not match.
 */
fun NavController.navigateToOTPScreen(otpRequesterValue: String, otpRequesterType: OtpRequesterType) {
    this.navigate(Screen.Auth.OTPScreen.createRoute(otpRequesterValue, otpRequesterType.value)) {
        launchSingleTop = true
    }
}

fun NavController.navigateToMultipleEmailFoundScreen(multipleEmailLinkedNumber: String) {
    this.navigate(Screen.Auth.MultipleEmailFoundScreen.createRoute(multipleEmailLinkedNumber)) {
        launchSingleTop = true
    }
}

fun NavController.navigateToSignupScreen(signupRequesterValue: String) {
    this.navigate(Screen.Auth.SignupScreen.createRoute(signupRequesterValue)) {
        launchSingleTop = true
    }
}

/**
 * screenType.value fills the IntType argument named screenType, which the AddOrUpdate composable
 * converts back with ScreenType.find.
 */
fun NavController.navigateToAddUpdateScreen(screenType: ScreenType) {
    this.navigate(Screen.Auth.AddOrUpdate.createRoute(screenType.value)) {
        launchSingleTop = true
    }
}

/**
 * All navigation decisions are delegated to these lambdas, so the graph has no NavController of
 * its own and each screen only receives the callbacks it uses.
 */
fun NavGraphBuilder.authGraph(
    onBackClickToNumberLogin: () -> Unit,
    onBackClick: () -> Unit,
    onEmailLoginClick: () -> Unit,
    onOTPRequested: (String, OtpRequesterType) -> Unit,
    onMultipleEmailFound: (String) -> Unit,
    onSignup: (String) -> Unit,
    onHomeNavigation: () -> Unit,
    logout: () -> Unit,
) {
    // NumberLogin is the start destination, so navigating to AUTH_GRAPH_ROUTE_PATTERN lands there
    // first.
    navigation(
        startDestination = Screen.Auth.NumberLogin.route,
        route = AUTH_GRAPH_ROUTE_PATTERN,
    ) {
        composable(
            route = Screen.Auth.NumberLogin.route,
            deepLinks = listOf(navDeepLink { uriPattern = Screen.Auth.NumberLogin.deepLink }),
        ) {
            NumberLoginScreenDestination(
                onBackClick,
                onEmailLoginClick,
                onMultipleEmailFound,
                onSignup,
                onOTPRequested,
            )
        }

        composable(
            route = Screen.Auth.EmailLogin.route,
            deepLinks = listOf(navDeepLink { uriPattern = Screen.Auth.EmailLogin.deepLink }),
        ) {
            EmailLoginScreenDestination(
                onBackClick,
                onBackClickToNumberLogin,
                onSignup,
                onOTPRequested,
            )
        }

        composable(
            route = Screen.Auth.OTPScreen.route,
            arguments = listOf(
                navArgument("otpRequesterValue") { type = NavType.StringType },
                navArgument("otpRequesterType") { type = NavType.IntType },
            ),
            deepLinks = listOf(navDeepLink { uriPattern = Screen.Auth.OTPScreen.deepLink }),
        ) {
            // A missing value falls back to an empty string rather than failing.
            val otpRequesterValue = it.arguments?.getString("otpRequesterValue") ?: ""
            // getInt returns a non-null Int, so this throw is reached only when the entry has no
            // arguments bundle at all.
            val otpRequesterTypeValue = it.arguments?.getInt("otpRequesterType")
                ?: throw IllegalStateException("Incorrect Otp requester Type")
            // Passing the back stack entry scopes the OTPViewModel to this OTP entry, so it lives
            // as long as that entry stays on the stack.
            val viewModel: OTPViewModel = hiltViewModel(it)

            OTPScreenDestination(
                viewModel,
                otpRequesterValue,
                OtpRequesterType.find(otpRequesterTypeValue),
                onBackClick,
                onHomeNavigation,
                logout,
            )
        }

        composable(
            route = Screen.Auth.MultipleEmailFoundScreen.route,
            arguments = listOf(
                navArgument("multipleEmailLinkedNumber") { type = NavType.StringType },
            ),
            deepLinks = listOf(navDeepLink { uriPattern = Screen.Auth.MultipleEmailFoundScreen.deepLink }),
        ) {
            // Falls back to an empty string when the number argument is absent.
            val multipleEmailLinkedNumber = it.arguments?.getString("multipleEmailLinkedNumber") ?: ""
            MultipleEmailFoundScreenDestination(
                onBackClick,
                onOTPRequested,
                multipleEmailLinkedNumber,
            )
        }

        composable(
            route = Screen.Auth.SignupScreen.route,
            arguments = listOf(
                navArgument("signupRequesterValue") { type = NavType.StringType },
            ),
            deepLinks = listOf(navDeepLink { uriPattern = Screen.Auth.SignupScreen.deepLink }),
        ) {
            // Falls back to an empty string when the signup requester argument is absent.
            val signupRequesterValue = it.arguments?.getString("signupRequesterValue") ?: ""
            SignupScreenDestination(
                onBackClick,
                onOTPRequested,
                signupRequesterValue,
            )
        }

        composable(
            route = Screen.Auth.AddOrUpdate.route,
            arguments = listOf(
                navArgument("screenType") { type = NavType.IntType },
            ),
            deepLinks = listOf(navDeepLink { uriPattern = Screen.Auth.AddOrUpdate.deepLink }),
        ) {
            // As with the OTP type, the exception is reached only when the arguments bundle itself
            // is null.
            val screenType = it.arguments?.getInt("screenType")
                ?: throw IllegalStateException("Incorrect Otp requester Type")
            AddOrUpdateScreenDestination(
                ScreenType.find(screenType),
                onBackClick,
                onOTPRequested,
            )
        }
    }
}
