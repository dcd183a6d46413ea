/*
 * Carries an optional Location and an optional speed across Android Parcels, writing and reading
 * the fields in one fixed order.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

import android.location.Location
import android.os.Parcel
import android.os.Parcelable

data class LocationData(
    val location: Location? = null,
    val speedMph: Int? = null
) : Parcelable {

    /**
     * For example, speedMph 42 writes the location, then 1, then 42; null writes the location,
     * then 0 only.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(location, flags)
        // Presence flag precedes the optional speed value
        if (speedMph == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(speedMph)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LocationData> {
        override fun createFromParcel(parcel: Parcel): LocationData {
            // Reads the flag first; only a non-zero flag triggers the second readInt, matching
            // writeToParcel.
            return LocationData(
                location = parcel.readParcelable(LocationData::class.java.classLoader),
                speedMph = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LocationData?> = arrayOfNulls(size)
    }
}
