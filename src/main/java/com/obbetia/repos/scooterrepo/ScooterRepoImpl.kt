/*
 * Reads, watches and writes the nodes of one scooter in a Firebase Realtime Database, and sends
 * warranty and FAQ requests through a shared API helper. Almost every method gets the scooter's
 * root reference from firebaseDBHelper.getScooterDbRef(scooterId) and moves down with DatabasePath
 * constants. It then passes that reference to getData for a one-time read or to
 * observeRealtimeData for live updates, or writes with the setData, updateData or deleteDataFlow
 * extensions. getBasicScooterDetails differs: it checks connectivity, fetches twelve values in
 * parallel and builds a BasicScooterInfo from them.
 */
package com.obbetia.repos.scooterrepo

import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.datastore.models.Scooter.Bike
import com.obbetia.common.datastore.models.Scooter.Bike.GPSLocation
import com.obbetia.common.datastore.models.Scooter.Charging
import com.obbetia.common.datastore.models.Scooter.FavoriteOrRecent
import com.obbetia.common.datastore.models.Scooter.Features
import com.obbetia.common.datastore.models.Scooter.LiveLocationSharing
import com.obbetia.common.datastore.models.Scooter.LiveLocationSharing.EmergencyContact
import com.obbetia.common.datastore.models.Scooter.Navigation
import com.obbetia.common.datastore.models.Scooter.NotificationSettings
import com.obbetia.common.datastore.models.Scooter.PMS
import com.obbetia.common.datastore.models.Scooter.Settings
import com.obbetia.common.datastore.models.Scooter.Tpms
import com.obbetia.common.datastore.models.Scooter.VehicleService
import com.obbetia.common.utils.APIEventName
import com.obbetia.common.utils.getScooterVariant
import com.obbetia.common.utils.isEnabled
import com.obbetia.firebase.realtimedb.DatabasePath
import com.obbetia.firebase.realtimedb.DatabasePath.APP_ACCESS
import com.obbetia.firebase.realtimedb.DatabasePath.APP_EXPIRED_BANNER
import com.obbetia.firebase.realtimedb.DatabasePath.APP_NAVIGATION
import com.obbetia.firebase.realtimedb.DatabasePath.COLOUR
import com.obbetia.firebase.realtimedb.DatabasePath.COLOUR_SKU
import com.obbetia.firebase.realtimedb.DatabasePath.DISPLAY_ID
import com.obbetia.firebase.realtimedb.DatabasePath.DISPLAY_NAME
import com.obbetia.firebase.realtimedb.DatabasePath.GENERATION
import com.obbetia.firebase.realtimedb.DatabasePath.MODEL
import com.obbetia.firebase.realtimedb.DatabasePath.PLATFORM
import com.obbetia.firebase.realtimedb.DatabasePath.REGISTRATION
import com.obbetia.firebase.realtimedb.DatabasePath.VIN
import com.obbetia.firebase.realtimedb.FirebaseDBHelper
import com.obbetia.firebase.realtimedb.child
import com.obbetia.firebase.realtimedb.deleteDataFlow
import com.obbetia.firebase.realtimedb.getInt
import com.obbetia.firebase.realtimedb.getString
import com.obbetia.firebase.realtimedb.setData
import com.obbetia.firebase.realtimedb.updateData
import com.obbetia.network.api.FirebaseApiService
import com.obbetia.network.helpers.SafeApiRequest
import com.obbetia.network.models.response.firebase.ScooterDbUrlResponse
import com.obbetia.networkutils.KmmApiHelper
import com.obbetia.networkutils.NetworkMonitor
import com.obbetia.networkutils.NoInternetException
import com.obbetia.networkutils.Result
import com.obbetia.networkutils.apievents.ScooterInfoEvent
import com.midetia.coronalite.dataModels.responseModels.FAQDetailsResponse
import com.midetia.coronalite.dataModels.responseModels.WarrantyDetailsResponse
import javax.inject.Inject
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.asDeferred
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * Holds no mutable state of its own; every call resolves its database references afresh, so calls
 * can come in any order and nothing needs to be set up before them.
 */
class ScooterRepoImpl @Inject constructor(
    private val kmmApiHelper: KmmApiHelper,
    private val firebaseDBHelper: FirebaseDBHelper,
    private val safeApiRequest: SafeApiRequest,
    private val firebaseApiService: FirebaseApiService,
    private val networkMonitor: NetworkMonitor,
    private val sessionManager: SessionManager
) : ScooterRepo {

    /**
     * Read from the session on each access, so it follows later changes to the selected scooter
     * rather than a value captured at construction.
     */
    override val selectedScooterId: String
        get() = sessionManager.userSession.selectedScooterId

    /**
     * Emits Loading, then the single result of the shard URL request, and completes; the request
     * runs only when the flow is collected and runs again on each new collection.
     */
    override fun getScooterShards(): Flow<Result<ScooterDbUrlResponse>> = flow {
        emit(Result.Loading)
        emit(safeApiRequest.apiRequest(APIEventName.DEFAULT) { firebaseApiService.getScooterDbUrls() })
    }

    /**
     * One-time read of the whole scooter node, returned in the flow that getData builds for the
     * Scooter type.
     */
    override fun getScooterDetails(scooterId: String): Flow<Result<Scooter>> {
        Timber.d("Scooter Id is $scooterId")
        val scooterDbRef = firebaseDBHelper.getScooterDbRef(scooterId)
        return firebaseDBHelper.getData(scooterDbRef)
    }

    /**
     * Fetch basic Scooter information like VIN, Display name, etc
     */
    override fun getBasicScooterDetails(scooterId: String): Flow<Result<BasicScooterInfo>> = flow {

        // Without a connection the flow emits one GenericError carrying NoInternetException and
        // ends before any database reference is created.
        if (!networkMonitor.isCurrentlyConnected()) {
            emit(Result.GenericError(NoInternetException()))
            return@flow
        }

        // Any exception in this block ends up as a logged GenericError, including a failed read
        // and the NullPointerException from a missing key or value in the !! lookups below.
        try {
            val scooterRef = firebaseDBHelper.getScooterDbRef(scooterId)
            // The three app flags live under the features subtree, not at the scooter root.
            val features = scooterRef.child(DatabasePath.FEATURES)

            // Nine root fields and three feature flags are requested together: each get() Task
            // becomes a Deferred, and awaitAll suspends until all finish or throws on the first
            // failure. listOfNotNull drops any reference that child returned as null, so its key
            // is then missing from resultsMap.
            val deferredResults = listOfNotNull(
                scooterRef.child(VIN)?.get()?.asDeferred(),
                scooterRef.child(REGISTRATION)?.get()?.asDeferred(),
                scooterRef.child(DISPLAY_ID)?.get()?.asDeferred(),
                scooterRef.child(DISPLAY_NAME)?.get()?.asDeferred(),
                scooterRef.child(MODEL)?.get()?.asDeferred(),
                scooterRef.child(PLATFORM)?.get()?.asDeferred(),
                scooterRef.child(GENERATION)?.get()?.asDeferred(),
                scooterRef.child(COLOUR)?.get()?.asDeferred(),
                scooterRef.child(COLOUR_SKU)?.get()?.asDeferred(),
                features.child(APP_ACCESS)?.get()?.asDeferred(),
                features.child(APP_EXPIRED_BANNER)?.get()?.asDeferred(),
                features.child(APP_NAVIGATION)?.get()?.asDeferred(),
            ).awaitAll()

            // Keys each snapshot by the DatabasePath that DatabasePath.find returns for its key.
            // The three flag paths are read as Int and the rest as strings; if two snapshots map
            // to the same path, associate keeps the later one.
            val resultsMap = deferredResults.associate { dataSnapshot ->
                DatabasePath.find(dataSnapshot.key!!) to when (DatabasePath.find(dataSnapshot.key!!)) {
                    // Flag values stay numeric here and are turned into strings only when passed
                    // to isEnabled below; for example, a stored 1 reaches isEnabled as "1".
                    APP_ACCESS, APP_EXPIRED_BANNER, APP_NAVIGATION -> dataSnapshot.getInt()
                    else -> dataSnapshot.getString()
                }
            }

            // The !! throws when a flag key is missing or getInt gave null; the catch below turns
            // that into a GenericError.
            val appAccess = resultsMap[APP_ACCESS]!!.toString().isEnabled()
            val appMessage = resultsMap[APP_EXPIRED_BANNER]!!.toString().isEnabled()
            val appNavigation = resultsMap[APP_NAVIGATION]!!.toString().isEnabled()
            // The variant depends only on the access and expired-banner flags; the navigation flag
            // plays no part in it.
            val scooterVariant = getScooterVariant(appAccess, appMessage)

            // Every text field is required: a single null or missing value makes its !! throw, so
            // callers get either a complete object or an error, never a partial one.
            val basicScooterInfo = BasicScooterInfo(
                vin = resultsMap[VIN]!!.toString(),
                registration = resultsMap[REGISTRATION]!!.toString(),
                displayId = resultsMap[DISPLAY_ID]!!.toString(),
                displayName = resultsMap[DISPLAY_NAME]!!.toString(),
                model = resultsMap[MODEL]!!.toString(),
                platform = resultsMap[PLATFORM]!!.toString(),
                generation = resultsMap[GENERATION]!!.toString(),
                colour = resultsMap[COLOUR]!!.toString(),
                colourSku = resultsMap[COLOUR_SKU]!!.toString(),
                hasAppAccess = appAccess,
                hasNavigationAccess = appNavigation,
                variant = scooterVariant,
                hasAppExpiredBanner = appMessage
            )

            // The single success value; the flow completes right after it.
            emit(Result.Success(basicScooterInfo))

        } catch (e: Exception) {
            // The exception is logged and emitted, not rethrown, so the collector sees the error
            // as a value and the flow then completes.
            Timber.e(e)
            emit(Result.GenericError(e))
        }
    }


    /**
     * Live stream of the features subtree; the observe methods below follow the same pattern for
     * other nodes.
     */
    override fun observeScooterFeatures(scooterId: String): Flow<Result<Features>> {
        val featureRef =
            firebaseDBHelper.getScooterDbRef(scooterId).child(DatabasePath.FEATURES)
        return firebaseDBHelper.observeRealtimeData(
            featureRef
        )
    }

    /**
     * Watches the same NAVIGATION node that updateScooterNavigation and resetNavigation write.
     */
    override fun observeScooterNavigation(scooterId: String): Flow<Result<Navigation>> {
        val navRef = firebaseDBHelper.getScooterDbRef(scooterId).child(DatabasePath.NAVIGATION)
        return firebaseDBHelper.observeRealtimeData(navRef)
    }

    override fun observeScooterAppModel(scooterId: String): Flow<Result<Scooter.App>> {
        val appRef = firebaseDBHelper.getScooterDbRef(scooterId).child(DatabasePath.APP)
        return firebaseDBHelper.observeRealtimeData(appRef)
    }

    override fun observeScooterCharging(scooterId: String): Flow<Result<Charging>> {
        val chargingRef =
            firebaseDBHelper.getScooterDbRef(scooterId).child(DatabasePath.CHARGING)
        return firebaseDBHelper.observeRealtimeData(chargingRef)
    }

    /**
     * Observes the same TPMS node as getTPMSInfo; both use observeRealtimeData.
     */
    override fun observeTPMSObject(scooterId: String): Flow<Result<Tpms>> {
        val tpmsRef = firebaseDBHelper.getScooterDbRef(scooterId).child(DatabasePath.TPMS)
        return firebaseDBHelper.observeRealtimeData(tpmsRef)
    }

    /**
     * The GPS location sits two levels down, at BIKE then GPS_LOCATION.
     */
    override fun onScooterLocation(scooterId: String): Flow<Result<GPSLocation>> {
        val locationRef =
            firebaseDBHelper.getScooterDbRef(scooterId).child(DatabasePath.BIKE).child(
                DatabasePath.GPS_LOCATION
            )
        return firebaseDBHelper.observeRealtimeData(locationRef)
    }

    override fun observeScooterSettings(scooterId: String): Flow<Result<Settings>> {
        val settingsRef =
            firebaseDBHelper.getScooterDbRef(scooterId).child(DatabasePath.SETTINGS)
        return firebaseDBHelper.observeRealtimeData(settingsRef)
    }

    /**
     * Live view of the node that getScooterNotifications reads once and updateScooterNotification
     * writes.
     */
    override fun observeScooterNotificationSettings(scooterId: String): Flow<Result<NotificationSettings>> {
        val notifRef = firebaseDBHelper.getScooterDbRef(scooterId).child(
            DatabasePath.NOTIFICATION_SETTINGS
        )
        return firebaseDBHelper.observeRealtimeData(notifRef)
    }

    /**
     * Fetch the scooter subscription details
     * @param scooterId id of the scooter for which subscription details is to be fetched
     * @return [Scooter.Subscription] Subscription details of the mentioned scooter
     */
    override fun getScooterSubscription(scooterId: String): Flow<Result<Scooter.Subscription>> {
        // Despite the "get" name, this uses observeRealtimeData, so it keeps emitting as the
        // subscription node changes.
        val subscriptionRef = firebaseDBHelper.getScooterDbRef(scooterId).child(
            DatabasePath.SUBSCRIPTION
        )
        return firebaseDBHelper.observeRealtimeData(subscriptionRef)
    }

    /**
     * Observes the whole bike node; observeVehicleState, onScooterLocation and
     * observeScooterBatterySoc each watch one child of it.
     */
    override fun observeBikeObject(scooterId: String): Flow<Result<Bike>> {
        val bikeRef = firebaseDBHelper.getScooterDbRef(scooterId).child(DatabasePath.BIKE)
        return firebaseDBHelper.observeRealtimeData(bikeRef)
    }

    /**
     * Live stream of BIKE then VEHICLE_STATE as a String; getVehicleState below reads the same
     * path just once.
     */
    override fun observeVehicleState(scooterId: String): Flow<Result<String>> {
        val vehicleStateRef = firebaseDBHelper.getScooterDbRef(scooterId).child(
            DatabasePath.BIKE
        ).child(DatabasePath.VEHICLE_STATE)
        return firebaseDBHelper.observeRealtimeData(vehicleStateRef)
    }

    override fun getVehicleState(scooterId: String): Flow<Result<String>> {
        val vehicleStateRef = firebaseDBHelper.getScooterDbRef(scooterId).child(
            DatabasePath.BIKE
        ).child(DatabasePath.VEHICLE_STATE)
        return firebaseDBHelper.getData(vehicleStateRef)
    }

    /**
     * Watches LAST_SYNCED_TIME at the scooter root, typed as Long.
     */
    override fun observeLastSyncTime(scooterId: String): Flow<Result<Long>> {
        val lastSyncRef =
            firebaseDBHelper.getScooterDbRef(scooterId).child(DatabasePath.LAST_SYNCED_TIME)
        return firebaseDBHelper.observeRealtimeData(lastSyncRef)
    }

    override fun observeScooterBatterySoc(scooterId: String): Flow<Result<String>> {
        val bsocRef = firebaseDBHelper.getScooterDbRef(scooterId).child(
            DatabasePath.BIKE
        ).child(DatabasePath.BATTERY_SOC)
        return firebaseDBHelper.observeRealtimeData(bsocRef)
    }

    /**
     * Writes the whole Navigation object through setData, while the service methods below use
     * map-based updateData on named keys.
     */
    override fun updateScooterNavigation(
        scooterId: String,
        navigation: Navigation
    ): Flow<Result<Unit>> {
        val navRef = firebaseDBHelper.getScooterDbRef(scooterId).child(DatabasePath.NAVIGATION)
        return navRef.setData(navigation)
    }

    /**
     * One-time read of the notification settings; observeScooterNotificationSettings watches the
     * same node.
     */
    override fun getScooterNotifications(scooterId: String): Flow<Result<NotificationSettings>> {
        val notifRef = firebaseDBHelper.getScooterDbRef(scooterId).child(
            DatabasePath.NOTIFICATION_SETTINGS
        )
        return firebaseDBHelper.getData(notifRef)
    }

    override fun updateScooterNotification(
        scooterId: String,
        notifications: NotificationSettings
    ): Flow<Result<Unit>> {
        val scooterNotificationRef = firebaseDBHelper.getScooterDbRef(scooterId).child(
            DatabasePath.NOTIFICATION_SETTINGS
        )
        return scooterNotificationRef.setData(notifications)
    }

    /**
     * Despite the "get" name, this is a live observation of the VEHICLE_SERVICE node.
     */
    override fun getVehicleServiceInfo(scooterId: String): Flow<Result<VehicleService>> {
        val vehicleServiceRef =
            firebaseDBHelper.getScooterDbRef(scooterId).child(DatabasePath.VEHICLE_SERVICE)
        return firebaseDBHelper.observeRealtimeData(vehicleServiceRef)
    }


    override fun getTPMSInfo(scooterId: String): Flow<Result<Tpms>> {
        val tpmsRef = firebaseDBHelper.getScooterDbRef(scooterId).child(DatabasePath.TPMS)
        return firebaseDBHelper.observeRealtimeData(tpmsRef)
    }

    /**
     * Not a database call: sends a warranty request keyed by VIN through kmmApiHelper.
     */
    override fun getWarrantyDetails(vin: String): Flow<Result<WarrantyDetailsResponse>> =
        kmmApiHelper.callKmmApi(
            event = ScooterInfoEvent.GetWarrantyDetails(vin = vin)
        )

    /**
     * Takes no scooter id; the FAQ request carries no parameters.
     */
    override fun getFAQDetails(): Flow<Result<FAQDetailsResponse>> =
        kmmApiHelper.callKmmApi(
            event = ScooterInfoEvent.GetFAQDetails
        )

    /**
     * One-time read of RECENTS, typed as a list.
     */
    override fun getRecentPlaces(scooterId: String): Flow<Result<List<FavoriteOrRecent>>> {
        val recentsRef = firebaseDBHelper.getScooterDbRef(scooterId).child(DatabasePath.RECENTS)
        return firebaseDBHelper.getData(recentsRef)
    }

    override suspend fun updateServiceSubStatusEmpty(scooterId: String) {
        val serviceInfoRef = firebaseDBHelper.getScooterDbRef(scooterId).child(
            DatabasePath.VEHICLE_SERVICE
        )
        // A map update that names only subStatus, which is set to an empty string.
        serviceInfoRef.updateData(mapOf("subStatus" to ""))
    }

    override suspend fun updateServiceTitleAndDescEmpty(scooterId: String) {
        val serviceInfoRef = firebaseDBHelper.getScooterDbRef(scooterId).child(
            DatabasePath.VEHICLE_SERVICE
        )
        // Two separate updates run one after the other; the description update starts only after
        // the title update returns.
        serviceInfoRef.updateData(mapOf("title" to ""))
        serviceInfoRef.updateData(mapOf("description" to ""))
    }

    override suspend fun updateAppVersion(scooterId: String, appVersion: String) {
        val scooterAppVersion = firebaseDBHelper.getScooterDbRef(scooterId)
            .child(DatabasePath.PROPERTIES)
            .child(DatabasePath.APP_VERSION)
        // setValue returns a Firebase Task that await suspends on, and a failed write throws here.
        // If the reference is null, nothing is written and the call returns normally.
        scooterAppVersion?.setValue(appVersion)?.await()
    }

    override fun resetNavigation(scooterId: String): Flow<Result<Unit>> {
        val navRef = firebaseDBHelper.getScooterDbRef(scooterId).child(DatabasePath.NAVIGATION)
        // The reset writes status "REJECTED" and isTripPlan false; every other Navigation field
        // takes its constructor default, and the whole object is written to the node.
        val navReset =
            Navigation(status = "REJECTED", isTripPlan = false)
        return navRef.setData(navReset)
    }

    /**
     * Add save place into the scooter
     * @param favorite Saved place object to be added
     */
    override fun addSavedPlaces(scooterId: String, favorite: FavoriteOrRecent): Flow<Result<Unit>> {
        val favoriteRef = firebaseDBHelper.getScooterDbRef(scooterId).child(DatabasePath.FAVORITES)
        // Each place is stored under FAVORITES at its placeId, so adding a place with an existing
        // placeId writes over that entry.
        return favoriteRef?.child(favorite.placeId).setData(favorite)
    }

    /**
     * Update favorite title
     * @param key of the saved place you want to change title of
     * @param title that you want to set for saved place
     */
    override fun updateFavoriteTitle(
        scooterId: String,
        key: String,
        title: String
    ): Flow<Result<Unit>>? {
        val favoriteRef = firebaseDBHelper.getScooterDbRef(scooterId).child(DatabasePath.FAVORITES)
        // Targets only the title child of one favorite entry; the method returns null when this
        // chain ends in a null reference.
        val updateFavoriteTitleDBRef = favoriteRef?.child(key)?.child("title")
        return updateFavoriteTitleDBRef?.let {
            updateFavoriteTitleDBRef.setData(
                title
            )
        }
    }

    /**
     * Remove saved place from the scooter
     * @param key for the place that needs to removed from saved places for the scooter
     */
    override fun deleteSavedPlace(scooterId: String, key: String): Flow<Result<Unit>>? {
        val favoriteRef = firebaseDBHelper.getScooterDbRef(scooterId).child(DatabasePath.FAVORITES)
        // Returns null when the child reference is null; otherwise returns a flow that deletes
        // FAVORITES at key.
        return favoriteRef?.child(key)
            ?.let { it.deleteDataFlow() }
    }

    override fun getFavorites(scooterId: String): Flow<Result<Map<String, FavoriteOrRecent>>> {
        val favoriteRef = firebaseDBHelper.getScooterDbRef(scooterId).child(DatabasePath.FAVORITES)
        // One-time read of FAVORITES as a map from child key to place.
        return firebaseDBHelper.getData(favoriteRef)
    }

    override suspend fun updateFavorite(
        scooterId: String,
        favorites: MutableMap<String, FavoriteOrRecent?>
    ) {
        val recentRef = firebaseDBHelper.getScooterDbRef(scooterId).child(DatabasePath.FAVORITES)
        // Null places are dropped before the update. For example, {"a" to placeA, "b" to null}
        // sends only {"a" to placeA}, and "b" is left out of the write.
        recentRef.updateData(favorites.mapNotNull { (key, place) -> place?.let { key to it } }.toMap())
    }

    override fun addLiveLocation(
        scooterId: String,
        liveLocationSharing: LiveLocationSharing
    ): Flow<Result<Unit>>? {
        val liveLocationRef = firebaseDBHelper.getScooterDbRef(scooterId).child(
            DatabasePath.LIVE_LOCATION_SHARING
        )
        // Writes the whole LiveLocationSharing object, emergency contacts included, to its node;
        // returns null if the reference is null.
        return liveLocationRef?.let { it.setData(liveLocationSharing) }
    }

    override fun addEmergencyContact(
        scooterId: String,
        emergencyContact: List<EmergencyContact>
    ): Flow<Result<Unit>> {
        // Writes the full contact list to LIVE_LOCATION_SHARING then EMERGENCY_CONTACTS, leaving
        // the other live-sharing fields alone.
        val emergencyContactRef = firebaseDBHelper.getScooterDbRef(scooterId).child(
            DatabasePath.LIVE_LOCATION_SHARING
        )?.child(DatabasePath.EMERGENCY_CONTACTS)

        return emergencyContactRef.setData(emergencyContact)

    }

    override fun getLiveLocationData(scooterId: String): Flow<Result<LiveLocationSharing>> {
        val liveLocationRef = firebaseDBHelper.getScooterDbRef(scooterId).child(
            DatabasePath.LIVE_LOCATION_SHARING
        )
        return firebaseDBHelper.getData(liveLocationRef)
    }

    /**
     * The PMS type is nullable in the stream, so an absent PMS node can be emitted as null.
     */
    override fun observePMSStatus(scooterId: String): Flow<Result<PMS?>> {
        val pmsStatusRef = firebaseDBHelper.getScooterDbRef(scooterId).child(DatabasePath.PMS)
        return firebaseDBHelper.observeRealtimeData(pmsStatusRef)
    }

    /**
     * Writes the given PMS object to the same node that observePMSStatus watches.
     */
    override fun updatePMSStatus(scooterId: String, pms: PMS): Flow<Result<Unit>> {
        val pmsRef = firebaseDBHelper.getScooterDbRef(scooterId).child(DatabasePath.PMS)
        return pmsRef.setData(pms)
    }
}
