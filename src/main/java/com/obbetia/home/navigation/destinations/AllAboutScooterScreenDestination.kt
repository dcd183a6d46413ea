/*
 * Hosts the scooter-information screen in navigation. It takes a Hilt view model, hands the screen
 * its current view state and effect flow, and sends user events back through setEvent. Each
 * navigation effect becomes an action: Back calls the caller's callback, the manual effect opens a
 * fixed page in a browser, and the warranty effect navigates to the warranty screen on the given
 * NavController.
 */
package com.obbetia.home.navigation.destinations

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.obbetia.common.utils.openBrowser
import com.obbetia.home.navigation.navigateToWarrantyScreen
import com.obbetia.home.ui.vehicleScreen.allAboutScooter.AllAboutScooterContract
import com.obbetia.home.ui.vehicleScreen.allAboutScooter.AllAboutScooterViewModel
import com.obbetia.home.ui.vehicleScreen.allAboutScooter.composables.AllAboutScooterScreen

@Composable
fun AllAboutScooterScreenDestination(
    navController: NavController,
    onBackClick: () -> Unit
){
    // The cast requires the composition to be hosted by an Activity, which openBrowser then runs
    // on.
    val context = LocalContext.current as Activity
    val vm : AllAboutScooterViewModel = hiltViewModel()
    val state = vm.viewState.value
    val effects= vm.effect

    AllAboutScooterScreen(
        state = state,
        flow = effects,
        onEventSent = vm::setEvent,
        onNavigationRequested = {effect->
            when(effect){
                AllAboutScooterContract.Effect.Navigation.Back ->{
                    onBackClick()
                }
                AllAboutScooterContract.Effect.Navigation.VehicleManualClicked ->{
                    context.openBrowser("https://links.example/vehicle-manual")
                }
                AllAboutScooterContract.Effect.Navigation.WarrantyClicked ->{
                    navController.navigateToWarrantyScreen()
                }
            }
        }
    )
}
