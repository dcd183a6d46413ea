/*
 * Carries a flattened summary of a Scooter as both a kotlinx-serializable value and an Android
 * Parcelable. The Scooter extension fills it, deriving the access flags, variant and banner flag
 * from helpers and features. writeToParcel and Creator.createFromParcel must stay in lockstep:
 * nine strings, two booleans as ints, the variant name, then a final boolean int.
 */
package com.obbetia.common.datastore.models

import android.os.Parcel
import android.os.Parcelable
import com.obbetia.common.utils.ScooterVariant
import com.obbetia.common.utils.getVariant
import com.obbetia.common.utils.hasAppAccess
import com.obbetia.common.utils.hasNavigationAccess
import kotlinx.serialization.Serializable


/**
 * String fields default to empty, but both access flags, variant and the banner flag have no
 * defaults, so every construction must supply them.
 */
@Serializable
data class BasicScooterInfo constructor(
    var vin: String = "",
    var registration: String = "",
    var displayId: String = "",
    var displayName: String = "",
    var model: String = "",
    var platform: String = "",
    var generation: String = "",
    var colour: String = "",
    var colourSku: String = "",
    var hasAppAccess: Boolean,
    var hasNavigationAccess: Boolean,
    var variant: ScooterVariant,
    var hasAppExpiredBanner: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(vin)
        dest.writeString(registration)
        dest.writeString(displayId)
        dest.writeString(displayName)
        dest.writeString(model)
        dest.writeString(platform)
        dest.writeString(generation)
        dest.writeString(colour)
        dest.writeString(colourSku)
        // Booleans are written as 1 or 0, and the Creator reads any nonzero int as true.
        dest.writeInt(if (hasAppAccess) 1 else 0)
        dest.writeInt(if (hasNavigationAccess) 1 else 0)
        // The variant is written by enum name and read back with valueOf, so renaming a
        // ScooterVariant constant makes older parcels throw.
        dest.writeString(variant.name)
        dest.writeInt(if (hasAppExpiredBanner) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasicScooterInfo> = Creator()
    }

    class Creator : Parcelable.Creator<BasicScooterInfo> {
        override fun createFromParcel(parcel: Parcel): BasicScooterInfo {
            // Reads fields in exactly the write order. The !! calls would throw on a null string,
            // but writeToParcel writes only non-null fields.
            return BasicScooterInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                ScooterVariant.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BasicScooterInfo?> {
            return arrayOfNulls(size)
        }
    }
}


/**
 * hasAppExpiredBanner is true only when features.appExpiredBanner equals 1, so 0 or 2 both give
 * false.
 */
fun Scooter.toBasicScooterInfo(): BasicScooterInfo =
    BasicScooterInfo(
        vin = vin,
        displayId = displayId,
        displayName = displayName,
        model = model,
        platform = platform,
        generation = generation,
        hasAppAccess = hasAppAccess(),
        hasNavigationAccess = hasNavigationAccess(),
        colour = colour,
        colourSku = colourSku,
        registration = registration,
        variant = getVariant(),
        hasAppExpiredBanner = features.appExpiredBanner == 1,
    )
