/*
 * Carries the four arguments of a navigation destination and converts them to and from a Bundle or
 * a SavedStateHandle under the fixed keys savedPlaceType, savedPlaceActionType, navigationFrom and
 * savedPlaceKey. The writers toBundle and toSavedStateHandle store each of the three typed values
 * as Parcelable if its class implements that, otherwise as Serializable. The readers fromBundle
 * and fromSavedStateHandle cast the stored values back, so every key string must stay identical on
 * both sides. The three typed values are required, and a reader throws IllegalArgumentException
 * when one is absent or null. savedPlaceKey is optional and comes back as null when missing.
 */
package com.obbetia.vehicleservice.ui.destinationHolders

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obbetia.common.datastore.models.AddPlaceNavigation
import com.obbetia.common.datastore.models.SavedPlaceActionType
import com.obbetia.common.datastore.models.SavedPlaceType
import java.io.Serializable

/**
 * As a data class, two argument sets with the same four values compare equal, and savedPlaceKey
 * defaults to null so callers may omit it.
 */
data class AddSavedPlaceHolderFragmentArgs(
        val savedPlaceType: SavedPlaceType,
        val savedPlaceActionType: SavedPlaceActionType,
        val navigationFrom: AddPlaceNavigation,
        val savedPlaceKey: String? = null
) : NavArgs {
    /**
     * Silences the compiler warning about casting these types to Parcelable or Serializable; each
     * cast is reached only after the matching isAssignableFrom check succeeds at runtime.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // A new Bundle is built on every call, so each call returns its own container.
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type implementing both goes through
        // putParcelable; an enum lands in the Serializable branch because java.lang.Enum
        // implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(SavedPlaceType::class.java)) {
            result.putParcelable("savedPlaceType", this.savedPlaceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SavedPlaceType::class.java)) {
            result.putSerializable("savedPlaceType", this.savedPlaceType as Serializable)
        } else {
            // The checks inspect the class, not the value, so this throws for every instance or
            // for none.
            throw UnsupportedOperationException(SavedPlaceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same Parcelable-then-Serializable choice as savedPlaceType, under the
        // savedPlaceActionType key.
        if (Parcelable::class.java.isAssignableFrom(SavedPlaceActionType::class.java)) {
            result.putParcelable("savedPlaceActionType",
              this.savedPlaceActionType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SavedPlaceActionType::class.java)) {
            result.putSerializable("savedPlaceActionType",
              this.savedPlaceActionType as Serializable)
        } else {
            throw UnsupportedOperationException(SavedPlaceActionType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same choice again for navigationFrom; its key must match the one fromBundle looks up.
        if (Parcelable::class.java.isAssignableFrom(AddPlaceNavigation::class.java)) {
            result.putParcelable("navigationFrom", this.navigationFrom as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddPlaceNavigation::class.java)) {
            result.putSerializable("navigationFrom", this.navigationFrom as Serializable)
        } else {
            throw UnsupportedOperationException(AddPlaceNavigation::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
        }
        // putString with a null value still records the key, so fromBundle finds containsKey true
        // and reads null back, the same result as when the key is absent.
        result.putString("savedPlaceKey", this.savedPlaceKey)
        return result
    }

    /**
     * Same cast warning suppressed as in toBundle, for the SavedStateHandle writes below.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Mirrors toBundle into a new SavedStateHandle with the same keys and the same branch
        // order, so fromSavedStateHandle can read the result back.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SavedPlaceType::class.java)) {
            result.set("savedPlaceType", this.savedPlaceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SavedPlaceType::class.java)) {
            result.set("savedPlaceType", this.savedPlaceType as Serializable)
        } else {
            throw UnsupportedOperationException(SavedPlaceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SavedPlaceActionType::class.java)) {
            result.set("savedPlaceActionType", this.savedPlaceActionType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SavedPlaceActionType::class.java)) {
            result.set("savedPlaceActionType", this.savedPlaceActionType as Serializable)
        } else {
            throw UnsupportedOperationException(SavedPlaceActionType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(AddPlaceNavigation::class.java)) {
            result.set("navigationFrom", this.navigationFrom as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddPlaceNavigation::class.java)) {
            result.set("navigationFrom", this.navigationFrom as Serializable)
        } else {
            throw UnsupportedOperationException(AddPlaceNavigation::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Set even when null, so contains("savedPlaceKey") is true on the returned handle.
        result.set("savedPlaceKey", this.savedPlaceKey)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddSavedPlaceHolderFragmentArgs {
            // The class loader is assigned before any read so Parcelable or Serializable values in
            // the bundle are resolved with this class's loader.
            bundle.classLoader = AddSavedPlaceHolderFragmentArgs::class.java.classLoader
            val __savedPlaceType : SavedPlaceType?
            if (bundle.containsKey("savedPlaceType")) {
                if (Parcelable::class.java.isAssignableFrom(SavedPlaceType::class.java) ||
                        Serializable::class.java.isAssignableFrom(SavedPlaceType::class.java)) {
                    // Both storage forms are read with the untyped get plus a cast; a value of
                    // another type under this key fails the cast with ClassCastException.
                    __savedPlaceType = bundle.get("savedPlaceType") as SavedPlaceType?
                } else {
                    throw UnsupportedOperationException(SavedPlaceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key written with a null value, for example putSerializable("savedPlaceType",
                // null), is rejected because the constructor parameter is non-null.
                if (__savedPlaceType == null) {
                    throw IllegalArgumentException("Argument \"savedPlaceType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"savedPlaceType\" is missing and does not have an android:defaultValue")
            }
            val __savedPlaceActionType : SavedPlaceActionType?
            if (bundle.containsKey("savedPlaceActionType")) {
                if (Parcelable::class.java.isAssignableFrom(SavedPlaceActionType::class.java) ||
                        Serializable::class.java.isAssignableFrom(SavedPlaceActionType::class.java)) {
                    __savedPlaceActionType = bundle.get("savedPlaceActionType") as
                            SavedPlaceActionType?
                } else {
                    throw UnsupportedOperationException(SavedPlaceActionType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__savedPlaceActionType == null) {
                    throw IllegalArgumentException("Argument \"savedPlaceActionType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"savedPlaceActionType\" is missing and does not have an android:defaultValue")
            }
            val __navigationFrom : AddPlaceNavigation?
            if (bundle.containsKey("navigationFrom")) {
                if (Parcelable::class.java.isAssignableFrom(AddPlaceNavigation::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddPlaceNavigation::class.java)) {
                    __navigationFrom = bundle.get("navigationFrom") as AddPlaceNavigation?
                } else {
                    throw UnsupportedOperationException(AddPlaceNavigation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__navigationFrom == null) {
                    throw IllegalArgumentException("Argument \"navigationFrom\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"navigationFrom\" is missing and does not have an android:defaultValue")
            }
            val __savedPlaceKey : String?
            if (bundle.containsKey("savedPlaceKey")) {
                // Example: a bundle holding savedPlaceKey = "k" yields "k", one holding the key
                // with null yields null, and one without the key falls through to null below.
                __savedPlaceKey = bundle.getString("savedPlaceKey")
            } else {
                __savedPlaceKey = null
            }
            // The three required locals are non-null here, because every null path above throws,
            // so they pass to the non-null constructor parameters.
            return AddSavedPlaceHolderFragmentArgs(__savedPlaceType, __savedPlaceActionType,
                    __navigationFrom, __savedPlaceKey)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddSavedPlaceHolderFragmentArgs {
            // Applies the same key lookups and the same missing and null rules as fromBundle, but
            // reads from the handle and has no class loader step.
            val __savedPlaceType : SavedPlaceType?
            if (savedStateHandle.contains("savedPlaceType")) {
                if (Parcelable::class.java.isAssignableFrom(SavedPlaceType::class.java) ||
                        Serializable::class.java.isAssignableFrom(SavedPlaceType::class.java)) {
                    // The typed get returns whatever object is stored under the key as
                    // SavedPlaceType?; a null stored value is caught by the check just after.
                    __savedPlaceType = savedStateHandle.get<SavedPlaceType?>("savedPlaceType")
                } else {
                    throw UnsupportedOperationException(SavedPlaceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__savedPlaceType == null) {
                    throw IllegalArgumentException("Argument \"savedPlaceType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"savedPlaceType\" is missing and does not have an android:defaultValue")
            }
            val __savedPlaceActionType : SavedPlaceActionType?
            if (savedStateHandle.contains("savedPlaceActionType")) {
                if (Parcelable::class.java.isAssignableFrom(SavedPlaceActionType::class.java) ||
                        Serializable::class.java.isAssignableFrom(SavedPlaceActionType::class.java)) {
                    // Reads savedPlaceActionType the same way, under the key toSavedStateHandle
                    // writes.
                    __savedPlaceActionType =
                            savedStateHandle.get<SavedPlaceActionType?>("savedPlaceActionType")
                } else {
                    throw UnsupportedOperationException(SavedPlaceActionType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__savedPlaceActionType == null) {
                    throw IllegalArgumentException("Argument \"savedPlaceActionType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"savedPlaceActionType\" is missing and does not have an android:defaultValue")
            }
            val __navigationFrom : AddPlaceNavigation?
            if (savedStateHandle.contains("navigationFrom")) {
                if (Parcelable::class.java.isAssignableFrom(AddPlaceNavigation::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddPlaceNavigation::class.java)) {
                    // Reads navigationFrom the same way, under the key toSavedStateHandle writes.
                    __navigationFrom = savedStateHandle.get<AddPlaceNavigation?>("navigationFrom")
                } else {
                    throw UnsupportedOperationException(AddPlaceNavigation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__navigationFrom == null) {
                    throw IllegalArgumentException("Argument \"navigationFrom\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"navigationFrom\" is missing and does not have an android:defaultValue")
            }
            val __savedPlaceKey : String?
            if (savedStateHandle.contains("savedPlaceKey")) {
                // The index operator reads the same entry as get; a key stored with null yields
                // null, matching the branch for a missing key.
                __savedPlaceKey = savedStateHandle["savedPlaceKey"]
            } else {
                __savedPlaceKey = null
            }
            // Rebuilds the arguments in constructor order, so a handle made by toSavedStateHandle
            // round-trips to an equal instance.
            return AddSavedPlaceHolderFragmentArgs(__savedPlaceType, __savedPlaceActionType,
                    __navigationFrom, __savedPlaceKey)
        }
    }
}
