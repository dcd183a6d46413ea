/*
 * Runs Play Core in-app updates for one activity. checkUpdate fetches update info. When an update
 * is available and the type chosen by remote config is allowed, it logs a viewed event, registers
 * the install listener and starts the flow through the caller's launcher. The caller must pass
 * that launcher's result into handleUpdateResponse. It logs the user's choice, re-prompts a forced
 * update after any non-OK result and offers a restart once the download is done.
 */
package com.obbetia.firebase.utils

import android.app.Activity
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.app.AlertDialog
import com.obbetia.common.utils.showToast
import com.obbetia.firebase.R
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import timber.log.Timber

class AppUpdateUtil(
    private val activity: Activity,
    private val callback: ActivityResultLauncher<IntentSenderRequest>,
    private val remoteConfig: RemoteConfig
) {

    private var appUpdateManager = AppUpdateManagerFactory.create(activity)

    // Kept so the same instance that was registered can be unregistered
    private var installListener: InstallStateUpdatedListener? = null
    fun checkUpdate() {
        // Read once here and used both for the allowed check and for starting the flow.
        val updateType = getUpdateType()
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            val isUpdateAvailable = appUpdateInfo.updateAvailability() ==
                    UpdateAvailability.UPDATE_AVAILABLE

            // getUpdateType only yields IMMEDIATE or FLEXIBLE, so else exists only because a when
            // on an Int needs it.
            val isUpdateAllowed =
                when (updateType) {
                    AppUpdateType.IMMEDIATE -> appUpdateInfo.isUpdateTypeAllowed(
                        AppUpdateType.IMMEDIATE
                    )

                    AppUpdateType.FLEXIBLE -> appUpdateInfo.isUpdateTypeAllowed(
                        AppUpdateType.FLEXIBLE
                    )

                    else -> false
                }

            // Both must hold: for example, if FLEXIBLE is chosen but Play allows only IMMEDIATE,
            // nothing is logged or shown.
            if (isUpdateAvailable && isUpdateAllowed) {
                logAnalyticEvent(
                    eventName = Constants.Event.APP_UPDATE_ALERT_VIEWED,
                    customParam = hashMapOf(
                        Constants.NEW_APP_VERSION to appUpdateInfo.availableVersionCode().toString(),
                        Constants.FORCE_UPDATE to (getUpdateType() == AppUpdateType.IMMEDIATE).toString()
                    )
                )
                requestUpdate(appUpdateInfo, updateType)
            }
        }.addOnFailureListener {
            Timber.e(it)
        }
    }

    /**
     * The first call creates and caches the listener, and later calls return it. Register and
     * unregister therefore receive the same object.
     */
    private fun installStateUpdatedListener(): InstallStateUpdatedListener =
        installListener ?: InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                launchRestartDialog(appUpdateManager)
            }
        }.also { installListener = it }

    private fun requestUpdate(appUpdateInfo: AppUpdateInfo, updateType: Int) {
        // Registered before the flow starts, so a flexible download that finishes later still
        // raises the restart dialog.
        appUpdateManager.registerListener(installStateUpdatedListener())
        // Any exception is only logged, so no update UI appears and the caller is not told.
        try {
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                callback,
                AppUpdateOptions.defaultOptions(updateType)
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun handleUpdateResponse(result: ActivityResult) {
        // Reads the task result directly, without waiting. If the task has not completed or has
        // failed, result throws and runCatching substitutes "NA" for the analytics value.
        val appVersion = runCatching {
            appUpdateManager.appUpdateInfo.result.availableVersionCode().toString()
        }.getOrDefault("NA")

        // OK and CANCELED each log a clicked event and differ only in the action type. Other
        // result codes log nothing here.
        if(result.resultCode == Activity.RESULT_OK){
            logAnalyticEvent(
                eventName = Constants.Event.APP_UPDATE_ALERT_CLICKED,
                customParam = hashMapOf(
                    Constants.NEW_APP_VERSION to appVersion,
                    Constants.FORCE_UPDATE to (getUpdateType() == AppUpdateType.IMMEDIATE).toString(),
                    Constants.ACTION_TYPE to Constants.UPDATE
                ))
        }
        if(result.resultCode == Activity.RESULT_CANCELED){
            logAnalyticEvent(
                eventName = Constants.Event.APP_UPDATE_ALERT_CLICKED,
                customParam = hashMapOf(
                    Constants.NEW_APP_VERSION to appVersion,
                    Constants.FORCE_UPDATE to (getUpdateType() == AppUpdateType.IMMEDIATE).toString(),
                    Constants.ACTION_TYPE to Constants.CANCEL
                ))
        }
        // Covers every non-OK code, cancel included. A forced update calls checkUpdate again, so
        // the prompt returns; a flexible one only shows a toast.
        if (result.resultCode != Activity.RESULT_OK) {
            if (getUpdateType() == AppUpdateType.IMMEDIATE) {
                checkUpdate()
            } else {
                activity.showToast("Update Failed..")
            }
        }
        // Checked regardless of the result code, so an update that is already downloaded still
        // gets the restart prompt. The listener is unregistered because the dialog is shown
        // directly here.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                appUpdateManager.unregisterListener(installStateUpdatedListener())
                activity.showToast(activity.getString(R.string.app_updated), Toast.LENGTH_LONG)
                launchRestartDialog(appUpdateManager)
            }
        }
    }

    /**
     * A true remote-config flag means a forced (IMMEDIATE) update and false means FLEXIBLE. The
     * flag is read again on every call.
     */
    private fun getUpdateType(): Int =
        if (remoteConfig.updateType) {
            AppUpdateType.IMMEDIATE
        } else {
            AppUpdateType.FLEXIBLE
        }

    private fun launchRestartDialog(manager: AppUpdateManager) {
        try {
            // Skips the dialog when the activity is finishing or destroyed, since showing one then
            // can throw. Any other failure is caught and logged.
            if (!activity.isFinishing && !activity.isDestroyed) {
                // The dialog offers only a positive button; completeUpdate installs the downloaded
                // update and restarts the app.
                AlertDialog.Builder(activity)
                    .setTitle(
                        activity.getString(R.string.update_app)
                    )
                    .setMessage(
                        activity.getString(R.string.app_needs_update)
                    )
                    .setPositiveButton(
                        activity.getString(R.string.restart_update)
                    ) { _, _ ->
                        manager.completeUpdate()
                    }
                    .create()
                    .show()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
