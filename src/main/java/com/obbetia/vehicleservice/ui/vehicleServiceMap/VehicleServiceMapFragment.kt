/*
 * Shows service centers on a map, with a bottom sheet that lists them and a card for the selected
 * center. onViewCreated builds the map view and adds it to mapParentLayout, then collects the
 * vehicle service info flow. Every emission runs initializeObjects, which clears earlier markers
 * and list state, sets up the map and bottom sheet, and parses the service centers from the
 * fragment arguments. It then sets the paging state, builds the list adapter and starts placing
 * markers. atherMap and bottomSheetBehaviour are lateinit and must be assigned before resetValues
 * and the branch that locks dragging, which is why onViewCreated and setUpBottomSheet run first.
 */
package com.obbetia.vehicleservice.ui.vehicleServiceMap

import androidx.fragment.app.Fragment
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.datastore.models.ServiceCenterData
import com.obbetia.common.datastore.models.toBasicScooterInfo
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.maps.AtherMap
import com.obbetia.maps.AtherMapType
import com.obbetia.maps.AtherMarkerIcon
import com.obbetia.maps.models.AtherMarkerOptions
import com.obbetia.networkutils.Result
import com.obbetia.vehicleservice.R
import com.obbetia.vehicleservice.databinding.FragmentVehicleServiceMapBinding
import com.obbetia.vehicleservice.ui.vehicleService.VehicleServiceListAdapter
import com.obbetia.vehicleservice.ui.vehicleService.VehicleServiceListTimingAdapter
import com.obbetia.vehicleservice.ui.vehicleService.VehicleServiceViewModel
import com.obbetia.vehicleservice.utils.OnClickView
import com.obbetia.vehicleservice.utils.ViewExtension
import com.obbetia.vehicleservice.utils.convertTimestampToTime
import com.obbetia.vehicleservice.utils.isEmptyString
import com.obbetia.vehicleservice.utils.isMMiScooter
import com.obbetia.vehicleservice.utils.orFalse
import com.midetia.coronalite.dataModels.responseModels.TimingsListItem
import com.midetia.coronalite.helpers.ServiceLocationTiming
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class VehicleServiceMapFragment : Hilt_VehicleServiceMapFragment() {
    /**
     * Assigned in onViewCreated. resetValues calls atherMap.clear(), so initializeObjects must not
     * run before that assignment.
     */
    internal lateinit var atherMap: AtherMap
    /**
     * Read from the arguments in initializeObjects. It chooses the header text and whether the
     * sheet can be dragged, and it picks which margin rule setPeekHeightAndMargins applies.
     */
    internal var isFromViewAll = false
    /**
     * One-shot flag. In view-all mode the peek height is set to 110dp only on the first non-create
     * call to setPeekHeightAndMargins.
     */
    private var isPeekHeightChanged = false
    val vehicleServiceViewModel: VehicleServiceViewModel by viewModels()
    internal lateinit var vehicleServiceListAdapter: VehicleServiceListAdapter
    internal lateinit var bottomSheetBehaviour: BottomSheetBehavior<View>
    internal lateinit var vehicleServiceMapBinding: FragmentVehicleServiceMapBinding
    internal var phoneNo: String = ""
    /**
     * -1 means no center is selected. resetValues resets it and markerClickEvent sets it to the
     * clicked index.
     */
    var previousSelectedPosition = -1
    internal var listSelectedPos = -1
    /**
     * Cleared in resetValues at the same time as atherMap.clear(), so its entries are dropped
     * along with the markers drawn on the map.
     */
    private val markerMap = HashMap<Int, Marker>()
    private var onclickAdded = false
    var previousSelectedMarker: Marker? = null
    private var isLastPage = false
    /**
     * Kept so onDestroyView can detach the map view from its parent and release it.
     */
    private var mapView: View? = null
    private var pos = 0
    /**
     * One instance is shared by the binding's onClickView and the list adapter, so both route
     * clicks to the same handler.
     */
    private val onClickWithValueEventListener: OnClickView = OnClickWithValueEventListener(this)

    /**
     * Injected by Hilt. It supplies the selected scooter's GPS location and the appAccess and
     * appNavigation feature flags.
     */
    @Inject
    lateinit var dataStoreViewModel: SessionManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as AppCompatActivity).supportActionBar?.apply {
            title = getString(R.string.vehicle_service_centers_title)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeButtonEnabled(true)
            show()
        }
        // attachToRoot is false because the fragment returns the root itself and the container
        // attaches it.
        vehicleServiceMapBinding = FragmentVehicleServiceMapBinding.inflate(layoutInflater, container, false)

        return vehicleServiceMapBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the map view from mapParentLayout and drops the reference, so the view is not
        // held past the fragment's view lifecycle.
        mapView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            mapView = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the next line reads vehicleServiceViewModel.scooter to initialize the map.
        vehicleServiceViewModel.getScooterDetails()
        atherMap = AtherMap.initialize(requireContext(), vehicleServiceViewModel.scooter.toBasicScooterInfo())
        mapView = atherMap.getMapView(requireContext())
        // Makes the map fill the FrameLayout and keeps it centered.
        mapView?.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ).apply { gravity = Gravity.CENTER }
        vehicleServiceMapBinding.mapParentLayout.addView(mapView)
        // Collected in the view lifecycle scope, so collection stops when the view is destroyed.
        // Success, Error and Loading all fall through to initializeObjects, so each emission
        // rebuilds the screen, and resetValues clears the previous state first.
        vehicleServiceViewModel.scooterRepo.getVehicleServiceInfo().onEach { response ->
            when (response) {
                is Result.Success -> {
                    // Success data is expected to be a Scooter.VehicleService. Its subStatus later
                    // reaches both the list adapter and the card binding.
                    vehicleServiceViewModel.subStatus = (response.data as Scooter.VehicleService).subStatus
                }

                is Result.Error -> {
                }

                Result.Loading -> {
                }
            }
            initializeObjects()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Forwards view lifecycle events to the map view when it is one of the two MapView types. A
     * view of any other type receives no calls.
     */
    private fun observeLifecycleForMap(mapView: View) {
        val lifecycleObserver = LifecycleEventObserver { source, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    (mapView as? com.google.android.gms.maps.MapView)?.onStart()
                    (mapView as? com.evtetro.sdk.maps.MapView)?.onStart()
                }

                Lifecycle.Event.ON_RESUME -> {
                    (mapView as? com.google.android.gms.maps.MapView)?.onResume()
                    (mapView as? com.evtetro.sdk.maps.MapView)?.onResume()
                }

                // The fragment arguments are passed as the bundle for MapView.onCreate.
                Lifecycle.Event.ON_CREATE -> {
                    (mapView as? com.google.android.gms.maps.MapView)?.onCreate(arguments)
                    (mapView as? com.evtetro.sdk.maps.MapView)?.onCreate(arguments)
                }

                Lifecycle.Event.ON_PAUSE -> {
                    (mapView as? com.google.android.gms.maps.MapView)?.onPause()
                    (mapView as? com.evtetro.sdk.maps.MapView)?.onPause()
                }

                Lifecycle.Event.ON_STOP -> {
                    (mapView as? com.google.android.gms.maps.MapView)?.onStop()
                    (mapView as? com.evtetro.sdk.maps.MapView)?.onStop()
                }

                Lifecycle.Event.ON_DESTROY -> {
                    (mapView as? com.google.android.gms.maps.MapView)?.onDestroy()
                    (mapView as? com.evtetro.sdk.maps.MapView)?.onDestroy()
                }

                else -> Unit
            }
        }
        // A LifecycleRegistry replays the events up to its current state when an observer is
        // added. A map view registered after onViewCreated still gets ON_CREATE, ON_START and, if
        // resumed, ON_RESUME.
        this.viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    private fun initializeObjects() {
        vehicleServiceMapBinding.showGridCardView = false
        vehicleServiceMapBinding.onClickView = onClickWithValueEventListener
        // Runs before any new data is added, so a repeated flow emission does not duplicate
        // centers in the view model list or markers on the map.
        resetValues()
        setUpMap()
        setUpBottomSheet()
        // A TypeToken keeps the generic element type that erasure would lose, so Gson builds
        // ServiceCenterData objects.
        val type = object : TypeToken<List<ServiceCenterData>>() {}.type
        val gson = Gson()
        val serviceCenterDataList =
            gson.fromJson<List<ServiceCenterData>>(
                arguments?.getString("vehicle_service_center_data") as String,
                type
            )
        // pageNo advances only for a non-empty list. Since resetValues set it to 0, the first page
        // leaves it at 1.
        if (!serviceCenterDataList.isNullOrEmpty()) {
            vehicleServiceViewModel.serviceCenterList.addAll(
                serviceCenterDataList
            )
            vehicleServiceViewModel.pageNo++
        }
        vehicleServiceViewModel.totalPage = arguments?.getInt("total_page_count")!!
        // Another page is expected only when this is not the final page, the list is non-empty and
        // its size is a multiple of 20. For example, with pageNo 1, totalPage 3 and 20 items,
        // isLastPage is false. With 15 items, or when pageNo equals totalPage, or with an empty
        // list, it is true.
        isLastPage = !(vehicleServiceViewModel.pageNo != vehicleServiceViewModel.totalPage &&
                !serviceCenterDataList.isNullOrEmpty() && serviceCenterDataList.size % 20 == 0)
        // Missing location arguments fall back to empty strings.
        vehicleServiceViewModel.selectedLat = arguments?.getString("latitude") ?: ""
        vehicleServiceViewModel.selectedLong = arguments?.getString("longitude") ?: ""
        vehicleServiceViewModel.cityName = arguments?.getString("city_name") ?: ""
        vehicleServiceViewModel.type = arguments?.getString("LocationType") ?: ""
        // If arguments is null the result is a null Boolean, and orFalse turns that into false.
        isFromViewAll = arguments?.getBoolean("param_is_from_view_all").orFalse()
        if (isFromViewAll) {
            vehicleServiceMapBinding.bottomSheetLayout.headerLayout.serviceLocationNearPlaceText.text =
                getString(R.string.vehicle_service_showing_all_text)
        } else {
            // Outside view-all mode, the title shows the first center's name, the header is hidden
            // and the sheet is locked. bottomSheetBehaviour was assigned by setUpBottomSheet a few
            // lines earlier.
            serviceCenterDataList!!.firstOrNull()?.attributes?.name?.let { name ->
                (activity as AppCompatActivity).supportActionBar?.title = name
            }
            ViewExtension.gone(vehicleServiceMapBinding.bottomSheetLayout.headerLayout.root)
            ViewExtension.gone(vehicleServiceMapBinding.bottomSheetLayout.headerLayout.root)
            bottomSheetBehaviour.isDraggable = false
        }
        vehicleServiceMapBinding.bottomSheetLayout.headerLayout.selectedPlaceTextView.text =
            arguments?.getString("place_name") ?: ""
        // The adapter is built inside a coroutine on the view scope, and the markers are requested
        // from that same block.
        viewLifecycleOwner.lifecycleScope.launch {
            vehicleServiceListAdapter =
                VehicleServiceListAdapter(
                    serviceCenterDataList!!,
                    false,
                    onClickWithValueEventListener, context,
                    isMMiScooter(vehicleServiceViewModel.sessionManager.userSession.selectedScooter?.model),
                    !isAppAccess() && !isNavigationAccess(),
                    vehicleServiceViewModel.remoteConfig.baseUrl.awsServiceCenterMarker,
                    isFromViewAll
                )
            // add the service center location markers to the map
            getMapMarkers(serviceCenterDataList)
            // Applied after construction, using the subStatus stored by the latest Success
            // emission, if any.
            vehicleServiceListAdapter.setSubStatusValue(vehicleServiceViewModel.subStatus)
            vehicleServiceMapBinding.bottomSheetLayout.serviceCentersRecyclerView.adapter =
                vehicleServiceListAdapter
        }
        // Logs the analytics event, then opens the city selection screen.
        vehicleServiceMapBinding.bottomSheetLayout.headerLayout.changePlaceTextView.setOnClickListener {
            logAnalyticEvent("VS_CHANGE_LOCATION_BUTTON_CLICKED")
            findNavController().navigate(R.id.vehicle_service_city_fragment)
        }
    }

    /**
     * Hands the map-initialized flow to MapMarkersCollector together with the centers. The
     * collection lives in the view scope and ends with the view.
     */
    private fun getMapMarkers(serviceCenterList: List<ServiceCenterData>?) {
        viewLifecycleOwner.lifecycleScope.launch {
            atherMap.isMapInitialized.collect(
                MapMarkersCollector(serviceCenterList, this@VehicleServiceMapFragment)
            )
        }
    }

    /**
     * Renders the marker layout into a bitmap. Only the selected or the unselected variant is made
     * visible, and the label goes into that variant's TextView. Measuring and laying out the
     * detached view gives it a size so it can be drawn. The layout is inflated through the host
     * activity, so the fragment must be attached when this is called.
     */
    internal fun getMarkerBitmapFromView(
        alphabet: String,
        isSelectedMarker: Boolean
    ): Bitmap {
        val customMarkerView: View =
            (activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.vehicle_service_center_marker,
                null
            )

        val selectedMarkerLayout =
            customMarkerView.findViewById<ConstraintLayout>(R.id.selectedMarkerLayout)!!
        val unSelectedMarkerLayout =
            customMarkerView.findViewById<ConstraintLayout>(R.id.unselectedMarkerLayout)!!

        if (isSelectedMarker) {
            selectedMarkerLayout.visibility = View.VISIBLE
            unSelectedMarkerLayout.visibility = View.GONE

            val tv: TextView =
                customMarkerView.findViewById(R.id.serviceStationSelectedAlphabetTextView)!!
            tv.text = alphabet
        } else {
            selectedMarkerLayout.visibility = View.GONE
            unSelectedMarkerLayout.visibility = View.VISIBLE

            val tv: TextView =
                customMarkerView.findViewById(R.id.serviceStationUnSelectedAlphabetTextView)!!
            tv.text = alphabet
        }

        // UNSPECIFIED passed as the whole spec lets the view report its natural wrap size. layout
        // then fixes its bounds at the origin.
        customMarkerView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        customMarkerView.layout(
            0, 0, customMarkerView.measuredWidth,
            customMarkerView.measuredHeight
        )
        customMarkerView.buildDrawingCache()
        // The bitmap takes the measured size, so its dimensions follow the marker layout.
        val returnedBitmap = Bitmap.createBitmap(
            customMarkerView.measuredWidth, customMarkerView.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(returnedBitmap)
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN)
        val drawable = customMarkerView.background
        if (drawable != null) drawable.draw(canvas)
        // Draws the laid-out view hierarchy onto the bitmap's canvas, which produces the marker
        // image.
        customMarkerView.draw(canvas)
        return returnedBitmap
    }

    /**
     * Launches two coroutines. The first runs SetUpMapBlock each time the view reaches RESUMED and
     * cancels it when the view drops below that state. The second registers lifecycle forwarding
     * before calling initializedMap, so the map view receives its lifecycle calls.
     */
    private fun setUpMap() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                SetUpMapBlock(this@VehicleServiceMapFragment)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            mapView?.let { mapView ->
                observeLifecycleForMap(mapView)
                atherMap.initializedMap(mapView)
            }
        }
    }

    /**
     * Does nothing unless the selected scooter has both a latitude and a longitude. In that case
     * it adds the scooter marker and points the recenter button at that spot. It then sets
     * map-type-specific behavior: on Google Maps a marker click moves the camera to that marker,
     * and on MMI it runs SetScooterIconBlock.
     */
    internal fun setScooterIcon() {
        val lat: Double?
        val lng: Double?
        with(dataStoreViewModel.userSession.selectedScooter) {
            // A null selected scooter, bike or gpsLocation leaves both values null, which skips
            // everything below.
            lat = this?.bike?.gpsLocation?.lat
            lng = this?.bike?.gpsLocation?.lng
        }
        lat?.let { latitude ->
            lng?.let { longitude ->
                viewLifecycleOwner.lifecycleScope.launch {
                    val atherMarkerOptions = AtherMarkerOptions(
                        latLng = LatLng(latitude, longitude),
                        icon = AtherMarkerIcon.Scooter
                    )
                    atherMap.addMarker(atherMarkerOptions)
                }
                vehicleServiceMapBinding.recenterImageView.setOnClickListener {
                    atherMap.moveCamera(
                        LatLng(latitude, longitude),
                        animate = true
                    )
                }
                if (atherMap.mapType == AtherMapType.GOOGLE_MAP) {
                    atherMap.setOnMarkerClickListener {
                        atherMap.moveCamera(
                            latLng = it.latLng,
                            animate = true
                        )
                        false
                    }
                } else if (atherMap.mapType == AtherMapType.MMI) {
                    // Runs SetScooterIconBlock on the Main dispatcher.
                    viewLifecycleOwner.lifecycleScope.launch {
                        withContext(Dispatchers.Main) {
                            SetScooterIconBlock(this@VehicleServiceMapFragment)
                        }
                    }
                }
            }
        }
    }

    internal fun setMapUiSettings() {
        // Copies the current settings and switches on every gesture, control and button listed.
        atherMap.setUiSettings {
            it.copy(
                isScrollGesturesEnabled = true,
                isZoomGesturesEnabled = true,
                isRotateGesturesEnabled = true,
                isZoomControlsEnabled = true,
                isCompassEnabled = true,
                isTiltGesturesEnabled = true,
                isMapToolbarEnabled = true,
                isMyLocationButtonEnabled = true,
                isIndoorLevelPickerEnabled = true
            )
        }
    }

    /**
     * Clears every piece of per-load state: markers, the map, counters, the view model's page and
     * list, and the selection. It must run after atherMap is assigned.
     */
    private fun resetValues() {
        markerMap.clear()
        atherMap.clear()
        pos = 0
        onclickAdded = false
        vehicleServiceViewModel.pageNo = 0
        vehicleServiceViewModel.serviceCenterList.clear()
        previousSelectedPosition = -1
        previousSelectedMarker = null
    }

    private fun setUpBottomSheet() {
        // BottomSheetBehavior.from requires the view's layout params to carry a
        // BottomSheetBehavior, for example as a child of a CoordinatorLayout.
        bottomSheetBehaviour = BottomSheetBehavior.from(vehicleServiceMapBinding.bottomSheetLayout.root)
        bottomSheetBehaviour.isDraggable = true
        // setBottomSheetCallback replaces any earlier callback, so rebuilding on each emission
        // leaves only one. Each state change recomputes the recenter button margin.
        bottomSheetBehaviour.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                setPeekHeightAndMargins(false)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    private fun showServiceCenterAddress() {
        ViewExtension.visible(vehicleServiceMapBinding.serviceLocationCard.addressBorderView)
        ViewExtension.visible(vehicleServiceMapBinding.serviceLocationCard.serviceStationAddressTextView)
    }

    /**
     * Binds the center at the given index to the card and records the selection. It then builds
     * one timing row per day. Each timing row holds the start and end times for a day marked
     * closed == false, and an empty string for any day marked closed or with a null flag.
     * ServiceLocationTiming turns those rows into a status and a next-opening text. An
     * out-of-range position fails on the first line, before any binding changes, and is only
     * logged.
     */
    fun markerClickEvent(position: Int) {
        try {
            vehicleServiceMapBinding.serviceCenterData = vehicleServiceViewModel.serviceCenterList[position]
            vehicleServiceMapBinding.showGridCardView = true
            previousSelectedPosition = position
            // Clears any timing row highlighted for the previously selected center.
            vehicleServiceMapBinding.timingSelectedPosition = -1
            vehicleServiceMapBinding.listPosition = position
            val timingsListItems: MutableList<TimingsListItem> = arrayListOf()
            vehicleServiceViewModel.serviceCenterList[position].attributes?.timings?.forEach { tim ->
                tim?.days?.forEach { day ->
                    val timingText = if (day?.closed == false) "${
                        convertTimestampToTime(day.startTime)
                    }" + "-" + "${convertTimestampToTime(day.endTime)}" else ""
                    vehicleServiceMapBinding.root.context.getString(R.string.closed)
                    timingsListItems.add(TimingsListItem(day?.day, timingText))
                }
            }
            val openingTimeStatus = ServiceLocationTiming.getServiceCenterStatus(timingsListItems)
            vehicleServiceMapBinding.status = openingTimeStatus.first
            vehicleServiceMapBinding.subStatus = vehicleServiceViewModel.subStatus
            vehicleServiceMapBinding.nextOpeningTime =
                if (!isEmptyString(openingTimeStatus.second)) "\u2022 ${openingTimeStatus.second}" else ""
            showServiceCenterAddress()
            // The rows are merged by combineOpeningTimeDate before they feed the timing list
            // adapter.
            val list = ServiceLocationTiming.combineOpeningTimeDate(timingsListItems)
            vehicleServiceMapBinding.serviceLocationCard.timingDetailsRecyclerView.adapter =
                VehicleServiceListTimingAdapter(list)
            // Showing the card changes showGridCardView, which the collapsed-state branch of the
            // margin rule reads.
            setPeekHeightAndMargins(false)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Picks the recenter button's bottom margin using the first rule that applies. Outside
     * view-all mode the margin is the sheet height plus 20dp, for example a 300px sheet plus 20dp.
     * Otherwise, the first non-create call sets a 110dp peek height and a 16dp margin. After that,
     * a collapsed sheet gets 120dp without a card or 24dp with one, and any other state gets 24dp.
     */
    private fun setPeekHeightAndMargins(isOnCreate: Boolean) {
        val marginLayoutParams: ViewGroup.MarginLayoutParams =
            vehicleServiceMapBinding.recenterImageView.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.bottomMargin = when {
            !isFromViewAll -> vehicleServiceMapBinding.bottomSheetLayout.root.height + (resources.getDimensionPixelSize(
                R.dimen.dimen_20dp
            ))
            isOnCreate -> {
                resources.getDimensionPixelSize(R.dimen.dimen_340dp)
            }
            !isPeekHeightChanged -> {
                isPeekHeightChanged = true
                bottomSheetBehaviour.peekHeight =
                    resources.getDimensionPixelSize(R.dimen.dimen_110dp)
                resources.getDimensionPixelSize(R.dimen.dimen_16dp)
            }
            bottomSheetBehaviour.state == BottomSheetBehavior.STATE_COLLAPSED -> {
                when (vehicleServiceMapBinding.showGridCardView) {
                    false -> resources.getDimensionPixelSize(R.dimen.dimen_120dp)
                    else -> resources.getDimensionPixelSize(R.dimen.dimen_24dp)
                }
            }
            else -> resources.getDimensionPixelSize(R.dimen.dimen_24dp)
        }
        vehicleServiceMapBinding.recenterImageView.layoutParams = marginLayoutParams
    }

    private fun isAppAccess(): Boolean {
        // True only when appAccess equals 1. A null scooter, null features or any other value
        // gives false.
        return if (dataStoreViewModel.userSession.selectedScooter?.features?.appAccess == 1) {
            return true
        } else {
            false
        }
    }

    private fun isNavigationAccess(): Boolean {
        // True only when appNavigation equals 1. A null scooter, null features or any other value
        // gives false.
        return if (dataStoreViewModel.userSession.selectedScooter?.features?.appNavigation == 1) {
            return true
        } else {
            false
        }
    }
}
