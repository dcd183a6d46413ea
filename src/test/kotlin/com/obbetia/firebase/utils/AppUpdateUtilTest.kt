package com.obbetia.firebase.utils

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.peldedex.AppHarness
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith

/** The app-update check MainActivity runs on start: Remote Config's app_force_update picks Play's immediate flow. */
@RunWith(AndroidJUnit4::class)
class AppUpdateUtilTest {
    private lateinit var h: AppHarness

    @After
    fun tearDown() { FirebaseRemoteConfig.setServerValues(emptyMap()); h.close() }

    @Test
    fun aForcedUpdateOpensPlaysImmediateFlowUntilAccepted() {
        FirebaseRemoteConfig.setServerValues(mapOf("app_force_update" to true))
        h = AppHarness()
        val activity = h.activity
        h.waitUntil("remote config fetched") { activity.remoteConfig.updateType }
        val launcher = activity.activityResultRegistry.register("update", ActivityResultContracts.StartIntentSenderForResult()) {}
        val update = AppUpdateUtil(activity, launcher, activity.remoteConfig)
        // Play's own fake stands in for the Play Store (Robolectric has none)
        val play = FakeAppUpdateManager(activity)
        AppUpdateUtil::class.java.getDeclaredField("appUpdateManager").apply { isAccessible = true }.set(update, play)
        play.setUpdateAvailable(200, AppUpdateType.IMMEDIATE)

        update.checkUpdate()
        h.waitUntil("immediate update flow") { play.isImmediateFlowVisible }
        // a forced update is offered again when the rider turns it down
        play.userRejectsUpdate()
        assertFalse(play.isImmediateFlowVisible)
        update.handleUpdateResponse(ActivityResult(Activity.RESULT_CANCELED, null))
        h.waitUntil("immediate update flow again") { play.isImmediateFlowVisible }
    }
}
