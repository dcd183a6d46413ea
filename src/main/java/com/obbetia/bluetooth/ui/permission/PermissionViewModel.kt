/*
 * Drives a permission onboarding screen. It keeps an observable list of five permission rows
 * (three contact-type, one nearby, one SMS) and reports grant states as analytics events through
 * BLEAppManager. Each Continue press becomes a system permission request effect, a jump to the
 * app's settings page, or navigation onward once every row is granted. The State holds the very
 * same snapshot list that the ViewModel edits, so row changes reach the UI without a new setState.
 * Per-row asked flags, the session's nearby flag and answeredPermissionTypes together decide
 * whether to ask again or send the user to settings.
 */
package com.obbetia.bluetooth.ui.permission

import dagger.hilt.android.lifecycle.HiltViewModel
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.obbetia.base.BLEAppManager
import com.obbetia.base.BaseViewModel
import com.obbetia.bluetooth.R
import com.obbetia.bluetooth.models.PermissionDataModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.di.ApplicationInstance
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PermissionViewModel @Inject constructor(
    @ApplicationInstance val app: Application,
    private val sessionManager: SessionManager
) : BaseViewModel<PermissionContract.State, PermissionContract.Event, PermissionContract.Effect>(app) {

    /**
     * Row type ids: every grant refresh, row lookup and RequestPermission effect keys on them, and
     * three rows share the contact id.
     */
    companion object {
        private const val BLUETOOTH_NEARBY_PERMISSION = 1
        private const val BLUETOOTH_CONTACT_PERMISSION = 0
        private const val SEND_SMS = 2
    }

    /**
     * Set by the first Continue press that finds a missing permission and never cleared; until
     * then ScreenResumed does nothing.
     */
    private var isContinueClicked = false
    // Contact and SMS types whose system dialog has been answered on this screen.
    private val answeredPermissionTypes = mutableSetOf<Int>()
    /**
     * Backing rows for the screen; after init the State's listOfPermissions refers to this same
     * list, so replacing rows here is what the UI observes.
     */
    private val permissions = mutableStateListOf<PermissionDataModel>()

    /**
     * Order matters: State gets its grant flags first, then points at the shared list before
     * getListOfPermissions(true) fills it, so the filled rows appear through State.
     */
    init {
        checkPermissions()
        setState { copy(listOfPermissions = permissions) }
        getListOfPermissions(true)
    }


    /**
     * All flags start false and the list starts empty; init swaps the list for permissions
     * straight after.
     */
    override fun setInitialState(): PermissionContract.State {
        return PermissionContract.State(
            false,
            false,
            false,
            false,
            mutableStateListOf()
        )
    }


    override fun handleEvents(event: PermissionContract.Event) {
        when (event) {
            PermissionContract.Event.ContinueClicked -> {
                getSessionDetails()
                // Rebuilding re-reads every grant, but it also replaces earlier rows and their
                // isPermissionAsked values, since new rows are built without passing that flag.
                getListOfPermissions(true)
                if (permissions.any { !it.isGranted }) {
                    BLEAppManager.sendBLEEvents(
                        "pairing_perm_give_clicked", hashMapOf(
                            "is_bt_on" to BLEAppManager.isBTOn(app),
                            "contacts" to BLEAppManager.isContactPermissionGranted(app),
                            "nearby" to BLEAppManager.isNearbyPermissionGranted(app),
                            "sms" to BLEAppManager.isSMSPermissionGranted(app)
                        )
                    )
                    isContinueClicked = true
                    // Only the first ungranted row is handled per press, in list order contact,
                    // contact, contact, nearby, SMS; with contacts granted but nearby and SMS
                    // missing, the nearby row is chosen and SMS waits for a later press.
                    permissions.firstOrNull { !it.isGranted }?.let {
                        // Settings open only when both BLUETOOTH_ADVERTISE and BLUETOOTH_CONNECT
                        // are denied and the session records an earlier ask; if either one is
                        // granted, or the flag is false, a fresh RequestPermission effect is
                        // emitted.
                        if (it.permissionType == BLUETOOTH_NEARBY_PERMISSION) {
                            // Already asked once: the system dialog won't show again, so open app settings
                            if (app.checkSelfPermission(android.Manifest.permission.BLUETOOTH_ADVERTISE) != PackageManager.PERMISSION_GRANTED && app.checkSelfPermission(
                                    android.Manifest.permission.BLUETOOTH_CONNECT
                                ) != PackageManager.PERMISSION_GRANTED
                                && sessionManager.getUserSession().isNearbyPermissionAsked) {
                                val intent =
                                    Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                        // The new-task flag is needed because the activity is
                                        // started from the Application context rather than from an
                                        // Activity.
                                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                        // The package-scheme Uri names which app's details page
                                        // Settings shows.
                                        data = Uri.fromParts("package", "com.peldedex", null)
                                    }
                                app.startActivity(intent)
                            } else {
                                setEffect {
                                    PermissionContract.Effect.RequestPermission(
                                        BLUETOOTH_NEARBY_PERMISSION
                                    )
                                }
                            }
                        } else {
                            // Contact and SMS rows go to settings once their dialog answer has
                            // come back through ContactPermissionAsked or SMSPermissionAsked;
                            // before that, the screen is asked to show the dialog.
                            if (it.permissionType in answeredPermissionTypes) {
                                val intent =
                                    Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                        data = Uri.fromParts("package", "com.peldedex", null)
                                    }
                                app.startActivity(intent)
                            } else {
                                setEffect {
                                    PermissionContract.Effect.RequestPermission(
                                        it.permissionType
                                    )
                                }
                            }
                        }

                        // The row is flagged right after the request or settings jump, then grants
                        // are re-read in place without a rebuild, so the asked flag just set
                        // survives.
                        updatePermissionAsked(it.permissionType)
                        getListOfPermissions(false)
                    }
                } else {
                    // Every row is granted, so the screen moves on, and the event reports the
                    // three grant results at that moment.
                    setEffect { PermissionContract.Effect.Navigation.onRedirectPermissionScreen }
                    BLEAppManager.sendBLEEvents(
                        "pairing_perm_next_clicked", hashMapOf(
                            "contacts" to BLEAppManager.isContactPermissionGranted(app),
                            "nearby" to BLEAppManager.isNearbyPermissionGranted(app),
                            "sms" to BLEAppManager.isSMSPermissionGranted(app)
                        )
                    )
                }
            }

            PermissionContract.Event.OnBackPress -> {
                BLEAppManager.sendBLEEvents("perm_back_clicked", hashMapOf("screen" to "pairing_perm"))
                setEffect { PermissionContract.Effect.Navigation.OnBackPress }
            }

            PermissionContract.Event.ScreenResumed -> {
                // Marks the first row that is neither asked nor granted as asked and re-reads
                // grants. Rows already asked but still denied are skipped, so repeated resumes
                // advance through the remaining rows one at a time.
                if (isContinueClicked) {
                    permissions.firstOrNull {
                        !it.isPermissionAsked && !it.isGranted
                    }?.let {
                        updatePermissionAsked(it.permissionType)
                        getListOfPermissions(false)
                    }
                }
            }

            PermissionContract.Event.ContactPermissionAsked -> {
                // Recording the contact type makes the next Continue on a contact row open
                // settings instead of the dialog.
                answeredPermissionTypes += BLUETOOTH_CONTACT_PERMISSION
                setState {
                    // The index comes from the State list but is written into permissions, which
                    // is the same list after init; only the first of the three contact rows is
                    // flagged.
                    val nearbyPermissionIndex =
                        listOfPermissions.indexOfFirst { it.permissionType == BLUETOOTH_CONTACT_PERMISSION }
                    if (nearbyPermissionIndex != -1) {
                        permissions[nearbyPermissionIndex] =
                            permissions[nearbyPermissionIndex].copy(isPermissionAsked = true)
                    }
                    // Grants are re-read inside the reducer before the new State copy is returned.
                    getListOfPermissions(false)
                    copy(isNearbyPermissionAsked = true)
                }
            }

            PermissionContract.Event.SMSPermissionAsked -> {
                // The SMS type gets the same settings-on-next-Continue rule as contacts.
                answeredPermissionTypes += SEND_SMS
                setState {
                    val nearbyPermissionIndex =
                        listOfPermissions.indexOfFirst { it.permissionType == SEND_SMS }
                    if (nearbyPermissionIndex != -1) {
                        permissions[nearbyPermissionIndex] =
                            permissions[nearbyPermissionIndex].copy(isPermissionAsked = true)
                    }
                    getListOfPermissions(false)
                    // SMS answers also set isNearbyPermissionAsked in State, but they do not
                    // write the session flag.
                    copy(isNearbyPermissionAsked = true)
                }
            }

            PermissionContract.Event.NearbyPermissionAsked -> {
                // The session flag is written so the next Continue can read
                // isNearbyPermissionAsked from the session; the row update in this coroutine runs
                // only after that write returns.
                viewModelScope.launch {
                    sessionManager.updateNearbyPermission(true)
                    setState {
                        val nearbyPermissionIndex =
                            listOfPermissions.indexOfFirst { it.permissionType == BLUETOOTH_NEARBY_PERMISSION }
                        if (nearbyPermissionIndex != -1) {
                            permissions[nearbyPermissionIndex] =
                                permissions[nearbyPermissionIndex].copy(isPermissionAsked = true)
                        }
                        copy(isNearbyPermissionAsked = true)
                    }
                }
                // This runs once launch returns, so if updateNearbyPermission suspends, grants are
                // refreshed before the session write and row update finish.
                getListOfPermissions(false)
            }

        }
    }

    /**
     * Copies the stored nearby-asked flag into State; it runs at init and on every Continue, so
     * State follows the session.
     */
    private fun getSessionDetails() {
        setState {
            copy(
                isNearbyPermissionAsked = sessionManager.getUserSession().isNearbyPermissionAsked
            )
        }
    }

    private fun checkPermissions() {
        getSessionDetails()
        // Positional copy: the first three State constructor fields, in declaration order, take
        // the nearby, contact and SMS results.
        setState {
            copy(
                BLEAppManager.isNearbyPermissionGranted(app),
                BLEAppManager.isContactPermissionGranted(app),
                BLEAppManager.isSMSPermissionGranted(app)
            )
        }
    }

    /**
     * With isInitial true it logs a viewed event and rebuilds all five rows; otherwise it logs the
     * current grants and refreshes only isGranted on existing rows, keeping their asked flags. The
     * returned list is permissions itself.
     */
    private fun getListOfPermissions(isInitial: Boolean): List<PermissionDataModel> {
        if (isInitial) {
            BLEAppManager.sendBLEEvents("pairing_perm_viewed", hashMapOf("no_perm_given" to true))
            permissions.clear()
            // The first three rows all use BLUETOOTH_CONTACT_PERMISSION and
            // isContactPermissionGranted, so they show the same grant state and are requested
            // through one effect.
            permissions.add(
                PermissionDataModel(
                    BLUETOOTH_CONTACT_PERMISSION,
                    app.getString(R.string.phone_call_permission_title),
                    app.getString(R.string.phone_call_permission_desc),
                    R.drawable.phone_call_permission,
                    BLEAppManager.isContactPermissionGranted(app)

                )
            )
            permissions.add(
                PermissionDataModel(
                    BLUETOOTH_CONTACT_PERMISSION,
                    app.getString(R.string.contact_permission_title),
                    app.getString(R.string.ble_contact_desc),
                    R.drawable.ic_contact_permission,
                    BLEAppManager.isContactPermissionGranted(app)
                )
            )
            permissions.add(
                PermissionDataModel(
                    BLUETOOTH_CONTACT_PERMISSION,
                    app.getString(R.string.manage_call_title),
                    app.getString(R.string.manage_call_permission_desc),
                    R.drawable.ic_manage_calls,
                    BLEAppManager.isContactPermissionGranted(app)
                )
            )
            permissions.add(
                PermissionDataModel(
                    BLUETOOTH_NEARBY_PERMISSION,
                    app.getString(R.string.nearby_permission_title),
                    app.getString(R.string.ble_nearby_desc),
                    R.drawable.ic_nearby,
                    BLEAppManager.isNearbyPermissionGranted(app)
                )
            )
            permissions.add(
                PermissionDataModel(
                    SEND_SMS,
                    app.getString(R.string.title_send_sm),
                    app.getString(R.string.ble_send_sms_dec),
                    R.drawable.ic_sms,
                    BLEAppManager.isSMSPermissionGranted(app)
                )
            )

        } else {
            val isContactGranted = BLEAppManager.isContactPermissionGranted(app)
            val isNearByGranted = BLEAppManager.isNearbyPermissionGranted(app)
            val isSMSGranted = BLEAppManager.isSMSPermissionGranted(app)
            BLEAppManager.sendBLEEvents("pairing_perm_viewed", hashMapOf(
                "contacts" to isContactGranted,
                "nearby" to isNearByGranted,
                "sms" to isSMSGranted,

            ))
            // Rows are swapped for copies through the list's set operator, which the snapshot list
            // records as a change.
            for (i in 0 until permissions.size) {
                if (permissions[i].permissionType == BLUETOOTH_NEARBY_PERMISSION) {
                    permissions[i] =
                        permissions[i].copy(isGranted = BLEAppManager.isNearbyPermissionGranted(app))
                } else if (permissions[i].permissionType == BLUETOOTH_CONTACT_PERMISSION) {
                    permissions[i] =
                        permissions[i].copy(isGranted = BLEAppManager.isContactPermissionGranted(app))

                } else if (permissions[i].permissionType == SEND_SMS) {
                    permissions[i] =
                        permissions[i].copy(isGranted = BLEAppManager.isSMSPermissionGranted(app))
                }
            }
        }

        return permissions
    }

    private fun updatePermissionAsked(permissionType: Int) {
        // Only the first row of the given type is flagged; for the contact type the second and
        // third contact rows stay unasked, and ScreenResumed may then flag them one by one.
        val nearbyPermissionIndex =
            permissions.indexOfFirst { it.permissionType == permissionType }
        if (nearbyPermissionIndex != -1) {
            permissions[nearbyPermissionIndex] =
                permissions[nearbyPermissionIndex].copy(isPermissionAsked = true)
        }
    }
}
