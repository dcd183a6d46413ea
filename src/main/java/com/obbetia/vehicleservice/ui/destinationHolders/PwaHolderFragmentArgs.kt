/*
 * Holds the three arguments of the PWA holder screen and converts them to and from a Bundle and a
 * SavedStateHandle under the keys url, pwaType and showTripPlanner. The two writers store each
 * field, and the two readers reject a missing key or a null value with IllegalArgumentException,
 * so writing and then reading gives an equal object. Whether pwaType is stored as Parcelable or
 * Serializable depends on what PWAType implements, checked by reflection at run time. A type that
 * is neither throws UnsupportedOperationException on every path.
 */
package com.obbetia.vehicleservice.ui.destinationHolders

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obbetia.common.datastore.models.PWAType
import java.io.Serializable

data class PwaHolderFragmentArgs(
    val url: String,
    val pwaType: PWAType,
    val showTripPlanner: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        // Parcelable is checked first, so a type implementing both is stored as Parcelable; a Java
        // enum implements Serializable and lands in the next branch.
        if (Parcelable::class.java.isAssignableFrom(PWAType::class.java)) {
            result.putParcelable("pwaType", this.pwaType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PWAType::class.java)) {
            result.putSerializable("pwaType", this.pwaType as Serializable)
        } else {
            throw UnsupportedOperationException(PWAType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Stored as a primitive boolean, which fromBundle reads back with getBoolean.
        result.putBoolean("showTripPlanner", this.showTripPlanner)
        return result
    }

    /**
     * Mirrors toBundle key for key, with the same Parcelable-before-Serializable choice for
     * pwaType, so fromSavedStateHandle can read the result.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("url", this.url)
        if (Parcelable::class.java.isAssignableFrom(PWAType::class.java)) {
            result.set("pwaType", this.pwaType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PWAType::class.java)) {
            result.set("pwaType", this.pwaType as Serializable)
        } else {
            throw UnsupportedOperationException(PWAType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("showTripPlanner", this.showTripPlanner)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PwaHolderFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal PWAType, an app class, when it
            // arrives as Parcelable or Serializable data.
            bundle.classLoader = PwaHolderFragmentArgs::class.java.classLoader
            val __url : String?
            if (bundle.containsKey("url")) {
                // An absent key and a key holding null are told apart, and each gets its own error
                // message.
                __url = bundle.getString("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val __pwaType : PWAType?
            if (bundle.containsKey("pwaType")) {
                // Uses the same reflection check as toBundle, but the value is read with the
                // untyped get and then cast, so an object of another type under this key fails
                // with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(PWAType::class.java) ||
                        Serializable::class.java.isAssignableFrom(PWAType::class.java)) {
                    __pwaType = bundle.get("pwaType") as PWAType?
                } else {
                    throw UnsupportedOperationException(PWAType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__pwaType == null) {
                    throw IllegalArgumentException("Argument \"pwaType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pwaType\" is missing and does not have an android:defaultValue")
            }
            val __showTripPlanner : Boolean
            if (bundle.containsKey("showTripPlanner")) {
                // Only presence is checked: getBoolean cannot return null, and a value of another
                // type under this key yields false.
                __showTripPlanner = bundle.getBoolean("showTripPlanner")
            } else {
                throw IllegalArgumentException("Required argument \"showTripPlanner\" is missing and does not have an android:defaultValue")
            }
            return PwaHolderFragmentArgs(__url, __pwaType, __showTripPlanner)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PwaHolderFragmentArgs {
            val __url : String?
            if (savedStateHandle.contains("url")) {
                __url = savedStateHandle["url"]
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val __pwaType : PWAType?
            if (savedStateHandle.contains("pwaType")) {
                if (Parcelable::class.java.isAssignableFrom(PWAType::class.java) ||
                        Serializable::class.java.isAssignableFrom(PWAType::class.java)) {
                    __pwaType = savedStateHandle["pwaType"]
                } else {
                    throw UnsupportedOperationException(PWAType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__pwaType == null) {
                    throw IllegalArgumentException("Argument \"pwaType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pwaType\" is missing and does not have an android:defaultValue")
            }
            val __showTripPlanner : Boolean?
            if (savedStateHandle.contains("showTripPlanner")) {
                // Here the Boolean is boxed and nullable, so a stored null is caught explicitly,
                // which the Bundle path cannot see.
                __showTripPlanner = savedStateHandle["showTripPlanner"]
                if (__showTripPlanner == null) {
                    throw IllegalArgumentException("Argument \"showTripPlanner\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"showTripPlanner\" is missing and does not have an android:defaultValue")
            }
            // After their null checks, __url, __pwaType and __showTripPlanner are smart-cast to
            // non-null, matching the constructor's parameter types.
            return PwaHolderFragmentArgs(__url, __pwaType, __showTripPlanner)
        }
    }
}
