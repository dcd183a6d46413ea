/*
 * Hosts the app's Compose UI and sends each incoming intent to a screen. onCreate installs the
 * splash screen, registers the module actions, builds the composition that assigns navController,
 * and then passes the launch intent to handleIntent; onNewIntent passes later intents the same
 * way. handleIntent picks one handler by intent kind. Each handler either starts another activity
 * or navigates navController after a one-second delay. The Halo service is started and bound
 * through moduleActions, its instance is published in haloService, and onDestroy stops the service
 * when no Halo was last connected.
 */
package com.peldedex.ui.main

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import com.zalnelia.bluconnect.common.ext.asMutableStateFlow
import com.obbetia.common.crossModuleInvoker.CrossModuleInvoker
import com.obbetia.common.crossModuleInvoker.ModuleActions
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.inAppReview.InAppReview
import com.obbetia.common.utils.AlexaUrlParser
import com.obbetia.common.utils.Dispatchers
import com.obbetia.common.utils.ScooterVariant
import com.obbetia.common.utils.extractUrlEndPoint
import com.obbetia.common.utils.getAddress
import com.obbetia.common.utils.isAlexaUrl
import com.obbetia.common.utils.isDeepLinkUrl
import com.obbetia.common.utils.isFirebaseDynamicLink
import com.obbetia.common.utils.isGMapShareIntent
import com.obbetia.common.utils.isGeoDataIntent
import com.obbetia.common.utils.isNotificationIntent
import com.obbetia.common.utils.isStickyNotification
import com.obbetia.common.utils.openBrowser
import com.obbetia.common.utils.showToast
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.firebase.analytics.EventType
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.obbetia.firebase.utils.AppUpdateUtil
import com.obbetia.halo.service.HaloService
import com.obbetia.haveanissue.ui.selfServ.supportIssue.HaveAnIssueActivity
import com.obbetia.maps.utils.MapUrlExpander
import com.obbetia.navigation.Screen
import com.obbetia.navigation.models.FlowType
import com.obbetia.navigation.models.LocationType
import com.obbetia.networkutils.NetworkMonitor
import com.obbetia.vehicleservice.VehicleServiceActivity
import com.midetia.scooternavigation.ui.search.SearchContract
import com.peldedex.R
import com.peldedex.ui.ather.AtherAppState
import com.peldedex.ui.ather.rememberAtherAppState
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Same URL that handleActivityDeepLink compares against to open VehicleServiceActivity instead of
 * navigating within the graph.
 */
private const val VEHICLE_SERVICE_DEEPLINK = "https://app.scooter-maker.example/app/vehicle-service"

private const val TP_DEEPLINK =
    "https://app.scooter-maker.example/app/home/trip-planner/false/NORMAL/0/SHARED_LOCATION"

private const val MMI_DEEPLINK =
    "https://app.scooter-maker.example/app/home/search/true/MMI_PLACE/NORMAL/SHARED_LOCATION"

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity(), ServiceConnection {

    internal val mainViewModel: MainViewModel by viewModels()

    /**
     * Set true as soon as binding is requested, not when the connection arrives; onDestroy reads
     * it to decide whether to unbind and stop the service.
     */
    private var isServiceBound = false
    /**
     * Exposed as a read-only StateFlow; the connection callbacks convert it with
     * asMutableStateFlow and emit only when that returns a non-null flow, publishing the service
     * instance or null.
     */
    private val haloService: StateFlow<HaloService?> = MutableStateFlow(null)

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var networkMonitor: NetworkMonitor

    @Inject
    @Named("api-key-google-places")
    lateinit var mapApiKey: String

    @Inject
    lateinit var remoteConfig: RemoteConfig

    /**
     * Starts true; showNoInternetBottomSheet writes it, and the composition collects it as the
     * no-internet state passed to OnCreateContent.
     */
    private val noInternetBottomSheetStateFlow = MutableStateFlow(true)

    @Inject
    lateinit var inAppReview: InAppReview

    /**
     * Lazy because it needs callback, which is declared below, and the injected remoteConfig; the
     * first read happens in onStart, after onCreate has run.
     */
    private val appUpdateUtil: AppUpdateUtil by lazy {
        AppUpdateUtil(this, callback, remoteConfig)
    }

    /**
     * Registered in a property initializer, so it exists before the activity is created, as the
     * Activity Result API requires; each result is handed back to appUpdateUtil.
     */
    private val callback =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            appUpdateUtil.handleUpdateResponse(it)
        }

    internal lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen API expects this call before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        // Forces light mode app-wide, whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // moduleActions is already set here, because property initializers run at construction,
        // before onCreate.
        CrossModuleInvoker.init(moduleActions)

        setContent {

            val coroutineScope = rememberCoroutineScope()

            val appState: AtherAppState = rememberAtherAppState(
                networkMonitor = networkMonitor
            )

            // The delayed navigation helpers rely on this assignment having happened before they
            // fire.
            this.navController = appState.navController

            // Defaults to false when the launching intent has no such extra.
            val sendToScooter = intent.getBooleanExtra("sendToScooter", false)

            val showSendToScooter = appState.showSendToScooter

            val progressState = mainViewModel.progressbarStateFlow.collectAsState()
            val feedbackData = mainViewModel.feedbackDataStateFlow.collectAsState()
            val feedbackTags = mainViewModel.feedbackTagsStateFlow.collectAsState()
            val feedback = remember {
                mutableFloatStateOf(0F)
            }
            val isFeedbackSubmitted = mainViewModel.feedbackSubmittedStateFlow.collectAsState()
            val apiCallInProgress = mainViewModel.apiCallInProgressStateFlow.collectAsState()
            val takeFeedback = mainViewModel.takeFeedback.collectAsState()


            val showNoInternetState = noInternetBottomSheetStateFlow.collectAsState()
            // A separate local flag passed as showNoInternetTag; it starts false in each new
            // composition and is not tied to noInternetBottomSheetStateFlow.
            val showNoInternet = remember { mutableStateOf(false) }

            val lifecycleOwner = LocalLifecycleOwner.current
            val softwareKeyboardController = LocalSoftwareKeyboardController.current

            // Runs inside the composition, so it repeats on recomposition; for a logged-out user
            // it strips any deep link data from the launch intent.
            if (!mainViewModel.isLoggedIn()) {
                intent.data = null
            }

            AppTheme {
                 OnCreateContent(
                     appState = appState,
                     context = this,
                     lifecycleOwner = lifecycleOwner,
                     showSendToScooter = showSendToScooter,
                     softwareKeyboardController = softwareKeyboardController,
                     coroutineScope = coroutineScope,
                     feedbackData = feedbackData,
                     showNoInternet = showNoInternetState,
                     progressState = progressState,
                     sendToScooter = sendToScooter,
                     showNoInternetTag = showNoInternet,
                     takeFeedback = takeFeedback,
                     isFeedbackSubmitted = isFeedbackSubmitted,
                     localFeedback = feedback,
                     feedbackTags = feedbackTags,
                     apiCallInProgress = apiCallInProgress
                 )
            }
        }
        // Runs right after setContent returns; any navigation it triggers goes through the delayed
        // helpers instead of happening here.
        handleIntent(intent)

    }

    override fun onStart() {
        // Checks for an app update on every start, before super.onStart; the outcome comes back
        // through callback.
        appUpdateUtil.checkUpdate()
        super.onStart()
    }

    override fun onResume() {
        super.onResume()

        lifecycleScope.launch {
            // firstOrNull suspends until the session flow emits once or completes, and the open
            // event is logged only after that; the launch is cancelled if the lifecycle is
            // destroyed first.
            val session = sessionManager.userSessionFlow.firstOrNull()
            logAnalyticEvent("application_opened")
        }
    }

    override fun onPause() {
        super.onPause()
        logAnalyticEvent("application_backgrounded")
    }

    override fun onDestroy() {
        // Stops the service only when this activity bound it and no Halo was last connected;
        // otherwise the service keeps running after the activity is gone. The STOP action is sent
        // after unbinding.
        if (isServiceBound && sessionManager.getUserSession().lastConnectedHalo == null) {
            unbindService(this)
            val serviceIntent = Intent(this, HaloService::class.java)
            serviceIntent.action = "STOP"
            startService(serviceIntent)
            isServiceBound = false
        }
        super.onDestroy()
    }

    override fun onServiceConnected(className: ComponentName, service: IBinder) {
        // This activity binds only HaloService, so the binder is cast to that service's binder
        // type to reach the instance.
        val binder = service as HaloService.HaloServiceBinder
        val mutableStateFlow = haloService.asMutableStateFlow()
        mutableStateFlow?.tryEmit(binder.getService())
    }

    override fun onServiceDisconnected(className: ComponentName) {
        // Clears both the bound flag and the published service, so collectors of haloService see
        // null once the connection drops.
        isServiceBound = false
        haloService.asMutableStateFlow()?.tryEmit(null)
    }

    fun verifyContact(): ContactState {
        return mainViewModel.verifyContact()
    }

    // Lets other modules start and bind the Halo service through this activity
    private var moduleActions = object : ModuleActions {
        // Sends the START action and then binds with BIND_AUTO_CREATE using the same intent;
        // isServiceBound turns true before onServiceConnected arrives.
        override fun startHaloService() {
            val serviceIntent = Intent(this@MainActivity, HaloService::class.java)
            serviceIntent.action = "START"
            startService(serviceIntent)
            bindService(serviceIntent, this@MainActivity, Context.BIND_AUTO_CREATE)
            isServiceBound = true
        }
    }

    /**
     * Called from outside the composition; the new value reaches the UI through the collected
     * flow.
     */
    fun showNoInternetBottomSheet(showNoInternet: Boolean) {
        noInternetBottomSheetStateFlow.value = showNoInternet
    }

    override fun onNewIntent(intent: Intent) {
        // New intents from logged-out users are dropped, including the super call; setIntent is
        // never called, so the activity's stored intent stays the launch intent.
        if (!mainViewModel.isLoggedIn()) return
        super.onNewIntent(intent)

        handleIntent(intent)

    }

    private fun handleIntent(intent: Intent) {
        if (!mainViewModel.isLoggedIn()) return

        // Check if user has navigation access and app access and not incognito
        val canNavigate = mainViewModel.hasNavigationAccess &&
            mainViewModel.hasAppAccess &&
            !mainViewModel.isIncognito()

        // Kinds are checked in order and only the first match is handled, so an intent that
        // matches several kinds goes to the earliest branch; an intent that matches none is
        // ignored.
        when {
            intent.isNotificationIntent() -> {
                handleNotificationNavigation(intent.extras, this)
            }

            intent.isStickyNotification() -> {
                handleStickyNotification(intent.extras)
            }

            intent.isAlexaUrl() -> {
                // Only users whose selected scooter variant is SUBSCRIBER are taken to the parsed
                // path; for anyone else the Alexa link is dropped without notice.
                val deepLink = AlexaUrlParser.parseAlexaUrlToPath(intent.data!!)
                if (sessionManager.getUserSession().selectedBasicScooterInfo?.variant == ScooterVariant.SUBSCRIBER) {
                    navigateToDeepLink(deepLink)
                }
            }

            intent.isFirebaseDynamicLink() -> {
                handleFirebaseDynamicLink(intent)
            }

            intent.isGeoDataIntent() -> {
                // canNavigate gates only the geo and Google Maps share branches; when it is false
                // the user gets a toast instead.
                if (canNavigate) {
                    handleGeoData(intent.data!!)
                } else showFeatureNotAvailableToast()
            }

            intent.isGMapShareIntent() -> {
                if (canNavigate) {
                    handleGoogleMapShare(intent)
                } else showFeatureNotAvailableToast()
            }

            intent.isDeepLinkUrl() -> {
                // Only URLs that name the vehicle service or self-serve open an activity; other
                // deep links pass through without any action.
                val link = intent.data?.toString() ?: ""
                handleActivityDeepLink(this, link)
            }
        }
    }

    /**
     * Runs the suspend handler in lifecycleScope, so it is cancelled if the activity is destroyed
     * first.
     */
    private fun handleGoogleMapShare(intent: Intent) = lifecycleScope.launch {
        handleGoogleMapShareSuspend(intent, this@MainActivity)
    }

    private fun showFeatureNotAvailableToast() {
        // Reads the activity's stored intent, not the one being handled; when that intent's action
        // is MAIN, no toast is shown.
        if (intent.action != Intent.ACTION_MAIN) {
            showToast(
                this.getString(R.string.feature_not_available)
            )
        }
    }

    private fun handleFirebaseDynamicLink(intent: Intent) {
        lifecycleScope.launch {
            handleFirebaseDynamicLinkSuspend(intent, this@MainActivity)
        }
    }

    private fun handleGeoData(intentData: Uri) {
        // Returns without feedback when no coordinates can be extracted.
        val latLng = MapUrlExpander.extractLatLngFromGeoData(intentData.toString())
            ?: return

        val activity = this@MainActivity
        // Geocodes with an English, India locale; getAddress hands the result to the callback, and
        // that address may be null.
        getAddress(
            Geocoder(this, Locale("en", "IN")),
            latLng.latitude,
            latLng.longitude
        ) { address ->
            val addressLine = buildString {
                // Example: premises "Block 4" and thoroughfare "Park Street" give "Block 4, Park
                // Street"; with both null, the line is just the shared-location string. The comma
                // is added only after non-empty premises.
                append(address?.premises ?: "")
                if (!address?.premises.isNullOrEmpty()) append(", ")
                append(address?.thoroughfare ?: activity.getString(R.string.shared_location))
            }
            // The geocoder callback is not a coroutine, so the suspend handler is launched in
            // lifecycleScope.
            lifecycleScope.launch {
                handleGeoDataSuspend(activity, addressLine, latLng)
            }
        }
    }



    private fun handleNotificationNavigation(extras: Bundle?, context: Context) {
        lifecycleScope.launch {
            // Checked again when the coroutine starts, not only in handleIntent.
            if (!mainViewModel.isLoggedIn()) return@launch

            // The "type" extra wins over "targetScreen"; with neither present, the notification is
            // ignored and nothing is logged.
            val targetScreen = extras?.getString("type")
                ?: extras?.getString("targetScreen") ?: return@launch

            val scooterId = extras?.getString("scooter_id")
            logAnalyticEvent(
                "notification_open_clicked",
                customParam = hashMapOf("custom_context" to targetScreen)
            )

            // An empty target string reaches the else branch, which logs
            // no_scooter_id_in_notification instead of navigating.
            if (targetScreen.isNotEmpty()) {
                // The scooter is switched only when the notification names a scooter other than
                // the selected one, and the switch is requested before navigation.
                if (!scooterId.isNullOrEmpty() &&
                    sessionManager.getUserSession().selectedScooter?.displayId != scooterId
                ) {
                    mainViewModel.switchScooter(scooterId)
                }

                // Matching uses the lowercased target, so every label must be lowercase;
                // "chargingStartSticky" is lowercased so that it can match.
                when (targetScreen.lowercase()) {
                    Screen.VehicleService.route.lowercase() -> {
                        val intent = Intent(context, VehicleServiceActivity::class.java)
                        startActivity(intent)
                    }

                    "selfserv" -> {
                        val intent = Intent(context, HaveAnIssueActivity::class.java)
                        startActivity(intent)
                    }

                    "linkout" -> {
                        val urlToOpen = extras?.getString("url") ?: ""
                        if (urlToOpen.isNotEmpty())
                            this@MainActivity.openBrowser(urlToOpen)
                    }

                    "thefttow" -> {
                        navigateToRoute(
                            Screen.Search.createRoute(
                                true,
                                SearchContract.BottomSheetType.LOCATE_MY_SCOOTER.toString(),
                                LocationType.NORMAL,
                                FlowType.NOTIFICATION
                            )
                        )
                    }

                    "ridedetails" -> {
                        val rideId = extras?.getString("rideId")
                        // A missing or blank rideId logs an error and falls back to ride insights
                        // created with true.
                        val route = if (!rideId.isNullOrBlank()){
                            Screen.RideStories.createRoute(rideId)
                        }else{
                            Timber.e(getString(R.string.ride_id_is_null_or_blank, rideId))
                            Screen.RideInsights.createRoute(true)
                        }
                        navigateToRoute(route)
                    }

                    "insights", "allrides" -> {
                        // "allrides" passes true and "insights" passes false; the comparison
                        // ignores case.
                        navigateToRoute(
                            Screen.RideInsights.createRoute(
                                targetScreen.equals(
                                    "allrides",
                                    true
                                )
                            )
                        )
                    }

                    "tpms" -> {
                        navigateToRoute(Screen.VehicleScreen.route)
                    }

                    "chargingpoints" -> {
                        navigateToRoute(
                            Screen.Search.createRoute(
                                true,
                                SearchContract.BottomSheetType.CHARGERS_LIST.toString(),
                                LocationType.NORMAL,
                                FlowType.CHARGER
                            )
                        )
                    }

                    "atherwallet" -> {
                        navigateToRoute(Screen.CIPayment.route)
                    }

                    "charging" -> {
                        // Top-level tabs use topLevelNavOptions, so the back stack pops to Home
                        // and saved state is restored.
                        navigateToRoute(Screen.CI.route, topLevelNavOptions)
                    }

                    "profile" -> {
                        navigateToRoute(Screen.Account.route, topLevelNavOptions)
                    }

                    "chargingStartSticky".lowercase() -> {
                        navigateToDeepLink("https://app.scooter-maker.example/app/home")
                    }

                    else -> {
                        // Any other target becomes a deep link with its original case kept; for
                        // example, target "Abc" navigates to the path ending in /app/Abc.
                        val deepLink = "https://app.scooter-maker.example/app/$targetScreen"
                        navigateToDeepLink(deepLink)
                    }
                }
            } else {
                logAnalyticEvent(
                    "no_scooter_id_in_notification",
                    customParam = hashMapOf("custom_context" to targetScreen)
                )
            }

        }
    }


    private fun handleStickyNotification(extras: Bundle?) {
        // Only logs a click event for charging sticky notifications and never navigates; a missing
        // STICKY_NOTIFICATION_TYPE is logged as an empty charger_type.
        if (extras != null) {
            val stickyNotificationType = extras.getString("STICKY_NOTIFICATION")
            if (stickyNotificationType != null) {
                val data = hashMapOf<String, Any?>(
                    "charger_type" to (extras.getString("STICKY_NOTIFICATION_TYPE")
                        ?: "")
                )
                logAnalyticEvent(
                    "sn_charging_notification",
                    EventType.CLICKED,
                    data
                )
            }
        }
    }

    private fun navigateToRoute(route: String, navOptions: NavOptions? = null) {
        // Waits one second on Dispatchers.io and then switches to Dispatchers.main for the
        // navigate call. The delay also places the call after the composition has assigned
        // navController; reading that lateinit earlier would throw.
        lifecycleScope.launch(Dispatchers.io) {
            delay(1000)
            withContext(Dispatchers.main) {
                navController.navigate(route, navOptions)
            }
        }
    }

    internal fun navigateToDeepLink(deepLink: String) {
        // Parses the string and passes it to the Uri overload, so both share the same delay and
        // dispatchers.
        val uri = Uri.parse(deepLink)
        navigateToDeepLink(uri)
    }

    internal fun navigateToDeepLink(deepLink: Uri) {
        // Same one-second deferral as navigateToRoute; NavController.navigate throws if the graph
        // has no deep link matching the URI.
        lifecycleScope.launch(Dispatchers.io) {
            delay(1000)
            withContext(Dispatchers.main) {
                navController.navigate(deepLink)
            }
        }

    }

    private fun handleActivityDeepLink(context: Context, deepLinkUrl: String) {
        val intent = when {
            // Exact string match, so the same URL with a query or a trailing slash moves on to the
            // next check.
            deepLinkUrl == "https://app.scooter-maker.example/app/vehicle-service" ->
                Intent(context, VehicleServiceActivity::class.java)

            deepLinkUrl.extractUrlEndPoint() == "selfserv" ->
                Intent(context, HaveAnIssueActivity::class.java)

            else -> null
        }

        // Links that match neither check produce no intent, so nothing happens.
        intent?.let {
            startActivity(it)
        }
    }


    /**
     * Pops back to Home while saving its state, avoids a duplicate top entry, and restores the
     * destination's saved state; this is the usual setup for switching top-level tabs.
     */
    private val topLevelNavOptions = navOptions {

        popUpTo(Screen.Home.route) {
            saveState = true
        }
        launchSingleTop = true
        restoreState = true
    }

}
