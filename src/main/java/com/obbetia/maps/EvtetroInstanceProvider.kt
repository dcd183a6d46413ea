package com.obbetia.maps

import android.content.Context
import com.obbetia.common.scooterCountryProvider.ScooterCountryProvider
import com.obbetia.common.utils.Dispatchers
import com.obbetia.common.utils.sha256
import com.obbetia.networkutils.NetworkMonitor
import com.evtetro.sdk.maps.Evtetro
import com.evtetro.sdk.maps.EvtetroMapConfiguration
import com.evtetro.sdk.maps.session.AuthenticationError
import com.evtetro.sdk.maps.session.InitializationListener
import com.evtetro.sdk.services.account.EvtetroAccountManager
import com.evtetro.sdk.services.api.EvtetroApiConfiguration
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import kotlin.coroutines.resume

@Singleton
class EvtetroInstanceProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val scooterCountryProvider: ScooterCountryProvider,
    private val networkMonitor: NetworkMonitor,
    @Named("api-key-restAPIKey") private val mmiRestApiKey: String,
    @Named("api-key-mapSDKKey") private val mmiMapSDKKey: String,
    @Named("api-key-atlasClientId") private val mmiAtlasClientId: String,
    @Named("api-key-atlasClientSecret") private val mmiAtlasClientSecret: String
) {
    private var currentScooterVin: String? = null

    // Track initialization status
    internal var isEvtetroInitialized = false
    private var retryCount = 0
    private val maxRetries = 5

    // Coroutine scope for background operations
    private val coroutineScope = CoroutineScope(Dispatchers.io + SupervisorJob())

    init {
        // Initialize SDK during setup
        Evtetro.getInstance(context)

        // Set config properties early
        val accountManager = EvtetroAccountManager.getInstance()
        // Keys are set before initializeEvtetro runs below, so the first initialization already has
        // credentials.
        accountManager.setRestAPIKey(mmiRestApiKey)
        accountManager.setMapSDKKey(mmiMapSDKKey)
        accountManager.setAtlasClientId(mmiAtlasClientId)
        accountManager.setAtlasClientSecret(mmiAtlasClientSecret)

        // Configure map settings
        val mapConfig = EvtetroMapConfiguration.getInstance()
        mapConfig.setDeveloperShowingSplash(false)
        mapConfig.setShowLastSelectedStyle(false)

        // Attempt to initialize with network awareness
        initializeEvtetro()
    }

    fun setClusterId(scooterVin: String) {
        // Repeated calls with the same VIN skip the region update and API re-init.
        if (scooterVin != currentScooterVin) {
            // Set cluster ID from scooter vin
            val accountManager = EvtetroAccountManager.getInstance()
            // The cluster ID is a hash of the VIN, so the raw VIN is never passed to the account
            // manager.
            accountManager.setClusterId(sha256(scooterVin))

            val countryInfo = scooterCountryProvider.getCountryCodeItem()
            accountManager.setRegion(countryInfo.isoCode3)
            val apiConfig = EvtetroApiConfiguration.getInstance()
            // Re-init runs after the cluster ID and region are set, so the API configuration picks
            // up both.
            apiConfig.init()

            Timber.d("Scooter Vin : $scooterVin")
            Timber.d("ClusterId: ${sha256(scooterVin)}")

            // Update current VIN
            currentScooterVin = scooterVin
        }
    }

    // Function to initialize Evtetro SDK with network awareness
    fun initializeEvtetro() {
        // Try to initialize immediately
        if (networkMonitor.isCurrentlyConnected()) {
            attemptInitialization()
        } else {
            // Network is unavailable - listen for changes and retry when online
            listenForNetworkAndInitialize()
        }
    }

    // Attempt initialization with retry on failure
    internal fun attemptInitialization() {
        // Caps the failure chain at five calls; after that only a successful initialization resets
        // the count, and no later call from this class retries.
        if (retryCount >= maxRetries) {
            // Give up after max retries
            return
        }

        Evtetro.initialize(object : InitializationListener {
            override fun onSuccess() {
                // Initialization successful
                isEvtetroInitialized = true
                // Resetting on success gives a later failure run a fresh set of five attempts.
                retryCount = 0
            }

            override fun onFailure(error: AuthenticationError?, exception: Exception?) {
                // Handle failure
                isEvtetroInitialized = false
                retryCount++

                // Retry immediately
                attemptInitialization()
            }
        })
    }

    // Listen for network changes and initialize when online
    private fun listenForNetworkAndInitialize() {
        coroutineScope.launch {
            // The collector stays active for the life of the provider, so each time the network
            // comes back while uninitialized another attempt starts, subject to the retry cap.
            networkMonitor.isOnline().collect { isOnline ->
                if (isOnline && !isEvtetroInitialized) {
                    attemptInitialization()
                }
            }
        }
    }

    // Suspending version that reports whether initialization succeeded
    suspend fun initializeEvtetroAsync(): Boolean = suspendCancellableCoroutine { continuation ->
        Evtetro.initialize(object : InitializationListener {
            override fun onSuccess() {
                continuation.resume(true)
            }

            override fun onFailure(error: AuthenticationError?, exception: Exception?) {
                continuation.resume(false)
            }
        })
    }
}
