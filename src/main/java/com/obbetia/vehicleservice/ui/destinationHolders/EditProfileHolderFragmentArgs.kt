/*
 * Carries the single required addressType argument of a navigation destination and converts it to
 * and from a Bundle or a SavedStateHandle under the key addressType. Writers store the value as
 * Parcelable when its class implements that, otherwise as Serializable, and throw
 * UnsupportedOperationException if neither applies. Readers cast it back and throw
 * IllegalArgumentException when the key is missing or holds null, so the key string must match on
 * both sides.
 */
package com.obbetia.vehicleservice.ui.destinationHolders

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obbetia.common.datastore.models.AddressType
import java.io.Serializable

data class EditProfileHolderFragmentArgs(
        val addressType: AddressType
) : NavArgs {
    /**
     * Silences the cast warning; the cast runs only after the matching isAssignableFrom check
     * succeeds at runtime.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried first, so a type implementing both is stored with putParcelable; an
        // enum goes through Serializable.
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

    /**
     * Writes the same key with the same branch order as toBundle, into a new SavedStateHandle.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AddressType::class.java)) {
            result.set("addressType", this.addressType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddressType::class.java)) {
            result.set("addressType", this.addressType as Serializable)
        } else {
            throw UnsupportedOperationException(AddressType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditProfileHolderFragmentArgs {
            // Assigned before the read so a Parcelable or Serializable addressType is resolved
            // with this class's loader.
            bundle.classLoader = EditProfileHolderFragmentArgs::class.java.classLoader
            val __addressType : AddressType?
            if (bundle.containsKey("addressType")) {
                if (Parcelable::class.java.isAssignableFrom(AddressType::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddressType::class.java)) {
                    // A value of another type under addressType fails this cast with
                    // ClassCastException.
                    __addressType = bundle.get("addressType") as AddressType?
                } else {
                    throw UnsupportedOperationException(AddressType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected because addressType is non-null.
                if (__addressType == null) {
                    throw IllegalArgumentException("Argument \"addressType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"addressType\" is missing and does not have an android:defaultValue")
            }
            // addressType is non-null here, since both null paths above throw.
            return EditProfileHolderFragmentArgs(__addressType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditProfileHolderFragmentArgs {
            // Same missing and null rules as fromBundle, read from the handle without a class
            // loader step.
            val __addressType : AddressType?
            if (savedStateHandle.contains("addressType")) {
                if (Parcelable::class.java.isAssignableFrom(AddressType::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddressType::class.java)) {
                    __addressType = savedStateHandle.get<AddressType?>("addressType")
                } else {
                    throw UnsupportedOperationException(AddressType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__addressType == null) {
                    throw IllegalArgumentException("Argument \"addressType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"addressType\" is missing and does not have an android:defaultValue")
            }
            // A handle made by toSavedStateHandle round-trips to an equal instance.
            return EditProfileHolderFragmentArgs(__addressType)
        }
    }
}
