/*
 * Adapts a NavHostController into a () -> Unit callback that calls navigateToEditProfile each time
 * it runs.
 */
package com.peldedex.navigation

import androidx.navigation.NavHostController
import com.obbetia.account.navigation.navigateToEditProfile

class NavigateToEditProfile(
    private val navController: NavHostController
) : () -> Unit{
    override fun invoke() {
        navController.navigateToEditProfile()
    }
}
