/*
 * Builds the navigation request from the edit-profile screen to the add-place screen. The
 * companion factory wraps its four arguments in a private data class that implements
 * NavDirections. That class's actionId names the navigation action. Its arguments getter packs the
 * values into a new Bundle each time it is read. Callers only ever see the NavDirections
 * interface, and the private constructor keeps the outer class from being instantiated.
 */
package com.obbetia.vehicleservice.ui.destinationHolders

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obbetia.common.datastore.models.AddPlaceNavigation
import com.obbetia.common.datastore.models.SavedPlaceActionType
import com.obbetia.common.datastore.models.SavedPlaceType
import com.obbetia.vehicleservice.R
import java.io.Serializable

class EditProfileHolderFragmentDirections private constructor() {
  /**
   * As a data class, two requests with the same four values compare equal.
   */
  private data class ActionEditProfileFragmentToAddPlaceFragment(
    public val savedPlaceType: SavedPlaceType,
    public val savedPlaceActionType: SavedPlaceActionType,
    public val navigationFrom: AddPlaceNavigation,
    public val savedPlaceKey: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_edit_profile_fragment_to_add_place_fragment

    /**
     * The getter builds a new Bundle on every read, so changes to one returned Bundle never reach
     * later reads.
     */
    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Each typed value is stored under its parameter name: as Parcelable if its class
        // implements it, otherwise as Serializable. A Kotlin enum takes the Serializable branch.
        // If neither applies, reading arguments throws UnsupportedOperationException.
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
        // The key is written even when savedPlaceKey is null, so the Bundle always contains it.
        result.putString("savedPlaceKey", this.savedPlaceKey)
        return result
      }
  }

  public companion object {
    /**
     * Leaving out savedPlaceKey passes null.
     */
    public fun actionEditProfileFragmentToAddPlaceFragment(
      savedPlaceType: SavedPlaceType,
      savedPlaceActionType: SavedPlaceActionType,
      navigationFrom: AddPlaceNavigation,
      savedPlaceKey: String? = null,
    ): NavDirections = ActionEditProfileFragmentToAddPlaceFragment(savedPlaceType,
        savedPlaceActionType, navigationFrom, savedPlaceKey)
  }
}
