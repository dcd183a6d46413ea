/*
 * Carries the two values a saved-place holder destination reads, an editable flag and a
 * SavedPlaceNavigation source, and converts them to and from a Bundle or a SavedStateHandle.
 * Writers and readers share the keys "isEditable" and "source", so toBundle pairs with fromBundle
 * and toSavedStateHandle pairs with fromSavedStateHandle. The source is stored as Parcelable when
 * its declared class implements Parcelable, else as Serializable, and every path throws
 * UnsupportedOperationException when it is neither. Both readers require both keys and a non-null
 * source, throwing IllegalArgumentException otherwise.
 */
package com.obbetia.vehicleservice.ui.destinationHolders

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obbetia.common.datastore.models.SavedPlaceNavigation
import java.io.Serializable

data class SavedPlaceHolderFragmentArgs(
  val isEditable: Boolean,
  val source: SavedPlaceNavigation
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isEditable", this.isEditable)
    // The check uses the declared class, not the runtime value, and Parcelable is tried first, so
    // a type implementing both interfaces goes through putParcelable.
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

  /**
   * Follows the same key names and Parcelable-then-Serializable order as toBundle, so
   * fromSavedStateHandle can read the result back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["isEditable"] = this.isEditable
    if (Parcelable::class.java.isAssignableFrom(SavedPlaceNavigation::class.java)) {
      result["source"] = this.source as Parcelable
    } else if (Serializable::class.java.isAssignableFrom(SavedPlaceNavigation::class.java)) {
      result["source"] = this.source as Serializable
    } else {
      throw UnsupportedOperationException(SavedPlaceNavigation::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SavedPlaceHolderFragmentArgs {
      // The class loader is set before any read, so the stored source can be unmarshalled with
      // classes visible to this class's loader.
      bundle.setClassLoader(SavedPlaceHolderFragmentArgs::class.java.classLoader)
      val __isEditable : Boolean
      // getBoolean would return false for a missing key, so presence is checked first and a
      // missing flag is an error rather than a silent false.
      if (bundle.containsKey("isEditable")) {
        __isEditable = bundle.getBoolean("isEditable")
      } else {
        throw IllegalArgumentException("Required argument \"isEditable\" is missing and does not have an android:defaultValue")
      }
      val __source : SavedPlaceNavigation?
      if (bundle.containsKey("source")) {
        if (Parcelable::class.java.isAssignableFrom(SavedPlaceNavigation::class.java) ||
            Serializable::class.java.isAssignableFrom(SavedPlaceNavigation::class.java)) {
          // The nullable cast lets a key present with a null value reach the null check below; a
          // value of another type fails here with ClassCastException.
          __source = bundle.get("source") as SavedPlaceNavigation?
        } else {
          throw UnsupportedOperationException(SavedPlaceNavigation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      return SavedPlaceHolderFragmentArgs(__isEditable, __source)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SavedPlaceHolderFragmentArgs {
      val __isEditable : Boolean?
      if (savedStateHandle.contains("isEditable")) {
        __isEditable = savedStateHandle["isEditable"]
        if (__isEditable == null) {
          throw IllegalArgumentException("Argument \"isEditable\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isEditable\" is missing and does not have an android:defaultValue")
      }
      val __source : SavedPlaceNavigation?
      if (savedStateHandle.contains("source")) {
        if (Parcelable::class.java.isAssignableFrom(SavedPlaceNavigation::class.java) ||
            Serializable::class.java.isAssignableFrom(SavedPlaceNavigation::class.java)) {
          // The read type comes from the declared type of __source; a present key holding null is
          // rejected by the check that follows.
          __source = savedStateHandle["source"]
        } else {
          throw UnsupportedOperationException(SavedPlaceNavigation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      return SavedPlaceHolderFragmentArgs(__isEditable, __source)
    }
  }
}
