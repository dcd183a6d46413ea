/*
 * Keeps the selected scooter's saved places in step between the scooter repository and the local
 * session, keying each by a string built from its coordinates. Reads come from the session's
 * selected scooter. Writes call the repository first and then patch the session copy, so later
 * reads see the change. getSavedPlaces reloads favorites from the repository into the session
 * before returning them. Recent places are built from the scooter's recents and marked saved when
 * their coordinate key is among the favorites.
 */
package com.midetia.helpers

import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.Place
import com.obbetia.common.datastore.models.PlaceType
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.utils.SavedPlaceUtil
import com.obbetia.networkutils.Result
import com.obbetia.repos.scooterrepo.ScooterRepo
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

@Singleton
class SavedPlaceManager @Inject constructor(
    private val sessionManager: SessionManager,
    private val scooterRepo: ScooterRepo
) {

    val savedPlaceKeys: Flow<Set<String>> = sessionManager.selectedScooterFlow.map { it?.favorites?.keys.orEmpty() }

    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        // Logs the key set each time it changes. The collector runs in coroutineScope, whose
        // SupervisorJob keeps one failing child from cancelling the others.
        coroutineScope.launch {
            savedPlaceKeys
                .distinctUntilChanged()
                .collect {
                    Timber.d("Saved place keys are $it")
                }
        }
    }

    /**
     * Re-reads the session on every access and falls back to an empty map when no scooter is
     * selected.
     */
    val savedPlaceMap: Map<String, Scooter.FavoriteOrRecent>
        get() = sessionManager.getUserSession().selectedScooter?.favorites ?: mapOf()

    val selectedScooter: Scooter?
        get() = sessionManager.getUserSession().selectedScooter

    /**
     * Waits for the first Success from getFavorites and replaces the session's favorites wholesale
     * with it. If the flow ends without a Success, firstOrNull gives null and the else branch
     * returns an empty map, leaving the session untouched.
     */
    private suspend fun getSavedPlacesMap(): Map<String, Scooter.FavoriteOrRecent> =
        scooterRepo.getFavorites().firstOrNull { it is Result.Success }.let { result ->
            when (result) {
                is Result.Success -> {
                    val favsMap = result.data
                    sessionManager.updateSelectedScooter { copy(favorites = favsMap) }
                    return@let favsMap
                }
                else -> return@let mapOf()
            }
        }


    /**
     * Checks only the session copy of the favorites, not the repository.
     */
    fun isSavedPlace(latLng: LatLng): Boolean {
        val key = getFavoriteKey(latLng)
        return savedPlaceMap.containsKey(key)
    }

    suspend fun updateSavedPlace(place: Place) {
        // Returns without doing anything when the place has no latLng or the converted favorite
        // lacks lat or lng.
        val favOrRecent = place.toFavoriteOrRecent() ?: return
        val latLng = LatLng(favOrRecent.lat ?: return, favOrRecent.lng ?: return)
        val key = getFavoriteKey(latLng)
        val scooterId = sessionManager.getUserSession().selectedScooterId
        scooterRepo.updateFavorite(scooterId, mutableMapOf<String, Scooter.FavoriteOrRecent?>(key to favOrRecent))
        sessionManager.updateSelectedScooter {
            // Map plus pair replaces any existing entry under the same key, so saving the same
            // coordinates twice keeps one entry.
            copy(favorites = favorites + (key to favOrRecent))
        }
    }

    suspend fun removeSavedPlace(latLng: LatLng) {
        val key = getFavoriteKey(latLng)
        val scooterId = sessionManager.getUserSession().selectedScooterId
        // The session entry is removed only when the repository flow emits Success. A null flow
        // does nothing.
        scooterRepo.deleteSavedPlace(scooterId, key)?.collect {
            when (it) {
                is Result.Success -> {
                    val savedPlaces = savedPlaceMap.toMutableMap()
                    savedPlaces.remove(key)
                    sessionManager.updateSelectedScooter { copy(favorites = savedPlaces) }
                }
                else -> {}
            }
        }
    }

    /**
     * Suspends on a repository fetch and refreshes the session as a side effect.
     */
    suspend fun getSavedPlaces() = getSavedPlacesMap().values.map { it.toPlace() }

    fun getRecentPlaces(scooter: Scooter? = selectedScooter): List<Place> =
        scooter?.recents?.values?.map {
            // Null when either coordinate is missing, which also makes isSaved false.
            val latLng = it.lat?.let { lat -> it.lng?.let { lng -> LatLng(lat, lng) } }
            return@map Place(
                id = it.placeId,
                shortName = it.addressTitle,
                title = it.title,
                timeStamp = it.timeStamp,
                addressLong = it.address,
                latLng = latLng,
                isSaved = latLng != null && scooter.favorites.contains(SavedPlaceUtil.getFavoriteKey(latLng)),
                type = when (it.type.lowercase()) {
                    "charger" -> PlaceType.CHARGER
                    "area" -> PlaceType.AREA
                    else -> PlaceType.LOCATION
                }
            )
        } ?: emptyList()


    companion object {
        // Key is "<lat>-<lng>" with each decimal point replaced by '@'
        fun getFavoriteKey(latLng: LatLng): String {
            // For example, LatLng(52.5, -0.1) becomes "52@5--0@1". A negative longitude yields a
            // double dash.
            val encode: (Double) -> String = { it.toString().replace(".", "@") }
            return "${encode(latLng.latitude)}-${encode(latLng.longitude)}"
        }

        // isSaved is fixed to true because the source is a favorite. Type text is matched
        // case-insensitively, and unknown types map to LOCATION.
        fun Scooter.FavoriteOrRecent.toPlace() = Place(
            id = placeId,
            shortName = addressTitle,
            title = title,
            addressLong = address,
            latLng = lat?.let { lat -> lng?.let { lng -> LatLng(lat, lng) } },
            isSaved = true,
            timeStamp = timeStamp,
            type = when (type.lowercase()) {
                "charger" -> PlaceType.CHARGER
                "area" -> PlaceType.AREA
                else -> PlaceType.LOCATION
            }
        )

        // placeId receives the coordinate key and the Place id is stored as name. Because toPlace
        // reads id from placeId, a round trip gives back the key rather than the original id.
        fun Place.toFavoriteOrRecent(): Scooter.FavoriteOrRecent? {
            val latLng = latLng ?: return null
            return Scooter.FavoriteOrRecent(
                address = addressLong,
                title = title,
                placeId = getFavoriteKey(latLng),
                lat = this.latLng?.latitude,
                lng = this.latLng?.longitude,
                name = id,
                addressTitle = shortName,
                timeStamp = timeStamp,
                type = type.name.lowercase()
            )
        }

    }
}
