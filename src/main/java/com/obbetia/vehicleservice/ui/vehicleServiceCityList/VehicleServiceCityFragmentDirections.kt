/*
 * Builds the navigation action from the city fragment to the place search screen. The private
 * constructor leaves the companion factory as the only entry point.
 */
package com.obbetia.vehicleservice.ui.vehicleServiceCityList

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.obbetia.vehicleservice.R

class VehicleServiceCityFragmentDirections private constructor() {
    companion object {
        fun actionVehicleServiceCityFragmentToSearchPlacesFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_vehicle_service_city_fragment_to_search_places_fragment)
        }
    }
}
