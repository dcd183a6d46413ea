/*
 * Builds the navigation action that leads from the pwa holder screen to the trip planner holder
 * screen. Callers get a NavDirections from the companion factory. Each read of its arguments packs
 * the three values into a new Bundle under fixed keys, choosing Parcelable or Serializable storage
 * for each type.
 */
package com.obbetia.vehicleservice.ui.destinationHolders

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obbetia.navigation.models.FlowType
import com.obbetia.navigation.models.LocationType
import com.obbetia.vehicleservice.R
import java.io.Serializable

public class PwaHolderFragmentDirections private constructor() {
  private data class ActionPwaHolderFragmentToTripPlannerHolderFragment(
    public val showTripPlanner: Boolean,
    public val locationType: LocationType,
    public val flowType: FlowType
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_pwa_holder_fragment_to_trip_planner_holder_fragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putBoolean("showTripPlanner", this.showTripPlanner)
        // The branch is chosen from LocationType's class, not from the value passed in; an enum
        // type falls to the Serializable branch.
        if (Parcelable::class.java.isAssignableFrom(LocationType::class.java)) {
          result.putParcelable("locationType", this.locationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LocationType::class.java)) {
          result.putSerializable("locationType", this.locationType as Serializable)
        } else {
          // Reached only if the type is neither Parcelable nor Serializable; the exception
          // surfaces when arguments is read, not when the action is created.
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
     * Returns the private data class as NavDirections, so two actions are equal when all three
     * values match.
     */
    public fun actionPwaHolderFragmentToTripPlannerHolderFragment(
      showTripPlanner: Boolean,
      locationType: LocationType,
      flowType: FlowType
    ): NavDirections = ActionPwaHolderFragmentToTripPlannerHolderFragment(showTripPlanner,
        locationType, flowType)
  }
}
