package com.obbetia.bluetooth.ui.permission

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.software.applications.library.ble_mobile_library.NotificationListener
import com.russhwolf.settings.SettingsInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Pairing permissions: the runtime permissions are asked one by one (contacts first), a permission already asked
 * sends the user to the app's settings page; with all granted the user moves on to the redirect screen, where
 * notification access and the battery exemption are asked through the settings and pairing starts.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class PairingPermissionsTest {
    private fun <E> effectsOf(vm: BaseViewModel<*, *, *>): MutableList<E> = mutableListOf<E>().also { seen ->
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(Dispatchers.Main).launch { vm.effect.collect { seen += it as E } }
    }
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The session's nearby-asked flag is written off the main thread. */
    private fun awaitNearbyAsked(session: SessionManager) {
        val waited = System.currentTimeMillis()
        while (!session.getUserSession().isNearbyPermissionAsked && System.currentTimeMillis() - waited < 5000) { Thread.sleep(20); idle() }
    }

    @Test
    fun permissionsThenSettingsRedirectThenPairing() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppInitializer.getInstance(app).initializeComponent(SettingsInitializer::class.java)
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "") // no listener has access yet
        val session = SessionManager(app)

        val permissions = PermissionViewModel(app, session)
        val effects = effectsOf<PermissionContract.Effect>(permissions)
        assertEquals(5, permissions.viewState.value.listOfPermissions.count { !it.isGranted })
        permissions.setEvent(PermissionContract.Event.ContinueClicked)
        idle()
        assertEquals(0, (effects.single() as PermissionContract.Effect.RequestPermission).permissionType)

        // The user answers the contacts dialog with a grant; nearby was never asked, so its dialog comes next.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        permissions.setEvent(PermissionContract.Event.ContactPermissionAsked)
        permissions.setEvent(PermissionContract.Event.ContinueClicked)
        idle()
        assertEquals(1, (effects.last() as PermissionContract.Effect.RequestPermission).permissionType)
        // The user denies nearby.
        permissions.setEvent(PermissionContract.Event.NearbyPermissionAsked)
        idle()
        awaitNearbyAsked(session)
        permissions.setEvent(PermissionContract.Event.ContinueClicked)
        idle()
        // Asked before, so the system dialog would not show again: the app's settings page opens.
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:com.peldedex", settings.data.toString())

        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.SEND_SMS)
        permissions.setEvent(PermissionContract.Event.ScreenResumed)
        permissions.setEvent(PermissionContract.Event.ContinueClicked)
        idle()
        assertEquals(PermissionContract.Effect.Navigation.onRedirectPermissionScreen, effects.last())

        val redirect = RedirectPermissionViewModel(app)
        val redirectEffects = effectsOf<RedirectPermissionContract.Effect>(redirect)
        assertEquals(listOf(false, false), redirect.permissions.map { it.isGranted })
        redirect.setEvent(RedirectPermissionContract.Event.ReqPermission(0))
        idle()
        assertTrue(redirect.viewState.value.notificationClicked)
        redirect.setEvent(RedirectPermissionContract.Event.BottomSheetClicked(0))
        idle()
        assertEquals(0, (redirectEffects.single() as RedirectPermissionContract.Effect.RequestPermission).permissionType)

        // Back from the settings pages with both granted.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, NotificationListener::class.java).flattenToString())
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        redirect.setEvent(RedirectPermissionContract.Event.ScreenResumed)
        redirect.setEvent(RedirectPermissionContract.Event.ScreenResumed)
        idle()
        assertEquals(listOf(true, true), redirect.permissions.map { it.isEnabled })
        redirect.setEvent(RedirectPermissionContract.Event.ContinueClicked)
        idle()
        assertEquals(RedirectPermissionContract.Effect.Navigation.NoDevicePaired, redirectEffects.last())
    }

    @Test
    fun smsIsAskedByItsOwnDialogAfterNearby() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppInitializer.getInstance(app).initializeComponent(SettingsInitializer::class.java)
        val session = SessionManager(app)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)

        val permissions = PermissionViewModel(app, session)
        val effects = effectsOf<PermissionContract.Effect>(permissions)
        permissions.setEvent(PermissionContract.Event.ContinueClicked)
        idle()
        assertEquals(1, (effects.single() as PermissionContract.Effect.RequestPermission).permissionType)

        // The user grants nearby; SMS was never asked, so Continue shows its dialog, not the settings page.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE)
        permissions.setEvent(PermissionContract.Event.NearbyPermissionAsked)
        idle()
        awaitNearbyAsked(session)
        permissions.setEvent(PermissionContract.Event.ContinueClicked)
        idle()
        assertEquals(2, (effects.last() as PermissionContract.Effect.RequestPermission).permissionType)
    }
}
