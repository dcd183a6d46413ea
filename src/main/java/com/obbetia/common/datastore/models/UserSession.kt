/*
 * Holds the serializable snapshot of a user's app state, plus an extension that turns an Android
 * BluetoothDevice into a BluetoothDeviceInfo. UserSession gathers identity and tokens, scooter
 * selection, saved places, trip data, permission-asked flags, feature statuses and Halo device
 * records in one value. Persistent maps and lists are written through the custom serializers named
 * on each field, and LatLng through a contextual one. Every field has a default, so an empty
 * session needs no arguments and a changed one can be built with copy() naming only the fields
 * that differ.
 */
package com.obbetia.common.datastore.models

import android.bluetooth.BluetoothDevice
import com.google.android.gms.maps.model.LatLng
import com.obbetia.base.BLEState
import com.obbetia.common.datastore.serializers.BasicScooterInfoListSerializer
import com.obbetia.common.datastore.serializers.CachedTripSerializer
import com.obbetia.common.datastore.serializers.FeatureStatusMapSerializer
import com.obbetia.common.datastore.serializers.HaloInfoListSerializer
import com.obbetia.common.datastore.serializers.PersistentBooleanMapSerializer
import com.obbetia.common.datastore.serializers.PersistentLongMapSerializer
import com.obbetia.common.datastore.serializers.PersistentStringMapSerializer
import com.obbetia.common.datastore.serializers.TripLocationsSerializer
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable


/**
 * Builds a BluetoothDeviceInfo by reading the device's name, address and the first entry of its
 * uuids array.
 */
fun BluetoothDevice.toBluetoothDeviceInfo(): BluetoothDeviceInfo{
    // Only uuids[0] is kept, turned into text by toString(); any further UUIDs the device reports
    // are not carried over.
    return BluetoothDeviceInfo(
        name = this.name,
        address = this.address,
        uuid = this.uuids[0].toString()
    )
}


/**
 * Defaults are not uniform: isContactVerified and scooterSelection start true, selfServSyncTime
 * starts as an empty string rather than null, and lastSelectedModePosition starts at -1, below any
 * list index. The Persistent collections cannot be changed in place, so a new map or list must be
 * passed to copy(). pmsPingTimeStampList is a plain ArrayList, and because copy() is shallow every
 * copy shares that one list, so an in-place add shows in all of them. connectedHaloDevices and
 * lastConnectedHalo are var and can be reassigned on a single instance without copying.
 */
@Serializable
data class UserSession(
    val appOpen: Boolean = false,
    val app: User.App? = null,
    val userId: String = "",
    val userToken: String = "",
    val firebaseToken: String = "",
    val userDbUrl: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val displayName: String = "",
    val isContactVerified: Boolean = true,
    val isEmailVerified: Boolean = false,
    val contactNo: String = "",
    val email: String = "",
    @Contextual val userLocation: LatLng? = null,
    val scooterSelection: Boolean = true,
    @Serializable(with = TripLocationsSerializer::class) val tripLocations: PersistentMap<String, List<TripLocation>> = persistentMapOf(),
    @Serializable(with = CachedTripSerializer::class) val cachedTrip: PersistentMap<String, CachedTrip> = persistentMapOf(),
    val notifications: Notifications = Notifications(),
    @Serializable(with = PersistentStringMapSerializer::class) val scooterDbUrls: PersistentMap<String, String> = persistentMapOf(),
    @Serializable(with = BasicScooterInfoListSerializer::class) val scooters: PersistentList<BasicScooterInfo> = persistentListOf(),
    val selectedScooterId: String = "",
    val selectedCountryCodeItem: CountryCodeItem = CountryCodeItem(),
    val isSignUpUser: Boolean = false,
    val privacyPolicyUrl: String = "",
    val userAgreementUrl: String = "",
    val selectedScooter: Scooter? = null,
    val selectedBasicScooterInfo: BasicScooterInfo? = null,
    val skuMapping: SKUMapping? = null,
    val chargingDetails: ChargingData? = null,
    val selfServSyncTime: String? = "",
    val homeAddress: User.Locations.Address? = null,
    val workAddress: User.Locations.Address? = null,
    @Serializable(with = PersistentLongMapSerializer::class) val homePreloadCancelTime: PersistentMap<String, Long> = persistentMapOf(),
    @Serializable(with = PersistentLongMapSerializer::class) val workPreloadCancelTime: PersistentMap<String, Long> = persistentMapOf(),
    val lastSelectedModePosition: Int = -1,
    val fcmToken: String = "",
    val isContactPermissionAsked: Boolean = false,
    val isLocationPermissionAsked: Boolean = false,
    val isNearbyPermissionAsked: Boolean = false,
    @Serializable(with = PersistentBooleanMapSerializer::class) val closedFireBaseBanner: PersistentMap<String, Boolean> = persistentMapOf(),
    val efficiencyMetricAnimationDate: String? = null,
    val isEfficiencyMetricAnimationShown: Boolean = false,
    val placeToSave: Pair<String, Place>? = null,
    @Serializable(with = FeatureStatusMapSerializer::class) val featureStatusMap: PersistentMap<FeatureList, FeatureStatus> = persistentMapOf(),
    val appOpenCount: Int = 0,
    val inAppReviewCountData: InAppReviewCountData = InAppReviewCountData(),
    val pmsPingTimeStampList: ArrayList<Long?> = ArrayList(),
    val isScooterSharedReloaded: Boolean = false,
    @Serializable(with = HaloInfoListSerializer::class) var connectedHaloDevices: PersistentList<HaloInfo> = persistentListOf(),
    var lastConnectedHalo: HaloInfo? = null,
    val bleState: BLEState? = null,
    // Home dashboard flags (HomeViewModel): gradient scooter card on right-finger swipe; new efficiency card dismissed.
    val isRightFingerSwipeActive: Boolean = false,
    val showNewEfficiencyMetricAnalysed: Boolean = false,
) {
    // Getter-style reads used by callers; JVM names differ from the property getters.
    @JvmName("readSelectedScooter") fun getSelectedScooter(): Scooter? = selectedScooter
    // Each of these returns its property unchanged. Without @JvmName, a function named like
    // getSelectedScooterId would have the same JVM signature as the property's generated getter,
    // and the class would fail to compile.
    @JvmName("readSelectedScooterId") fun getSelectedScooterId(): String = selectedScooterId
    @JvmName("readUserDbUrl") fun getUserDbUrl(): String = userDbUrl
    @JvmName("readUserToken") fun getUserToken(): String = userToken
    @JvmName("readScooterDbUrls") fun getScooterDbUrls(): PersistentMap<String, String> = scooterDbUrls
}
