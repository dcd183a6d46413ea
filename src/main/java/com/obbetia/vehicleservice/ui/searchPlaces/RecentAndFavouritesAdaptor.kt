/*
 * A RecyclerView adapter shows recent, favourite or search-result place rows, and a tap on a row
 * turns it into coordinates and navigates to a screen that uses them. Before any filtering or
 * tapping, the host passes a PlacesClient, bounds and origin through setData, the two flags
 * through the update methods, and navigation context through setArgumentForRecentAndFavAdapter.
 * The Filter from getFilter runs getAutocomplete, which blocks while waiting for Places
 * predictions, and then replaces the rows with AUTOCOMPLETE items. A tapped AUTOCOMPLETE row is
 * resolved through Places fetchPlace or a pin lookup; any other row already carries its
 * coordinates. Every path ends in setBundleAndNavigate, which picks the navigation from the
 * "source" argument.
 */
package com.obbetia.vehicleservice.ui.searchPlaces

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.obbetia.common.datastore.models.Scooter.FavoriteOrRecent
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.vehicleservice.R
import com.obbetia.vehicleservice.databinding.RecentItemViewBinding
import com.obbetia.vehicleservice.utils.ViewExtension
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.evtetro.sdk.services.api.OnResponseCallback
import com.evtetro.sdk.services.api.PlaceResponse
import com.evtetro.sdk.services.api.placedetail.EvtetroPlaceDetail
import com.evtetro.sdk.services.api.placedetail.EvtetroPlaceDetailManager
import com.evtetro.sdk.services.api.placedetail.model.PlaceDetailResponse
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCode
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCodeManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * The constructor string only chooses which row icons are visible; everything else the adapter
 * needs arrives later through setters.
 */
class RecentAndFavouritesAdaptor(
    private val source: String,
) : RecyclerView.Adapter<RecentAndFavouriteCardHolder>(),
    Filterable {
    /**
     * The list behind the rows. setData, updateData and publishResults replace or clear it, and
     * the analytics logger reads it by position.
     */
    var recents = ArrayList<FavoriteOrRecent>()
    /**
     * These three stay null until setData(bounds, client, latLng). With no client, autocomplete
     * returns null and fetchPlace is skipped.
     */
    private var placesClient: PlacesClient? = null
    private var rectangularBounds: RectangularBounds? = null
    private var scooterLatLng: LatLng? = null
    /**
     * When true, AUTOCOMPLETE rows are resolved through the pin lookup instead of Places
     * fetchPlace.
     */
    private var isMMIMap: Boolean = false
    /**
     * When true, the autocomplete country filter becomes IN and NP instead of IN alone.
     */
    private var isNepalScooter: Boolean = false
    /**
     * These three are set together by setArgumentForRecentAndFavAdapter. While arguments is null,
     * setBundleAndNavigate matches no branch and does nothing.
     */
    private var arguments: Bundle? = null
    private var activity: FragmentActivity? = null
    private var fragment: Fragment? = null

    /**
     * The cast assumes recent_item_view generates a RecentItemViewBinding.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecentAndFavouriteCardHolder =
        DataBindingUtil
            .inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.recent_item_view,
                parent,
                false,
            ).let { RecentAndFavouriteCardHolder(it as RecentItemViewBinding) }

    override fun onBindViewHolder(
        holder: RecentAndFavouriteCardHolder,
        position: Int,
    ) {
        val recent = recents[position]

        // Only these three source values change the icons; any other value leaves both views as
        // they are.
        when (source) {
            "Recently Visited" -> {
                ViewExtension.gone(holder.binding.ivEditIcon)
                ViewExtension.visible(holder.binding.favStar)
            }

            "Favourites" -> {
                ViewExtension.visible(holder.binding.ivEditIcon)
                ViewExtension.gone(holder.binding.favStar)
            }

            "SEARCH_LOCATION" -> {
                ViewExtension.gone(holder.binding.ivEditIcon)
                ViewExtension.gone(holder.binding.favStar)
            }
        }

        holder.binding.recentOrFavourite = recent
        // Only "charger" rows get the charge pin icon; every other type, AUTOCOMPLETE included,
        // gets the drop pin.
        if (recent.type ==
            "charger"
        ) {
            holder.binding.recentsIcon.setImageResource(R.drawable.ic_charge_pin)
        } else {
            holder.binding.recentsIcon.setImageResource(R.drawable.ico_pindrop)
        }

        // The listener captures the position and row from bind time. The analytics event is logged
        // before any lookup, so it fires even when the tap goes no further.
        holder.binding.layoutRecents.setOnClickListener {
            logEventsForPlacesSelected(position)
            // Autocomplete rows hold a placeId but no coordinates, so they need a lookup first.
            if (recent.type == "AUTOCOMPLETE") {
                if (!isMMIMap) {
                    val placeFields: List<Place.Field> =
                        listOf(
                            Place.Field.ID,
                            Place.Field.DISPLAY_NAME,
                            Place.Field.FORMATTED_ADDRESS,
                            Place.Field.LOCATION,
                        )
                    // Construct a request object, passing the place ID and fields array.
                    var request: FetchPlaceRequest? = null
                    // With an empty placeId the request stays null and the tap does nothing beyond
                    // the analytics event.
                    if (recent.placeId.isNotEmpty()) {
                        request = FetchPlaceRequest.builder(recent.placeId, placeFields).build()
                    }

                    // A null placesClient short-circuits the whole call chain.
                    request?.let {
                        placesClient
                            ?.fetchPlace(it)
                            ?.addOnSuccessListener { response ->
                                val latLng = response.place.location
                                // A place with no display name or formatted address ends the
                                // success handler without navigating.
                                val placeName: String =
                                    response.place.displayName ?: return@addOnSuccessListener
                                val address: String =
                                    response.place.formattedAddress
                                        ?: return@addOnSuccessListener
                                if (latLng != null) {
                                    setBundleAndNavigate(latLng.latitude, latLng.longitude, placeName, address, holder)
                                }
                            }?.addOnFailureListener { exception ->
                                Timber.e(exception)
                            }
                    }
                } else {
                    // Evtetro lookups start on an IO coroutine. Their callbacks switch back to Main
                    // before they navigate, because NavController must be used on the main thread.
                    CoroutineScope(Dispatchers.IO).launch {
                        getLatLngFromEvtetroPin(recent, holder)
                    }
                }
            } else {
                // Stored rows navigate straight from their saved coordinates; if either one is
                // null the tap does nothing.
                val lat = recent.lat
                val lng = recent.lng
                if (lat != null && lng != null) {
                    // A blank title falls back to addressTitle; for example, title "" with
                    // addressTitle "Home" gives "Home".
                    val placeName: String =
                        if (recent.title.isNotBlank()) {
                            recent.title
                        } else {
                            recent.addressTitle
                        }

                    setBundleAndNavigate(lat, lng, placeName, recent.address, holder)
                }
            }
        }
    }

    /**
     * Builds the result bundle and delivers it according to arguments["source"]. mapplePin
     * defaults to empty for Places results and carries the pin for pin lookups.
     */
    fun setBundleAndNavigate(
        lat: Double,
        lng: Double,
        placeName: String,
        address: String,
        holder: RecentAndFavouriteCardHolder,
        mapplePin: String = "",
    ) {
        val bundle =
            bundleOf(
                "lat" to lat,
                "lng" to lng,
                "source" to "search",
                "placeName" to placeName,
                "address" to address,
                "mapplePin" to mapplePin,
            )

        // Only "ViewAllFav" and "serviceBundle" act; any other source, or none, leaves navigation
        // untouched.
        when (arguments?.get("source")) {
            "ViewAllFav" -> {
                activity?.let {
                    Navigation.findNavController(it, R.id.nav_host_fragment).popBackStack()
                }
                // This is written between the two pops, so "search_key" lands on the entry that is
                // previous after the first pop. That entry becomes the current one after the
                // second pop.
                fragment?.findNavController()?.previousBackStackEntry?.savedStateHandle?.set("search_key", bundle)

                activity?.let {
                    Navigation.findNavController(it, R.id.nav_host_fragment).popBackStack()
                }
            }

            "serviceBundle" -> {
                // After the first pop, the city, map and service screens are popped in that order,
                // each only if it is current at that moment, so the service screen below them is
                // cleared before a fresh one is pushed.
                activity?.let { activity ->

                    Navigation.findNavController(activity, R.id.nav_host_fragment).popBackStack()

                    if (Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id == R.id.vehicle_service_city_fragment) {
                        Navigation.findNavController(activity, R.id.nav_host_fragment).popBackStack()
                    }
                    if (Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id == R.id.vehicle_service_map_fragment) {
                        Navigation.findNavController(activity, R.id.nav_host_fragment).popBackStack()
                    }
                    if (Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id == R.id.vehicle_service_fragment) {
                        Navigation.findNavController(activity, R.id.nav_host_fragment).popBackStack()
                    }

                    // This shadows the outer bundle. The service screen gets the coordinates as
                    // strings and placeName as city_name; address and mapplePin are not passed.
                    val bundle =
                        bundleOf(
                            "LocationType" to "Favourites",
                            "latitude" to lat.toString(),
                            "longitude" to lng.toString(),
                            "city_name" to placeName,
                            "state_name" to "",
                        )

                    Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(
                        R.id.vehicle_service_fragment,
                        bundle,
                    )
                }
            }
        }
    }

    /**
     * Reads addressTitle from the current list at click time, not from the row captured at bind
     * time.
     */
    private fun logEventsForPlacesSelected(position: Int) {
        val data = HashMap<String, String?>()
        data["place_name"] = recents[position].addressTitle

        logAnalyticEvent("search_place_selected", customParam = data)
    }

    override fun getItemCount(): Int = recents.size

    /**
     * Replaces the list with the caller's list, which must be an ArrayList for the cast to work.
     */
    fun setData(recents: List<FavoriteOrRecent>) {
        this.recents.clear()
        this.recents = recents as ArrayList<FavoriteOrRecent>
        notifyDataSetChanged()
    }

    /**
     * Android runs performFiltering on a worker thread, so the blocking wait inside
     * getAutocomplete stays off the main thread; publishResults then runs on the main thread.
     */
    override fun getFilter(): Filter =
        object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val filterResults = FilterResults()
                val suggestions = ArrayList<AutocompletePrediction?>()

                val filteredPredictions: List<AutocompletePrediction?>? =
                    getAutocomplete(charSequence)
                // Results
                filterResults.values = filteredPredictions
                // A failed or empty lookup gives a count of 0, so publishResults skips adding
                // rows.
                if (filteredPredictions != null) {
                    filterResults.count = filteredPredictions.size
                } else {
                    filterResults.count = 0
                }

                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults,
            ) {
                try {
                    // The rows are cleared before checking the count, so a query with no
                    // predictions shows an empty list.
                    recents.clear()
                    if (filterResults.count > 0) {
                        val predictions = filterResults.values as List<AutocompletePrediction>

                        // Predictions are sorted by distanceMeters ascending, and sortedBy puts
                        // nulls first; for example, 1200, null, 300 becomes null, 300, 1200.
                        predictions
                            .sortedBy { it.distanceMeters }
                            .forEach {
                                recents.add(
                                    FavoriteOrRecent(
                                        address = it.getSecondaryText(null).toString(),
                                        title = it.getPrimaryText(null).toString(),
                                        placeId = it.placeId,
                                        type = "AUTOCOMPLETE",
                                    ),
                                )
                            }
                    }
                    notifyDataSetChanged()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            // The prediction's full text is the string shown for a chosen result.
            override fun convertResultToString(resultValue: Any): CharSequence =
                if (resultValue is AutocompletePrediction) {
                    resultValue.getFullText(null)!!
                } else {
                    super.convertResultToString(resultValue)!!
                }
        }

    /**
     * Builds and blocks on a Places autocomplete request and returns its predictions, or null on
     * failure, timeout or a missing client.
     */
    private fun getAutocomplete(constraint: CharSequence): List<AutocompletePrediction>? {
        val mCountries =
            if (isNepalScooter) {
                listOf("IN", "NP")
            } else {
                listOf("IN")
            }
        // A fresh session token is created for every query.
        val autocompleteSessionToken = AutocompleteSessionToken.newInstance()

        val requestBuilder =
            mCountries.let {
                FindAutocompletePredictionsRequest
                    .builder()
                    .setQuery(constraint.toString())
                    .setCountries(it)
                    .setSessionToken(autocompleteSessionToken)
            }
        // The origin lets the API fill distanceMeters, which publishResults sorts on; the bounds
        // restrict matches to that rectangle.
        scooterLatLng?.let { requestBuilder.setOrigin(it) }
        rectangularBounds?.let { requestBuilder.setLocationRestriction(it) }

        val autocompletePredictions: Task<FindAutocompletePredictionsResponse>? =
            placesClient?.findAutocompletePredictions(requestBuilder.build())

        if (autocompletePredictions != null) {
            // Waits at most 60 seconds. Exceptions are only logged, and the isSuccessful check
            // below then returns null for a timed-out or failed task.
            try {
                Tasks.await(autocompletePredictions, 60, TimeUnit.SECONDS)
            } catch (e: ExecutionException) {
                Timber.e(e)
            } catch (e: InterruptedException) {
                Timber.e(e)
            } catch (e: TimeoutException) {
                Timber.e(e)
            }
        }

        return if (autocompletePredictions?.isSuccessful == true && autocompletePredictions.result != null) {
            autocompletePredictions.result?.autocompletePredictions
        } else {
            null
        }
    }

    /**
     * Keeps the caller's list object itself, so later changes to either one affect the other.
     */
    fun updateData(recents: ArrayList<FavoriteOrRecent>) {
        this.recents = recents
        notifyDataSetChanged()
    }

    /**
     * Read on each tap to choose the pin-lookup path over fetchPlace.
     */
    fun updateMmiValue(isMMI: Boolean) {
        isMMIMap = isMMI
    }

    /**
     * Read by the next getAutocomplete call.
     */
    fun updateNepalScooter(isNepalScooter: Boolean) {
        this.isNepalScooter = isNepalScooter
    }

    /**
     * Must run before filtering or tapping AUTOCOMPLETE rows; until then autocomplete returns null
     * and fetchPlace is skipped.
     */
    fun setData(
        rectangularBounds: RectangularBounds?,
        placesClient: PlacesClient,
        scooterLatLng: LatLng,
    ) {
        this.rectangularBounds = rectangularBounds
        this.placesClient = placesClient
        this.scooterLatLng = scooterLatLng
    }

    /**
     * Supplies the bundle whose "source" drives setBundleAndNavigate, plus the activity and
     * fragment its NavControllers are found through.
     */
    fun setArgumentForRecentAndFavAdapter(
        source: Bundle,
        activity: FragmentActivity,
        fragment: Fragment,
    ) {
        this.arguments = source
        this.activity = activity
        this.fragment = fragment
    }

    /**
     * Resolves the row's placeId as a pin into coordinates. For "serviceBundle" it then reverse
     * geocodes those coordinates for a city name; otherwise it navigates on Main with the title,
     * falling back to addressTitle when the title is blank.
     */
    fun getLatLngFromEvtetroPin(
        item: FavoriteOrRecent,
        holder: RecentAndFavouriteCardHolder,
    ) {
        // For Evtetro items, placeId holds a Evtetro pin and is passed on as "mapplePin".
        val evtetroPinApi =
            EvtetroPlaceDetailManager.newInstance(EvtetroPlaceDetail.builder().evtetroPin(item.placeId).build())

        evtetroPinApi.call(
            object : OnResponseCallback<PlaceDetailResponse?> {
                override fun onSuccess(response: PlaceDetailResponse?) {
                    response?.let {
                        // The service screen takes a city_name, so this path asks
                        // getMMiPlaceDetails for a city instead of using the row title.
                        if (arguments?.get("source") == "serviceBundle") {
                            getMMiPlaceDetails(
                                it.latitude,
                                it.longitude,
                                holder,
                                item.placeId,
                            )
                        } else {
                            CoroutineScope(Dispatchers.Main).launch {
                                setBundleAndNavigate(
                                    it.latitude,
                                    it.longitude,
                                    item.title.ifBlank {
                                        item.addressTitle
                                    },
                                    item.address,
                                    holder,
                                    item.placeId,
                                )
                            }
                        }
                    }
                }

                // Errors are ignored, so a failed Evtetro lookup leaves the tap without any effect.
                override fun onError(
                    code: Int,
                    message: String?,
                ) {
                }
            },
        )
    }

    /**
     * Reverse geocodes the coordinates, then navigates on Main using the first place's city as
     * placeName, an empty address and the original pin.
     */
    fun getMMiPlaceDetails(
        latitude: Double,
        longitude: Double,
        holder: RecentAndFavouriteCardHolder,
        placeId: String,
    ) {
        val pinPlaceApi =
            EvtetroReverseGeoCodeManager.newInstance(
                EvtetroReverseGeoCode
                    .builder()
                    .setLocation(latitude, longitude)
                    .build(),
            )
        pinPlaceApi.call(
            object : OnResponseCallback<PlaceResponse?> {
                override fun onSuccess(placeResponse: PlaceResponse?) {
                    CoroutineScope(Dispatchers.Main).launch {
                        placeResponse?.let {
                            // This uses the first place from the reverse geocode. An empty
                            // list leaves the tap without any effect.
                            val place = it.places.firstOrNull() ?: return@let
                            setBundleAndNavigate(
                                latitude,
                                longitude,
                                place.city,
                                "",
                                holder,
                                placeId,
                            )
                        }
                    }
                }

                // Errors are ignored, so a failed reverse geocode leaves the tap without any
                // effect.
                override fun onError(
                    code: Int,
                    message: String?,
                ) {
                }
            },
        )
    }
}
