/*
 * Builds the navigation directions that lead from the vehicle service map screen to two
 * destinations: a PWA holder and a trip planner holder. Callers get each direction from a
 * companion factory, which returns it typed only as NavDirections. The direction pairs a fixed
 * action id with its argument values. Each read of `arguments` packs those values into a new
 * Bundle under fixed string keys. The key names must match the argument names the destination
 * reads back.
 */
package com.obbetia.vehicleservice.ui.vehicleServiceMap

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obbetia.common.datastore.models.PWAType
import com.obbetia.navigation.models.FlowType
import com.obbetia.navigation.models.LocationType
import com.obbetia.vehicleservice.R
import java.io.Serializable

/**
 * The private constructor blocks instances, so the companion factories are the only way in.
 */
public class VehicleServiceMapFragmentDirections private constructor() {
  private data class ActionVehicleServiceMapFragmentToPwaHolderFragment(
    public val url: String,
    public val pwaType: PWAType,
    public val showTripPlanner: Boolean,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_vehicle_service_map_fragment_to_pwa_holder_fragment

    /**
     * A new Bundle is built on every read, so changing the returned Bundle does not affect this
     * direction or later reads.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        // The check runs on the declared class, not on the instance. A Kotlin enum is Serializable
        // through java.lang.Enum, so it takes the second branch. A type that is neither Parcelable
        // nor Serializable fails here with UnsupportedOperationException when the Bundle is built,
        // not when the direction is created.
        if (Parcelable::class.java.isAssignableFrom(PWAType::class.java)) {
          result.putParcelable("pwaType", this.pwaType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PWAType::class.java)) {
          result.putSerializable("pwaType", this.pwaType as Serializable)
        } else {
          throw UnsupportedOperationException(PWAType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("showTripPlanner", this.showTripPlanner)
        return result
      }
  }

  private data class ActionVehicleServiceMapFragmentToTripPlannerHolderFragment(
    public val showTripPlanner: Boolean,
    public val locationType: LocationType,
    public val flowType: FlowType,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_vehicle_service_map_fragment_to_trip_planner_holder_fragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("showTripPlanner", this.showTripPlanner)
        // Both locationType and flowType go through the same Parcelable-then-Serializable check.
        // Either one can throw, so no Bundle is returned unless both types qualify.
        if (Parcelable::class.java.isAssignableFrom(LocationType::class.java)) {
          result.putParcelable("locationType", this.locationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LocationType::class.java)) {
          result.putSerializable("locationType", this.locationType as Serializable)
        } else {
          throw UnsupportedOperationException(LocationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(FlowType::class.java)) {
          result.putParcelable("flowType", this.flowType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FlowType::class.java)) {
          result.putSerializable("flowType", this.flowType as Serializable)
        } else {
          throw UnsupportedOperationException(FlowType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * The parameter order here must match the data class constructor, because the arguments are
     * passed by position.
     */
    public fun actionVehicleServiceMapFragmentToPwaHolderFragment(
      url: String,
      pwaType: PWAType,
      showTripPlanner: Boolean,
    ): NavDirections = ActionVehicleServiceMapFragmentToPwaHolderFragment(url, pwaType,
        showTripPlanner)

    public fun actionVehicleServiceMapFragmentToTripPlannerHolderFragment(
      showTripPlanner: Boolean,
      locationType: LocationType,
      flowType: FlowType,
    ): NavDirections = ActionVehicleServiceMapFragmentToTripPlannerHolderFragment(showTripPlanner,
        locationType, flowType)
  }
}
