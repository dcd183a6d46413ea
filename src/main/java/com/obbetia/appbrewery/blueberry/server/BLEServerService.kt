/*
 * Runs as a foreground Android service that keeps a Bluetooth LE GATT server, managed through
 * BluetoothServer, alive for the stored last-connected device, and shows every adapter, bonding
 * and server-connection change in one ongoing notification. onCreate builds the notification
 * channel, builder and action intents, goes foreground, registers the BTReceiver callback, and
 * starts the server if a device is stored. Receiver and server callbacks then pick a title and
 * call prepareNotification, which rebuilds the shared builder, chooses the action button from the
 * title text and restarts advertising for "Waiting for " titles. Tapping Stop or Disconnect sends
 * an intent back into onStartCommand, which tears the connection down and stops the service. Bound
 * clients get the instance through MyLocalBinder and can push their own titles.
 */
package com.obbetia.appbrewery.blueberry.server

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.obbetia.appbrewery.blueberry.R
import com.obbetia.appbrewery.blueberry.constants.NotificationConstant
import com.obbetia.appbrewery.blueberry.core.BTReceiver
import com.obbetia.appbrewery.blueberry.core.devNameServer
import com.obbetia.appbrewery.blueberry.core.isAtherDevice
import com.obbetia.appbrewery.blueberry.data.BondingStateModel
import com.obbetia.appbrewery.blueberry.utilities.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The lint suppression applies to every Bluetooth call in the class.
 */
@SuppressLint("MissingPermission")
class BLEServerService : Service() {

    private val FOREGROUND_CHANNEL_ID = "ather_notification"
    /**
     * Every notify call reuses this ID, so each update replaces the single foreground
     * notification.
     */
    private val NOTIFICATION_ID_FOREGROUND_SERVICE = 8466503
    /**
     * The four PendingIntents are assigned only in initNotificationManager, so reading them before
     * that call throws UninitializedPropertyAccessException.
     */
    private lateinit var tapOnclickPendingIntent: PendingIntent
    private lateinit var disconnectPendingIntent: PendingIntent
    private lateinit var connectPendingIntent: PendingIntent
    private lateinit var stopPendingIntent: PendingIntent
    /**
     * Lazy, so the system service is fetched on first use, after the Service has its Context.
     */
    private val bluetoothManager by lazy {
        getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
    }

    private val mNotificationManager by lazy {
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }


    /**
     * A single builder is mutated and rebuilt for every update; it stays null until
     * initNotificationManager runs, and prepareNotification returns null while it is.
     */
    private var builder: NotificationCompat.Builder? = null

    override fun onBind(intent: Intent?): IBinder {
        Logger.log("serviceLifeCycle onBind")
        return serviceBinder
    }

    override fun onCreate() {
        super.onCreate()
        Logger.log("serviceLifeCycle onCreate")
        initNotificationManager()
        // initNotificationManager must come first: it creates the builder and the PendingIntents
        // that prepareNotification and addActions read.
        val notification: Notification? = prepareNotification(getNotificationTitle())
        // From API 34 the foreground service type is given explicitly; older versions use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && notification != null) {
            startForeground(
                NOTIFICATION_ID_FOREGROUND_SERVICE,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            )
        } else {
            startForeground(NOTIFICATION_ID_FOREGROUND_SERVICE, notification)
        }
        initBroadcastReceiver()
        // With no stored device the server is not created here; the bonded branch of the receiver
        // creates it once pairing completes.
        if (BluetoothServer.getLastConnectedDevice(this) != null){
            initServer()
        }
    }

    private fun initBroadcastReceiver() {
        // Event 0 carries the adapter state as an Int; event 1 carries a BondingStateModel. Any
        // other payload type falls through every branch.
        BTReceiver.registerBroadCastReceiver(this, isDashboard = false) { event, intent ->
            when (event) {
                // adapter state: 3 is on, 0 is off
                0 -> {
                    if (intent is Int) {
                        when (intent) {
                            // Adapter on: the server is recreated for a stored device, and the
                            // title is recomputed so the notification no longer asks to turn
                            // Bluetooth on.
                            3 -> {
                                val title = getNotificationTitle()
                                if (BluetoothServer.getLastConnectedDevice(this) != null) {
                                    initServer()
                                }
                                mNotificationManager.notify(
                                    NOTIFICATION_ID_FOREGROUND_SERVICE,
                                    prepareNotification(title)
                                )
                            }
                            // Adapter off: getNotificationTitle now returns "Turn On Bluetooth",
                            // and the GATT server is closed.
                            0 -> {
                                mNotificationManager.notify(
                                    NOTIFICATION_ID_FOREGROUND_SERVICE,
                                    prepareNotification(getNotificationTitle())
                                )
                                BluetoothServer.closeGattServer(this)
                            }
                        }
                    }
                }
                1 -> {

                    Logger.log("bonding state $intent")
                    if (intent is BondingStateModel) {
                        when (intent.bondingState) {

                            // Each bonding branch reports a pairing state to BluetoothServer only
                            // when no device is stored yet, so a first pairing is tracked and
                            // later bonding events are not: 0 gives 0, 1 gives 1, 2 gives 2, and 3
                            // and 4 both give -1.
                            0 -> {
                                // A null value counts as not connected only in the == false
                                // checks; these branches leave the notification alone while a
                                // device is connected.
                                if (BluetoothServer.isDeviceConnected.value == false) {
                                    if (BluetoothServer.getLastConnectedDevice(this) == null) {
                                        BluetoothServer.emitDevicePairingState(pairingState = 0)
                                    }
                                    mNotificationManager.notify(
                                        NOTIFICATION_ID_FOREGROUND_SERVICE,
                                        prepareNotification(getNotificationTitle())
                                    )
                                }
                            }

                            1 -> {
                                // Advertising stops on every bonding-state-1 event, including for
                                // an already stored device.
                                BluetoothServer.stopAdvertising()
                                if (BluetoothServer.getLastConnectedDevice(this) == null) {
                                    BluetoothServer.emitDevicePairingState(pairingState = 1)
                                    mNotificationManager.notify(
                                        NOTIFICATION_ID_FOREGROUND_SERVICE,
                                        prepareNotification(devNameServer(intent.device) + " Pairing")
                                    )
                                }
                            }

                            2 -> {
                                Logger.log("Bond state bonded")
                                if (BluetoothServer.isDeviceConnected.value == false) {
                                    // The server is built either for a first pairing or when one
                                    // no longer exists for the stored device.
                                    if (BluetoothServer.getLastConnectedDevice(this) == null || !BluetoothServer.isServerExist()) {
                                        Logger.log("creating server")
                                        initServer()
                                    }
                                    // Only the first bonded device that passes isAtherDevice is
                                    // saved; later bonds leave the stored device unchanged.
                                    if (BluetoothServer.getLastConnectedDevice(this) == null && isAtherDevice(
                                            intent.device
                                        )
                                    ) {
                                        BluetoothServer.saveLastConnectedDevice(intent.device)
                                        mNotificationManager.notify(
                                            NOTIFICATION_ID_FOREGROUND_SERVICE,
                                            prepareNotification(devNameServer(intent.device) + " Paired")
                                        )
                                        BluetoothServer.emitDevicePairingState(pairingState = 2)
                                    }
                                }
                            }

                            3 -> {
                                if (!(BluetoothServer.isDeviceConnected).value!!) {
                                    if (BluetoothServer.getLastConnectedDevice(this) == null) {
                                        BluetoothServer.emitDevicePairingState(pairingState = -1)
                                    }
                                    mNotificationManager.notify(
                                        NOTIFICATION_ID_FOREGROUND_SERVICE,
                                        prepareNotification(getNotificationTitle())
                                    )
                                }
                            }

                            4 -> {
                                if (!(BluetoothServer.isDeviceConnected).value!!) {
                                    if (BluetoothServer.getLastConnectedDevice(this) == null) {
                                        BluetoothServer.emitDevicePairingState(pairingState = -1)
                                    }
                                    mNotificationManager.notify(
                                        NOTIFICATION_ID_FOREGROUND_SERVICE,
                                        prepareNotification(getNotificationTitle())
                                    )
                                }
                            }

                        }
                    }
                }
            }
        }
    }


    private fun initServer() {
        // Advertising is stopped before the server is rebuilt, so it restarts only from callback 1
        // below, and only once a device is stored.
        BluetoothServer.stopAdvertising()
        Logger.log("server created")
        // The callback receives the server's status codes: 1 starts advertising, 3 and 6 show
        // connecting and connected titles, and 5 stops advertising.
        BluetoothServer.initServer(this) {
            when (it) {
                1 -> {
                    if (BluetoothServer.getLastConnectedDevice(this) != null) {
                        Logger.log("server added")
                        BluetoothServer.startAdvertising(this,false)
                    }
                }

                3 -> {
                    if ((BluetoothServer.isDeviceConnected).value == false) {
                        // With no stored device the title becomes "Connecting to Your device";
                        // either way it starts with "Connecting to " and so gets the Disconnect
                        // button.
                        val title =
                            "Connecting to " + (BluetoothServer.getLastConnectedDevice(this)?.name
                                ?: "Your device")
                        mNotificationManager.notify(
                            NOTIFICATION_ID_FOREGROUND_SERVICE,
                            prepareNotification(title)
                        )
                    }
                }

                6 -> {
                    val title =
                        "Connected to " + devNameServer(BluetoothServer.getLastConnectedDevice(this))
                    mNotificationManager.notify(
                        NOTIFICATION_ID_FOREGROUND_SERVICE,
                        prepareNotification(title)
                    )
                }

                5 -> {
                    BluetoothServer.stopAdvertising()
                    // A disconnection the user asked for keeps its current notification. Otherwise
                    // the default title returns, and if it contains "Waiting for ",
                    // prepareNotification restarts advertising.
                    if (!BluetoothServer.isManualDisconnection) {
                        mNotificationManager.notify(
                            NOTIFICATION_ID_FOREGROUND_SERVICE,
                            prepareNotification(getNotificationTitle())
                        )
                    }
                }
            }
        }
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // With no intent this logs the text "null".
        Logger.logDetailed(intent?.action.toString())
        Logger.log("serviceLifeCycle onStartCommand")
        // A restart with a null intent matches no branch and only falls through to the return.
        when (intent?.action) {
            "test.action.stop" -> {
                Logger.logDetailed("STOP ACTION TRIGGERED")
                BTReceiver.unregisterReceiver(this)
                BluetoothServer.closeGattServer(this)
                // The disconnect runs on a new IO-dispatcher scope so onStartCommand returns
                // without waiting for it. The service then stops itself: the disconnect's
                // unbindService stops it only through the context initBLE kept, which a service the
                // system restarted does not have.
                CoroutineScope(Dispatchers.IO).launch{
                    BluetoothServer.disconnectDevice(this@BLEServerService)
                    stopSelf()
                }
            }

            "test.action.disconnect" -> {
                // Unlike stop, this branch does not close the GATT server itself; onDestroy closes
                // it after stopSelf.
                BTReceiver.unregisterReceiver(this)
                Logger.logDetailed("DISCONNECT ACTION TRIGGERED")
                CoroutineScope(Dispatchers.IO).launch{
                    BluetoothServer.disconnectDevice(this@BLEServerService)
                    stopSelf()
                }
            }


            "test.action.connect" -> {
            }
        }
        // For current target SDKs the base Service returns START_STICKY, so the system may
        // recreate the service and call here with a null intent.
        return super.onStartCommand(intent, flags, startId)
    }

    private fun initNotificationManager() {
        // Opens an activity in another package by explicit class name. The extra marks the launch
        // as coming from this notification.
        val contentIntent = Intent(Intent.ACTION_MAIN).apply {
            setClassName("com.peldedex", "com.peldedex.ui.main.MainActivity")
            putExtra("type", "blueberryNotification")
        }
        // FLAG_IMMUTABLE is needed from Android 12. The builder keeps this tap intent for every
        // later notification, so it is not one-shot.
        tapOnclickPendingIntent = PendingIntent.getActivity(
            this,
            101,
            contentIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val stopIntent = Intent(this, BLEServerService::class.java).apply {
            action = "test.action.stop"
        }
        // Stop and disconnect both come back to this service through onStartCommand, told apart
        // only by action string.
        stopPendingIntent =
            PendingIntent.getService(this, 102, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val disconnectIntent = Intent(this, BLEServerService::class.java).apply {
            action = "test.action.disconnect"
        }
        disconnectPendingIntent =
            PendingIntent.getService(this, 103, disconnectIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val connectIntent = Intent(this, BLEServerService::class.java).apply {
            action = "test.action.connect"
        }
        // This shares request code 103 with disconnect. The different actions keep the two
        // PendingIntents distinct, so neither replaces the other.
        connectPendingIntent =
            PendingIntent.getService(this, 103, connectIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // The channel is created only once. Android ignores later changes to an existing channel's
        // importance or vibration, so edits here do not reach installed apps.
        if (mNotificationManager.getNotificationChannel(FOREGROUND_CHANNEL_ID) == null) {
            val channel = NotificationChannel(
                FOREGROUND_CHANNEL_ID,
                "BLE Service notification",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.enableVibration(false)
            mNotificationManager.createNotificationChannel(channel)
        }
        builder = NotificationCompat.Builder(this, FOREGROUND_CHANNEL_ID)
    }

    private fun prepareNotification(notificationText: String): Notification? {
        // Rebuilding a notification has a side effect: any "Waiting for " title restarts
        // advertising (stop, then start if a device is stored), so every refresh to that title
        // re-advertises.
        if (notificationText.contains("Waiting for ")) {
            Logger.log("waiting for your device")
            BluetoothServer.stopAdvertising()
            if (BluetoothServer.getLastConnectedDevice(this) != null) {
                BluetoothServer.startAdvertising(this,false)
            }
        }
        // Every setter runs again on each call because the same builder carries the last update's
        // state. Only alert once keeps repeated notify calls on one ID from sounding again.
        builder?.apply {
            setContentTitle("Ather")
                .setContentText(notificationText)
                .setSmallIcon(R.drawable.ather_logo)
                .setColor(getColor(R.color.black))
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setOnlyAlertOnce(true)
                .setContentIntent(tapOnclickPendingIntent)
            addActions(notificationText)
            // Public visibility shows the full text on the lock screen.
            setVisibility(Notification.VISIBILITY_PUBLIC)
        }
        // A null builder gives a null notification, which the callers pass to notify and
        // startForeground as is.
        return builder?.build()
    }

    private fun addActions(notificationTitle: String) {
        // Actions are cleared first because the builder is reused, and addAction would otherwise
        // stack buttons from earlier titles.
        builder?.clearActions()
        // The first matching branch wins. "Connecting to Bike" and "connected to bike"
        // (case-insensitive) give Disconnect, "Waiting for Bike" gives Stop, "Bike Disconnected"
        // gives Connect, and "Turn On Bluetooth" falls to Stop.
        when {
            notificationTitle.contains("Connecting to ",true)
                    || notificationTitle.contains("Connected to ",true) -> {
                builder?.addAction(R.drawable.ather_logo, "Disconnect", disconnectPendingIntent)
            }

            notificationTitle.contains("Waiting for ") -> {
                builder?.addAction(R.drawable.ather_logo, "Stop", stopPendingIntent)
            }

            notificationTitle.contains(" Disconnected") -> {
                builder?.addAction(R.drawable.ather_logo, "Connect", connectPendingIntent)
            }

            else -> {
                builder?.addAction(R.drawable.ather_logo, "Stop", stopPendingIntent)
            }
        }

    }

    /**
     * The checks run in priority order. With Bluetooth off and no device stored, the result is
     * "Turn On Bluetooth", not the pairing prompt.
     */
    private fun getNotificationTitle(): String {
        return when {
            !isBluetoothOn() -> {
                "Turn On Bluetooth"
            }

            !isNearbyPermissionGranted() -> {
                "Nearby permission denied. Tap to request permission"
            }

            BluetoothServer.getLastConnectedDevice(this) == null -> {
                "No device paired. Pair yours now through the app"
            }

            else -> {
                NotificationConstant.getWaitingForDeviceString(BluetoothServer.getLastConnectedDevice(this))
            }

        }
    }

    private fun isBluetoothOn(): Boolean {
        // A device without a Bluetooth adapter reports false rather than failing.
        return bluetoothManager.adapter?.isEnabled == true
    }

    private fun isNearbyPermissionGranted(): Boolean {
        // BLUETOOTH_ADVERTISE and BLUETOOTH_CONNECT are runtime permissions only from API 31, and
        // both must be granted; earlier versions always count as granted.
        return (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (checkSelfPermission(
                android.Manifest.permission.BLUETOOTH_ADVERTISE
            ) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(
                android.Manifest.permission.BLUETOOTH_CONNECT
            ) == PackageManager.PERMISSION_GRANTED)
        } else {
            true
        })
    }

    /**
     * Unbinding tears down the same receiver and GATT server as onDestroy, so a service that is
     * both unbound and destroyed runs this teardown twice.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        Logger.log("serviceLifeCycle onUnbind")
        BTReceiver.unregisterReceiver(this)
        BluetoothServer.closeGattServer(this)
        // The base implementation returns false, so onRebind is not called for later binds.
        return super.onUnbind(intent)
    }

    /**
     * Initialized at construction, before any onBind call can return it.
     */
    private val serviceBinder: IBinder = MyLocalBinder()

    inner class MyLocalBinder : Binder() {
        // Gives in-process clients the service instance itself, so they can call the public
        // notification methods directly.
        fun getService() = this@BLEServerService

    }

    /**
     * Restores the default title, which may also restart advertising through prepareNotification.
     */
    fun deviceDisconnected() {
        mNotificationManager.notify(
            NOTIFICATION_ID_FOREGROUND_SERVICE,
            prepareNotification(getNotificationTitle())
        )
    }

    /**
     * The caller's text is used as is, so its wording decides the action button and whether
     * advertising restarts.
     */
    fun deviceNameNotified(title: String) {
        mNotificationManager.notify(
            NOTIFICATION_ID_FOREGROUND_SERVICE,
            prepareNotification(title)
        )
    }


    override fun onDestroy() {
        Logger.log("serviceLifeCycle onDestroy")
        BTReceiver.unregisterReceiver(this)
        BluetoothServer.closeGattServer(this)
        super.onDestroy()
    }


}
