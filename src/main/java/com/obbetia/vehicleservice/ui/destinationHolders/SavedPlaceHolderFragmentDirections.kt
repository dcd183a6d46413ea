/*
 * Builds the two navigation actions leaving the saved-place holder screen, one to an add-place
 * destination and one to a trip-planner holder. Callers reach them only through the companion
 * factories, which return NavDirections backed by private data classes, so each action id stays
 * tied to its argument set. The arguments Bundle is rebuilt on every read of the property, writing
 * each object-typed value as Parcelable when its class implements it, else as Serializable, and
 * throwing UnsupportedOperationException when it is neither. Being data classes, two directions
 * with equal arguments compare equal.
 */
package com.obbetia.vehicleservice.ui.destinationHolders

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obbetia.common.datastore.models.AddPlaceNavigation
import com.obbetia.common.datastore.models.SavedPlaceActionType
import com.obbetia.common.datastore.models.SavedPlaceType
import com.obbetia.navigation.models.FlowType
import com.obbetia.navigation.models.LocationType
import com.obbetia.vehicleservice.R
import java.io.Serializable

/**
 * The private constructor means no instance is ever made; only the companion functions are used.
 */
class SavedPlaceHolderFragmentDirections private constructor() {
  /**
   * Of its four arguments only savedPlaceKey may be null, and it defaults to null when the caller
   * leaves it out.
   */
  private data class ActionSavedPlaceFragmentToAddPlaceFragment(
    val savedPlaceType: SavedPlaceType,
    val savedPlaceActionType: SavedPlaceActionType,
    val navigationFrom: AddPlaceNavigation,
    val savedPlaceKey: String? = null
  ) : NavDirections {
    /**
     * The navigation controller finds the destination through this resource id, so it must match
     * an action in the navigation graph.
     */
    override val actionId: Int = R.id.action_saved_place_fragment_to_add_place_fragment

    /**
     * Each read builds a fresh Bundle, so changes a receiver makes to one Bundle never show up in
     * a later read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SavedPlaceType::class.java)) {
          result.putParcelable("savedPlaceType", this.savedPlaceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SavedPlaceType::class.java)) {
          result.putSerializable("savedPlaceType", this.savedPlaceType as Serializable)
        } else {
          throw UnsupportedOperationException(SavedPlaceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SavedPlaceActionType::class.java)) {
          result.putParcelable("savedPlaceActionType", this.savedPlaceActionType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SavedPlaceActionType::class.java)) {
          result.putSerializable("savedPlaceActionType", this.savedPlaceActionType as Serializable)
        } else {
          throw UnsupportedOperationException(SavedPlaceActionType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(AddPlaceNavigation::class.java)) {
          result.putParcelable("navigationFrom", this.navigationFrom as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddPlaceNavigation::class.java)) {
          result.putSerializable("navigationFrom", this.navigationFrom as Serializable)
        } else {
          throw UnsupportedOperationException(AddPlaceNavigation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // putString accepts null, so a missing savedPlaceKey is still written under its key; the
        // receiver sees the key present with a null value instead of an absent key.
        result.putString("savedPlaceKey", this.savedPlaceKey)
        return result
      }
  }

  /**
   * All three arguments are required, and the Boolean is written directly while the two type
   * values go through the interface checks.
   */
  private data class ActionSavedPlaceFragmentToTripPlannerHolderFragment(
    val showTripPlanner: Boolean,
    val locationType: LocationType,
    val flowType: FlowType
  ) : NavDirections {
    override val actionId: Int = R.id.action_saved_place_fragment_to_trip_planner_holder_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showTripPlanner", this.showTripPlanner)
        if (Parcelable::class.java.isAssignableFrom(LocationType::class.java)) {
          result.putParcelable("locationType", this.locationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LocationType::class.java)) {
          result.putSerializable("locationType", this.locationType as Serializable)
        } else {
          throw UnsupportedOperationException(LocationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // FlowType is checked on its own after LocationType, so an exception names whichever
        // declared class first fails both checks.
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

  companion object {
    /**
     * The default null for savedPlaceKey lets callers omit it, for example when no existing place
     * is being referred to.
     */
    fun actionSavedPlaceFragmentToAddPlaceFragment(
      savedPlaceType: SavedPlaceType,
      savedPlaceActionType: SavedPlaceActionType,
      navigationFrom: AddPlaceNavigation,
      savedPlaceKey: String? = null
    ): NavDirections = ActionSavedPlaceFragmentToAddPlaceFragment(savedPlaceType, savedPlaceActionType, navigationFrom, savedPlaceKey)

    /**
     * Unlike the add-place factory, this one has no defaults, so every call must pass all three
     * values.
     */
    fun actionSavedPlaceFragmentToTripPlannerHolderFragment(
      showTripPlanner: Boolean,
      locationType: LocationType,
      flowType: FlowType
    ): NavDirections =
        ActionSavedPlaceFragmentToTripPlannerHolderFragment(showTripPlanner, locationType,
        flowType)
  }
}
