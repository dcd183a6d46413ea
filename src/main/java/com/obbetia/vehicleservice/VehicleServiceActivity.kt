/*
 * Hosts the vehicle service navigation graph inside a Compose modal bottom sheet scaffold, and
 * lets fragments open a booking confirmation sheet over it. A fragment calls showBookBottomSheet
 * with a center name, a booking URL and its own screen type. These values are stored in fields and
 * the sheet is shown. When the user taps continue, the stored screen type picks which fragment's
 * directions navigate to the PWA holder with the stored URL. The coroutine scope, sheet state and
 * nav controller are assigned during composition, so showBookBottomSheet and onSupportNavigateUp
 * must run only after setContent has composed.
 */
package com.obbetia.vehicleservice

import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.obbetia.common.datastore.models.PWAType
import com.obbetia.common.utils.isMMIScooter
import com.obbetia.vehicleservice.databinding.ActivityVehicleServiceBinding
import com.obbetia.vehicleservice.ui.composable.ServiceHomeCardView
import com.obbetia.vehicleservice.ui.composable.VSModalBottomSheetScaffold
import com.obbetia.vehicleservice.ui.vehicleService.VehicleServiceFragmentDirections
import com.obbetia.vehicleservice.ui.vehicleService.VehicleServiceViewModel
import com.obbetia.vehicleservice.ui.vehicleServiceMap.VehicleServiceMapFragmentDirections
import com.obbetia.vehicleservice.utils.VehicleServiceScreenType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Activity that owns the booking sheet and the fragment host, with Hilt injecting into it through
 * the generated base class.
 */
@OptIn(ExperimentalMaterialApi::class)
@AndroidEntryPoint(AppCompatActivity::class)
class VehicleServiceActivity : Hilt_VehicleServiceActivity() {
    private val viewModel: VehicleServiceViewModel by viewModels()
    /**
     * Assigned inside setContent, so reading it before the first composition throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var coroutine: CoroutineScope
    private lateinit var sheetState: ModalBottomSheetState
    private lateinit var navController: NavController
    /**
     * Stays empty until showBookBottomSheet runs; the sheet callbacks always read the values
     * stored by the latest call.
     */
    private var serviceBookingUrl: String = ""
    private var serviceCenterName: String = ""
    /**
     * Chooses which fragment's generated directions onContinue uses, so it must name the fragment
     * that is currently shown.
     */
    private var screen: VehicleServiceScreenType = VehicleServiceScreenType.VEHICLE_SERVICE_LIST

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val density = LocalDensity.current
            coroutine = rememberCoroutineScope()
            // remember keeps one state across recompositions, so the instance stored in the field
            // is the same one the scaffold observes.
            sheetState = remember {
                // Returning false refuses any value change the sheet submits for confirmation.
                // Skipping the half-expanded state makes show() open the sheet fully.
                ModalBottomSheetState(
                    ModalBottomSheetValue.Hidden, density,
                    confirmValueChange = { false },
                    isSkipHalfExpanded = true
                )
            }
            // The content inflates the activity layout, and its update callback finds the
            // NavHostFragment, stores its controller and sets the vehicle service graph.
            VSModalBottomSheetScaffold(sheetState = sheetState,
                sheetContent = {
                    var onClose: () -> Unit = {
                        viewModel.logEventWithServiceCenterName(
                            "vs_book_popup_close_button_clicked", serviceCenterName
                        )
                        coroutine.launch { sheetState.hide() }
                    }
                    var onContinue: () -> Unit = {
                        viewModel.logEventWithServiceCenterName(
                            "vs_book_popup_continue_button_clicked", serviceCenterName
                        )
                        coroutine.launch { sheetState.hide() }

                        when (screen) {
                            // The action id belongs to this fragment, so navigate throws if
                            // another destination is current when continue is tapped.
                            VehicleServiceScreenType.VEHICLE_SERVICE_LIST -> {
                                // The third argument is true unless the selected scooter is an MMI
                                // scooter.
                                val action =
                                    VehicleServiceFragmentDirections.actionVehicleServiceFragmentToPwaHolderFragment(
                                        serviceBookingUrl, PWAType.SERVICE_DETAILS,
                                        !viewModel.sessionManager.getUserSession().selectedScooter.isMMIScooter()
                                    )
                                findNavController(R.id.nav_host_fragment).navigate(action)
                            }

                            // Same target as the list case, but it is reached through the map
                            // fragment's own action.
                            VehicleServiceScreenType.VEHICLE_SERVICE_MAP -> {
                                val action =
                                    VehicleServiceMapFragmentDirections.actionVehicleServiceMapFragmentToPwaHolderFragment(
                                        serviceBookingUrl, PWAType.SERVICE_DETAILS,
                                        !viewModel.sessionManager.getUserSession().selectedScooter.isMMIScooter()
                                    )
                                findNavController(R.id.nav_host_fragment).navigate(action)
                            }
                        }

                    }
                    ServiceHomeCardView(
                        closeButtonClicked = onClose,
                        continueButtonClicked = onContinue,
                    )
                },
                content = { paddingValues ->
                    AndroidViewBinding(ActivityVehicleServiceBinding::inflate,
                        update = {
                            val navHostFragment =
                                supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                            navController = navHostFragment.navController
                            navController.setGraph(R.navigation.vehicle_service_nav_graph)
                        }
                    )
                })
        }
    }

    fun showBookBottomSheet(
        serviceCenterName: String,
        serviceBookingUrl: String,
        screenType: VehicleServiceScreenType
    ) {
        // Shows the sheet and stores the values its close and continue handlers will read.
        coroutine.launch { sheetState.show() }
        this.serviceBookingUrl = serviceBookingUrl
        this.serviceCenterName = serviceCenterName
        this.screen = screenType
    }

    override fun onSupportNavigateUp(): Boolean {
        // Moves up within the fragment graph first and falls back to the default behaviour when
        // the controller cannot go up, for example at the start destination.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }
}
