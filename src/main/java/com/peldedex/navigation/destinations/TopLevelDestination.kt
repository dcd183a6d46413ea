/*
 * Defines four top-level destinations, each pairing a display title with a raw Lottie animation
 * resource; @Keep retains the enum through code shrinking.
 */
package com.peldedex.navigation.destinations

import androidx.annotation.Keep
import androidx.annotation.RawRes
import com.obbetia.designsystem.R

@Keep
enum class TopLevelDestination(val title: String = "", @RawRes val lottie: Int) {
    HOME(title = "Home", lottie = R.raw.nav_home),
    CI(title = "Charge", lottie = R.raw.nav_ci),
    SUPPORT(title = "Support", lottie = R.raw.nav_support),
    ACCOUNT(title = "Account", lottie = R.raw.nav_account)
}
