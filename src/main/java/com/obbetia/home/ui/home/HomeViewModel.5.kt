package com.obbetia.home.ui.home

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.obbetia.base.BLEAppManager
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.ScreenType
import com.obbetia.common.utils.ScooterVariant
import com.obbetia.common.utils.getVariant
import com.obbetia.common.utils.hasNavigationAccess
import com.obbetia.common.utils.isIncognitoMode
import com.obbetia.common.utils.requestBatteryOptimizePermission
import com.obbetia.designsystem.components.bottomsheets.SheetIdentifier
import com.obbetia.designsystem.components.models.NavStatusType
import com.obbetia.firebase.analytics.EventType
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.halo.ui.connectedDevice.models.HaloState
import com.obbetia.home.model.WidgetXState
import com.obbetia.navigation.models.FlowType
import com.obbetia.navigation.models.LocationType
import com.obbetia.repos.authrepo.AuthRepo
import com.obbetia.repos.userrepo.UserRepo
import com.obbetia.subscription.models.SubscriptionType
import com.obbetia.subscription.util.SubscriptionUrlHelper
import kotlinx.coroutines.launch

class HomeViewModel(
	private val app: Application,
	private val userRepo: UserRepo,
	private val authRepo: AuthRepo,
	private val sessionManager: SessionManager,
	private val subscriptionUrlHelper: SubscriptionUrlHelper,
) : BaseViewModel<HomeContract.State, HomeContract.Event, HomeContract.Effect>() {

	override fun handleEvents(event: HomeContract.Event) {
		// The scooter is read once per event, so branches that change state still use this earlier
		// value.
		val scooter = viewState.value.scooter
		when (event) {
			is HomeContract.Event.OnScreenLoaded -> {
				observeContactVerified()
				// Scooter details are fetched only when scooter URLs exist and no scooter is in
				// state yet; otherwise the remaining data is observed for the scooter already
				// loaded.
				if (
					sessionManager.userSession.scooterDbUrls.isNotEmpty()
					&& scooter == null
				)
					getSelectedScooterDetail(sessionManager.userSession.selectedScooterId)
				else {
					observeRemainingScooterData()
				}
				logAnalyticEvent("home_screen", EventType.VIEWED)
			}

			HomeContract.Event.OnResume -> {
				scooter?.navigation?.let { getNavigationInfo(it) }

			}

			is HomeContract.Event.TripSheetEvent -> {
				handleTripSheetEvents(event)
			}

			is HomeContract.Event.ShowHaloOnboardingBottomSheet -> {
				logHaloEvent("halo_pairing_detected")
				setState {
					copy(
						haloDataForOnboardingBottomSheet = event.haloData,
						isOnboardingBottomSheetVisible = true
						)
				}
			}

			is HomeContract.Event.HaloOnboardingButtonClicked ->
				saveHaloData(event.haloColor, event.viewManual)

			is HomeContract.Event.TrackHaloTooltip -> {
				viewModelScope.launch {
					// Without a last connected Halo there are no tooltips to mark, so nothing is
					// updated.
					val connectedHalo = sessionManager.userSession.lastConnectedHalo ?: return@launch
					val updatedList = connectedHalo.tooltips.map { tooltip ->
						if (tooltip.id == event.id)
							tooltip.copy(cta1Clicked = true)
						else
							tooltip
					}
					val updated = connectedHalo.copy(tooltips = updatedList)
					// The session is updated before state, so the stored Halo and the one shown
					// stay in step.
					sessionManager.updateLastConnectedHalo(updated)
					setState {
						copy(
							connectedHalo = updated
							)
					}
				}
			}

			HomeContract.Event.AtherMapClick -> {
				val navStatus = viewState.value.navStatusType
				// Non-subscriber scooters always go to nearby chargers, whatever the nav status
				// is.
				if (scooter.getVariant() != ScooterVariant.SUBSCRIBER) {
					logAnalyticEvent(
						"home_map_clicked", params = hashMapOf("map_id" to "no trip,no trip planned, no preloaded")
						)
					setEffect { HomeContract.Effect.Navigation.NavigateToNearByCharger }
				} else if (navStatus is NavStatusType.PlannedRoute) {
					goToPlannedRoute()
				} else if (navStatus is NavStatusType.Preload) {
					getAddressAndNavigateToHome(navStatus.isHome)
				} else {
					logAnalyticEvent(
						"home_map_clicked", params = hashMapOf("map_id" to "no trip,no trip planned, no preloaded")
						)
					setEffect { HomeContract.Effect.Navigation.MapSearch(isOpenSearch = false) }
				}
			}

			HomeContract.Event.SearchClick -> {
				logAnalyticEvent("home_search_clicked")
				setEffect { HomeContract.Effect.Navigation.MapSearch(isOpenSearch = true) }
			}

			HomeContract.Event.OnBackPress -> {
				setEffect { HomeContract.Effect.Navigation.Back }
			}

			is HomeContract.Event.OnMapLoaded -> {
				setState { copy(atherMap = event.atherMap) }
				updateLocationData()
				scooter?.navigation?.let { getNavigationInfo(it) }
			}

			HomeContract.Event.HomeChipClick -> {
				val homeAddress = sessionManager.userSession.homeAddress
				// The add flow opens only when both coordinates are missing; an address with just
				// one of lat or lng set still takes the navigate path.
				if (homeAddress?.geometry?.lat == null && homeAddress?.geometry?.lng == null) {
					logAnalyticEvent("home_map_home_add_clicked")
					setEffect { HomeContract.Effect.Navigation.AddHomeOrWork }
				} else {
					logAnalyticEvent("home_map_home_clicked")
					navigateToHomeOrWork(homeAddress, true)
				}
			}

			HomeContract.Event.WorkChipClick -> {
				val workAddress = sessionManager.userSession.workAddress
				// Same rule as the home chip: both coordinates must be missing for the add flow.
				if (workAddress?.geometry?.lat == null && workAddress?.geometry?.lng == null) {
					logAnalyticEvent("home_map_work_add_clicked")
					setEffect { HomeContract.Effect.Navigation.AddHomeOrWork }

				} else {
					logAnalyticEvent("home_map_work_clicked")
					navigateToHomeOrWork(workAddress, false)
				}
			}

			is HomeContract.Event.SavedChipClick -> {
				setEffect { HomeContract.Effect.Navigation.SavedPlaceScreen(event.isEditEnabled) }
			}

			is HomeContract.Event.NavStatusClick -> {
				handleNavStatus(event.isIconClick)
			}

			is HomeContract.Event.OnFetchMarkers -> {}

			HomeContract.Event.OnLockRangeClick -> {
				setBottomSheet(SheetIdentifier.LOCKED_RANGE_PREVIEW)
				// The vibration duration differs from the range change below, giving a lighter
				// pulse for the locked sheet.
				setEffect { HomeContract.Effect.Vibrate(6) }
			}

			is HomeContract.Event.OnRangeModeChange -> {
				setRange(event.selectedPosition)
				setEffect { HomeContract.Effect.Vibrate(16) }
				val interactionType = if (event.isSwiped) EventType.SWIPE else EventType.CLICKED
				logAnalyticEvent(
					"app_home_range",
					interactionType,
					hashMapOf(
						"selected_mode" to viewState.value.ranges.getOrNull(viewState.value.selectedRangeModePosition)?.displayName
						)
					)
			}

			HomeContract.Event.OnBottomSheetDismissed -> {
				bottomSheetDismiss()
			}

			HomeContract.Event.MonthlyHighlightsClick -> {
				setEffect { HomeContract.Effect.Navigation.MonthlyHighlights }
				logAnalyticEvent("home_highlights_monthly", EventType.CLICKED)
			}

			HomeContract.Event.RideStoriesClick -> {
				// The ride id is read again inside setEffect, so it is passed as nullable even
				// though the let checked it was present.
				viewState.value.rideStatsData?.rideID?.let {
					setEffect { HomeContract.Effect.Navigation.RideDetails(viewState.value.rideStatsData?.rideID) }
				}
				logAnalyticEvent("home_recent_ride_view_details", EventType.CLICKED)
			}

			HomeContract.Event.VehicleSettingsClick -> {
				setEffect { HomeContract.Effect.Navigation.VehicleSettings }
				logAnalyticEvent("Home_Vehicle_settings_Clicked")
			}

			HomeContract.Event.VerifyNumber.OnNoUpdateClicked -> {
				setState { copy(showVerifyNumberSheet = false) }
				setEffect { HomeContract.Effect.Navigation.AddOrUpdateScreen(ScreenType.UPDATE) }
				if (viewState.value.isSignUpUser)
					logAnalyticEvent("pnbl_verify_num_no_update")
				else
					logAnalyticEvent("is_this_your_num_NO")
			}

			HomeContract.Event.VerifyNumber.OnYesCorrectClicked -> {
				generateOtpWithToken()
				if (viewState.value.isSignUpUser)
					logAnalyticEvent("pnbl_verify_num_yes_correct")
				else
					logAnalyticEvent("is_this_your_num_YES")
			}

			is HomeContract.Event.ShowBottomSheet -> {
				setBottomSheet(event.sheetIdentifier)
			}

			HomeContract.Event.OnAlexaGetStartedClicked -> {
				setEffect { HomeContract.Effect.Navigation.VoiceAssistantScreen }
				logAnalyticEvent("voice_assistance_get_started_clicked")
			}

			HomeContract.Event.OnHaloWidgetClicked -> {
				// Only a connected Halo opens the Halo screen, but the click is logged for any
				// known Halo with its state.
				if (viewState.value.connectedHalo?.connectionStatus == HaloState.CONNECTED) {
					setEffect { HomeContract.Effect.Navigation.NavigateToHaloScreen }
				}
				viewState.value.connectedHalo?.let {
					logHaloEvent(
						"halo_home_halo_status_widget_clicked",
						hashMapOf("Widget_state" to it.connectionStatus.name.lowercase())
						)
				}
			}

			is HomeContract.Event.OnWidgetXActionClick -> {
				when (viewState.value.widgetXState) {
					WidgetXState.INCOGNITO -> {
						setBottomSheet(SheetIdentifier.INCOGNITO_MODE)
						setEffect { HomeContract.Effect.Vibrate(duration = 6) }
					}


					WidgetXState.OPTIMISED_CHARGING -> {
						// The close button appears only after charging has stopped.
						setBottomSheet(
							bottomSheetDialog = SheetIdentifier.OPTIMISED_CHARGING,
							showCloseCTA = viewState.value.chargingData.isChargingStopped
							)
						setEffect { HomeContract.Effect.Vibrate(duration = 6) }
					}

					WidgetXState.MOVEMENT_DETECTED -> {
						setEffect { HomeContract.Effect.Navigation.LocateMyScooter }
						setEffect { HomeContract.Effect.Vibrate(duration = 16) }
					}

					WidgetXState.LOW_BATTERY -> {
						setEffect { HomeContract.Effect.Navigation.NavigateToNearByCharger }
						setEffect { HomeContract.Effect.Vibrate(duration = 6) }
					}

					WidgetXState.NORMAL_CHARGING -> {
						setBottomSheet(
							bottomSheetDialog = SheetIdentifier.CHARGING,
							showCloseCTA = viewState.value.chargingData.isChargingStopped
							)
						setEffect { HomeContract.Effect.Vibrate(duration = 6) }
					}

					WidgetXState.FAST_CHARGING -> {
						setBottomSheet(
							bottomSheetDialog = SheetIdentifier.FAST_CHARGING,
							showCloseCTA = viewState.value.chargingData.isChargingStopped
							)
						setEffect { HomeContract.Effect.Vibrate(duration = 6) }
					}

					WidgetXState.RIDING -> {
						setEffect {
							// PlannedRoute is checked first, so it wins over the Riding, None and
							// Parked cases that go to locate-my-scooter.
							when (viewState.value.navStatusType) {
								is NavStatusType.PlannedRoute ->
									HomeContract.Effect.Navigation.TripPlanner(
										false,
										locationType = LocationType.NORMAL,
										flowType = FlowType.ONGOING_TRIP
										)

								is NavStatusType.Riding, is NavStatusType.None,
								is NavStatusType.Parked,
								-> HomeContract.Effect.Navigation.LocateMyScooter

								else ->
									HomeContract.Effect.Navigation.MapSearch(
										false
										)
							}
						}
					}

					WidgetXState.TPMS_NON_OPTIMUM -> {
						setEffect { HomeContract.Effect.Navigation.VehicleSettings }
					}

					WidgetXState.OUT_OF_SYNC -> {
						setBottomSheet(SheetIdentifier.OUT_OF_SYNC)
						setEffect { HomeContract.Effect.Vibrate(duration = 6) }
					}

					WidgetXState.PAUSED_CHARGING -> {
						setBottomSheet(SheetIdentifier.OPTIMISED_CHARGING)
					}

					WidgetXState.READY -> {
						setEffect {
							HomeContract.Effect.Navigation.MapSearch(
								false
								)
						}
						setEffect { HomeContract.Effect.Vibrate(duration = 6) }
					}

					// Home and Work reuse the chip events, so their add-or-navigate rules and
					// analytics apply here too.
					WidgetXState.HOME -> setEvent(HomeContract.Event.HomeChipClick)
					WidgetXState.WORK -> setEvent(HomeContract.Event.WorkChipClick)
					else -> {}
				}
				// Logged for every widget state, including those that take no action.
				logAnalyticEvent(
					"home_widget_x", EventType.CLICKED, hashMapOf(
						"widget_x_id" to event.widgetXStateData.widgetXid,
						"widget_x_action" to event.widgetXStateData.widgetXActionToLog
						)
					)
			}

			HomeContract.Event.LocationPermissionGranted -> {
				logAnalyticEvent("home_notif_location_permissions_clicked")
				setState { copy(isLocationPermissionGranted = true) }
			}

			HomeContract.Event.LocationPermissionDenied -> {
				logAnalyticEvent("home_notif_location_permissions_swiped")
				setState { copy(isLocationPermissionGranted = false) }
			}

			is HomeContract.Event.SetNotificationPermission -> {
				logAnalyticEvent(
					if (event.hasNotificationPermission)
						"notifications_enabled_from_home_screen"
					else "notifications_disabled_from_home_screen"
					)
				setState { copy(hasNotificationPermission = event.hasNotificationPermission) }
			}

			is HomeContract.Event.RequestUnrestrictedBatteryUsage -> {
				// The card is hidden and the grant recorded before the system request, so the
				// state does not reflect whether the user actually allowed it.
				setState { copy(showBatteryOptimizationCard = false, isUnrestrictedBatteryGranted = true) }
				app.requestBatteryOptimizePermission()
			}

			is HomeContract.Event.OnGpsChanged -> {
				setState { copy(isGpsEnabled = event.isGpsEnabled) }
			}

			is HomeContract.Event.OnUserLocationReceived -> {
				setState { copy(userLocation = event.location) }
				viewModelScope.launch {
					sessionManager.updateUserSession {
						// Only the latitude is persisted to the session here.
						it.copy(lastUserLocLat = event.location.first)
					}
				}
				// refresh the parked distance while the scooter is parked
				if (viewState.value.navStatusType is NavStatusType.Parked)
					getScooterParkedDistance()
				// Scooters without navigation access load grid markers on each location update.
				if (!hasNavigationAccess(scooter))
					getGridMarkers()
			}

			is HomeContract.Event.ViewAllHighlightsClick -> {
				setEffect {
					HomeContract.Effect.Navigation.ViewAllHighlights(
						isFromPrev = event.isPreviousRide,
						rideId = event.recentRideId
						)
				}
				(if (event.isPreviousRide)
					"home_view_previous_rides"
				else null
					?: "home_view_all_highlights").let {
					logAnalyticEvent(it, EventType.CLICKED)
				}
			}

			HomeContract.Event.OnCalculateSavingClick -> {
				setBottomSheet(SheetIdentifier.SAVINGS_CALCULATION)
			}

			HomeContract.Event.OnLocateMyScooterClicked -> {
				if (isIncognitoMode(scooter))
					setBottomSheet(SheetIdentifier.INCOGNITO_MODE)
				else
					setEffect { HomeContract.Effect.Navigation.LocateMyScooter }
				logAnalyticEvent("nav_home_lms_clicked")
			}

			HomeContract.Event.PingMyScooterClicked -> {
				logAnalyticEvent(
					"home_pms_clicked",
					params = hashMapOf(
						"incognito" to isIncognitoMode(sessionManager.userSession.selectedScooter)
						))
				updatePmsDiscoveryData()
				if (viewState.value.isOnline) {
					// Pings start only from the idle state, so a tap while loading or showing a
					// result does nothing beyond the analytics and discovery update.
					if (viewState.value.pmsState.state in arrayOf(HomeContract.PMSState.IDEAL_STATE.state)) {
						// A ping is offered only within 500 of the scooter, in whatever unit
						// getUserAndScooterDistance returns; farther away the far-away sheet is
						// shown instead.
						if (getUserAndScooterDistance() > 500) {// scooter too far away to ping
							setState {
								copy(
									bottomSheetIdentifier = SheetIdentifier.PMS_SCOOTER_IS_FAR_AWAY
									)
							}
						} else if (isPingFrequencyExceeded()) {//if ping frequency exceeded then show multiple ping sheet
							setState { copy(bottomSheetIdentifier = SheetIdentifier.MULTIPLE_TIMES_PMS) }
						} else {//normal case
							updatePMSState(state = HomeContract.PMSState.LOADING_STATE.state)
						}
					}


				} else
					setEffect { HomeContract.Effect.Navigation.ShowNoInternetBottomSheet }
			}

			is HomeContract.Event.UpdatePMSState -> {
				setState { copy(bottomSheetIdentifier = null) }
				updatePMSState(event.state)
			}

			is HomeContract.Event.MultiplePingAndUpdateState -> {
				// Drops the oldest stored ping timestamp so this ping fits the frequency window;
				// this throws if the list is empty, so the event is only expected after the
				// multiple-ping sheet.
				sessionManager.userSession.pmsPingTimeStampList.removeAt(0)
				setState { copy(bottomSheetIdentifier = null) }
				updatePMSState(HomeContract.PMSState.LOADING_STATE.state)
			}

			HomeContract.Event.OnBluetoothClick -> {
				logAnalyticEvent(
					"home_bt_clicked", params = hashMapOf(
						"is_bt_on" to BLEAppManager.isBTOn(
							app
							)
						)
					)
				if (!BLEAppManager.isBTOn(app)) {
					logAnalyticEvent("turn_on_bt_viewed", params = hashMapOf("turn_on_bt_viewed" to true))
					setState { copy(isBluetoothSheetVisible = true) }
				} else {
					setEffect {
						// && binds tighter than ||, so a known last Halo alone opens the
						// connected-device screen even without permissions or a saved BLE device.
						if (isAllPermissionGranted() && BLEAppManager.getLastSavedDevice(app) != null ||
							sessionManager.userSession.lastConnectedHalo != null
						)
							HomeContract.Effect.Navigation.ConnectedDevice
						else {
							// Whitespace is stripped from the first name before it is used as the
							// BLE token; an empty or all-whitespace name gives an empty token.
							var tokenString = sessionManager.userSession.firstName.replace("\\s".toRegex(), "")
							// The limit is on encoded bytes, not characters: a name of 6 two-byte
							// characters is 12 bytes and gets cut to 11 bytes.
							if (tokenString.toByteArray().size > 11) {
								// Cutting at a byte count can split a multi-byte character, so the
								// rebuilt string may end in a replacement character and differ
								// from the byte prefix.
								tokenString = String(tokenString.toByteArray().take(11).toByteArray())
							}
							// The token is set before initBLE so BLE setup sees the current name;
							// it is set even when permissions are missing and initBLE is skipped.
							BLEAppManager.setToken(tokenString)
							if (isAllPermissionGranted())
								BLEAppManager.initBLE(app)
							HomeContract.Effect.Navigation.Bluetooth
						}
					}
				}
				// BT state is logged a second time after the branch, so one click yields two
				// home_bt_clicked events.
				logAnalyticEvent(
					"home_bt_clicked", params = hashMapOf(
						"is_bt_on" to BLEAppManager.isBTOn(
							app
							)
						)
					)

			}

			HomeContract.Event.ShowScooterGradientView -> {
				updateScooterSelection(false)
			}

			is HomeContract.Event.OnTwoFingerSwipe ->
				setState {
					copy(
						currentGear = event.value
						)
				}

			is HomeContract.Event.PresentScooterList ->
				setState { copy(visibility = visibility.copy(showScooterListView = event.value)) }

			is HomeContract.Event.ScooterCardClicked -> {
				// The scooter detail fetch runs in the background, so the gradient view event
				// below is handled before it finishes.
				viewModelScope.launch {
					getSelectedScooterDetail(event.basicScooterInfo.displayId)
				}
				setEvent(HomeContract.Event.ShowScooterGradientView)
			}

			HomeContract.Event.OnBuyAtherConnectClicked ->{
				val naviUrl = subscriptionUrlHelper.getBenefitsUrl(SubscriptionType.CONNECT)
				setEffect { HomeContract.Effect.Navigation.NavigateToPWA(naviUrl) }
			}

			HomeContract.Event.SessionExpired -> {
				// Navigation is emitted first; the FCM token removal, version update and logout
				// then run in viewModelScope and are cancelled if the ViewModel is cleared before
				// they finish.
				setEffect { HomeContract.Effect.Navigation.OnboardingScreen }
				viewModelScope.launch {
					userRepo.removeUserFCMToken()
					userRepo.updateAppVersion()
					authRepo.logoutAll()
				}
			}
			is HomeContract.Event.ShowLoadingProgress -> {
				setEffect { HomeContract.Effect.ShowLoader(event.value) }
			}
			is HomeContract.Event.BannerCardEvent -> handleBannerEvent(event)
			is HomeContract.Event.BluetoothSheetEvent -> handleBTSheetEvent(event)
			is HomeContract.Event.OnRideStatsBottomChanged -> {
				// Without ride stats the copy leaves the value null and only the analytics may
				// fire.
				setState { copy(rideStatsData = rideStatsData?.copy(isSheetExpanded = event.isExpanded)) }
				if (event.isExpanded)
					logAnalyticEvent("home_recent_ride", EventType.VIEWED)
			}
			is HomeContract.Event.ShowEfficiencySheet -> {
				setState {copy(isEfficiencyMetricSheetVisible = event.show)}
				if (event.isDismissFromBtn){
					viewModelScope.launch {
						// The session flag is saved in the background; the card is hidden right
						// away without waiting for it.
						sessionManager.updateUserSession { it.copy(showNewEfficiencyMetricAnalysed = true) }
					}
					setState { copy(rideStatsData = rideStatsData?.copy(show = false)) }
					logAnalyticEvent("new_efficiency_metric_got_it", EventType.CLICKED)
				}
				if(event.show)
					logAnalyticEvent("new_efficiency_metric_info", EventType.CLICKED)
			}
		}
	}
}
