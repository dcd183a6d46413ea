/*
 * Drives the vehicle service home screen: it reads the selected scooter from the session, fills
 * the header, odometer and current service card, and lists nearby service centres in a bottom
 * sheet. onViewCreated reads the navigation arguments, builds the list adapter inside a coroutine,
 * picks the search coordinates by location type and then asks the view model for centres. Separate
 * LiveData observers react to the service card, the internet flag, the centre response and the
 * centre list. They store state such as serviceResponse, features and the view model's subStatus,
 * which the click listeners read later. Every phone call goes through checkCallPermission, which
 * stores the number so the permission callback can dial it.
 */
package com.obbetia.vehicleservice.ui.vehicleService

import androidx.fragment.app.Fragment
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.PWAType
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.datastore.models.ServiceCenterData
import com.obbetia.common.datastore.models.ServiceCenterDetails
import com.obbetia.common.datastore.models.ServiceCenterResponse
import com.obbetia.common.datastore.models.TripLocation
import com.obbetia.common.utils.Dispatchers
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.networkutils.Result
import com.obbetia.vehicleservice.R
import com.obbetia.vehicleservice.VehicleServiceActivity
import com.obbetia.vehicleservice.databinding.FragmentVehicleServiceBinding
import com.obbetia.vehicleservice.utils.BindUtils.visibleOrGone
import com.obbetia.vehicleservice.utils.GeoCoderUtil
import com.obbetia.vehicleservice.utils.OnClick
import com.obbetia.vehicleservice.utils.OnClickView
import com.obbetia.vehicleservice.utils.PermissionsManager
import com.obbetia.vehicleservice.utils.ServiceRequestData
import com.obbetia.vehicleservice.utils.Status
import com.obbetia.vehicleservice.utils.VehicleServiceScreenType
import com.obbetia.vehicleservice.utils.ViewExtension.gone
import com.obbetia.vehicleservice.utils.ViewExtension.visible
import com.obbetia.vehicleservice.utils.VsScreenType
import com.obbetia.vehicleservice.utils.createUrlAndNavigate
import com.obbetia.vehicleservice.utils.formatODOValue
import com.obbetia.vehicleservice.utils.getTimeFromTimestampFromDateFormat
import com.obbetia.vehicleservice.utils.isEmptyString
import com.obbetia.vehicleservice.utils.isMMiScooter
import com.obbetia.vehicleservice.utils.makeCall
import com.obbetia.vehicleservice.utils.showToast
import com.midetia.coronalite.dataModels.responseModels.ServiceCardResponse
import com.midetia.coronalite.services.CoronaliteServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * Hilt field-injects baseUrl before the view is created, so it is ready when onViewCreated copies
 * it. The view model comes from viewModels(), so it is scoped to this fragment.
 */
@AndroidEntryPoint(Fragment::class)
class VehicleServiceFragment : Hilt_VehicleServiceFragment() {

    /**
     * Nullable, and every use goes through safe calls, so an update made while it is null is
     * skipped instead of throwing.
     */
    var binding: FragmentVehicleServiceBinding? = null
    /**
     * Read from the selected scooter in the startup coroutine and null until then. Both appAccess
     * and appNavigation equal to 1 choose the in-app route for directions. Either one equal to 0
     * hides "view all" and ignores taps on list items; null counts as allowed there.
     */
    private var features: Scooter.Features? = null

    val vehicleServiceViewModel: VehicleServiceViewModel by viewModels()

    /**
     * Assigned in the startup coroutine. The list observer, setServiceStatusData and the click
     * listeners call it, so they need that assignment to have run first.
     */
    lateinit var vehicleServiceListAdapter: VehicleServiceListAdapter
    /**
     * Assigned only when the bottom sheet view exists in the layout. Its state is set by the error
     * branch of the card observer, by updateUI and by setServiceStatusData.
     */
    private lateinit var bottomSheetBehaviour: BottomSheetBehavior<View>

    @Inject
    @Named("base-url-ather")
    lateinit var baseUrl: String

    private var listDataLoaded = false
    /**
     * Index of the list row whose timings are expanded, or -1 when none is; the arrow click
     * toggles it.
     */
    private var listSelectedPos = -1
    /**
     * Last number passed to checkCallPermission. The permission launcher's result carries only the
     * grant flag, so its callback dials this stored value.
     */
    private var phoneNum = ""
    /**
     * Stays false until the coroutine in onViewCreated sets it. The adapter reads it once, when it
     * is built, and the navigation calls pass its negation.
     */
    private var isMMIMap = false
    /**
     * Latest successful service card payload. It is read by updateUI, by the late-pickup link and
     * by the card click handlers, each of which treats a null value as missing data.
     */
    private var serviceResponse: ServiceCardResponse? = null

    /**
     * Coordinates taken from the navigation arguments; each is an empty string when the argument
     * is absent.
     */
    private var selLat = ""
    private var selLon = ""
    /**
     * City name from the arguments. An empty value means no city was chosen, and updateUI then
     * collapses the sheet for ongoing, upcoming and paymentdone services. It is also logged by
     * "view all".
     */
    private var cityName = ""
    /**
     * Copied from the view model in the startup coroutine. setServiceStatusData collects its flow,
     * which is why that call comes after the assignment.
     */
    private lateinit var sessionManager: SessionManager
    private var stateName = ""
    /**
     * Page count from the last centre response's pagination; it stays 1 when the response has
     * none. It is passed on as total_page_count.
     */
    private var totalPage = 1

    /**
     * The host must be an AppCompatActivity; the cast throws otherwise.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        (activity as AppCompatActivity).supportActionBar?.hide()
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        binding = FragmentVehicleServiceBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    /**
     * Wires the screen in a fixed order: binding variables and arguments first, then the bottom
     * sheet and the header link, then the startup coroutine that builds the adapter and requests
     * centres, and finally the observers. Each observer is tied to viewLifecycleOwner, so it stops
     * with the view.
     */
    override fun onViewCreated(view: View, savedInstancetate: Bundle?) {
        super.onViewCreated(view, savedInstancetate)
        logAnalyticEvent("vs_homepage_viewed")
        binding?.apply {
            // The layout calls this listener with the string event types handled in
            // onClickEventListener.
            onClick = onClickEventListener
            showViewAllButton = false
            showSuccessIcon = true
            // The header title is set even though the header stays hidden.
            customHeaderLayout.title =
                getString(R.string.vehicle_service_title)
            customHeaderLayout.isVisible = false
        }

        // Runs as a coroutine. Until it finishes, isMMIMap keeps its default of false.
        viewLifecycleOwner.lifecycleScope.launch {
            isMMIMap = isMMiScooter(vehicleServiceViewModel.sessionManager.userSession.selectedScooter?.model)
        }

        listDataLoaded = false
        // The base URL is set here, before any view model call in this screen reaches those
        // services; it comes from the app's base-url setting.
        CoronaliteServices.serverURL = baseUrl
        setLatePickupSpannableString()

        // Clears the request id held in the shared ServiceRequestData object each time the view is
        // created.
        ServiceRequestData.serviceRequestId = null
        // An empty type, "CURRENT_LOCATION" or "Favourites" later makes the startup coroutine
        // derive the city from coordinates. Any other type takes the city and state straight from
        // the arguments.
        vehicleServiceViewModel.type =
            arguments?.getString("LocationType") ?: ""
        selLat =
            arguments?.getString("latitude")
                ?: ""
        selLon =
            arguments?.getString("longitude")
                ?: ""
        cityName =
            arguments?.getString("city_name")
                ?: ""

        stateName =
            arguments?.getString("state_name")
                ?: ""

        // The sheet's callbacks do nothing; only the behaviour object is kept, so other code can
        // set its state.
        binding?.vehicleServiceLocationBottomSheetView?.let {
            bottomSheetBehaviour = BottomSheetBehavior.from(it)
            bottomSheetBehaviour.isDraggable = true

            bottomSheetBehaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }

        // Opens the city picker. That screen presumably returns here with the LocationType,
        // coordinate and city arguments read above.
        binding?.headerLayout?.changePlaceTextView?.setOnClickListener {
            logAnalyticEvent("VS_CHANGE_LOCATION_BUTTON_CLICKED")
            findNavController().navigate(R.id.action_vehicle_service_fragment_to_vehicle_service_city_fragment)
        }

        // Shows the loading placeholder. shimmerHandler does nothing unless the fragment is
        // visible at that moment. The placeholder is hidden again by the centre response or by the
        // no-internet observer.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.main) {
            shimmerHandler(true)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            sessionManager = vehicleServiceViewModel.sessionManager

            features = sessionManager.userSession.selectedScooter?.features
            // Only a flag value of exactly 1 counts as enabled here, so a null features object
            // disables both.
            val appNavigation = features?.appNavigation == 1
            val appAccess = features?.appAccess == 1

            // The adapter starts with an empty list. Its sixth argument is true only when neither
            // appAccess nor appNavigation is 1; for example, appAccess 1 with appNavigation 0
            // gives false. The marker URL comes from remote config.
            vehicleServiceListAdapter = VehicleServiceListAdapter(
                listOf(),
                true,
                onClickWithValueEventListener,
                context,
                isMMIMap,
                !(appAccess || appNavigation),
                vehicleServiceViewModel.remoteConfig.baseUrl.awsServiceCenterMarker
            )

            // Shows the history buttons when the scooter has a registration or, failing that, a
            // VIN. They are hidden only when both are empty.
            if (!sessionManager.userSession.selectedScooter?.registration.isEmptyString()) {
                binding?.serviceHistoryButtonsLayout?.visibility = View.VISIBLE
            } else if (!sessionManager.userSession.selectedScooter?.vin.isEmptyString()) {
                binding?.serviceHistoryButtonsLayout?.visibility = View.VISIBLE
            } else {
                binding?.serviceHistoryButtonsLayout?.visibility = View.GONE
            }

            vehicleServiceViewModel.getScooterDetails()
            setServiceStatusData()

            // For example, if formatODOValue returns "1,234", the label reads "1,234 km".
            binding?.odoValue = formatODOValue(
                sessionManager.userSession.selectedScooter?.bike?.odo

            ).plus(" km")

            // bikeType is set only when both platform and model are non-blank; otherwise the
            // binding keeps its previous value.
            sessionManager.userSession.selectedScooter?.apply {
                if (!platform.isNullOrBlank() && !model.isNullOrBlank()) {
                    binding?.bikeType = vehicleServiceViewModel
                        .getScooterName()
                }
            }
            // A blank registration from the view model becomes null through ifBlank, so the VIN is
            // shown instead.
            binding?.regNumber = vehicleServiceViewModel.vehicleRegNumber
                .ifBlank { null }
                ?: sessionManager.userSession.selectedScooter?.vin

            // The support link reads supportNumber when it is tapped, not when it is built, so a
            // number loaded later is still used.
            setSpannableString()

            binding?.serviceCentersRecyclerView?.adapter = vehicleServiceListAdapter

            // Chooses the location for the search. "Favourites" uses the argument coordinates and
            // geocodes them. An empty type or "CURRENT_LOCATION" clears the selected coordinates
            // and geocodes the scooter's position for subscribers, or the user's position
            // otherwise. Any other type keeps the argument coordinates and city.
            vehicleServiceViewModel.apply {
                if (type == "" || type == "CURRENT_LOCATION" || type == "Favourites") {
                    if (type == "Favourites") {
                        selectedLat = selLat
                        selectedLong = selLon
                        setScooterCityName(selLat, selLon)
                    }else{
                        selectedLat = ""
                        selectedLong = ""
                        if (isSubscriber) {
                            setScooterCityName(scooterLat, scooterLong)
                        } else {
                            setScooterCityName(userLat, userLon)
                        }
                    }

                } else {
                    selectedLat = selLat
                    selectedLong = selLon

                    // The labelled this is needed because, inside apply, a bare cityName refers to
                    // the view model's property.
                    cityName = this@VehicleServiceFragment.cityName
                    // For example, city "Pune" with state "Maharashtra" gives "Pune, Maharashtra";
                    // an empty state gives just "Pune".
                    binding?.headerLayout?.selectedPlaceTextView?.text =
                        if (!this@VehicleServiceFragment.stateName.isEmptyString()) this@VehicleServiceFragment.cityName + ", " + this@VehicleServiceFragment.stateName else this@VehicleServiceFragment.cityName
                }
            }

            // Called only after selectedLat and selectedLong have been set for every location type
            // above.
            vehicleServiceViewModel.getServiceCenterLocationDetails()
        }

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.main) {
            // LOADING is ignored. SUCCESS stores the payload before updateUI reads it. ERROR
            // expands the sheet so the centre list stays in view.
            vehicleServiceViewModel.serviceCardResponse.observe(viewLifecycleOwner)
            { response ->
                response?.let {
                    when (response.status) {
                        Status.LOADING -> {
                        }

                        Status.SUCCESS -> {
                            serviceResponse = response.data
                            updateUI()
                        }

                        Status.ERROR -> {
                            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.main) {
            // Only an explicit false acts; null or true leave the screen unchanged.
            vehicleServiceViewModel.hasInternet.observe(viewLifecycleOwner) {
                if (vehicleServiceViewModel.hasInternet.value == false) {
                    shimmerHandler(false)
                    showToast("Please check your internet connection")
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.main) {
            // On success, the payload is cast to ServiceCenterResponse, and the cast throws if the
            // data is of another type.
            vehicleServiceViewModel.vehicleServiceResponse.observe(viewLifecycleOwner) { response ->
                response?.let {
                    when (response.status) {
                        Status.LOADING -> {

                        }

                        Status.SUCCESS -> {
                            val apiResponse = response.data as ServiceCenterResponse
                            // When the centres are alternatives, the "near place" text is replaced
                            // by the no-nearby message built in setSpannableString.
                            if (apiResponse.isAlternative == true) {
                                binding?.headerLayout?.serviceLocationNearPlaceText?.gone()
                                binding?.serviceLocationNoNearByCenterTextView?.visible()
                            }
                            // The placeholder is hidden one second later, posted on the recycler
                            // view, so the list can be filled first. If the recycler view is null,
                            // nothing is posted.
                            binding?.serviceCentersRecyclerView?.postDelayed(
                                {
                                    shimmerHandler(false)
                                }, 1000
                            )

                            apiResponse.pagination?.let {
                                totalPage = it.totalPage ?: 1
                            }

                        }

                        Status.ERROR -> {
                            shimmerHandler(false)
                        }
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            vehicleServiceViewModel.serviceLocationList.observe(viewLifecycleOwner) { list ->
                if (list != null) {
                    // The full list is kept in the view model because the arrow and item clicks
                    // look rows up by index in serviceCenterList. The shown rows are always a
                    // prefix of that list, so the indexes line up.
                    vehicleServiceViewModel.serviceCenterList = list.toMutableList()
                    val appAccess = features?.appAccess
                    val appNavigation = features?.appNavigation
                    // For example, 5 centres with both flags at 1 show rows 0 to 2 plus "view
                    // all". The same 5 with appAccess 0 show all 5 rows and no button. Exactly 3
                    // centres show all 3.
                    if (list.size > 3 && appAccess != 0 && appNavigation != 0) {
                        val limitedList = list.subList(0, 3)
                        vehicleServiceListAdapter.setListItems(limitedList)
                        binding?.showViewAllButton = true
                    } else {
                        vehicleServiceListAdapter.setListItems(list)
                        binding?.showViewAllButton = false
                    }
                    // LiveData hands its latest value to every new observer, so resetting it to
                    // null stops the same list from being applied again. The null check above
                    // skips that reset value.
                    vehicleServiceViewModel.serviceLocationList.value = null
                }
            }
        }
    }

    /**
     * Fills the service card from serviceResponse. Pickup details fall back to walk-in details. A
     * breached SLA shows the late-pickup notice and logs the request id, or an empty string when
     * there is none. A card with blank title, description and tag is hidden and the sheet is
     * expanded.
     */
    private fun updateUI() {
        val response = serviceResponse
        val responseData = response?.data
        val pickupDetails =
            responseData?.bookingDetails?.pickup ?: responseData?.bookingDetails?.walkin
        binding?.serviceCardResponse = response
        responseData?.slaBreached?.let { sla ->
            binding?.latePickupInfoLayout?.visibleOrGone(sla)
            if (sla) {
                val control = hashMapOf<String, String>().apply {
                    put(
                        "serviceRequestId",
                        serviceResponse?.meta?.serviceRequestId?.toString().orEmpty()
                    )
                }
                logAnalyticEvent("vs_sla_breached_service", customParam = control)
            }
        }

        if (responseData?.title.isNullOrBlank() && responseData?.description.isNullOrBlank() && responseData?.eventTag.isNullOrBlank()) {
            binding?.scooterServiceCardView?.visibleOrGone(false)
            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            // The card stays prominent with a collapsed sheet only when no city came in through
            // the arguments and the service is ongoing, upcoming or paymentdone. Every other case
            // expands the sheet.
            if (cityName.isEmpty() && (vehicleServiceViewModel.subStatus == "ongoing" || vehicleServiceViewModel.subStatus == "upcoming" || vehicleServiceViewModel.subStatus == "paymentdone")
            ) {
                bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
            binding?.scooterServiceCardView?.visibleOrGone(true)

            binding?.jobCardTitle = responseData?.title
            binding?.jobCardDesc = responseData?.description
            binding?.jobEventTag = responseData?.eventTag
            binding?.isUpcomingService =
                vehicleServiceViewModel.subStatus == "upcoming"

            // "missed" shows both missed icons. Otherwise the right icon and the direction button
            // appear only for "upcoming", and the missed icon is hidden. In the missed branch, the
            // direction button keeps its previous visibility.
            if (vehicleServiceViewModel.subStatus == "missed") {
                binding?.ivMissedServiceRightIcon?.visible()
                binding?.ivMissedServiceIcon?.visible()
            } else {
                binding?.ivMissedServiceRightIcon?.visibleOrGone(vehicleServiceViewModel.subStatus == "upcoming")
                binding?.ivMissedServiceIcon?.gone()
                binding?.viewServiceDirectionButton?.visibleOrGone(vehicleServiceViewModel.subStatus == "upcoming")
            }

            if (binding?.jobEventTag == "Self-drop") {
                binding?.serviceStatusIcon?.setImageResource(R.drawable.ic_person_walking)
            }

            pickupDetails?.let {
                binding?.address = it.pickupLocation
                binding?.pickupTime = it.slotDayTime
                // For example, "12 Mar" splits into day "12" and month "Mar". An empty or
                // differently shaped value returns from updateUI early, which leaves the previous
                // day and month on screen.
                val slot = it.slotMonthDate.orEmpty().split(" ")
                if (slot.count() != 2) return
                val (day, month) = slot

                binding?.pickupDay = day
                binding?.pickupMonth = month
            }
        }
    }

    /**
     * setting the last serviced date
     */
    private fun setServiceStatusData() {
        // Both flows are launched in the view's lifecycle scope, so they are cancelled with the
        // view. Error and Loading results of the service info flow are ignored.
        vehicleServiceViewModel.scooterRepo.getVehicleServiceInfo()
            .onEach { result ->
                when (result) {
                    is Result.Error -> {

                    }

                    Result.Loading -> {

                    }

                    is Result.Success<*> -> {
                        // The stored subStatus is what updateUI and the click listeners compare
                        // against "upcoming", "ongoing", "missed" and "paymentdone".
                        val vehicleServiceData = result.data as Scooter.VehicleService
                        vehicleServiceViewModel.subStatus = vehicleServiceData.subStatus

                        // A blank subStatus means there is no active service, so the card is
                        // hidden, the sheet is expanded and the rest of this emission is skipped.
                        if (vehicleServiceData.subStatus.isBlank()) {
                            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                            binding?.scooterServiceCardView?.visibleOrGone(false)
                            return@onEach
                        }
                        vehicleServiceListAdapter.setSubStatusValue(vehicleServiceData.subStatus)

                        binding?.lastTextview?.visibility = View.GONE
                        // This runs only for a non-blank subStatus, after the adapter has been
                        // given the same value.
                        vehicleServiceViewModel.getOngoingServiceData(vehicleServiceData.subStatus)
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Recomputes the last-serviced line on every session emission. A null date takes the else
        // branch, produces a null text there and so also hides the line.
        sessionManager.userSessionFlow.onEach { userSession ->
            if (userSession.selectedScooter?.vehicleService?.lastServicedDone?.isEmpty() == true) {
                binding?.lastTextview?.visibility = View.GONE
            } else {
                // The timestamp is reparsed from the first pattern into the second. An empty or
                // null result from the conversion hides the line.
                val lastServiced = userSession.selectedScooter?.vehicleService?.lastServicedDone?.let {
                    getTimeFromTimestampFromDateFormat(
                        it, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM,YYYY"
                    )
                }
                if (lastServiced.isNullOrEmpty()) {
                    binding?.lastTextview?.visibility = View.GONE
                } else {
                    binding?.lastTextview?.visibility = View.VISIBLE
                    binding?.lastServiceDone =
                        binding?.lastTextview?.context?.getString(R.string.last_serviced_on_vs) + " " + lastServiced
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Needs both coordinates non-empty; otherwise the header and the view model's city stay
     * unchanged. The geocoder pair is used as city then state. Any exception, including from
     * requireContext when detached, is logged and leaves the header as it was.
     */
    private fun setScooterCityName(lat: String, lng: String) {
        try {
            if (!lat.isEmptyString() && !lng.isEmptyString()) {
                val pair = GeoCoderUtil.getCityNameFromLatLng(requireContext(), lat, lng)
                vehicleServiceViewModel.cityName = pair.first
                binding?.headerLayout?.selectedPlaceTextView?.text =
                    if (!pair.second.isEmptyString()) pair.first + ", " + pair.second else pair.first
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Builds the no-nearby-centre message with a tappable support link. The string resource must
     * be at least 92 characters long, or setSpan throws. A tap does nothing while supportNumber is
     * empty.
     */
    private fun setSpannableString() {
        val text =
            getString(R.string.vehicle_service_no_nearby_service_text)
        val ss = SpannableStringBuilder(text)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (!vehicleServiceViewModel.supportNumber.isEmptyString()) {
                    logAnalyticEvent("VS_SUPPORT_BUTTON_CLICKED")
                    checkCallPermission(vehicleServiceViewModel.supportNumber)
                }
            }
        }
        // Fixed character range of the support link inside the text
        ss.setSpan(clickableSpan, 80, 92, 0)
        val fcsGreen = ForegroundColorSpan(Color.parseColor("#31A93E"))
        ss.setSpan(fcsGreen, 80, 92, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding?.serviceLocationNoNearByCenterTextView?.apply {
            // LinkMovementMethod is what routes taps on the text to the ClickableSpan.
            movementMethod = LinkMovementMethod.getInstance()
            setText(ss, TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * Builds the late-pickup notice, whose link range needs the string to be at least 111
     * characters long. On a tap, the event is logged first. Then the service advisor's number from
     * the card is dialled when present; otherwise supportNumber is dialled when it is non-empty.
     */
    private fun setLatePickupSpannableString() {
        val text =
            getString(R.string.vehicle_service_late_pickup_text)
        val ss = SpannableStringBuilder(text)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                vehicleServiceViewModel.addLogEventForPickupSupportEvent(serviceResponse)
                if (serviceResponse?.data?.serviceAdvisorContactNumber != null) {
                    checkCallPermission(serviceResponse?.data?.serviceAdvisorContactNumber.toString())
                } else {
                    if (!vehicleServiceViewModel.supportNumber.isEmptyString()) {
                        checkCallPermission(vehicleServiceViewModel.supportNumber)
                    }
                }
            }
        }
        // Fixed character range of the contact link inside the text
        ss.setSpan(clickableSpan, 95, 111, 0)
        val fcsGreen = ForegroundColorSpan(Color.parseColor("#946000"))
        ss.setSpan(fcsGreen, 95, 111, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding?.latePickupTextView?.apply {
            movementMethod = LinkMovementMethod.getInstance()
            setText(ss, TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * Stores the number before anything else so the launcher callback can dial it. If CALL_PHONE
     * is already granted, it dials at once. If a rationale is due, it only shows the denied dialog
     * and makes no request. Otherwise it asks for the permission.
     */
    private fun checkCallPermission(phone: String) {
        this.phoneNum = phone
        when {
            ContextCompat.checkSelfPermission(
                requireContext(), android.Manifest.permission.CALL_PHONE
            ) == PackageManager.PERMISSION_GRANTED -> {
                makeCall(requireActivity(), phone)

            }
            ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(), android.Manifest.permission.CALL_PHONE
            ) -> {
                PermissionsManager(requireActivity()).showPermissionDeniedDialog(getString(R.string.permission_phone))
            }

            else -> {
                permissionLauncher.launch(android.Manifest.permission.CALL_PHONE)
            }
        }
    }

    /**
     * Registered as a property initializer, which satisfies the rule that
     * registerForActivityResult is called before the fragment is created. A grant with an empty
     * stored number dials nothing.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                if (phoneNum.isNotEmpty()) {
                    makeCall(requireActivity(), phoneNum)
                }
            } else {
                PermissionsManager(requireActivity()).showPermissionDeniedDialog(
                    getString(R.string.permission_phone)
                )
            }
        }

    /**
     * Handles the layout's card events by type string; unknown types and "I_HAVE_AN_ISSUE_CLICK"
     * do nothing. A missing subStatus is logged and passed on as an empty string.
     */
    private val onClickEventListener: OnClick = object : OnClick {
        override fun onClickView(type: String) {
            when (type) {
                "SERVICE_CARD_BACK_CLICK" -> {
                    this@VehicleServiceFragment.activity?.onBackPressed()
                }

                "vs_service_details_clicked" -> {
                    val subStatus = serviceResponse?.data?.subStatus ?: ""
                    logAnalyticEvent(
                        eventName = "vs_service_details_clicked",
                        customParam = hashMapOf("service_status" to subStatus)
                    )
                    navigateServiceDetails(subStatus)
                }

                "I_HAVE_AN_ISSUE_CLICK" -> {

                }

                "vs_service_rescheduled_clicked" -> {
                    val subStatus = serviceResponse?.data?.subStatus ?: ""
                    logAnalyticEvent(
                        "vs_service_rescheduled_clicked",
                        customParam = hashMapOf("service_status" to subStatus)
                    )
                    // A reschedule hides the card and clears the card state in the view model, the
                    // same reset that the direction click performs.
                    this@VehicleServiceFragment.binding?.scooterServiceCardView?.visibleOrGone(false)
                    vehicleServiceViewModel.setVehicleServiceTitleAndDescEmpty()
                    this@VehicleServiceFragment.vehicleServiceViewModel.resetsServiceCardObserver()
                }

                "vs_service_clicked" -> {
                    val subStatus = serviceResponse?.data?.subStatus ?: ""
                    // A tap on an upcoming card does nothing here, because that state has its own
                    // direction button. Other states log under the details event name and open the
                    // details.
                    if (subStatus != "upcoming") {
                        logAnalyticEvent(
                            eventName = "vs_service_details_clicked",
                            customParam = hashMapOf("service_status" to subStatus)
                        )
                        navigateServiceDetails(subStatus)
                    }
                }

                "vs_service_direction_clicked" -> {
                    logAnalyticEvent(
                        "vs_service_direction_clicked",
                        customParam = hashMapOf("service_status" to (serviceResponse?.data?.subStatus ?: ""))
                    )
                    vehicleServiceViewModel.setVehicleServiceTitleAndDescEmpty()
                    this@VehicleServiceFragment.vehicleServiceViewModel.resetsServiceCardObserver()
                    val serviceCenterLocator = serviceResponse?.serviceCentreLocator
                    val meta = serviceResponse?.meta

                    val appAccess = features?.appAccess == 1
                    val appNavigation = features?.appNavigation == 1

                    // The in-app route needs both flags equal to 1 and both branch coordinates. It
                    // saves a trip location built from the dealer name and branch, then logs.
                    // Otherwise the route is opened externally through createUrlAndNavigate.
                    if (appAccess && appNavigation) {
                        serviceCenterLocator?.let { locator ->
                            if (locator.branchLatitude != null && locator.branchLongitude != null) {
                                val name = meta?.dealerName ?: ""
                                val address = meta?.branchLocation ?: ""
                                val latLng = LatLng(
                                    locator.branchLatitude!!, locator.branchLongitude!!
                                )
                                val tripLocation = TripLocation(
                                    name, address, latLng = latLng
                                )
                                vehicleServiceViewModel.saveTripLocation(
                                    tripLocation, findNavController(), !isMMIMap, VsScreenType.VEHICLE_SERVICE_SCREEN
                                )
                                vehicleServiceViewModel.logEventWithServiceCenterName(
                                    "VS_DIRECTION_BUTTON_CLICKED",
                                    meta?.dealerName ?: ""
                                )
                            }
                        }
                    } else {
                        createUrlAndNavigate(
                            requireContext(),
                            destinationLat = serviceCenterLocator?.branchLatitude.toString(),
                            destinationLong = serviceCenterLocator?.branchLongitude.toString()
                        )
                    }
                }

                "vs_service_history_clicked" -> {
                    logAnalyticEvent("vs_service_history_clicked")
                    navigateServiceHistory()
                }

                "view_all_service_locations" -> {
                    // city_name is the fragment's argument city, which may be empty. location_type
                    // follows the view model's isAlternative flag.
                    val control = hashMapOf<String, String>().apply {
                        put("city_name", cityName)
                        put(
                            "location_type",
                            if (vehicleServiceViewModel.isAlternative) "non-servicable" else "serviceable"
                        )
                    }
                    logAnalyticEvent("VS_VIEW_ALL_BUTTON_CLICKED", customParam = control)
                    // getBundle() with no centre sends the whole list and marks the map as opened
                    // from "view all".
                    findNavController().navigate(
                        R.id.vehicle_service_map_fragment, getBundle()
                    )
                }
            }
        }
    }

    /**
     * Handles list-item events; the type of value depends on the event. Book and direction events
     * pass a ServiceCenterData, call events pass a ServiceCenterDetails, and arrow and item events
     * pass a row index. A cast throws if an event sends another type.
     */
    private val onClickWithValueEventListener: OnClickView = object : OnClickView {
        override fun onClickView(type: String, value: Any?) {
            when (type) {
                "service_locations_list_item_book_click" -> {
                    vehicleServiceViewModel.selectedServiceCenterData = value as ServiceCenterData
                    val serviceCenterData = vehicleServiceViewModel.selectedServiceCenterData

                    val attributes = serviceCenterData.attributes
                    attributes?.let {
                        // While a service is upcoming or ongoing, the book button calls the centre
                        // instead of booking. Otherwise walk-in enabled centres open the booking
                        // sheet and all others are called. Null attributes make the tap do
                        // nothing.
                        if(vehicleServiceViewModel.subStatus == "upcoming" || vehicleServiceViewModel.subStatus == "ongoing"){
                            attributes.contactNo?.let {
                                makeCallServiceCenter(
                                    it,
                                    attributes.name ?: ""
                                )
                            }
                        }else{
                            if (attributes.booking?.walkInService?.enable == true) {
                                val serviceCenterName = vehicleServiceViewModel.selectedServiceCenterData.attributes?.name ?: ""
                                vehicleServiceViewModel.logEventWithServiceCenterName("vs_service_book_button_clicked", serviceCenterName)
                                // The booking page of the selected centre for this scooter; empty
                                // when the scooter has no VIN.
                                val vin = vehicleServiceViewModel.sessionManager.getUserSession().selectedScooter?.vin
                                // The host must be a VehicleServiceActivity for the booking sheet;
                                // the cast throws otherwise.
                                val serviceBookingUrl =
                                    if (!vin.isEmptyString()) vehicleServiceViewModel.getServiceBookingPwaUrl(vin.orEmpty()) else ""
                                (activity as VehicleServiceActivity).showBookBottomSheet(serviceCenterName, serviceBookingUrl, VehicleServiceScreenType.VEHICLE_SERVICE_LIST)
                            } else {
                                attributes.contactNo?.let {
                                    makeCallServiceCenter(
                                        it,
                                        attributes.name ?: ""
                                    )
                                }
                            }
                        }
                    }
                }

                "service_locations_list_item_call_click" -> {
                    val serviceCenterDetails = value as ServiceCenterDetails
                    serviceCenterDetails.contactNo?.let {
                        makeCallServiceCenter(
                            it,
                            serviceCenterDetails.name ?: ""
                        )
                    }
                }

                "service_locations_list_item_direction_click" -> {
                    val serviceCenterData = value as ServiceCenterData
                    // Follows the same rule as the card's direction button, except that the
                    // external route also gets the centre's distance, truncated to an integer, or
                    // 0 when it is absent.
                    val appNavigation = features?.appNavigation == 1
                    val appAccess = features?.appAccess == 1

                    if (appAccess && appNavigation) {
                        serviceCenterData.attributes?.let { centreData ->
                            if (centreData.latitude != null && centreData.longitude != null) {
                                val name = centreData.name ?: ""
                                val address = centreData.address ?: ""
                                val latLng = LatLng(
                                    centreData.latitude!!, centreData.longitude!!
                                )
                                val tripLocation = TripLocation(
                                    name, address, latLng = latLng
                                )
                                vehicleServiceViewModel.saveTripLocation(
                                    tripLocation, findNavController(), !isMMIMap, VsScreenType.VEHICLE_SERVICE_SCREEN
                                )
                                vehicleServiceViewModel.logEventWithServiceCenterName(
                                    "VS_DIRECTION_BUTTON_CLICKED",
                                    serviceCenterData.attributes?.name ?: ""
                                )
                            }
                        }
                    } else {
                        createUrlAndNavigate(
                            requireContext(),
                            destinationLat = serviceCenterData.attributes?.latitude.toString(),
                            destinationLong = serviceCenterData.attributes?.longitude.toString(),
                            distance = serviceCenterData.distance?.value?.toInt() ?: 0
                        )
                    }
                }

                "service_locations_list_item_arrow_click" -> {
                    // Toggles the timing panel. For example, from -1 a tap on row 2 expands 2. A
                    // second tap on row 2 collapses it to -1, and a tap on row 4 moves the
                    // expansion to 4. Each case logs an expand or a collapse with the centre's
                    // name.
                    var newIndex = value.toString().toInt()
                    val serviceCenterData =
                        vehicleServiceViewModel.serviceCenterList[newIndex] as ServiceCenterData

                    newIndex = if (listSelectedPos != newIndex) {
                        vehicleServiceViewModel.logEventWithServiceCenterName(
                            "VS_TIMING_EXPAND_BUTTON_CLICKED",
                            serviceCenterData.attributes?.name ?: ""
                        )
                        newIndex
                    } else {
                        vehicleServiceViewModel.logEventWithServiceCenterName(
                            "VS_TIMING_COLLAPSE_BUTTON_CLICKED",
                            serviceCenterData.attributes?.name ?: ""
                        )
                        -1
                    }

                    listSelectedPos = newIndex

                    vehicleServiceListAdapter.setTimingSelectedPosition(listSelectedPos)
                }

                "service_locations_list_item_click" -> {
                    // Taps are ignored when either flag is exactly 0; a null flag still lets the
                    // map open.
                    if (features?.appAccess == 0) {
                        return
                    }
                    if (features?.appNavigation == 0) {
                        return
                    }
                    // The row index is looked up in the full serviceCenterList, and getBundle then
                    // sends only that one centre.
                    val index = value.toString().toInt()
                    val serviceCenterData =
                        vehicleServiceViewModel.serviceCenterList[index] as ServiceCenterData
                    vehicleServiceViewModel.logEventWithServiceCenterName(
                        "vs_map_clicked",
                        serviceCenterData.attributes?.name ?: ""
                    )
                    findNavController().navigate(
                        R.id.vehicle_service_map_fragment, getBundle(serviceCenterData)
                    )
                }
            }
        }
    }

    fun navigateServiceHistory() {
        // Reads the VIN inside a coroutine and opens the service history page for it in the PWA
        // holder. Nothing happens when the VIN is empty.
        viewLifecycleOwner.lifecycleScope.launch {
            val vin = vehicleServiceViewModel.sessionManager.userSession.selectedScooter?.vin
            if (!vin.isEmptyString()) {
                val direction =
                    VehicleServiceFragmentDirections.actionVehicleServiceFragmentToPwaHolderFragment(
                        "https://service.example/service-history/${vin}",
                        PWAType.SERVICE_DETAILS,
                        !isMMIMap
                    )
                findNavController().navigate(direction)
            }
        }
    }

    fun navigateServiceDetails(subStatus: String) {
        try {
            // A missed service first hides the card and clears the stored subStatus, then opens
            // the missed-booking page for the VIN. An empty VIN skips that navigation.
            if (subStatus == "missed") {
                binding?.scooterServiceCardView?.visibleOrGone(false)
                vehicleServiceViewModel.setVehicleServiceSubStatusEmpty()
                viewLifecycleOwner.lifecycleScope.launch {
                    val vin = vehicleServiceViewModel.sessionManager.userSession.selectedScooter?.vin
                    if (!vin.isEmptyString()) {
                        val direction =
                            VehicleServiceFragmentDirections.actionVehicleServiceFragmentToPwaHolderFragment(
                                String.format(
                                    "https://service.example/service-booking/%s/missed?native=true", vin
                                ),
                                PWAType.SERVICE_DETAILS,
                                !isMMIMap
                            )
                        findNavController().navigate(direction)
                    }
                }
            } else if (serviceResponse?.meta?.serviceRequestId != null && serviceResponse?.meta?.serviceRequestId!! > 0) {
                // Reached only for a request id above 0; a null, zero or negative id opens
                // nothing. Exceptions from navigation are logged rather than thrown.
                val direction =
                    VehicleServiceFragmentDirections.actionVehicleServiceFragmentToPwaHolderFragment(
                        "https://service.example/service-details/${serviceResponse?.meta?.serviceRequestId}",
                        PWAType.SERVICE_DETAILS,
                        !isMMIMap,
                    )
                findNavController().navigate(direction)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun getBundle(
        serviceCenterData: ServiceCenterData? = null
    ): Bundle {

        // With a centre, the bundle carries a one-element JSON list and param_is_from_view_all is
        // false. Without one, it carries the whole stored list and the flag is true.
        return bundleOf(
            "vehicle_service_center_data" to if (serviceCenterData != null) Gson().toJson(
                mutableListOf(
                    serviceCenterData
                )
            ) else Gson().toJson(vehicleServiceViewModel.serviceCenterList),
            "param_is_from_view_all" to (serviceCenterData == null)
        ).apply {
            // This has a side effect: passing a centre overwrites the view model's selected
            // coordinates with that centre's position before they are written below. For example,
            // a centre at 12.9, 77.6 stores "12.9" and "77.6".
            serviceCenterData?.attributes?.let {
                vehicleServiceViewModel.selectedLat = it.latitude?.toString().orEmpty()
                vehicleServiceViewModel.selectedLong = it.longitude?.toString().orEmpty()
            }
            putString(
                "latitude", vehicleServiceViewModel.selectedLat
            )
            putString("latitude", vehicleServiceViewModel.selectedLat)
            putString(
                "longitude", vehicleServiceViewModel.selectedLong
            )
            putString("city_name", vehicleServiceViewModel.cityName)
            putString(
                "place_name",
                binding?.headerLayout?.selectedPlaceTextView?.text.toString()
            )
            putString("LocationType", vehicleServiceViewModel.type)
            putString(
                "subStatus",
                vehicleServiceViewModel.subStatus
            )
            putInt("total_page_count", totalPage)
        }
    }

    private fun makeCallServiceCenter(
        contactNo: String,
        centerName: String
    ) {
        // An empty number neither dials nor logs. A non-empty one logs the call even if the
        // permission is then refused.
        if (!contactNo.isEmptyString()) {
            checkCallPermission(contactNo)
            vehicleServiceViewModel.logEventWithServiceCenterName(
                "VS_CALL_BUTTON_CLICKED",
                centerName
            )
        }
    }

    /**
     * Swaps between the loading placeholder and the content. Showing it sets a white background,
     * hides the details and location views, and starts the animation; hiding it reverses each
     * step. Nothing changes while the fragment is not visible, and exceptions such as resource
     * access while detached are logged.
     */
    private fun shimmerHandler(show: Boolean) {
        try {
            if (isVisible) {
                if (show) {
                    binding?.vehicleServiceLayout?.setBackgroundColor(
                        resources.getColor(R.color.white, null)
                    )
                    binding?.serviceCenterDetailsLayout?.visibility = View.GONE
                    binding?.vehicleServiceLocationView?.visibility = View.GONE
                    binding?.shimmerLayout?.visibility = View.VISIBLE
                    binding?.shimmerLayout?.startShimmer()
                } else {
                    binding?.vehicleServiceLayout?.setBackgroundColor(
                        resources.getColor(R.color.vehicle_service_list_background, null)
                    )
                    binding?.serviceCenterDetailsLayout?.visibility = View.VISIBLE
                    binding?.vehicleServiceLocationView?.visibility = View.VISIBLE
                    binding?.shimmerLayout?.visibility = View.GONE
                    binding?.shimmerLayout?.stopShimmer()
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
