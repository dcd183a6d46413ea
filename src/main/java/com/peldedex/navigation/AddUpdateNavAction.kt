/*
 * Adapts a controller into a callback that takes a screen type and passes it unchanged to
 * navigateToAddUpdateScreen each time it runs.
 */
package com.peldedex.navigation

import androidx.navigation.NavController
import com.obbetia.auth.navigation.navigateToAddUpdateScreen
import com.obbetia.common.datastore.models.ScreenType

private class AddUpdateNavAction(private val navController: NavController) : (ScreenType) -> Unit {
    override fun invoke(screenType: ScreenType) = navController.navigateToAddUpdateScreen(screenType)
}
