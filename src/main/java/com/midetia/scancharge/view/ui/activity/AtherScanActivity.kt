/*
 * Hosts the scan-and-charge flow in one navigation graph and serves as the hub that feature
 * modules call back into. onCreate first wires the module services through setModulesConfig,
 * passing in the listener objects defined here. It then picks the graph's start destination from
 * intent extras and, 50 ms later, navigates to the requested screen using arguments copied from
 * the same extras. scanListeners and paymentListeners either move through the graph or finish the
 * activity with RESULT_OK, while moduleCommunication handles web view, analytics, download, call
 * and session-storage requests. Payment SDK results arrive through onPaymentSuccess and
 * onPaymentError and are forwarded to the visible PaymentStatusFragment.
 */
package com.midetia.scancharge.view.ui.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.ChargingData
import com.obbetia.emergencyfeatures.interfaces.EmergencyFeatureListener
import com.obbetia.emergencyfeatures.ui.emergencyHelp.EmergencyFeatureDialog
import com.obbetia.emergencyfeatures.utils.EmergencyFeatureEnum
import com.obbetia.firebase.analytics.logNonFatalErrorsCrashlytics
import com.obbetia.lev.payment.interfaces.PaymentListeners
import com.obbetia.lev.payment.interfaces.PaymentService
import com.obbetia.lev.payment.ui.paymentStatus.PaymentStatusFragment
import com.midetia.cosmopolitan.constants.SourceApp
import com.midetia.cosmopolitan.services.CosmopolitanServices
import com.midetia.scancharge.R
import com.midetia.scancharge.interfaces.ScanListeners
import com.midetia.scancharge.utils.DataStoreViewModelFactory
import com.midetia.scancharge.view.ui.onCharging.OnChargingFragment
import com.midetia.scancharge.view.ui.utils.ModulesConfigSetup
import com.midetia.scancharge.view.ui.utils.downloadmanager.AtherDownloadManager
import com.midetia.sharedmodule.data.dispatcher.DispatchersProvider
import com.midetia.sharedmodule.data.model.ResponseModelPWAServiceHistory
import com.midetia.sharedmodule.data.model.ServiceDetailsResponseModelPWA
import com.midetia.sharedmodule.data.preference.dataStore.DataStoreViewModel
import com.midetia.sharedmodule.data.preference.dataStore.UserDetails
import com.midetia.sharedmodule.interfaces.ModuleCommunication
import com.midetia.sharedmodule.utils.ModuleNavigation
import com.midetia.sharedmodule.utils.ModuleOperations
import com.midetia.sharedmodule.utils.PermissionsManager
import com.midetia.sharedmodule.utils.RemoteConfigUtils
import com.midetia.sharedmodule.utils.ShareModulesService
import com.midetia.sharedmodule.utils.isNepalScooterVin
import com.midetia.sharedmodule.utils.logEventsToFireBaseAnalytics
import com.midetia.sharedmodule.utils.showToast
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class AtherScanActivity : Hilt_AtherScanActivity(), PaymentResultWithDataListener {
    /**
     * Cache for the NavController. createNavController fills it lazily and then keeps it, so later
     * reads skip the fragment lookup.
     */
    private var _navController: NavController? = null
    /**
     * Assigned in setModulesConfig, which is the first thing onCreate does after setContentView.
     * Any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var dataStoreViewModel: DataStoreViewModel
    /**
     * Activity-scoped view model. It supplies the user token, base URL, user details, network
     * helper, session manager and the emergency-dialog back flag.
     */
    private val viewModel: ScanActivityViewModel by viewModels()
    /**
     * Each read goes through createNavController. A null result means the nav host fragment could
     * not be found, and every navigation call that uses ?. is then skipped silently.
     */
    private val navController: NavController? get() = createNavController()
    /**
     * Debounce flag for showEmergencyFeatureFragent. It is set when a dialog opens and cleared one
     * second later, so repeated requests within that second open only one dialog.
     */
    var emergencyFeatureDialogShown: Boolean = false

    /**
     * Injected by Hilt. It supplies the user token for payment-due arguments and is cleared during
     * forceLogout.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    /** Scanner ScanListeners */
    private val scanListeners = object : ScanListeners {
        // Routes navigation requests from the scan module. The current destination is read once
        // before the when, so each branch decides based on where the graph stood when the request
        // arrived. Each branch catches exceptions and logs them as non-fatal instead of crashing.
        override fun onClick(pageNavigation: ModuleNavigation, data: Any?) {
            val fragmentId = navController?.currentDestination?.id
            when (pageNavigation) {

                ModuleNavigation.LEV_HOME_SCREEN -> {
                    try {
                        // From the error or feedback screen, the activity finishes with an empty
                        // result. From any other screen it finishes only when data is a String,
                        // which is returned as the remaining charging time. Non-String data from
                        // other screens is ignored.
                        if (fragmentId == R.id.chargingErrorScreenFragment || fragmentId == R.id.chargingSessionFeedBackFragment) {
                            val resultIntent = Intent()
                            setResult(Activity.RESULT_OK, resultIntent)
                            finish()
                        } else if (data is String) {
                            val resultIntent = Intent()
                            resultIntent.putExtra("LEV_CHARGING_SESSION_REMAINING_TIME", data)
                            setResult(Activity.RESULT_OK, resultIntent)
                            finish()
                        }
                    } catch (e: Exception) {
                        logNonFatalErrorsCrashlytics(e)
                    }
                }

                ModuleNavigation.EMERGENCY_SCREEN -> {
                    try {
                        // Stored before the dialog opens so the permission callback, if it runs
                        // later, dials the emergency number rather than a number left over from an
                        // earlier request.
                        vehicleServiceHistoryPhoneNum =
                            RemoteConfigUtils.appEmergencySupportNumbers
                        showEmergencyFeatureFragent(
                            this@AtherScanActivity,
                            permissionLauncher
                        )
                    } catch (e: Exception) {
                        logNonFatalErrorsCrashlytics(e)
                    }
                }

                ModuleNavigation.PAYMENT_SCREEN -> {
                    try {
                        // Acts only from the feedback screen and only on a Bundle payload, which
                        // is passed unchanged as the payment status arguments. Any other
                        // combination does nothing.
                        if (fragmentId == R.id.chargingSessionFeedBackFragment) {
                            if (data is Bundle) {
                                navigate(
                                    R.id.action_payment_status, data
                                )
                            }
                        }
                    } catch (e: Exception) {
                        logNonFatalErrorsCrashlytics(e)
                    }
                }

                ModuleNavigation.PROCEED_PAYMENT_SCREEN -> {
                    try {
                        // Acts only from the scan screen. A String payload is taken as the session
                        // UUID and paired with the current session token. For example, data "abc"
                        // yields sessionUUId="abc" plus token=<current userToken> for the
                        // payment-due action.
                        if (fragmentId == R.id.scanFragment) {
                            if (data is String) {
                                val args = Bundle()
                                args.putString("sessionUUId", data)
                                args.putString(
                                    "token",
                                    sessionManager.getUserSession().userToken
                                )
                                navigate(
                                    R.id.action_payment_due, args
                                )
                            }
                        }
                    } catch (e: Exception) {
                        logNonFatalErrorsCrashlytics(e)
                    }
                }

                ModuleNavigation.LEARN_MORE -> {
                    try {
                        // Returns SCREEN_TYPE=LEARN_MORE to the launching screen. This happens
                        // from any destination and ignores data.
                        val resultIntent = Intent()
                        resultIntent.putExtra("SCREEN_TYPE", "LEARN_MORE")
                        setResult(Activity.RESULT_OK, resultIntent)
                        finish()
                    } catch (e: Exception) {
                        logNonFatalErrorsCrashlytics(e)
                    }
                }

                else -> {}
            }
        }

    }

    /** ModuleCommunication */
    private val moduleCommunication: ModuleCommunication =
        object : ModuleCommunication {
            // Handles generic requests from shared modules. Several branches cast data with as and
            // no check. A payload of another type throws ClassCastException, and only the branches
            // wrapped in try catch and log it.
            override fun onProcess(task: ModuleOperations, data: Any?) {
                when (task) {
                    ModuleOperations.CLEAR_SESSION -> {
                        // Whether the popup actually appears depends on the stored shown-flag
                        // checked inside displayForceLogoutPopUp.
                        displayForceLogoutPopUp(this@AtherScanActivity)
                    }


                    ModuleOperations.BACK_PRESS -> {
                        onBackPressed()
                    }

                    // Pushes the current connectivity state into ShareModulesService rather than
                    // returning it, so the requesting module reads the answer from there.
                    ModuleOperations.CHECK_INTERNET_CONNECTIVITY ->
                        ShareModulesService.isNetwork(viewModel.networkHelper.isCurrentlyConnected())

                    ModuleOperations.WEB_VIEW_BACK -> {
                        // data must be the WebView itself. Its own history is stepped back first,
                        // and the graph is popped only when the page history is exhausted.
                        pwaBackPressHandle(data as WebView)
                    }

                    ModuleOperations.WEB_VIEW_EXIT_PWA -> {
                        exitPWA()
                    }

                    ModuleOperations.WEB_VIEW_TARGET_SCREEN -> {
                        val targetScreen = data as String
                        // Only the "profile" target triggers anything. The back press is launched
                        // on the main dispatcher so it runs on the UI thread, whichever thread
                        // delivered the request.
                        if (targetScreen == "profile") {
                            lifecycleScope.launch(DispatchersProvider.main) {
                                onBackPressed()
                            }
                        }
                    }

                    ModuleOperations.WEB_VIEW_PAY -> {
                        // The payload is only type-checked here
                        data as Pair<String, Bundle>
                    }

                    ModuleOperations.LOG_FIREBASE_EVENT -> {
                        // The cast checks only that data is a Pair. Its generic types are erased
                        // at runtime, so a wrongly typed first or second element fails later, when
                        // it is used.
                        data as Pair<String, HashMap<String, String>?>
                        logEventsToFireBaseAnalytics(data.first, data.second)
                    }

                    ModuleOperations.LOG_NON_FATAL ->
                        logNonFatalErrorsCrashlytics(data as Exception)

                    ModuleOperations.WEB_VIEW_WHATSAPP -> {
                        try {
                            logEventsToFireBaseAnalytics(event = "vs_pwa_whatsapp_clicked")
                            // data is the complete URL, opened as a plain VIEW intent by
                            // sendTextOnwhatsapp.
                            sendTextOnwhatsapp(this@AtherScanActivity, url = data as String)
                        } catch (e: Exception) {
                            logNonFatalErrorsCrashlytics(e)
                        }
                    }

                    ModuleOperations.WEB_VIEW_DOWNLOAD_INVOICE -> {
                        try {
                            logEventsToFireBaseAnalytics(event = "vs_pwa_view_invoice_clicked")
                            val atherServiceHistory: ResponseModelPWAServiceHistory =
                                data as ResponseModelPWAServiceHistory
                            // Downloads happen only when online and only when the response lists
                            // at least one invoice URL. The toast is shown once, before the loop.
                            // Each URL that is non-empty and valid is queued separately, and each
                            // invalid one is logged as an analytics event carrying the bad value.
                            // For example, two entries, one valid and one empty, give one download
                            // and one event.
                            val downloadManager = AtherDownloadManager(this@AtherScanActivity)
                            if (viewModel.networkHelper.isCurrentlyConnected()) {
                                // The == true comparison turns a null data, a null list and an
                                // empty list into false, so none of these start downloads or show
                                // the toast.
                                if (atherServiceHistory.data?.invoiceURLs?.isNotEmpty() == true) {
                                    this@AtherScanActivity.showToast(
                                        this@AtherScanActivity.getString(R.string.downalod_started)
                                    )
                                    atherServiceHistory.data?.invoiceURLs?.forEach { url ->
                                        if (!url.isNullOrEmpty() && URLUtil.isValidUrl(url)) {
                                            downloadManager.downloadFile(url)
                                        } else {
                                            logEventsToFireBaseAnalytics(
                                                "vs_invalid_invoice_url",
                                                hashMapOf(
                                                    "vs_invoice_url_param" to url
                                                )
                                            )
                                        }
                                    }
                                }
                            } else {
                                this@AtherScanActivity.showToast(
                                    "Please check your internet connection"
                                )
                            }
                        } catch (e: Exception) {
                            logNonFatalErrorsCrashlytics(e)
                        }
                    }

                    ModuleOperations.WEB_VIEW_CALL -> {
                        try {
                            // An empty number is ignored. A non-empty one is saved to the shared
                            // field first, because when permission has to be requested, the
                            // permission callback reads the number from that field, not from this
                            // local.
                            val phoneNo = data as String
                            if (phoneNo.isNotEmpty()) {
                                vehicleServiceHistoryPhoneNum = phoneNo
                                checkPermission(
                                    vehicleServiceHistoryPhoneNum,
                                    this@AtherScanActivity,
                                    permissionLauncher
                                )
                            }
                        } catch (e: Exception) {
                            logNonFatalErrorsCrashlytics(e)
                        }
                    }

                    ModuleOperations.WEB_VIEW_OPEN_MAP -> {
                        // Only a response with non-null data reaches the coroutine; other
                        // responses fall through with no effect.
                        if ((data as ServiceDetailsResponseModelPWA).data != null) {
                            lifecycleScope.launch {

                            }
                        }
                    }

                    ModuleOperations.PUBLIC_CHARGER_SESSION_UUID -> {
                        val sessionUUID = data as String
                        // The public and semi-private session UUIDs are persisted through separate
                        // save calls, so storing one does not overwrite the other.
                        dataStoreViewModel.savePublicChargerSessionUUID(sessionUUID)
                    }

                    ModuleOperations.SEMI_PRIVATE_CHARGER_SESSION_UUID -> {
                        val sessionUUID = data as String
                        dataStoreViewModel.saveSemiPrivateChargerSessionUUID(sessionUUID)
                    }

                    else -> {}
                }

            }
        }

    /** Payment listeners */
    private val paymentListeners = object : PaymentListeners {
        // Routes requests from the payment module. Several branches end in navigateToChargeHome,
        // which finishes the activity with RESULT_OK.
        override fun onClick(pageNavigation: ModuleNavigation, data: Any?) {
            when (pageNavigation) {

                ModuleNavigation.LEV_HOME_SCREEN -> {
                    navigateToChargeHome()
                }

                ModuleNavigation.WALLET_SCREEN -> {
                    try {
                        // With a Bundle, the payment status and post-paid entries are each popped
                        // inclusively and the bundle is marked as wallet onboarding.
                        // navigateToChargeHome is then called, followed by the post-paid
                        // navigation. finish() only schedules the activity's end, so the navigate
                        // call below it still runs.
                        if (data is Bundle) {
                            navController?.popBackStack(
                                com.obbetia.lev.payment.R.id.paymentStatusFragment,
                                true
                            )
                            navController?.popBackStack(R.id.postPaidFragment, true)
                            data.putBoolean("wallet_onboarding", true)
                            navigateToChargeHome()
                            navigate(
                                R.id.post_paid_navigation, data
                            )
                        } else {
                            // Without a Bundle payload, this simply goes back one screen.
                            navController?.popBackStack()
                        }
                    } catch (e: Exception) {
                        logNonFatalErrorsCrashlytics(e)
                    }
                }

                ModuleNavigation.LEV_PAYMENT_BACK -> {
                    // Handle back navigation from payment module
                    navController?.popBackStack(
                        com.obbetia.lev.payment.R.id.paymentStatusFragment,
                        true
                    )
                    // The status screen is popped first so this check sees what sat beneath it. If
                    // that is the pending-due screen, it is popped as well, and the activity
                    // closes only when scan or feedback is underneath. Otherwise the remaining
                    // screen stays. Any other destination closes the activity.
                    val fragmentId = navController?.currentDestination?.id
                    if (fragmentId == com.obbetia.lev.payment.R.id.paymentPendingDueFragment) {
                        navController?.popBackStack(
                            com.obbetia.lev.payment.R.id.paymentPendingDueFragment, true
                        )
                        val previousFragmentId = navController?.currentDestination?.id
                        if (previousFragmentId == R.id.scanFragment || previousFragmentId == R.id.chargingSessionFeedBackFragment) {
                            navigateToChargeHome()
                        }
                    } else {
                        navigateToChargeHome()
                    }
                }

                ModuleNavigation.PUBLIC_PAYMENT_BACK -> {
                    // Handle back navigation from payment module
                    if (backStackEntryCountSize() > 1) {
                        navController?.popBackStack()
                    } else {
                        navigateToChargeHome()
                    }
                }
                else -> {}

            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan)
        // Must run before the graph is chosen so that module services and dataStoreViewModel exist
        // before any fragment starts and calls back into this activity.
        setModulesConfig()

        // Picks the start destination by inflating scan_navigation afresh and replacing its start
        // with the loading view for the request. The checks run in order: the three SCREEN_NAME
        // values, then paymentOrderId, then sessionUUId. With none of these extras, the graph set
        // by the layout stays as it is.
        if (intent.getStringExtra("SCREEN_NAME") != null && intent.getStringExtra("SCREEN_NAME")
                .equals("global_on_charging")
        ) {
            if (navController != null) {
                val navController = this@AtherScanActivity.navController
                val scanNavigation =
                    navController?.navInflater?.inflate(R.navigation.scan_navigation)
                scanNavigation?.setStartDestination(R.id.fragment_on_charging_loading_view)
                // Assigning graph immediately shows the new start destination, so the loading view
                // is on screen before the delayed task below runs.
                navController?.graph = scanNavigation!!
            }

        } else if (intent.getStringExtra("SCREEN_NAME") != null && intent.getStringExtra("SCREEN_NAME")
                .equals("charging_error_screen")
        ) {
            if (navController != null) {
                val navController = this@AtherScanActivity.navController
                val scanNavigation =
                    navController?.navInflater?.inflate(R.navigation.scan_navigation)
                scanNavigation?.setStartDestination(
                    R.id.fragment_charging_error_screen_loading_view
                )
                navController?.graph = scanNavigation!!
            }

        } else if (intent.getStringExtra("SCREEN_NAME") != null && intent.getStringExtra("SCREEN_NAME")
                .equals("end_charging")
        ) {
            if (navController != null) {
                val navController = this@AtherScanActivity.navController
                val scanNavigation =
                    navController?.navInflater?.inflate(R.navigation.scan_navigation)
                scanNavigation?.setStartDestination(R.id.fragment_end_charing_loading_view)
                navController?.graph = scanNavigation!!
            }
        } else if (intent.getStringExtra("paymentOrderId") != null) {
            if (navController != null) {
                val navController = this@AtherScanActivity.navController
                val scanNavigation =
                    navController?.navInflater?.inflate(R.navigation.scan_navigation)
                scanNavigation?.setStartDestination(R.id.fragment_progress_loading_view)
                navController?.graph = scanNavigation!!
            }
        } else if (intent.getStringExtra("sessionUUId") != null || intent.getStringExtra("paymentOrderId") != null) {
            if (navController != null) {
                val navController = this@AtherScanActivity.navController
                val scanNavigation =
                    navController?.navInflater?.inflate(R.navigation.scan_navigation)
                scanNavigation?.setStartDestination(
                    R.id.fragment_payment_pending_due_loading_view
                )
                navController?.graph = scanNavigation!!
            }
        }
        // Open the requested screen shortly after the start graph has been set
        Handler(Looper.getMainLooper()).postDelayed({
            // Inside the delayed task, payment extras take priority over SCREEN_NAME. The loading
            // view is popped, then the target screen is pushed. paymentOrderId leads to payment
            // status with publicPayment=true and the amount; otherwise sessionUUId leads to
            // payment-due with the view model's token.
            if ((intent.getStringExtra("sessionUUId") != null) || (intent.getStringExtra("paymentOrderId") != null)) {
                navController?.popBackStack()
                if (intent.getStringExtra("paymentOrderId") != null) {
                    val bundle = Bundle()
                    bundle.putBoolean("publicPayment", true)
                    bundle.putString("paymentOrderId", intent.getStringExtra("paymentOrderId"))
                    bundle.putString("paymentAmount", intent.getStringExtra("paymentAmount"))
                    navigate(R.id.action_payment_status, bundle)
                } else {
                    val args = Bundle()
                    args.putString("sessionUUId", intent.getStringExtra("sessionUUId"))
                    args.putString("token", viewModel.userToken)
                    navigate(R.id.action_payment_due, args)
                }
            } else {
                if (intent.getStringExtra("SCREEN_NAME") != null && intent.getStringExtra("SCREEN_NAME")
                        .equals("global_on_charging")
                ) {
                    navController?.popBackStack()
                    if (intent.getStringExtra("SCREEN_NAME") == "global_on_charging") {
                        // DurationData is forwarded only when present. Without it, the on-charging
                        // action runs with no arguments.
                        if (intent.getStringExtra("DurationData") != null) {
                            val bundle = Bundle()
                            bundle.putString("DurationData", getIntent().getStringExtra("DurationData"))
                            navigate(R.id.action_global_on_charging, bundle)
                        } else
                            navigate(R.id.action_global_on_charging)

                    } else if (intent.getStringExtra("SCREEN_NAME") == "charging_error_screen") {
                        val bundle = Bundle()
                        bundle.putString("ERROR_DETAILS", getIntent().getStringExtra("ERROR_DETAILS"))
                        navigate(R.id.action_global_charging_error, bundle)
                    }
                }else if (intent.getStringExtra("SCREEN_NAME") != null && intent.getStringExtra("SCREEN_NAME")
                        .equals("charging_error_screen")
                ) {
                    // The error screen receives ERROR_DETAILS exactly as it came in, and it may be
                    // null.
                    val bundle = Bundle()
                    bundle.putString("ERROR_DETAILS", getIntent().getStringExtra("ERROR_DETAILS"))
                    navigate(R.id.action_global_charging_error, bundle)
                } else if (intent.getStringExtra("SCREEN_NAME") != null && intent.getStringExtra("SCREEN_NAME")
                        .equals("end_charging")
                ) {
                    val bundle = Bundle()
                    // Missing extras fall back to defaults: IS_SESSIONS_COMPLETED becomes true,
                    // and HOURS and MINUETS become 0. Keys are copied under the same names,
                    // including the MINUETS spelling, which the destination must read identically.
                    bundle.putBoolean(
                        "IS_SESSIONS_COMPLETED", intent.getBooleanExtra("IS_SESSIONS_COMPLETED", true)
                    )
                    bundle.putString("selected_date", getIntent().getStringExtra("selected_date"))
                    bundle.putString("charging_session_data", getIntent().getStringExtra("charging_session_data"))
                    bundle.putInt("HOURS", getIntent().getIntExtra("HOURS", 0))
                    bundle.putInt("MINUETS", getIntent().getIntExtra("MINUETS", 0))

                    navigate(R.id.action_end_charging_screen, bundle)
                }
            }
        }, 50)
        lifecycleScope.launch {
            // The observer is lifecycle-bound to this activity. When the emergency dialog's back
            // button sets the flag, the on-charging fragment, if it is primary, is told its
            // emergency sheet is open. The flag is then reset so a later observer does not act on
            // a stale true.
            viewModel.emergencyDialogBackClicked.observe(this@AtherScanActivity) {
                if (it == true) {
                    val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                    // The as cast throws when the nav host fragment is absent; nothing here
                    // catches it.
                    val navHostFragment = fragment as NavHostFragment
                    val fragmentPrimary = navHostFragment.childFragmentManager.primaryNavigationFragment

                    if (fragmentPrimary is OnChargingFragment) {
                        fragmentPrimary.updateEmergencySheetOpenValue(true)
                    }
                    viewModel.emergencyDialogBackClicked.value = false
                }
            }
        }
    }

    /**
     * Creates DataStoreViewModel through its factory and then, only if a data store instance
     * exists, saves the token and initializes every module. If the instance is null,
     * dataStoreViewModel is still assigned, but no module listeners or server URL are configured.
     */
    fun setModulesConfig() {
        val factory = DataStoreViewModelFactory(this)
        dataStoreViewModel = ViewModelProvider(this, factory)[DataStoreViewModel::class.java]
        val token = viewModel.userToken
        val baseUrl = viewModel.baseUrl
        dataStoreViewModel.dataStoreRepository.getDataStoreInstance()?.let { store ->
            dataStoreViewModel.saveCBToken(token)
            // This is how callbacks reach this activity: ModulesConfigSetup receives scanListeners
            // and moduleCommunication, and PaymentService receives paymentListeners.
            ModulesConfigSetup.init(
                lifecycleScope, scanListeners, moduleCommunication, store, baseUrl, token
            )
            PaymentService.init(paymentListeners)
            // Sets the base URL and the shared v1/v2 routes for CosmopolitanServices, tagged with
            // this app as the source. This happens before setScooterDetails runs.
            CosmopolitanServices.setServerURL(
                baseUrl,
                ShareModulesService.v1Route,
                ShareModulesService.v2Route,
                SourceApp.ATHER_APP
            )
            viewModel.setScooterDetails()
        }
    }

    /**
     * Copies the view model's user fields into the shared UserDetails shape, converting userId
     * with toInt().
     */
    fun getUserDetails(): UserDetails {
        val user = viewModel.userDetails
        return UserDetails(
            user.firstName,
            user.userToken,
            user.userId.toInt(),
            user.contactNo,
            user.email
        )
    }

    /**
     * Lets hosted fragments push charging data into the activity's view model.
     */
    fun updateChargingDetails(chargingData: ChargingData) {
        viewModel.updateChargingData(chargingData)
    }

    /**
     * Looks up the NavHostFragment once and caches its controller. If the fragment is not found,
     * the !! throws, the error is logged and null is returned. The cache stays empty, so the next
     * access retries.
     */
    private fun createNavController(): NavController? {
        try {
            if (_navController == null) {
                val navController =
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
                _navController = navController!!.findNavController()
            }
            return _navController
        } catch (e: Exception) {
            logNonFatalErrorsCrashlytics(e)
            return null
        }

    }

    /**
     * Forwards to NavController and does nothing when no controller is available. Navigation
     * throws IllegalArgumentException when resId cannot be reached from the current destination;
     * callers inside try blocks log this, and others let it propagate.
     */
    fun navigate(resId: Int, args: Bundle? = null,
                 navOptions: NavOptions? = null,  navigatorExtras: Navigator.Extras? = null) {
        navController?.navigate(resId, args, navOptions, navigatorExtras)
    }

    /**
     * Ends the activity with RESULT_OK and an empty result intent, so the launching screen gets no
     * extras.
     */
    private fun navigateToChargeHome() {
        val resultIntent = Intent()
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Counts transactions in the nav host's child fragment manager, and returns 0 when the host is
     * missing.
     */
    fun backStackEntryCountSize(): Int {
        val navHostFragmentManager =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager
        return navHostFragmentManager?.backStackEntryCount ?: 0
    }

    /**
     * Opens url with a VIEW intent in whichever app handles it. If no app can handle it,
     * startActivity throws, and the exception is logged.
     */
    fun sendTextOnwhatsapp(context: Context, url: String) {
        try {
            val intent = Intent("android.intent.action.VIEW")
            intent.data = Uri.parse(url)
            context.startActivity(intent)
        } catch (e: Exception) {
            logNonFatalErrorsCrashlytics(e)
        }
    }

    /**
     * Three outcomes are possible. If permission is already granted, it dials phone at once. If
     * the system says a rationale is due, only the denied dialog appears and no request is made.
     * Otherwise the system request starts, and permissionLauncher then dials
     * vehicleServiceHistoryPhoneNum, not phone, so callers must set that field first.
     */
    fun checkPermission(
        phone: String,
        activity: FragmentActivity?,
        permissionLauncher: ActivityResultLauncher<String>
    ) {
        activity?.let { ctx ->
            if (ContextCompat.checkSelfPermission(
                    ctx, Manifest.permission.CALL_PHONE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        ctx, Manifest.permission.CALL_PHONE
                    )
                ) {
                    val permissionsManager = PermissionsManager(ctx)
                    permissionsManager.showPermissionDeniedDialog(
                        ctx.resources.getString(R.string.permission_phone)
                    )
                } else {
                    permissionLauncher.launch(Manifest.permission.CALL_PHONE)
                }
            } else {
                makeCall(ctx, phone)
            }
        }
    }

    /**
     * ACTION_CALL places the call directly and needs CALL_PHONE. A SecurityException or missing
     * handler is caught and logged.
     */
    fun makeCall(context: Context, phone: String) {
        try {
            val intent = Intent("android.intent.action.CALL")
            intent.data = "tel:$phone".toUri()
            context.startActivity(intent)
        } catch (e: Exception) {
            logNonFatalErrorsCrashlytics(e)
        }
    }


    /**
     * Shared between the call-request paths and the permission callback. The last writer wins, so
     * it holds whichever number was requested most recently.
     */
    private var vehicleServiceHistoryPhoneNum = ""
    /**
     * Registered as a property initializer, which satisfies the rule that
     * registerForActivityResult must be called before the activity reaches STARTED.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                makeCall(this@AtherScanActivity, vehicleServiceHistoryPhoneNum)
            } else {
                val permissionsManager = PermissionsManager(this@AtherScanActivity)
                permissionsManager.showPermissionDeniedDialog(
                    getString(R.string.permission_phone)
                )
            }
        }


    /**
     * Reads the stored shown-flag once and shows the dialog only when the flag is not true. The
     * dialog cannot be cancelled, so OK is its only exit. OK stores the flag, dismisses the dialog
     * and then logs out.
     */
    fun displayForceLogoutPopUp(fragmentActivity: FragmentActivity?) {
        fragmentActivity?.lifecycleScope?.launch {
            val result = dataStoreViewModel.isForceLogoutShown.firstOrNull()
            if (result != true) {
                val builder =
                    AlertDialog.Builder(fragmentActivity, R.style.AlertDialogStyle)
                        .setPositiveButton(
                            R.string.ok
                        ) { dialogInterface, _ ->
                            dataStoreViewModel.saveIsForceLogoutShownStatus(true)
                            dialogInterface.dismiss()
                            forceLogout(fragmentActivity)
                        }.setMessage(R.string.force_logout_message)
                val dialog = builder.create()
                dialog?.setCancelable(false)
                dialog?.setCanceledOnTouchOutside(false)
                dialog?.show()
            }
        }
    }

    /**
     * Launched on the main dispatcher because WebView methods must be called on the UI thread. The
     * page history is tried before the graph is popped.
     */
    fun pwaBackPressHandle(webView: WebView) {
        lifecycleScope.launch(DispatchersProvider.main) {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                navController?.popBackStack()
            }
        }
    }

    fun exitPWA() {
        lifecycleScope.launch(DispatchersProvider.main) {
            navController?.popBackStack()
        }
    }

    /**
     * Starts the login deep link restricted to this app's package, with flags that clear the
     * activities above it in a new task. Both data stores are cleared in a coroutine that
     * startActivity does not wait for. All notifications are then cancelled.
     */
    fun forceLogout(activity: FragmentActivity?) {
        val intent = Intent(
            Intent.ACTION_VIEW, "https://app.evmaker.example/app/number-login".toUri()
        )
        intent.setPackage(activity?.packageName)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)

        viewModel.viewModelScope.launch {
            dataStoreViewModel.clearDataStore()
            sessionManager.clearDatastore()
        }
        // Clear all notifications
        activity?.let {
            NotificationManagerCompat.from(it).cancelAll()
        }
    }

    /**
     * Builds a maps directions URL. A distance greater than 1000 gives driving (dirflg=d);
     * anything up to 1000 gives walking. For example, 800 gives w. The default of 1001 therefore
     * means driving. The coordinates are interpolated as they are.
     */
    fun createURLAndNavigate(
        context: Context?,
        currentLocation: Location? = null,
        destinationLat: String,
        destinationLong: String,
        distance: Int = 1001
    ) {
        val gmapIntentUri = if (distance > 1000) {
            // DRIVING
            "https://maps.google.com/maps?saddr=${currentLocation?.latitude}, ${currentLocation?.longitude} &daddr=$destinationLat ,$destinationLong &dirflg=d".toUri()
        } else {
            // WALKING
            "https://maps.google.com/maps?saddr=${currentLocation?.latitude}, ${currentLocation?.longitude} &daddr=$destinationLat ,$destinationLong &dirflg=w".toUri()
        }
        val mapIntent = Intent(Intent.ACTION_VIEW, gmapIntentUri)
        // NEW_TASK together with CLEAR_TASK starts the maps activity in a freshly cleared task,
        // which is required when context is not an activity.
        mapIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context?.startActivity(mapIntent)
    }

    /**
     * The flag blocks a second dialog for one second. The listener inside the dialog captures the
     * fragment var, which is assigned once newInstance returns, so BACK_BUTTON can dismiss the
     * same instance. SUPPORT_CALL goes through checkPermission with the emergency number.
     */
    fun showEmergencyFeatureFragent(
        fragmentActivity: FragmentActivity?,
        permissionLauncher: ActivityResultLauncher<String>
    ) {
        if (!emergencyFeatureDialogShown) {
            emergencyFeatureDialogShown = true

            // The no-argument Handler uses the calling thread's looper, which is the main thread
            // here.
            Handler().postDelayed({
                emergencyFeatureDialogShown = false
            }, 1000)
            var fragment: EmergencyFeatureDialog? = null
            fragmentActivity?.supportFragmentManager?.let { fragmentManager ->
                try {
                    fragment = EmergencyFeatureDialog.newInstance(object : EmergencyFeatureListener {
                        override fun init() {

                        }

                        override fun onClick(view: View, type: EmergencyFeatureEnum) {
                            when (type) {
                                EmergencyFeatureEnum.SUPPORT_CALL -> {
                                    logEventsToFireBaseAnalytics("emergency_feature_support_call_clicked")
                                    this@AtherScanActivity.checkPermission(
                                        RemoteConfigUtils.appEmergencySupportNumbers, fragmentActivity,permissionLauncher
                                    )
                                }

                                EmergencyFeatureEnum.BACK_BUTTON -> {
                                    fragment?.dismiss()
                                    // Setting this flag triggers the observer registered in
                                    // onCreate, which updates the on-charging fragment.
                                    viewModel.emergencyDialogBackClicked.value = true
                                }

                                else -> {

                                }
                            }
                        }


                        override fun logNoNFatalErrorToFireBase(e: Exception) {
                        }

                        override fun logEventsToFireBaseAnalytics(
                            eventName: String, data: Any?
                        ) {

                        }
                    })
                } catch (e: Exception) {
                }
                lifecycleScope.launch {
                    // Call support is shown only when isNepalScooterVin is false for the selected
                    // scooter's VIN. A missing VIN is passed in as an empty string.
                    fragment?.setCallSupportUI(
                        !isNepalScooterVin(
                            viewModel.sessionManager.getUserSession()?.selectedScooter?.vin ?: ""
                        )
                    )
                }

                fragment?.show(fragmentManager, EmergencyFeatureDialog.TAG)
            }
        }
    }

    /**
     * Payment SDK callback. The result reaches the UI only if PaymentStatusFragment is the primary
     * fragment; otherwise it is dropped.
     */
    override fun onPaymentSuccess(paymentId: String, paymentData: PaymentData?) {
        showPaymentStatusFragment(true, paymentId)
    }

    override fun onPaymentError(errorCode: Int, paymentDetails: String, paymentData: PaymentData) {
        // Uses paymentData's paymentId, or an empty string when it is null.
        val transactionId = paymentData.paymentId.takeIf { it?.isNotEmpty() == true }?:paymentData.paymentId?: ""
        showPaymentStatusFragment(false, transactionId)
    }

    /**
     * Forwards the outcome and transaction id to the primary fragment only if it is a
     * PaymentStatusFragment.
     */
    private fun showPaymentStatusFragment(isSuccess: Boolean, txnId: String = "") {
        val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val navHostFragment = fragment as NavHostFragment
        val fragmentPrimary = navHostFragment.childFragmentManager.primaryNavigationFragment

        if (fragmentPrimary is PaymentStatusFragment) {
            fragmentPrimary.updatePaymentStatus(isSuccess, txnId)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Close the activity when back lands on the charging screen
        val fragmentId = navController?.currentDestination?.id
        if (fragmentId == R.id.onChargingFragment2)
            this.finish()
    }
}
