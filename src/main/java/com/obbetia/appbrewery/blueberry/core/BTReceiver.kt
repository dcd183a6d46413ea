/*
 * Keeps one app-wide broadcast receiver. It turns Bluetooth adapter, link, bond and pairing
 * broadcasts, plus phone-state broadcasts, into log lines, status reports and calls to a single
 * event callback. registerBroadCastReceiver first removes any earlier receiver. It then builds a
 * new one whose filter depends on isDashboard and stores it in btReceiver, where
 * unregisterReceiver finds it later. The callback's first argument is the event kind: 0 comes with
 * an Int adapter state, 1 with a BondingStateModel and 2 with a ParingRequestModel. Phone-state
 * broadcasts skip the callback and go to CallManager instead.
 */
package com.obbetia.appbrewery.blueberry.core

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.telephony.TelephonyManager
import com.obbetia.appbrewery.blueberry.data.BondingStateModel
import com.obbetia.appbrewery.blueberry.data.ParingRequestModel
import com.obbetia.appbrewery.blueberry.server.call.CallManager
import com.obbetia.appbrewery.blueberry.utilities.Logger
import com.obbetia.appbrewery.blueberry.utilities.bTBondingStatusLogsToCC
import com.obbetia.appbrewery.blueberry.utilities.bTLogsToCC

/**
 * Being a singleton, every caller shares one receiver slot, so a second registration from anywhere
 * replaces the first rather than adding a second listener.
 */
object BTReceiver {
    /**
     * Receiver created by the latest registration, null until the first one; unregisterReceiver
     * reads it, so it is assigned before the system registration call.
     */
    private var btReceiver: BroadcastReceiver? = null

    /**
     * Register the bluetooth broadcast and events called on each broadcast
     * */
    fun registerBroadCastReceiver(
        context: Context, isDashboard: Boolean = false,
        eventCallBack: (Int, Any) -> Unit
    ) {
        try {
            // Removing the previous receiver first keeps a single instance listening, so each
            // broadcast reaches the callback once; on the very first call nothing is registered
            // and the failure is logged and ignored inside unregisterReceiver.
            unregisterReceiver(context)
            Logger.log("BTReceiver -> registerBroadCastReceiver")
            val filter = IntentFilter()
            btReceiver = object : BroadcastReceiver() {
                // Runs on the main thread for each matching broadcast; a null intent is ignored,
                // and the inner try keeps a bad extra in one branch from escaping onReceive.
                override fun onReceive(receiverContext: Context?, intent: Intent?) {
                    Logger.log("BT state changes  -> ${intent?.action}")
                    intent?.let {
                        try {
                            when (intent.action) {
                                // Link-level connects and disconnects are only logged and never
                                // reach the callback.
                                BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                                    val device =
                                        intent.getParcelableExtra<BluetoothDevice?>(
                                            BluetoothDevice.EXTRA_DEVICE
                                        )

                                    // Nothing is logged when the broadcast carries no device
                                    // extra.
                                    device?.let {
                                        Logger.log("ACL disconnected")
                                        Logger.log(
                                            "ACL disconnected \n Device information  \n" +
                                                    "device type : ${device.type} \n" +
                                                    "address : ${device.address} \n" +
                                                    "name : ${device.name}"
                                        )
                                    }
                                }

                                BluetoothDevice.ACTION_ACL_CONNECTED -> {
                                    val device =
                                        intent.getParcelableExtra<BluetoothDevice?>(
                                            BluetoothDevice.EXTRA_DEVICE
                                        )

                                    device?.let {
                                        Logger.log("ACL Connected")
                                        Logger.log(
                                            "ACL Connected \n Device information  \n" +
                                                    " device type : ${device.type} \n" +
                                                    " address : ${device.address} \n" +
                                                    " name : ${device.name}"
                                        )
                                    }
                                }

                                // Only delivered when the receiver was registered with isDashboard
                                // false.
                                TelephonyManager.ACTION_PHONE_STATE_CHANGED -> {
                                    // Extras are read by their literal keys, and either may be
                                    // absent in a given broadcast.
                                    val incomingNumber = intent.extras?.getString("incoming_number")

                                    val phoneState = intent.extras?.getString("state")
                                    // Only a non-null number overwrites CallManager.phoneNumber,
                                    // so a later broadcast without a number keeps the one seen
                                    // before.
                                    incomingNumber?.let { CallManager.phoneNumber = incomingNumber }

                                    if (phoneState != null) {
                                        // Passes the context captured at registration rather than
                                        // receiverContext; nothing is forwarded when the state
                                        // extra is missing.
                                        CallManager.parseData(context, phoneState, incomingNumber)
                                    }
                                }

                                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                                    Logger.log("registerBroadCastReceiver -> ACTION_STATE_CHANGED")

                                    // A missing state extra yields BluetoothAdapter.ERROR, which
                                    // the last branch below turns into payload 4.
                                    val state = intent.getIntExtra(
                                        BluetoothAdapter.EXTRA_STATE,
                                        BluetoothAdapter.ERROR
                                    )
                                    // Adapter states map to payloads in lifecycle order: off 0,
                                    // turning off 1, turning on 2, on 3, error 4; any other value
                                    // matches no branch and sends no callback.
                                    when (state) {
                                        BluetoothAdapter.STATE_OFF -> {
                                            eventCallBack(0, 0)
                                            Logger.log("BT Adapter state off")
                                            // Only the two settled states, off and on, also send a
                                            // status report; the transitional states are just
                                            // logged.
                                            bTLogsToCC(
                                                "2"
                                            )

                                        }

                                        BluetoothAdapter.STATE_TURNING_OFF -> {
                                            eventCallBack(0, 1)
                                            Logger.log("BT Adapter state turning off")
                                        }

                                        BluetoothAdapter.STATE_ON -> {
                                            eventCallBack(0, 3)
                                            Logger.log("BT Adapter state on")
                                            bTLogsToCC(
                                                "3"
                                            )
                                        }

                                        BluetoothAdapter.STATE_TURNING_ON -> {
                                            eventCallBack(0, 2)
                                            Logger.log("BT Adapter state turning on")
                                        }

                                        BluetoothAdapter.ERROR -> {
                                            eventCallBack(0, 4)
                                            Logger.log("BT Adapter state changed error")
                                        }
                                    }
                                }

                                // Only registered when isDashboard is true, so this branch never
                                // fires for other registrations.
                                BluetoothDevice.ACTION_PAIRING_REQUEST -> {
                                    Logger.log("registerBroadCastReceiver -> ACTION_PAIRING_REQUEST")
                                    try {
                                        val btDeviceREQ: BluetoothDevice? =
                                            intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)

                                        // isLEDevice returns false for a null device, so inside
                                        // this branch btDeviceREQ is non-null even though its
                                        // declared type still allows null.
                                        if (btDeviceREQ.isLEDevice()) {
                                            bTBondingStatusLogsToCC(
                                                "1",
                                                btDeviceREQ.devName()
                                            )
                                            // The label falls back from name to address to a fixed
                                            // text; for example, an unnamed device is shown by its
                                            // hardware address.
                                            val displayName = if (btDeviceREQ?.name != null) {
                                                btDeviceREQ.name!!
                                            } else if (btDeviceREQ?.address != null) {
                                                btDeviceREQ.address
                                            } else {
                                                "Unknown Device"
                                            }
                                            // The key is read under its literal extra name; when
                                            // the extra is absent, the default given here is
                                            // passed on unchanged inside the model.
                                            val pairingKey = intent.getIntExtra(
                                                "android.bluetooth.device.extra.PAIRING_KEY",
                                                -1234
                                            )
                                            // Event kind 2 carries the key, the device and the
                                            // label to the caller.
                                            eventCallBack(
                                                2,
                                                ParingRequestModel(
                                                    pairingKey,
                                                    btDeviceREQ,
                                                    displayName
                                                )
                                            )
                                            Logger.logPairing("PairingKey received, DisplayName : $displayName")

                                        } else {
                                            Logger.logPairing("ACTION_PAIRING_REQUEST -> Device is not LE, device name is ${btDeviceREQ?.name}")
                                        }

                                    } catch (ex: Exception) {
                                        Logger.error("ACTION_PAIRING_REQUEST exception: ${ex.message}")
                                    }
                                }

                                // Bond changes are handled only for LE, dual or unknown-type
                                // devices; classic devices are logged as errors and produce no
                                // callback.
                                BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                                    Logger.logPairing("registerBroadCastReceiver -> ACTION_BOND_STATE_CHANGED")

                                    // BLE Bonding request for Pairing
                                    try {

                                        // A broadcast without a device extra is ignored entirely.
                                        val device: BluetoothDevice? =
                                            intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)


                                        device?.let {
                                            // Starts as the fixed label and is replaced below with
                                            // the same name-then-address fallback used for pairing
                                            // requests.
                                            var displayName = "Unknown Device"
                                            Logger.logPairing(
                                                "${it.name}" + " -> Bond State -> " + it.bondState
                                            )

                                            // Check the BLE device type
                                            if (it.isLEDevice()) {
                                                displayName = if (it.name != null) {
                                                    it.name!!
                                                } else if (it.address != null) {
                                                    it.address
                                                } else {
                                                    "Unknown Device"
                                                }
                                                Logger.logPairing(
                                                    "${it.name}" + " -> Bond State -> " + it.bondState
                                                )
                                                // The switch below uses the state carried in this
                                                // broadcast; it.bondState is only logged.
                                                val state = intent.getIntExtra(
                                                    BluetoothDevice.EXTRA_BOND_STATE,
                                                    BluetoothDevice.ERROR
                                                )
                                                Logger.logPairing("ACTION_BOND_STATE_CHANGED state $state")

                                                Logger.logPairing(
                                                    "Device information " +
                                                            " \n" + "device type : ${it.type}" +
                                                            " \n" + "address : ${it.address}" +
                                                            " \n" + "name : ${it.name}"
                                                )
                                                // Bond states map to BondingStateModel codes none 0,
                                                // bonding 1, bonded 2, failed 3 and error 4, and
                                                // each state also sends its own status report.
                                                when (state) {
                                                    BluetoothDevice.BOND_BONDED -> {
                                                        eventCallBack(
                                                            1, BondingStateModel(
                                                                2, it, displayName
                                                            )
                                                        )
                                                        // In this branch the status report follows the
                                                        // callback, while the other branches report first.
                                                        bTBondingStatusLogsToCC(
                                                            "3", it.devName()
                                                        )
                                                        Logger.logPairing("BOND_BONDED ------- ${it.name}|${it.address}")
                                                    }

                                                    BluetoothDevice.BOND_BONDING -> {
                                                        bTBondingStatusLogsToCC(
                                                            "2", it.devName()
                                                        )
                                                        eventCallBack(
                                                            1, BondingStateModel(
                                                                1, it, displayName
                                                            )
                                                        )
                                                        Logger.logPairing("BOND_BONDING ------- ${it.name}|${it.address}")
                                                    }

                                                    BluetoothDevice.BOND_NONE -> {
                                                        bTBondingStatusLogsToCC(
                                                            "0", it.devName()
                                                        )
                                                        Logger.logPairing("BOND_NONE ------- ${it.name}|${it.address}")
                                                        // BOND_NONE is split by the state it came from.
                                                        // Bonding to none counts as a failed attempt, giving
                                                        // code 3 plus a second status report after the
                                                        // first. Anything else, such as bonded to none after
                                                        // an unpair, gives plain code 0.
                                                        val previousState = intent.getIntExtra(
                                                            BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE,
                                                            BluetoothDevice.ERROR
                                                        )
                                                        if (previousState == BluetoothDevice.BOND_BONDING) {
                                                            eventCallBack(
                                                                1, BondingStateModel(
                                                                    3,
                                                                    it,
                                                                    displayName
                                                                )
                                                            )
                                                            Logger.logPairing("Bonding Failed ${it.name}|${it.address}")
                                                            bTBondingStatusLogsToCC(
                                                                "4", it.devName()
                                                            )
                                                        } else {
                                                            Logger.logPairing("BOND STATE NONE returned to call back")
                                                            eventCallBack(
                                                                1,
                                                                BondingStateModel(
                                                                    0,
                                                                    it,
                                                                    displayName
                                                                )
                                                            )
                                                        }
                                                    }

                                                    // Reached when the bond state extra is missing,
                                                    // since ERROR is the default read above.
                                                    BluetoothDevice.ERROR -> {
                                                        bTBondingStatusLogsToCC(
                                                            "5", it.devName()
                                                        )
                                                        eventCallBack(
                                                            1, BondingStateModel(
                                                                4, it, displayName
                                                            )
                                                        )
                                                        Logger.logPairing("BOND_ERROR ------- ${it.name}|${it.address}")
                                                    }
                                                }
                                            } else {
                                                Logger.error(
                                                    "ACTION_BOND_STATE_CHANGED -> Device is not LE, " +
                                                            "device name is ${it.name}"
                                                )
                                            }
                                        }
                                    } catch (ex: Exception) {
                                        Logger.error("BT Bond change state error:${ex.message}")
                                    }
                                }
                            }

                        } catch (ex: Exception) {
                            // Catches failures not already handled inside a branch, so one bad
                            // broadcast never stops later ones from being processed.
                            Logger.log("registerBroadCastReceiver -> Exception : ${ex.message}")
                        }
                    }
                }
            }
            // These four actions are listened to in every registration.
            filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            // Dashboard registrations receive pairing requests and other registrations receive
            // phone-state changes, never both.
            if (isDashboard) {
                filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST)
            } else {
                filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            }
            // btReceiver is assigned before this call, so a later unregisterReceiver targets this
            // instance.
            context.registerReceiver(btReceiver, filter)
        } catch (ex: Exception) {

        }
    }

    /**
     * To unregister BT Broadcast Receiver
     * */
    fun unregisterReceiver(context: Context) {
        // Safe to call before any registration or repeatedly, because every failure is caught
        // below.
        Logger.log("called BTReceiver -> unregisterReceiver")

        try {
            // Throws when btReceiver is null or not currently registered, for example on the first
            // registration or on a repeated unregister, since the field is never cleared; the
            // exception is only logged.
            context.unregisterReceiver(btReceiver)
        } catch (ex: Exception) {
            Logger.error("Unregister receiver exception : ${ex.message}")
        }
    }
}
