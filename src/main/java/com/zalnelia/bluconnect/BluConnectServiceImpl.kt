/*
 * Bridges an SDK client to the BLE layer. Calls to connect, disconnect and activeDevice are
 * forwarded to an injected Ble, and this object also registers itself as the Ble listener, so
 * connection-state and discovery events are relayed to the callback given in the constructor.
 * onCreate must run before any forwarding call. It initializes Firebase, builds the DI component,
 * fills the lateinit fields and registers the listener, so touching a field earlier throws
 * UninitializedPropertyAccessException. Sideloaded OTA binary paths live in a companion set shared
 * by every instance and handed to the DI setup through a lambda.
 */
package com.zalnelia.bluconnect

import android.content.Context
import com.zalnelia.bluconnect.app.LocationCtrl
import com.zalnelia.bluconnect.app.ble.Ble
import com.zalnelia.bluconnect.app.peripheral.usecase.LocationData
import com.zalnelia.bluconnect.client.BluConnectSdkV1
import com.zalnelia.bluconnect.client.ConnectionState
import com.zalnelia.bluconnect.client.utility.BluetoothClassic
import com.zalnelia.bluconnect.client.utility.LocationService
import com.zalnelia.bluconnect.data.BuddiesDataSource
import com.zalnelia.bluconnect.data.DeviceRepo
import com.zalnelia.bluconnect.data.DialerSpeedDialDataSource
import com.zalnelia.bluconnect.data.LogDataSource
import com.zalnelia.bluconnect.data.RideGridGroupDataSource
import com.zalnelia.bluconnect.data.SdkPrefDataSource
import com.zalnelia.bluconnect.data.VoiceNoteDataSource
import com.zalnelia.bluconnect.device.AdvertisingBluArmorDevice
import com.zalnelia.bluconnect.device.BluArmorDevice
import com.zalnelia.bluconnect.device.control.OtaBinaryPath
import com.zalnelia.bluconnect.di.qualifier.AppCoroutineScope
import com.zalnelia.bluconnect.di.scope.AppScope
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BluConnectServiceImpl(private val connectServiceCallBack: BluConnectServiceCallBack) :
    BluConnectSdkV1,
    BluConnectServiceCallBack {

    init {
        // Loads the native library that implements loadConfig; running at construction means it is
        // bound before onCreate reaches initFirebase.
        System.loadLibrary("BluConnect-Lib")
    }

    /**
     * App-scoped scope for the repository writes launched from onCreate and from connection-state
     * events, so those writes never block the caller.
     */
    @AppScope
    @AppCoroutineScope
    @Inject
    lateinit var coroutineScope: CoroutineScope

    @AppScope
    @Inject
    lateinit var ble: Ble

    @AppScope
    @Inject
    lateinit var bluetoothClassic: BluetoothClassic

    @AppScope
    @Inject
    lateinit var locationCtrl: LocationCtrl

    @AppScope
    @Inject
    lateinit var locationService: LocationService

    @AppScope
    @Inject
    lateinit var deviceRepo: DeviceRepo

    @AppScope
    @Inject
    lateinit var sdkPrefDataSource: SdkPrefDataSource

    @AppScope
    @Inject
    lateinit var logDataSource: LogDataSource

    @AppScope
    @Inject
    lateinit var rideGridGroupDataSource: RideGridGroupDataSource

    @AppScope
    @Inject
    lateinit var buddiesDataSource: BuddiesDataSource

    @AppScope
    @Inject
    lateinit var voiceNoteDataSource: VoiceNoteDataSource

    @AppScope
    @Inject
    lateinit var dialerSpeedDialDataSource: DialerSpeedDialDataSource

    override val activeDevice: BluArmorDevice?
        get() = ble.getActiveDevice()

    override val knownDevices: Set<AdvertisingBluArmorDevice>
        get() = setOf()

    override fun disconnect() = ble.disconnect()

    override fun connect(macAddress: String) = ble.connect(macAddress)

    override fun pushLocationData(locationData: LocationData) {
    }

    /**
     * Side load list of OTA Binary File
     */
    override fun setSideLoadOtaBinaries(vararg otaBinaryPaths: OtaBinaryPath) {
        // Goes into the shared companion set, so duplicate paths are dropped and additions are
        // seen through the lambda passed to BluConnectApp.initialize, which returns this same set
        // object.
        BluConnectServiceImpl.otaBinaryPaths.addAll(otaBinaryPaths)
    }

    fun onCreate(context: Context) {
        // Init firebase
        initFirebase(context = context)

        // Init BC di
        val bluConnectAppComponent =
            BluConnectApp.initialize(context = context.applicationContext) { otaBinaryPaths }
                .bluConnectAppComponent
        // Fills every lateinit field; it has to come before the launch and setListener below,
        // which both use injected fields.
        bluConnectAppComponent.inject(this)

        coroutineScope.launch {
            // Marks every stored device inactive asynchronously at startup, so no record starts
            // out flagged active before a connection is reported.
            deviceRepo.markAllInactive()
        }

        // From here on, Ble events arrive in onConnectionStateChange and
        // onBluArmorDeviceDiscovered below.
        ble.setListener(this)
    }

    private fun initFirebase(context: Context) {
        fun config() = loadConfig(BuildConfig.DEBUG)

        // Initialization runs only when no app with this name is registered yet, so a repeated
        // onCreate skips it; registering a duplicate name would make Firebase throw
        // IllegalStateException.
        val initializedFirebaseApps = FirebaseApp.getApps(context)
        val containsFirebaseTargetProject = initializedFirebaseApps.map {
            it.name
        }.contains("c1b9c3c5784ee23e6e3daa8a1ee3539f5843f1f4")

        // config() calls native loadConfig on every use, three times here; fields 0, 1 and 2 of
        // the split become application id, API key and project id, and fewer than three fields
        // throws IndexOutOfBoundsException.
        if (!containsFirebaseTargetProject) {
            // Native config holds "applicationId*|apiKey*|projectId"
            val options: FirebaseOptions = FirebaseOptions.Builder()
                .setProjectId(
                    config()
                        .split("*|")[2]
                )
                .setApplicationId(config().split("*|")[0])
                .setApiKey(config().split("*|")[1])
                .build()

            // Initialize Firebase.
            Firebase.initialize(
                context = context,
                options = options,
                name = "c1b9c3c5784ee23e6e3daa8a1ee3539f5843f1f4"
            )
        }
    }

    private external fun loadConfig(debug: Boolean): String

    override fun onConnectionStateChange(state: ConnectionState) {
        // The client is told first and synchronously; any repository update follows later on the
        // coroutine scope.
        connectServiceCallBack.onConnectionStateChange(state)
        coroutineScope.launch {
            // Only Discovery changes stored data here; DeviceReady and all other states do
            // nothing.
            when (state) {
                is ConnectionState.DeviceReady -> {

                }

                is ConnectionState.Discovery -> {
                    // Mark all as inactive on discovery
                    deviceRepo.markAllInactive()
                }

                else -> {}
            }
        }
    }

    override fun onBluArmorDeviceDiscovered(result: Set<AdvertisingBluArmorDevice>) =
        connectServiceCallBack.onBluArmorDeviceDiscovered(result = result)

    companion object {
        // Holds paths for the whole process, shared by all instances of the class.
        val otaBinaryPaths = mutableSetOf<OtaBinaryPath>()
    }

}
