/*
 * Shows a list of service-center cities and sends the user back to the vehicle service screen with
 * either the current location or a chosen city. onCreateView sets up the action bar and inflates
 * the binding, and onActivityCreated then attaches the click listener, starts the city fetch and
 * observes its result. The observer shows or dismisses a progress dialog and, on success, draws
 * the cities in a Compose view inside the binding. Both kinds of choice clear the back stack of
 * this screen, a map screen and a vehicle service screen before opening vehicle service again with
 * new arguments.
 */
package com.obbetia.vehicleservice.ui.vehicleServiceCityList

import androidx.fragment.app.Fragment
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.obbetia.common.datastore.models.Data
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.vehicleservice.R
import com.obbetia.vehicleservice.databinding.FragmentVehicleServiceCityBinding
import com.obbetia.vehicleservice.ui.composable.ServiceCenterCitiesListView
import com.obbetia.vehicleservice.utils.OnClick
import com.obbetia.vehicleservice.utils.Status
import com.obbetia.vehicleservice.utils.showProgress
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class VehicleServiceCityFragment : Hilt_VehicleServiceCityFragment() {

    lateinit var binding: com.obbetia.vehicleservice.databinding.FragmentVehicleServiceCityBinding

    private val viewModel: VehicleServiceCityViewModel by viewModels()
    /**
     * Holds the dialog from the latest LOADING state, so SUCCESS, ERROR and onPause can dismiss
     * it.
     */
    private var progressDialog: Dialog? = null

    companion object {
        fun newInstance() = VehicleServiceCityFragment()
    }

    private val onClickEventListener = object : OnClick {
        override fun onClickView(type: String) {

            if(type=="service_service_use_current_location"){

                logAnalyticEvent("VS_CURRENT_LOCATION_BUTTON_CLICKED")
                // The first pop leaves this screen. The two checks then pop a map screen and a
                // vehicle service screen only if each is on top, in that order. For a stack of
                // vehicle_service, map, this screen, all three are removed, so the navigate call
                // below adds just one new vehicle service screen.
                findNavController().popBackStack()

                if(findNavController().currentDestination?.id == R.id.vehicle_service_map_fragment){
                    findNavController().popBackStack()
                }

                if(findNavController().currentDestination?.id == R.id.vehicle_service_fragment){
                    findNavController().popBackStack()
                }

                val bundle = bundleOf(
                    "LocationType" to "CURRENT_LOCATION"
                )

                findNavController().navigate(R.id.vehicle_service_fragment, bundle)

            }

            else if(type=="service_service_search_clicked"){
                logAnalyticEvent("VS_SEARCH_CLICKED")
                // Unlike the location branch, this pops nothing, so this screen stays under the
                // search screen.
                val bundle = bundleOf("source" to "serviceBundle",
                    "showToolbar" to false
                )
                findNavController().navigate(R.id.search_places_fragment, bundle)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.search_location_vs)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setHomeButtonEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.show()

        // Must be assigned here, because onActivityCreated and the posted list code read the
        // lateinit binding and would throw if it were unset.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_vehicle_service_city, container, false
        )
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.onClick = onClickEventListener
        // The fetch is started before the observer is attached, and the observer is bound to the
        // view lifecycle, so its updates stop when the view is destroyed.
        viewModel.getServiceCenterCity()

        configureViewModel()

    }

    private fun configureViewModel() {
        viewModel.serviceCenterCities.observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        progressDialog?.dismiss()
                        // If either data level is null, the dialog is still dismissed but no list
                        // is drawn.
                        resource.data?.data?.let { data -> initializeData(data) }
                    }
                    Status.LOADING -> {
                        progressDialog = showProgress(requireActivity())
                    }
                    Status.ERROR -> {
                        progressDialog?.dismiss()
                    }
                }
            }
        }
    }

    private fun initializeData(listCity: List<Data>) {
        // Posted so the list layout has been measured before its height is read
        binding.cityListLayout.postDelayed({
            // Each successful result replaces the whole composition in this view with the new
            // list.
            binding.unlockCopilotBanner.copilotComposeView.setContent {
                AppTheme {

                    // remember keeps one lambda across recompositions. It clears the stack the
                    // same way as the current-location branch and passes the coordinates as
                    // strings with the city and state names.
                    val onCityClick = remember {
                        { city: Data ->
                            val event = hashMapOf(
                                "city_name" to city.city
                            )
                            logAnalyticEvent("VS_CITY_CLICKED", customParam = event)
                            findNavController().popBackStack()

                            if(findNavController().currentDestination?.id == R.id.vehicle_service_map_fragment){
                                findNavController().popBackStack()
                            }

                            if(findNavController().currentDestination?.id == R.id.vehicle_service_fragment){
                                findNavController().popBackStack()
                            }

                            val bundle = bundleOf("LocationType" to "SELECTED_LOCATION",
                                "latitude" to city.lat.toString(),
                                "longitude" to city.`long`.toString(),
                                "city_name" to city.city,
                                "state_name" to city.state)

                            findNavController().navigate(R.id.vehicle_service_fragment, bundle)
                        }
                    }

                    ServiceCenterCitiesListView(
                        serviceCenterLists = listCity,
                        viewHeight = binding.cityListLayout.height,
                        listItemClicked = onCityClick
                    )
                }
            }

        }, 10)
    }

    override fun onPause() {
        super.onPause()
        // Dismisses any open progress dialog so it does not stay on screen once this fragment is
        // paused.
        progressDialog?.dismiss()
    }
}
