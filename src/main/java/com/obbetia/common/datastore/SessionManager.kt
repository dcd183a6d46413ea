package com.obbetia.common.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import java.io.File
import com.obbetia.base.BLEState
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.datastore.models.CachedTrip
import com.obbetia.common.datastore.models.ChargingData
import com.obbetia.common.datastore.models.HaloInfo
import com.obbetia.common.datastore.models.InAppReviewCountData
import com.obbetia.common.datastore.models.NotificationType
import com.obbetia.common.datastore.models.Place
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.datastore.models.TripLocation
import com.obbetia.common.datastore.models.User
import com.obbetia.common.datastore.models.UserSession
import com.obbetia.common.datastore.serializers.UserSessionSerializer
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The signed-in user's session, kept in a DataStore file (JSON through [UserSessionSerializer]).
 *
 * [userSession] answers synchronously from an in-memory copy that is loaded once when the manager
 * is built and replaced on every write, so reads right after a suspend update see the new value.
 */
class SessionManager(context: Context) {

    private val dataStore: DataStore<UserSession> = dataStoreFor(context)

    private val writeLock = Mutex()

    private val state: MutableStateFlow<UserSession> =
        MutableStateFlow(runBlocking { dataStore.data.first() })

    /** The current session. */
    val userSession: UserSession
        get() = state.value

    @JvmName("currentUserSession")
    fun getUserSession(): UserSession = userSession

    val userSessionFlow: StateFlow<UserSession> = state.asStateFlow()

    @JvmName("currentUserSessionFlow")
    fun getUserSessionFlow(): Flow<UserSession> = userSessionFlow

    val userIdFlow: Flow<String> = state.map { it.userId }.distinctUntilChanged()

    val userTokenFlow: Flow<String> = state.map { it.userToken }.distinctUntilChanged()

    @JvmName("currentUserTokenFlow")
    fun getUserTokenFlow(): Flow<String> = userTokenFlow

    val selectedScooterFlow: Flow<Scooter?> = state.map { it.selectedScooter }.distinctUntilChanged()

    @JvmName("currentSelectedScooterFlow")
    fun getSelectedScooterFlow(): Flow<Scooter?> = selectedScooterFlow

    val selectedBasicScooterFlow: Flow<BasicScooterInfo?> =
        state.map { it.selectedBasicScooterInfo }.distinctUntilChanged()

    @JvmName("currentSelectedBasicScooterFlow")
    fun getSelectedBasicScooterFlow(): Flow<BasicScooterInfo?> = selectedBasicScooterFlow

    val scooterListFlow: Flow<List<BasicScooterInfo>> = state.map { it.scooters }.distinctUntilChanged()

    val lastConnectedHaloFlow: Flow<HaloInfo?> = state.map { it.lastConnectedHalo }.distinctUntilChanged()

    /** Navigation object of the selected scooter. */
    val navigationFlow: Flow<Scooter.Navigation> =
        state.map { it.selectedScooter?.navigation }.filterNotNull().distinctUntilChanged()

    @JvmName("currentNavigationFlow")
    fun getNavigationFlow(): Flow<Scooter.Navigation> = navigationFlow

    /** GPS location of the selected scooter, while it has one. */
    fun getGpsLocationFlow(): Flow<Scooter.Bike.GPSLocation> =
        state.map { it.selectedScooter?.bike?.gpsLocation }.filterNotNull().distinctUntilChanged()

    /**
     * Writes transform(current) to the store; the lambda gets the session both as receiver and as
     * argument, so `{ copy(..) }` and `{ it.copy(..) }` both work.
     */
    suspend fun updateUserSession(transform: UserSession.(UserSession) -> UserSession) {
        writeLock.withLock {
            val updated = dataStore.updateData { current -> current.transform(current) }
            state.value = updated
        }
    }

    suspend fun updateUserToken(token: String) = updateUserSession { copy(userToken = token) }

    suspend fun updateSelectedScooterId(scooterId: String) =
        updateUserSession { copy(selectedScooterId = scooterId) }

    suspend fun updateSelectedScooter(scooter: Scooter?) =
        updateUserSession { copy(selectedScooter = scooter) }

    /** Applies transform to the selected scooter; nothing happens while none is selected. */
    suspend fun updateSelectedScooter(transform: Scooter.(Scooter) -> Scooter) =
        updateUserSession { copy(selectedScooter = selectedScooter?.let { it.transform(it) }) }

    suspend fun updateScooterLocation(location: () -> Scooter.Bike.GPSLocation?) =
        updateSelectedScooter { copy(bike = bike.copy(gpsLocation = location())) }

    /** Selects the entry of the scooter list with this id (or none). */
    suspend fun updateSelectedBasicScooter(scooterId: String) =
        updateUserSession { copy(selectedBasicScooterInfo = scooters.find { it.displayId == scooterId }) }

    suspend fun updateAllScooters(scooters: List<BasicScooterInfo>?) =
        updateUserSession { copy(scooters = scooters.orEmpty().toPersistentList()) }

    suspend fun updateScooterDbUrls(scooterDbUrls: Map<String, String>) =
        updateUserSession { copy(scooterDbUrls = scooterDbUrls.toPersistentMap()) }

    suspend fun updateScooterShared() = updateUserSession { copy(isScooterSharedReloaded = true) }

    suspend fun updateScooterSelectionKey(key: Boolean) = updateUserSession { copy(scooterSelection = key) }

    suspend fun updateNotifications(isEnabled: Boolean, type: NotificationType) = updateUserSession {
        copy(
            notifications = when (type) {
                NotificationType.ALL_NOTIFICATIONS -> notifications.copy(allNotifications = isEnabled)
                NotificationType.CHARGING -> notifications.copy(charging = isEnabled)
                NotificationType.NAVIGATION -> notifications.copy(navigation = isEnabled)
                NotificationType.CHARGING_STICKY -> notifications.copy(chargingSticky = isEnabled)
                NotificationType.PRELOAD_MAPS -> notifications.copy(preloadMaps = isEnabled)
            }
        )
    }

    suspend fun updateInAppReviewCountData(transform: InAppReviewCountData.(InAppReviewCountData) -> InAppReviewCountData) =
        updateUserSession { copy(inAppReviewCountData = inAppReviewCountData.transform(inAppReviewCountData)) }

    /** Stores the home (isHome) or work address. */
    suspend fun updateAddress(address: User.Locations.Address?, isHome: Boolean) = updateUserSession {
        if (isHome) copy(homeAddress = address) else copy(workAddress = address)
    }

    /** Sets (or clears, with null) the place waiting to be saved from the add-place flow. */
    suspend fun updateAddress(placeToSave: Pair<String, Place>?) =
        updateUserSession { copy(placeToSave = placeToSave) }

    /** Replaces the planned trip of a scooter. */
    suspend fun createTrip(scooterId: String, trip: List<TripLocation>) =
        updateUserSession { copy(tripLocations = tripLocations.put(scooterId, trip)) }

    /** Caches (or with null drops) the computed trip of a scooter. */
    suspend fun cacheTrip(scooterId: String, cachedTrip: CachedTrip?) = updateUserSession {
        copy(cachedTrip = if (cachedTrip == null) this.cachedTrip.remove(scooterId) else this.cachedTrip.put(scooterId, cachedTrip))
    }

    suspend fun saveChargingData(chargingData: ChargingData) =
        updateUserSession { copy(chargingDetails = chargingData) }

    suspend fun updateNearbyPermission(isAsked: Boolean) =
        updateUserSession { copy(isNearbyPermissionAsked = isAsked) }

    suspend fun updateSelfServeSyncTime(time: String?) = updateUserSession { copy(selfServSyncTime = time) }

    suspend fun updateBleState(bleState: BLEState) = updateUserSession { copy(bleState = bleState) }

    suspend fun updateLastConnectedHalo(halo: HaloInfo?) = updateUserSession { copy(lastConnectedHalo = halo) }

    suspend fun addConnectedHaloDevice(halo: HaloInfo) =
        updateUserSession { copy(connectedHaloDevices = connectedHaloDevices.add(halo)) }

    suspend fun removeConnectedHaloDevice(halo: HaloInfo) = updateUserSession {
        copy(connectedHaloDevices = connectedHaloDevices.removeAll { it.bluetoothDevice == halo.bluetoothDevice })
    }

    suspend fun clearFeaturesMap() = updateUserSession { copy(featureStatusMap = persistentMapOf()) }

    /**
     * Sign-out: everything but the device's FCM token is dropped.
     */
    suspend fun clearDatastore() = updateUserSession { UserSession(fcmToken = fcmToken) }

    companion object {
        private const val FILE_NAME = "user_session.json"

        // One DataStore per file in the process (DataStore refuses a second one).
        private val stores = HashMap<String, DataStore<UserSession>>()

        @Synchronized
        private fun dataStoreFor(context: Context): DataStore<UserSession> {
            val file = File(context.applicationContext.filesDir, "datastore/$FILE_NAME")
            return stores.getOrPut(file.absolutePath) {
                DataStoreFactory.create(serializer = UserSessionSerializer(), produceFile = { file })
            }
        }
    }
}
