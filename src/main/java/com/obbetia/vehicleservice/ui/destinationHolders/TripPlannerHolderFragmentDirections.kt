/*
 * Supplies the NavDirections for the two navigation actions that leave the trip planner holder
 * destination: one to the saved place screen and one to the edit profile holder. Callers use the
 * companion functions, which return the NavDirections interface while the data classes stay
 * private. A navigation controller reads actionId and arguments from the result. The private
 * constructor means the outer class is never instantiated and only groups these members. The
 * Bundle keys "isEditable", "source" and "addressType" must match the names the destinations read.
 */
package com.obbetia.vehicleservice.ui.destinationHolders

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obbetia.common.datastore.models.AddressType
import com.obbetia.common.datastore.models.SavedPlaceNavigation
import com.obbetia.vehicleservice.R
import java.io.Serializable

class TripPlannerHolderFragmentDirections private constructor() {
  private data class ActionTripPlannerHolderFragmentToSavedPlaceFragment(
    val isEditable: Boolean,
    val source: SavedPlaceNavigation
  ) : NavDirections {
    /**
     * The action id comes from the navigation resource, so the graph must define an action with
     * this id.
     */
    override val actionId: Int = R.id.action_trip_planner_holder_fragment_to_saved_place_fragment

    /**
     * This getter builds a new Bundle on each read. Any UnsupportedOperationException therefore
     * appears when the arguments are read, not when the direction is created.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isEditable", this.isEditable)
        // Parcelable is tried first, as in the args class, so a type that implements both
        // interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SavedPlaceNavigation::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SavedPlaceNavigation::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        } else {
          throw UnsupportedOperationException(SavedPlaceNavigation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Because this is a data class, two directions with the same addressType compare equal.
   */
  private data class ActionTripPlannerHolderFragmentToEditProfileHolderFragment(
    val addressType: AddressType
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_trip_planner_holder_fragment_to_edit_profile_holder_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AddressType::class.java)) {
          result.putParcelable("addressType", this.addressType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddressType::class.java)) {
          result.putSerializable("addressType", this.addressType as Serializable)
        } else {
          throw UnsupportedOperationException(AddressType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * The factory function hides the private class, so callers depend only on NavDirections.
     */
    fun actionTripPlannerHolderFragmentToSavedPlaceFragment(isEditable: Boolean,
        source: SavedPlaceNavigation): NavDirections =
        ActionTripPlannerHolderFragmentToSavedPlaceFragment(isEditable, source)

    fun
        actionTripPlannerHolderFragmentToEditProfileHolderFragment(addressType: AddressType): NavDirections
        = ActionTripPlannerHolderFragmentToEditProfileHolderFragment(addressType)
  }
}
