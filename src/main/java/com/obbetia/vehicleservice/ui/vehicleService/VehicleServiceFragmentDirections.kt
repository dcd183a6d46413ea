/*
 * Builds the navigation directions used to leave the vehicle service screen, one companion factory
 * per destination. A destination with no arguments gets an ActionOnlyNavDirections carrying only
 * its action id. The other two get a private data class that keeps the arguments and packs them
 * into a Bundle when `arguments` is read. The receiving screen must read them back under the same
 * string keys. Each enum-like argument type is stored as Parcelable or Serializable, whichever
 * interface a run-time reflection check finds it implements.
 */
package com.obbetia.vehicleservice.ui.vehicleService

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obbetia.common.datastore.models.PWAType
import com.obbetia.navigation.models.FlowType
import com.obbetia.navigation.models.LocationType
import com.obbetia.vehicleservice.R
import java.io.Serializable

/**
 * The private constructor prevents instances, so directions can only be obtained through the
 * companion functions.
 */
class VehicleServiceFragmentDirections private constructor() {
    /**
     * Being a data class, two directions built with equal url, pwaType and showTripPlanner compare
     * equal and share a hashCode.
     */
    private data class ActionVehicleServiceFragmentToPwaHolderFragment(
        val url: String,
        val pwaType: PWAType,
        val showTripPlanner: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_vehicle_service_fragment_to_pwa_holder_fragment

        /**
         * The cast warning is silenced because each cast only runs in the branch where
         * isAssignableFrom has already confirmed the interface.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read, so callers never share or mutate one
                // instance.
                val result = Bundle()
                result.putString("url", this.url)
                // Parcelable is tested before Serializable, so a type implementing both is stored
                // with putParcelable and must be read back as a parcelable.
                if (Parcelable::class.java.isAssignableFrom(PWAType::class.java)) {
                    result.putParcelable("pwaType", this.pwaType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PWAType::class.java)) {
                    result.putSerializable("pwaType", this.pwaType as Serializable)
                } else {
                    // The failure surfaces when `arguments` is read during navigation, not when
                    // the directions object is created.
                    throw UnsupportedOperationException(PWAType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("showTripPlanner", this.showTripPlanner)
                return result
            }
    }

    private data class ActionVehicleServiceFragmentToTripPlannerHolderFragment(
        val showTripPlanner: Boolean,
        val locationType: LocationType,
        val flowType: FlowType
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_vehicle_service_fragment_to_trip_planner_holder_fragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("showTripPlanner", this.showTripPlanner)
                // LocationType and FlowType are each checked on their own, in the same
                // Parcelable-then-Serializable order as pwaType.
                if (Parcelable::class.java.isAssignableFrom(LocationType::class.java)) {
                    result.putParcelable("locationType", this.locationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LocationType::class.java)) {
                    result.putSerializable("locationType", this.locationType as Serializable)
                } else {
                    throw
                    UnsupportedOperationException(LocationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(FlowType::class.java)) {
                    result.putParcelable("flowType", this.flowType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FlowType::class.java)) {
                    result.putSerializable("flowType", this.flowType as Serializable)
                } else {
                    // A failure here comes after showTripPlanner and locationType are already in
                    // the bundle, but the bundle is discarded with the exception.
                    throw UnsupportedOperationException(FlowType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * No arguments are needed for this destination, so only the action id is passed along.
         */
        fun actionVehicleServiceFragmentToVehicleServiceCityFragment():
                NavDirections = ActionOnlyNavDirections(R.id.action_vehicle_service_fragment_to_vehicle_service_city_fragment)

        /**
         * The return type is the NavDirections interface, which keeps the private data class
         * hidden from callers.
         */
        fun actionVehicleServiceFragmentToPwaHolderFragment(
            url: String,
            pwaType: PWAType,
            showTripPlanner: Boolean
        ): NavDirections =
                ActionVehicleServiceFragmentToPwaHolderFragment(url, pwaType, showTripPlanner)

        fun actionVehicleServiceFragmentToTripPlannerHolderFragment(
            showTripPlanner: Boolean,
            locationType: LocationType,
            flowType: FlowType
        ): NavDirections =
                ActionVehicleServiceFragmentToTripPlannerHolderFragment(showTripPlanner,
                        locationType, flowType)
    }
}
