/*
 * Builds the navigation action from the search-places screen to the edit-profile holder and packs
 * one AddressType into its argument bundle. The outer class cannot be constructed, so the
 * companion factory is the only way to get the action. Each read of arguments creates a new
 * Bundle, and the action id is fixed for every instance.
 */
package com.obbetia.vehicleservice.ui.searchPlaces

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.obbetia.common.datastore.models.AddressType
import com.obbetia.vehicleservice.R

import java.io.Serializable

class SearchPlacesFragmentDirections private constructor() {
  private data class ActionSearchPlacesFragmentToEditProfileHolderFragment(
    val addressType: AddressType
  ) : NavDirections {
    override val actionId: Int = R.id.action_search_places_fragment_to_edit_profile_holder_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the AddressType class, not on the value, so every call takes the same
        // branch. An enum AddressType is Serializable and lands in the second branch, unless it is
        // also Parcelable.
        if (Parcelable::class.java.isAssignableFrom(AddressType::class.java)) {
          result.putParcelable("addressType", this.addressType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddressType::class.java)) {
          result.putSerializable("addressType", this.addressType as Serializable)
        } else {
          // This is reached only if AddressType is neither Parcelable nor Serializable, and it
          // fails when arguments is first read.
          throw UnsupportedOperationException("${AddressType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionSearchPlacesFragmentToEditProfileHolderFragment(addressType: AddressType): NavDirections =
        ActionSearchPlacesFragmentToEditProfileHolderFragment(addressType)
  }
}
