package com.peldedex.workers

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.peldedex.AppHarness
import com.peldedex.AtherApp
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowApplication
import stubs.backend.BackendServer

/**
 * The app's workers, scheduled by AtherWorkManager and built by AtherApp's Hilt worker factory: the splash renders
 * the trip planner markers, and a sign-in syncs the self-serve issue tree from the backend.
 */
@RunWith(AndroidJUnit4::class)
class AtherWorkManagerTest {
    private lateinit var h: AppHarness

    @After
    fun tearDown() { h.close(); WorkManagerImpl.setDelegate(null) }

    @Test
    fun splashRendersTripMarkersAndSignInSyncsSelfServe() {
        val app = ApplicationProvider.getApplicationContext<AtherApp>()
        // the default process, named for the package as on the phone (WorkManager runs work only there)
        app.applicationInfo.processName = app.packageName
        ShadowApplication.setProcessName(app.packageName)
        // WorkManager is one per JVM here: give this app a fresh one, with AtherApp's own configuration
        val config = app.workManagerConfiguration
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config))
        h = AppHarness()
        val work = WorkManager.getInstance(app)
        fun state(name: String) = work.getWorkInfosForUniqueWork(name).get().singleOrNull()?.state

        h.waitUntil("trip markers rendered", 30_000) { state(TripPlannerMarkerWorker.TAG) == WorkInfo.State.SUCCEEDED }
        assertEquals(26, File(app.filesDir, "charger").listFiles()?.size)

        h.updateSession { copy(userToken = BackendServer.signIn("9876543210")) }
        h.waitUntil("self-serve synced", 30_000) { state("ServiceWorker") == WorkInfo.State.SUCCEEDED }
        assertEquals("2024-01-15T10:00:00.000Z", h.session.userSession.selfServSyncTime)
    }
}
