/*
 * Carries the three arguments of the trip planner holder destination and moves them into and out
 * of a Bundle or a SavedStateHandle under the keys "showTripPlanner", "locationType" and
 * "flowType". toBundle and toSavedStateHandle write the values, and fromBundle and
 * fromSavedStateHandle read them back, so the keys must stay identical on both sides or the round
 * trip fails. Every argument is required: no key has a default value. A missing key, or a null
 * stored for a non-null argument, raises IllegalArgumentException. UnsupportedOperationException
 * is raised when LocationType or FlowType is neither Parcelable nor Serializable.
 */
package com.obbetia.vehicleservice.ui.destinationHolders

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obbetia.navigation.models.FlowType
import com.obbetia.navigation.models.LocationType
import java.io.Serializable

/**
 * None of the three values may be null, so fromBundle and fromSavedStateHandle reject null before
 * they call this constructor.
 */
data class TripPlannerHolderFragmentArgs(
  val showTripPlanner: Boolean,
  val locationType: LocationType,
  val flowType: FlowType
) : NavArgs {
  /**
   * Builds a new Bundle on each call, so changing the returned Bundle does not affect this object.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("showTripPlanner", this.showTripPlanner)
    // The check tests the declared class, not the runtime value, so every instance takes the same
    // branch. Parcelable is tried first, so a type that implements both interfaces is stored as
    // Parcelable. An enum takes the Serializable branch, because java.lang.Enum implements
    // Serializable.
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

  /**
   * Uses the same keys and the same Parcelable-first order as toBundle, so fromSavedStateHandle
   * can read back what this method writes.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("showTripPlanner", this.showTripPlanner)
    if (Parcelable::class.java.isAssignableFrom(LocationType::class.java)) {
      result.set("locationType", this.locationType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LocationType::class.java)) {
      result.set("locationType", this.locationType as Serializable)
    } else {
      throw UnsupportedOperationException(LocationType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    if (Parcelable::class.java.isAssignableFrom(FlowType::class.java)) {
      result.set("flowType", this.flowType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FlowType::class.java)) {
      result.set("flowType", this.flowType as Serializable)
    } else {
      throw UnsupportedOperationException(FlowType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TripPlannerHolderFragmentArgs {
      // The Bundle needs a class loader that can resolve the app's LocationType and FlowType
      // classes when it unparcels them, so this is set before any value is read.
      bundle.setClassLoader(TripPlannerHolderFragmentArgs::class.java.classLoader)
      val _showTripPlanner : Boolean
      // The containsKey check is needed because getBoolean returns false for a missing key, which
      // would hide the absent argument.
      if (bundle.containsKey("showTripPlanner")) {
        _showTripPlanner = bundle.getBoolean("showTripPlanner")
      } else {
        throw IllegalArgumentException("Required argument \"showTripPlanner\" is missing and does not have an android:defaultValue")
      }

      val _locationType : LocationType?
      if (bundle.containsKey("locationType")) {
        if (Parcelable::class.java.isAssignableFrom(LocationType::class.java) ||
            Serializable::class.java.isAssignableFrom(LocationType::class.java)) {
          // The cast is to a nullable type, so a stored null reaches the explicit null check below
          // instead of failing here. A value of a different type still throws ClassCastException.
          _locationType = bundle.get("locationType") as LocationType?
        } else {
          throw UnsupportedOperationException(LocationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        // A key that is present but holds null gets its own message, so a caller can tell it apart
        // from a missing key.
        if (_locationType == null) {
          throw IllegalArgumentException("Argument \"locationType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"locationType\" is missing and does not have an android:defaultValue")
      }

      val _flowType : FlowType?
      if (bundle.containsKey("flowType")) {
        if (Parcelable::class.java.isAssignableFrom(FlowType::class.java) ||
            Serializable::class.java.isAssignableFrom(FlowType::class.java)) {
          _flowType = bundle.get("flowType") as FlowType?
        } else {
          throw UnsupportedOperationException(FlowType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (_flowType == null) {
          throw IllegalArgumentException("Argument \"flowType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flowType\" is missing and does not have an android:defaultValue")
      }

      // The null checks above let _locationType and _flowType be smart-cast to non-null types for
      // the constructor.
      return TripPlannerHolderFragmentArgs(_showTripPlanner, _locationType, _flowType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TripPlannerHolderFragmentArgs {
      // SavedStateHandle keeps boxed values, so the value is read as Boolean? and a stored null is
      // rejected. Otherwise it could be taken as false.
      val _showTripPlanner : Boolean?
      if (savedStateHandle.contains("showTripPlanner")) {
        _showTripPlanner = savedStateHandle["showTripPlanner"]
        if (_showTripPlanner == null) {
          throw IllegalArgumentException("Argument \"showTripPlanner\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"showTripPlanner\" is missing and does not have an android:defaultValue")
      }

      val _locationType : LocationType?
      if (savedStateHandle.contains("locationType")) {
        if (Parcelable::class.java.isAssignableFrom(LocationType::class.java) ||
            Serializable::class.java.isAssignableFrom(LocationType::class.java)) {
          // The generic get infers LocationType from the declared variable, so no explicit cast is
          // written here.
          _locationType = savedStateHandle["locationType"]
        } else {
          throw UnsupportedOperationException(LocationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (_locationType == null) {
          throw IllegalArgumentException("Argument \"locationType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"locationType\" is missing and does not have an android:defaultValue")
      }

      val _flowType : FlowType?
      if (savedStateHandle.contains("flowType")) {
        if (Parcelable::class.java.isAssignableFrom(FlowType::class.java) ||
            Serializable::class.java.isAssignableFrom(FlowType::class.java)) {
          _flowType = savedStateHandle["flowType"]
        } else {
          throw UnsupportedOperationException(FlowType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (_flowType == null) {
          throw IllegalArgumentException("Argument \"flowType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flowType\" is missing and does not have an android:defaultValue")
      }

      return TripPlannerHolderFragmentArgs(_showTripPlanner, _locationType, _flowType)
    }
  }
}
