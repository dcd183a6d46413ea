package com.obbetia.repos.scooterrepo

import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.network.models.response.firebase.ScooterDbUrlResponse
import com.obbetia.networkutils.Result
import com.midetia.coronalite.dataModels.responseModels.FAQDetailsResponse
import com.midetia.coronalite.dataModels.responseModels.WarrantyDetailsResponse
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow

/**
 * Most operations return a Flow of Result, so callers can handle Loading, Error and Success
 * states. The suspend functions are different: they report nothing back except by completing or
 * throwing.
 */
interface ScooterRepo {

    /**
     * This is the default scooterId for most methods here. A Kotlin default argument is evaluated
     * at each call, so a call without a scooterId targets whichever scooter is selected at that
     * moment. Changing the selection between two calls makes them act on different scooters.
     */
    val selectedScooterId: String

    /**
     * The appVersion default is a fixed string literal and is not read from the running build. A
     * caller that omits it always sends that literal, so pass the real version explicitly when it
     * matters.
     */
    suspend fun updateAppVersion(scooterId: String = selectedScooterId, appVersion: String = "10.2.1")

    /**
     * For adding an emergency contact to the Live Location Sharing List of a specific scooter.
     * @param scooterId - The VIN of the scooter you want to add the Emergency Contact To.
     * @param emergencyContact - The Emergency Contact to add to the Live Location Sharing List.
     * @return A flow which emits the status of this operation , [Result.Loading] , [Result.Error] or [Result.Success]
     */

    fun addEmergencyContact(
        scooterId: String = selectedScooterId,
        emergencyContact:  List<Scooter.LiveLocationSharing.EmergencyContact>
    ): Flow<Result<Unit>>

    /**
     * For adding an Live Location Sharing Data to a specific scooter.
     * @param scooterId - The VIN of the scooter you want to add the Live Location Sharing Data To.
     * @param liveLocationSharing - The Live Location Sharing POJO object  to add.
     * @return A flow which emits the status of this operation , [Result.Loading] , [Result.Error] or [Result.Success]
     */

    fun addLiveLocation(
        scooterId: String = selectedScooterId,
        liveLocationSharing: Scooter.LiveLocationSharing
    ): Flow<Result<Unit>>?

    /**
     * For getting the basic details of a specific scooter.
     * @param scooterId - The VIN of the scooter for which you want to get basic details.
     * @return A flow which emits the status of this operation , [Result.Loading] , [Result.Error] or [Result.Success]
     */

    fun getBasicScooterDetails(scooterId: String): Flow<Result<BasicScooterInfo>>


    /**
     * For getting the full details of a specific scooter.
     * @param scooterId - The VIN of the scooter for which you want to get the details.
     * @return A flow which emits the status of this operation , [Result.Loading] , [Result.Error] or [Result.Success]
     */
    fun getScooterDetails(scooterId: String = selectedScooterId): Flow<Result<Scooter>>

    /**
     * For getting Favorite/Saved Places be for a specific scooter.
     * @param scooterId - The VIN of the scooter for which you want to get the favorite places list.
     * @return A flow which emits the status of this operation , [Result.Loading] , [Result.Error] or [Result.Success]
     */
    fun getFavorites(scooterId: String = selectedScooterId) : Flow<Result<Map<String, Scooter.FavoriteOrRecent>>>


    /**
     * For getting the Live Location Sharing Data for a specific scooter.
     * @param scooterId - The VIN of the scooter for which you want to get the Live Location Sharing Data.
     * @return A flow which emits the status of this operation , [Result.Loading] , [Result.Error] or [Result.Success]
     */

    fun getLiveLocationData(scooterId: String = selectedScooterId): Flow<Result<Scooter.LiveLocationSharing>>

    /**
     * For getting the Recent Places list of a specific scooter.
     * @param scooterId - The VIN of the scooter for which you want to get the recent places.
     * @return A flow which emits the status of this operation , [Result.Loading] , [Result.Error] or [Result.Success]
     */

    fun getRecentPlaces(scooterId: String = selectedScooterId): Flow<Result<List<Scooter.FavoriteOrRecent>>>

    /**
     * For getting the Scooter Notifications for a specific scooter.
     * @param scooterId - The VIN of the scooter for which you want to get the notification settings.
     * @return A flow which emits the status of this operation , [Result.Loading] , [Result.Error] or [Result.Success]
     */
    fun getScooterNotifications(scooterId: String = selectedScooterId): Flow<Result<Scooter.NotificationSettings>>

    /**
     * For getting the Subscription Details for a specific scooter.
     * @param scooterId - The VIN of the scooter for which you want to get the subscription details.
     * @return A flow which emits the status of this operation , [Result.Loading] , [Result.Error] or [Result.Success]
     */

    fun getScooterSubscription(scooterId: String = selectedScooterId): Flow<Result<Scooter.Subscription>>

    /**
     * For getting the TPMS Details of a scooter.
     * @param scooterId - The VIN of the scooter for which you want to TPMS details.
     * @return A flow which emits the status of this operation , [Result.Loading] , [Result.Error] or [Result.Success]
     */

    fun getTPMSInfo(scooterId: String = selectedScooterId):Flow<Result<Scooter.Tpms>>

    /**
     * For getting the VehicleService Details of a scooter.
     * @param scooterId - The VIN of the scooter for which you want to Vehicle Service details.
     * @return A flow which emits the status of this operation , [Result.Loading] , [Result.Error] or [Result.Success]
     */

    fun getVehicleServiceInfo(scooterId: String = selectedScooterId):Flow<Result<Scooter.VehicleService>>

    /**
     * For getting the Vehicle State(Under Service,Out Of Service etc) of a scooter.
     * @param scooterId - The VIN of the scooter for which you want to get the vehicle state.
     * @return A flow which emits the status of this operation , [Result.Loading] , [Result.Error] or [Result.Success]
     */
    fun getVehicleState(scooterId: String = selectedScooterId):Flow<Result<String>>

    /**
     * For observing the battery percent of the Scooter. This will get the battery percent every time the percent is change for a specific scooter.
     * @param scooterId - The VIN of the scooter for which you want to observe the battery soc.
     * @return A flow which emits the status of this operation , [Result.Loading] , [Result.Error] or [Result.Success]
     */

    fun observeScooterBatterySoc(scooterId: String = selectedScooterId): Flow<Result<String>>

    /**
     * For observing the Charging data of the Scooter. This will get the Charging details every time the charging details is changed for a specific scooter.
     * @param scooterId - The VIN of the scooter for which you want to observe the charging details.
     * @return A flow which emits the status of this operation , [Result.Loading] , [Result.Error] or [Result.Success]
     */

    fun observeScooterCharging(scooterId: String = selectedScooterId): Flow<Result<Scooter.Charging>>

    /**
     * For observing the Current Vehicle State of the Scooter(Out Of Service , Under Service , Service ) every time the vehicle changes for a specific scooter.
     * @param scooterId - The VIN of the scooter for which you want to observe the vehicle state.
     * @return A flow which emits the status of this operation , [Result.Loading] , [Result.Error] or [Result.Success]
     */

    fun observeVehicleState(scooterId: String = selectedScooterId):Flow<Result<String>>

    /**
     * For observing the GPS location of the Scooter.
     * @param scooterId - The VIN of the scooter for which you want to observe the location.
     * @return A flow which emits the status of this operation , [Result.Loading] , [Result.Error] or [Result.Success]
     */

    fun onScooterLocation(scooterId: String = selectedScooterId): Flow<Result<Scooter.Bike.GPSLocation>>

    /**
     * For adding a favorite/recent location to the Favorite/Saved Places List
     * @param scooterId - The VIN of the scooter to which you want to add the saved place.
     * @param favorite - The Favorite/Recent POJO to add.
     * @return A flow which emits the status of this operation , [Result.Loading] , [Result.Error] or [Result.Success]
     */

    fun addSavedPlaces(scooterId: String = selectedScooterId, favorite: Scooter.FavoriteOrRecent): Flow<Result<Unit>>

    /**
     * For updating the current Navigation data (STEP,ETA,DISTANCE etc) of a scooter.
     * @param scooterId - The VIN of the scooter for which you want to update the navigation details.
     * @param navigation - The Navigation POJO containing the navigation details.
     * @return A flow which emits the status of this operation , [Result.Loading] , [Result.Error] or [Result.Success]
     */

    fun updateScooterNavigation(scooterId: String = selectedScooterId, navigation: Scooter.Navigation): Flow<Result<Unit>>


    /**
     * For observing the Scooter Navigation Data whenever there is a change in navigation details for a specific scooter.
     * @param scooterId - The VIN of the scooter for which you want to observe the navigation details.
     * @return A flow which emits the status of this operation , [Result.Loading] , [Result.Error] or [Result.Success]
     */

    fun observeScooterNavigation(scooterId: String = selectedScooterId):Flow<Result<Scooter.Navigation?>>

    /**
     * For resetting the Navigation Data of a specific Scooter.
     * @param scooterId - The VIN of the scooter for which you want to reset the navigation details.
     * @return A flow which emits the status of this operation , [Result.Loading] , [Result.Error] or [Result.Success]
     */

    fun resetNavigation(scooterId: String = selectedScooterId):Flow<Result<Unit>>

    /**
     * For deleting a favorite/saved place from the scooter
     * @param scooterId - The VIN of the scooter for which you want to delete the saved place/Favorite Place.
     * @param key  - The key of the Favorite Place(This key represents the latitude/longitude of the Favorite Place.This is how we get the data to delete)
     * @return A flow which emits the status of this operation , [Result.Loading] , [Result.Error] or [Result.Success]
     */

    fun deleteSavedPlace(scooterId: String = selectedScooterId, key:String):Flow<Result<Unit>>?

    /**
     * For observing the current settings of a scooter.
     * @param scooterId - The VIN of the scooter for which you want to observe the settings.
     * @return A flow which emits the status of this operation , [Result.Loading] , [Result.Error] or [Result.Success]
     */

    fun observeScooterSettings(scooterId: String = selectedScooterId):Flow<Result<Scooter.Settings?>>

    /**
     * For observing the current all the features available(Regen,Combi Brake,URide Drop Location etc) of a scooter.
     * @param scooterId - The VIN of the scooter for which you want to observe the feature settings.
     * @return A flow which emits the status of this operation , [Result.Loading] , [Result.Error] or [Result.Success]
     */

    fun observeScooterFeatures(scooterId: String = selectedScooterId):Flow<Result<Scooter.Features?>>

    /**
     * For observing the current Bike object of a scooter.
     * @param scooterId - The VIN of the scooter for which you want to observe the bike settings.
     * @return A flow which emits the status of this operation , [Result.Loading] , [Result.Error] or [Result.Success]
     */

    fun observeBikeObject(scooterId: String = selectedScooterId):Flow<Result<Scooter.Bike>>

    /**
     * For observing the TPMS details of a scooter.
     * @param scooterId - The VIN of the scooter for which you want to observe the TPMS details.
     * @return A flow which emits the status of this operation , [Result.Loading] , [Result.Error] or [Result.Success]
     */

    @ExperimentalCoroutinesApi
    fun observeTPMSObject(scooterId: String = selectedScooterId):Flow<Result<Scooter.Tpms>>

    @ExperimentalCoroutinesApi
    fun observePMSStatus(scooterId: String = selectedScooterId):Flow<Result<Scooter.PMS?>>

    /**
     * For observing the current Scooter Info(ODO,Name Plate Name etc)
     * @param scooterId - The VIN of the scooter for which you want to observe the Scooter Info.
     * @return A flow which emits the status of this operation , [Result.Loading] , [Result.Error] or [Result.Success]
     */
    fun observeScooterAppModel(scooterId: String = selectedScooterId):Flow<Result<Scooter.App>>

    /**
     * For update ScooterPMS Status and Other Details
     * @param scooterId - The VIN of the scooter for which you want to update the PMS details.
     * @param pms - The PMS Object that needs to be update.
     * @return A flow which emits the status of this operation , [Result.Loading] , [Result.Error] or [Result.Success]
     */
    fun updatePMSStatus(scooterId: String = selectedScooterId, pms: Scooter.PMS): Flow<Result<Unit>>

    /**
     * Unlike most methods in this interface, this has no scooterId default, so the caller must
     * always name the scooter. It returns no Result, so callers get no Loading or Error state and
     * learn of failure only if the call throws. The map values are nullable.
     */
    suspend fun updateFavorite(scooterId: String, favorites:MutableMap<String,Scooter.FavoriteOrRecent?>)


    /**
     * This emits the last sync time as a Long for the given scooter, wrapped in Result like the
     * other observers.
     */
    fun observeLastSyncTime(scooterId: String = selectedScooterId): Flow<Result<Long>>

    /**
     * This takes no scooterId and does not depend on the selected scooter. It returns a single
     * ScooterDbUrlResponse for the whole call.
     */
    fun getScooterShards(): Flow<Result<ScooterDbUrlResponse>>

    /**
     * This is the observing counterpart of getScooterNotifications and uses the same
     * NotificationSettings type. Use this one when the caller needs to follow changes rather than
     * read the settings once.
     */
    fun observeScooterNotificationSettings(scooterId: String = selectedScooterId): Flow<Result<Scooter.NotificationSettings>>

    /**
     * This writes the given NotificationSettings for the scooter. The outcome is reported through
     * the returned Flow of Result, matching the other update methods here.
     */
    fun updateScooterNotification(
        scooterId: String = selectedScooterId,
        notifications: Scooter.NotificationSettings,
    ): Flow<Result<Unit>>

    /**
     * This takes no parameters, so the FAQ details returned are not tied to any scooter.
     */
    fun getFAQDetails(): Flow<Result<FAQDetailsResponse>>

    /**
     * This takes the scooter as a required vin parameter rather than defaulting to
     * selectedScooterId. Every caller must pass the VIN explicitly.
     */
    fun getWarrantyDetails(vin: String): Flow<Result<WarrantyDetailsResponse>>

    /**
     * For updating Service Title And description to empty in Vehicle Service Object
     * @param scooterId - The VIN of the scooter for which you want to update servie title and description.
     */
    suspend fun updateServiceTitleAndDescEmpty(scooterId: String = selectedScooterId)

    /**
     * For updating Service Sub Status to empty in Vehicle Service Object
     * @param scooterId - The VIN of the scooter for which you want to update the service sub status.
     */
    suspend fun updateServiceSubStatusEmpty(scooterId: String = selectedScooterId)

    /**
     * For updating saved place title in Favorite/Saved Places.
     * @param scooterId - The VIN of the scooter for which you want to update the title of saved place.
     * @param key - The key of the saved place to be updated (key represents latitude/longitude of the saved place)
     * @return A flow which emits the status of this operation , [Result.Loading] , [Result.Error] or [Result.Success]
     */
    fun updateFavoriteTitle(scooterId: String = selectedScooterId, key: String, title: String): Flow<Result<Unit>>?


}
