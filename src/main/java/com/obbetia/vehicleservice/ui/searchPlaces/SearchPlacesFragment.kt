/*
 * Lets the user search for a place, or pick a saved home, work, recent or favourite place, and
 * hands the choice to the vehicle service screens. onViewCreated attaches three
 * RecentAndFavouritesAdaptor lists and reads the selected scooter from the session. A coroutine
 * then resolves a location from the scooter or, failing that, the device, and uses it to set
 * search bounds before populateData fills the saved-place views. Typing switches the screen from
 * the saved places to the search list: MMI scooters call callAutoSuggestApi on each change, and
 * other scooters use the adaptor's filter with the Places client. isAppAccess and
 * isNavigationAccess decide whether the saved-place sections are shown at all.
 */
package com.obbetia.vehicleservice.ui.searchPlaces

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.AddressType
import com.obbetia.common.datastore.models.Scooter.FavoriteOrRecent
import com.obbetia.common.utils.getLocation
import com.obbetia.maps.EvtetroInstanceProvider
import com.obbetia.vehicleservice.R
import com.obbetia.vehicleservice.databinding.FragmentSearchPlacesBinding
import com.obbetia.vehicleservice.utils.ViewExtension
import com.obbetia.vehicleservice.utils.getBounds
import com.obbetia.vehicleservice.utils.getCurrentLocation
import com.obbetia.vehicleservice.utils.getMMIBounds
import com.obbetia.vehicleservice.utils.hideKeyBoard
import com.obbetia.vehicleservice.utils.hideKeyboard
import com.obbetia.vehicleservice.utils.isMMiScooter
import com.obbetia.vehicleservice.utils.showKeyBoard
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.RectangularBounds
import com.evtetro.sdk.services.api.OnResponseCallback
import com.evtetro.sdk.services.api.autosuggest.EvtetroAutoSuggest
import com.evtetro.sdk.services.api.autosuggest.EvtetroAutosuggestManager
import com.evtetro.sdk.services.api.autosuggest.model.AutoSuggestAtlasResponse
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt injects sessionManager and evtetroInstanceProvider through the generated base class, so
 * neither may be touched before the fragment is attached.
 */
@AndroidEntryPoint(Fragment::class)
class SearchPlacesFragment : Hilt_SearchPlacesFragment() {
    /**
     * Holds the recent places, at most two of them as set by populateData. All three adaptors are
     * built with the same tag.
     */
    private val recentAdaptor: RecentAndFavouritesAdaptor =
        RecentAndFavouritesAdaptor("SEARCH_LOCATION")
    private val favouritesAdaptor: RecentAndFavouritesAdaptor =
        RecentAndFavouritesAdaptor("SEARCH_LOCATION")
    private var actionBar: ActionBar? = null
    lateinit var binding: FragmentSearchPlacesBinding
    /**
     * Starts false and is set from the selected scooter's model in onViewCreated. It decides
     * whether mmiFilterBounds is computed and whether typing calls the Evtetro autosuggest or the
     * adaptor's filter.
     */
    internal var isMMIMap = false
    /**
     * The full number of stored recents, which can be larger than the two rows shown.
     */
    private var sizeOfRecentList: Int = 0
    /**
     * Caps the favourites list at three entries in populateData.
     */
    private var LIMIT_OF_VIEW_TEXT = 3
    /**
     * The home and work coordinates stay null until populateData finds an address with a non-empty
     * description. The click handlers check them for null before use.
     */
    private var homeLat: Double? = null
    private var homeLng: Double? = null
    private var workLat: Double? = null
    private var workLng: Double? = null
    /**
     * These flags choose, on a home or work tap, between returning with coordinates and opening
     * the profile editor to add the address.
     */
    private var isHomeLocationAvailable = false
    private var isWorkLocationAvailable = false
    private var homeAddress = ""
    private var workAddress = ""

    @Inject
    lateinit var sessionManager: SessionManager
    internal val searchListAdaptor: RecentAndFavouritesAdaptor =
        RecentAndFavouritesAdaptor("SEARCH_LOCATION")
    /**
     * Starts true and is set to false here only when the text watcher sees blank text.
     */
    internal var backFunction = true
    /**
     * Passed as the filter to the autosuggest builder. It stays empty for the serviceBundle source
     * or when no location is known.
     */
    internal var mmiFilterBounds = ""
    /**
     * Set once, by the location coroutine in onViewCreated, and stays null if neither the scooter
     * nor the device gives a location. callAutoSuggestApi reads its coordinates.
     */
    internal var scooterLatLng : LatLng? = null

    @Inject
    lateinit var evtetroInstanceProvider: EvtetroInstanceProvider
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast assumes the host is an AppCompatActivity and throws otherwise. The bar may be
        // null, hence the safe calls.
        val actionBar = (activity as AppCompatActivity).supportActionBar
       actionBar?.setDisplayShowHomeEnabled(true)
        actionBar?.setHomeButtonEnabled(true)
        // Inflated unattached and kept in binding, which every later method reads, so none of them
        // may run before onCreateView.
        binding = FragmentSearchPlacesBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Evtetro is initialized before any listener exists, so callAutoSuggestApi can never run
        // ahead of it.
        evtetroInstanceProvider.initializeEvtetro()
        // With showToolbar set, the in-screen back arrow is removed and the field gets dimen_14dp
        // of start padding in its place.
        if (arguments?.getBoolean("showToolbar") == true) {
            binding.ivBack.setVisibility(View.GONE)
            val paddingStart = resources.getDimension(R.dimen.dimen_14dp).toInt()
            binding.autoCompET.setPadding(paddingStart, 0, 0, 0)

        } else {
            binding.ivBack.setVisibility(View.VISIBLE)
        }

        // When the scooter lacks either access flag, the back arrow and every saved-place section
        // are removed from the layout.
        viewLifecycleOwner.lifecycleScope.launch {
            if (!isAppAccess() || !isNavigationAccess()) {
                actionBar?.show()
                actionBar?.title = context?.getString(R.string.public_charger_vs)
                ViewExtension.gone(binding.ivBack)
                ViewExtension.gone(binding.recentHeading)
                ViewExtension.gone(binding.rvRecentPlaces)
                ViewExtension.gone(binding.viewAllTextView)
                ViewExtension.gone(binding.borderBelowRecent)
                ViewExtension.gone(binding.homeAndWorkLayout)
                ViewExtension.gone(binding.favouritesTextView)
                ViewExtension.gone(binding.favouritesRecyclerView)
            }
        }

        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(context)
        val favouritesLayoutManager = LinearLayoutManager(context)
        val searchListLayoutManager = LinearLayoutManager(context)
        binding.rvRecentPlaces.layoutManager = linearLayoutManager
        binding.rvRecentPlaces.adapter = recentAdaptor
        binding.favouritesRecyclerView.layoutManager = favouritesLayoutManager
        binding.favouritesRecyclerView.adapter = favouritesAdaptor

        // The flag is pushed to all three adaptors, so each one works from the same scooter model.
        viewLifecycleOwner.lifecycleScope.launch {
            val selectedScooter = sessionManager.getUserSession().selectedScooter
            isMMIMap = isMMiScooter(selectedScooter?.model)

            recentAdaptor.updateMmiValue(isMMIMap)
            searchListAdaptor.updateMmiValue(isMMIMap)
            favouritesAdaptor.updateMmiValue(isMMIMap)
        }

        // get returns null for a missing key, so the comparison is simply false and the default
        // hint stays.
        if (arguments?.get("source") == "serviceBundle") {
            binding.autoCompET.setHint(resources.getString(R.string.search_city_hint_vs))
        }
        binding.searchListRV.layoutManager = searchListLayoutManager
        binding.searchListRV.adapter = searchListAdaptor

        // With a saved home and both coordinates, control goes to setHomeOrWorkForService. Without
        // a saved home, the profile editor opens for AddressType.HOME. If the flag is set but a
        // coordinate is null, the tap does nothing.
        binding.cvHomeLocation.setOnClickListener {
            if (isHomeLocationAvailable) {
                if (homeLng != null && homeLat != null) {
                    setHomeOrWorkForService(homeLat!!, homeLng!!)
                }
            } else {
                findNavController().navigate(
                    SearchPlacesFragmentDirections.actionSearchPlacesFragmentToEditProfileHolderFragment(
                        AddressType.HOME
                    )
                )
            }
        }

        binding.cvWorkLocation.setOnClickListener {
            if (isWorkLocationAvailable) {
                if (workLat != null && workLng != null) {
                    setHomeOrWorkForService(workLat!!, workLng!!)

                }
            } else {
                findNavController().navigate(
                    SearchPlacesFragmentDirections.actionSearchPlacesFragmentToEditProfileHolderFragment(
                        AddressType.WORK
                    )
                )
            }
        }

        // Runs before the location coroutine, so the adaptors already hold the arguments and the
        // keyboard is up while the location is resolved.
        getBundleData()
        viewLifecycleOwner.lifecycleScope.launch {
            // Suspends until a location is found. Everything after it in this block, the listeners
            // included, waits for it.
            scooterLatLng = getScooterOrDefaultLoc(context)
            val currentLatitude: Double? = scooterLatLng?.latitude
            val currentLongitude: Double? = scooterLatLng?.longitude
            if (isMMIMap) {
                // For example, a non-serviceBundle source with a location of 12.9 and 77.6 gives
                // getMMIBounds(12.9, 77.6). A serviceBundle source, or a missing coordinate, gives
                // "".
                mmiFilterBounds = if (arguments?.get("source") == "serviceBundle") ""
                else currentLatitude?.let { currentLongitude?.let { longitude ->
                    getMMIBounds(it,
                        longitude
                    )
                } } ?: ""
            }

            // Called only after the location lookup, so the home, work, recent and favourite views
            // fill late if that lookup is slow.
            populateData()
            // The guard stops Places from being initialized again when the screen is shown a
            // second time in the same process.
            if (!Places.isInitialized()) {
                Places.initializeWithNewPlacesApiEnabled(
                    requireActivity().applicationContext,
                    "YOUR_PLACES_API_KEY"
                )
            }
            // The Places client and search bounds are set only when a location is known. The
            // back arrow, clear button and text watcher after this block are wired either way.
            if (currentLatitude != null && currentLongitude != null) {
                val placesClient = Places.createClient(requireContext())

                // The serviceBundle source searches without bounds. Every other source limits
                // results to a rectangle that getBounds builds around the location.
                if (arguments?.get("source") == "serviceBundle") {
                    searchListAdaptor.setData(
                        null,
                        placesClient,
                        LatLng(currentLatitude, currentLongitude)
                    )

                } else {
                    val bounds =
                        getBounds(LatLng(currentLatitude, currentLongitude))
                    searchListAdaptor.setData(
                        RectangularBounds.newInstance(bounds),
                        placesClient,
                        LatLng(currentLatitude, currentLongitude)
                    )
                }
            }
            // The keyboard is hidden first, and the 10 ms delay gives it a moment before the
            // screen is popped.
            binding.ivBack.setOnClickListener {
                viewLifecycleOwner.lifecycleScope.launch {
                    binding.autoCompET.hideKeyboard()
                    delay(10)
                    findNavController().popBackStack()
                }
            }
            // Restores the saved-place sections when both access flags hold, then empties the
            // field and the result list. setText("") also fires the text watcher's blank path.
            binding.deleteIV.setOnClickListener {
                viewLifecycleOwner.lifecycleScope.launch {
                    if (isAppAccess() && isNavigationAccess()) {
                        binding.cvHomeLocation.visibility = View.VISIBLE
                        binding.cvWorkLocation.visibility = View.VISIBLE
                        showHideRecentFaveViews(true)
                    } else {
                        showHideRecentFaveViews(false)
                    }
                }
                binding.autoCompET.setText("")
                searchListAdaptor.updateData(ArrayList<FavoriteOrRecent>())
            }
            // Registered only after the location resolves, so text typed before then starts no
            // search.
            binding.autoCompET.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    try {
                        // Any non-blank text hides the home and work cards and the saved-place
                        // sections, and shows the result list and the clear button.
                        if (s.toString().isNotBlank()) {
                            binding.searchListRV.visibility = View.VISIBLE
                            binding.cvHomeLocation.visibility = View.GONE
                            binding.cvWorkLocation.visibility = View.GONE
                            // MMI scooters query the Evtetro autosuggest service for each
                            // keystroke. Others use the adapter's own filter, backed by the
                            // Places client given in setData.
                            if (isMMIMap) {
                                callAutoSuggestApi(s.toString())
                            } else
                                searchListAdaptor.filter.filter(s.toString())
                            binding.deleteIV.visibility = View.VISIBLE
                            showHideRecentFaveViews(false)

                        } else {
                            // Blank or whitespace-only text restores the idle layout. The
                            // visibility of the saved places depends on the same two access checks
                            // used elsewhere.
                            backFunction = false
                            binding.deleteIV.visibility = View.GONE
                            binding.searchListRV.visibility = View.GONE
                            viewLifecycleOwner.lifecycleScope.launch {
                                if (isAppAccess() && isNavigationAccess()) {
                                    binding.cvHomeLocation.visibility = View.VISIBLE
                                    binding.cvWorkLocation.visibility = View.VISIBLE
                                    showHideRecentFaveViews(true)
                                } else {
                                    showHideRecentFaveViews(false)
                                }
                            }
                            searchListAdaptor.updateData(ArrayList())
                        }
                    } catch (ex: Exception) {
                        Timber.e(ex)
                    }
                }

                override fun afterTextChanged(s: Editable) {
                    // Only the exact empty string lands here, repeating the blank handling of
                    // onTextChanged. Whitespace-only text is handled by onTextChanged alone.
                    if (s.toString() == "") {
                        binding.deleteIV.visibility = View.GONE
                        binding.searchListRV.visibility = View.GONE
                        searchListAdaptor.updateData(ArrayList())
                        viewLifecycleOwner.lifecycleScope.launch {
                            if (isAppAccess() && isNavigationAccess()) {
                                binding.cvHomeLocation.visibility = View.VISIBLE
                                binding.cvWorkLocation.visibility = View.VISIBLE
                                showHideRecentFaveViews(true)
                            } else {
                                showHideRecentFaveViews(false)
                            }
                        }
                    }
                }
            })

        }
    }

    /**
     * Each call fills its own local list from the response, with the query, hyper-local mode,
     * mmiFilterBounds and the scooter coordinates set on the request.
     */
    internal fun callAutoSuggestApi(searchString: String) {
        val list = ArrayList<FavoriteOrRecent>()
        // Launched on the fragment's lifecycle scope, not the view's. The success callback posts
        // back only while the view still exists.
        lifecycleScope.launch(Dispatchers.IO) {
            // Built off the main thread, on Dispatchers.IO, within the coroutine.
            var builder = EvtetroAutoSuggest.builder()
                .query(searchString)
                .hyperLocal(true)
                .filter(mmiFilterBounds)
            // May be null when no location was resolved; the values are passed on unchanged.
            val lat = scooterLatLng?.latitude
            val lng = scooterLatLng?.longitude
            builder = builder.setLocation(lat, lng)

            val evtetroAutoSuggest: EvtetroAutoSuggest = builder.build()

           val evtetroAutoSuggestResponse = object : OnResponseCallback<AutoSuggestAtlasResponse> {
                override fun onSuccess(response: AutoSuggestAtlasResponse?) {
                    response?.apply {
                        // Results are sorted by ascending distance. For example, distances of 5, 2
                        // and 9 are listed as 2, 5, 9. A single result is left as it is.
                        if (suggestedLocations.isNotEmpty()) {
                            if (suggestedLocations.size > 1) {
                                suggestedLocations.sortBy { it.distance }
                            }
                            for (location in suggestedLocations) {
                              val  placeName = location.placeName
                              val   description = location.placeAddress
                                val  pinCode = location.evtetroPin
                                // Evtetro suggestions carry only a evtetroPin and no coordinates.
                                // The pin is stored as placeId, the place name as title and the
                                // address in address, as for Google suggestions.
                                val  autoCompleteLocationObj = FavoriteOrRecent(
                                    address = description,
                                    placeId = pinCode,
                                    title = placeName,
                                    type = "AUTOCOMPLETE",
                                )
                                list.add(autoCompleteLocationObj)
                            }
                        }

                        // viewLifecycleOwnerLiveData holds no value once the view is gone, and
                        // then the update is skipped. The switch to Main is needed because the
                        // adaptor drives the RecyclerView.
                        viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch(Dispatchers.Main) {
                            searchListAdaptor.updateData(list)
                        }
                    } ?: run {
                        list.addAll(arrayOf<FavoriteOrRecent>())
                    }
                }

                override fun onError(code: Int, message: String) {
                }
            }


            // The SDK reports the outcome through the callback above; nothing is returned here.
            EvtetroAutosuggestManager.newInstance(evtetroAutoSuggest)
                .call(evtetroAutoSuggestResponse)
        }


    }

    /**
     * Pops this screen, then the city, map and vehicle service screens, each only if it is on top
     * at that point and in that order. For a stack ending service, map, search, it pops search,
     * then map, then service, and then opens a new vehicle service screen with the chosen
     * coordinates. Nothing happens while the fragment is detached.
     */
    private fun setHomeOrWorkForService(lat: Double, lng: Double) {
        if (activity != null) {
            Navigation.findNavController(
                requireActivity(),
                R.id.nav_host_fragment
            ).popBackStack()
            if (Navigation.findNavController(
                    requireActivity(),
                    R.id.nav_host_fragment
                ).currentDestination?.id == R.id.vehicle_service_city_fragment
            ) {
                Navigation.findNavController(
                    requireActivity(),
                    R.id.nav_host_fragment
                ).popBackStack()
            }
            if (Navigation.findNavController(
                    requireActivity(),
                    R.id.nav_host_fragment
                ).currentDestination?.id == R.id.vehicle_service_map_fragment
            ) {
                Navigation.findNavController(
                    requireActivity(),
                    R.id.nav_host_fragment
                ).popBackStack()
            }
            if (Navigation.findNavController(
                    requireActivity(),
                    R.id.nav_host_fragment
                ).currentDestination?.id == R.id.vehicle_service_fragment
            ) {
                Navigation.findNavController(
                    requireActivity(),
                    R.id.nav_host_fragment
                ).popBackStack()
            }

            // The coordinates travel as strings, so 12.97 becomes "12.97". City and state are sent
            // empty.
            val bundle = bundleOf(
                "LocationType" to "Favourites",
                "latitude" to lat.toString(),
                "longitude" to lng.toString(),
                "city_name" to "",
                "state_name" to ""
            )
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                .navigate(R.id.vehicle_service_fragment, bundle)
        }
    }

    /**
     * Shows or hides the five recent and favourite views together. The home and work cards are set
     * separately by the callers.
     */
    internal fun showHideRecentFaveViews(show: Boolean) {
        if (show) {
            binding.favouritesRecyclerView.visibility = View.VISIBLE
            binding.rvRecentPlaces.visibility = View.VISIBLE
            binding.recentHeading.visibility = View.VISIBLE
            binding.favouritesTextView.visibility = View.VISIBLE
            binding.borderBelowRecent.visibility = View.VISIBLE
        } else {
            binding.favouritesRecyclerView.visibility = View.GONE
            binding.rvRecentPlaces.visibility = View.GONE
            binding.recentHeading.visibility = View.GONE
            binding.favouritesTextView.visibility = View.GONE
            binding.borderBelowRecent.visibility = View.GONE
        }
    }


    /**
     * With arguments, they are handed to the adaptors and the field takes focus with the keyboard
     * shown. Without arguments, only the search container is shown.
     */
    private fun getBundleData() {

        if (arguments != null) {
            setArgumentForAdapter()
            binding.autoCompFM.visibility = View.VISIBLE
            binding.autoCompET.requestFocus()
            showKeyBoard(requireActivity(), binding.autoCompET)
        } else {
            binding.autoCompFM.visibility = View.VISIBLE
        }

    }

    /**
     * Despite its name, showActionBar only ever hides the bar.
     */
    override fun onResume() {
        super.onResume()
        showActionBar()
    }

    private fun setArgumentForAdapter() {
        arguments?.let {
            recentAdaptor.setArgumentForRecentAndFavAdapter(
                it,
                requireActivity(),
                this
            )
            searchListAdaptor.setArgumentForRecentAndFavAdapter(
                it,
                requireActivity(),
                this
            )
            favouritesAdaptor.setArgumentForRecentAndFavAdapter(
                it,
                requireActivity(),
                this
            )
        }
    }

    /**
     * For the serviceBundle source, the bar is always hidden. Otherwise it is hidden only if it is
     * showing, arguments exist, showToolbar is false and both access flags hold. For example, a
     * showing bar with showToolbar true stays visible.
     */
    private fun showActionBar() {
        val supportActionBar = (activity as AppCompatActivity).supportActionBar
        viewLifecycleOwner.lifecycleScope.launch {
            if (arguments?.getString("source") != "serviceBundle") {
                if (supportActionBar?.isShowing != true) return@launch
                val args = arguments
                if (args == null || args.getBoolean("showToolbar") || !isAppAccess() || !isNavigationAccess()) return@launch
            }
            supportActionBar?.hide()
        }

    }

    /**
     * Resets the search on pause, so a return shows an empty field, the home and work cards and no
     * results. The setText("") call also runs the watcher's blank handling.
     */
    override fun onPause() {
        super.onPause()
        binding.autoCompET.setText("")
        binding.cvHomeLocation.visibility = View.VISIBLE
        binding.cvWorkLocation.visibility = View.VISIBLE
        binding.deleteIV.visibility = View.GONE
        binding.searchListRV.visibility = View.GONE
        searchListAdaptor.updateData(ArrayList())
        hideKeyBoard(requireActivity())
    }

    /**
     * Reads the session three times. A null address leaves its views untouched. An empty
     * description shows the Add label and clears the flag, and for work it also makes the label
     * visible.
     */
    private fun populateData() {
        val homeAddress = sessionManager.getUserSession().homeAddress
        homeAddress?.let {
            if (it.description.isNotEmpty()) {
                isHomeLocationAvailable = true
                this.homeAddress = it.description
                homeLat = it.geometry.lat
                homeLng = it.geometry.lng
                binding.addHome.setText(it.description)
            } else {
                binding.addHome.setText(getString(R.string.Add))
                isHomeLocationAvailable = false
            }
        }

        val workAddress = sessionManager.getUserSession().workAddress
        workAddress?.let {
            if (it.description.isNotEmpty()) {
                isWorkLocationAvailable = true
                this.workAddress = it.description
                workLat = it.geometry.lat
                workLng = it.geometry.lng
                binding.addWork.setText(it.description)
            } else {
                binding.addWork.setText(getString(R.string.Add))
                binding.addWork.visibility = View.VISIBLE
                isWorkLocationAvailable = false
            }
        }
        val scooter = sessionManager.getUserSession().selectedScooter
        scooter?.let { scooterModel ->
            if (scooterModel.recents.isNotEmpty()) {
                val recentList = ArrayList<FavoriteOrRecent>()
                for (location in scooterModel.recents.values) {
                    // Keeps the first two recents in the map's iteration order. With five stored,
                    // two are shown and sizeOfRecentList becomes 5.
                    if (recentList.size == 2) {
                        break
                    }
                    recentList.add(location)
                }
                recentAdaptor.setData(recentList)
                sizeOfRecentList = scooterModel.recents.size
            }
            if (scooterModel.favorites.isNotEmpty()) {
                val favoritesList = ArrayList<FavoriteOrRecent>()
                for (locations in scooterModel.favorites.values) {
                    // The same pattern, capped at LIMIT_OF_VIEW_TEXT, which gives at most three
                    // favourites.
                    if (favoritesList.size == LIMIT_OF_VIEW_TEXT) {
                        break
                    }
                    favoritesList.add(locations)
                }
                favouritesAdaptor.setData(favoritesList)
            }
        }
    }

    companion object {
        /**
         * Builds the fragment with no arguments, so getBundleData takes its no-arguments branch.
         */
        fun newInstance(): SearchPlacesFragment {
            return SearchPlacesFragment()
        }
    }

    /**
     * True only when the selected scooter's features report appAccess as 1. A missing scooter or
     * missing features gives false.
     */
    internal fun isAppAccess(): Boolean {
        return sessionManager.getUserSession().selectedScooter?.let { scooter ->
            scooter.features?.appAccess == 1
        } ?: false
    }

    /**
     * Same rule as isAppAccess, applied to appNavigation.
     */
    internal fun isNavigationAccess(): Boolean {
        return sessionManager.getUserSession().selectedScooter?.let { scooter ->
            scooter.features?.appNavigation == 1
        } ?: false
    }

    // Falls back to the device location when the scooter has no known location.
    private suspend fun getScooterOrDefaultLoc(context: Context?): LatLng? {
        // getLocation is called on a scooter that may be null. A null result falls through to the
        // device location.
        val scooterLatLng = sessionManager.getUserSession().selectedScooter.getLocation()
        return scooterLatLng ?: getCurrentLocation(context, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the keyboard when the view is torn down, so it does not remain over the next
        // screen.
        hideKeyBoard(requireActivity(), requireView())
    }
}
