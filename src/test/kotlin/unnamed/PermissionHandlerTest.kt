package unnamed

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.peldedex.FragmentActivityHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** PermissionHandler: granted permissions are reported once; a permission never asked gets the system's dialog first; one asked from its rationale sheet or sent to settings waits for the answer. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class PermissionHandlerTest {
    private val compose = createAndroidComposeRule<FragmentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(FragmentActivityHost).around(compose)

    @Test
    fun grantedPermissionsAreReported() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        var granted = 0
        var denied: List<String>? = null
        compose.setContent {
            PermissionHandler(listOf(Manifest.permission.CAMERA), onAllPermissionsGranted = { granted++ }, onPermissionDenied = { denied = it })
        }
        compose.waitForIdle()
        assertEquals(1, granted)
        assertEquals(null, denied)
    }

    @Test
    fun aNeverAskedPermissionGetsTheSystemDialogWithoutTheSettingsSheet() {
        var denied: List<String>? = null
        compose.setContent {
            PermissionHandler(listOf(Manifest.permission.CAMERA), onAllPermissionsGranted = {}, onPermissionDenied = { denied = it })
        }
        compose.waitForIdle()
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(compose.activity).lastRequestedPermission?.requestedPermissions?.toList())
        compose.onAllNodesWithText(compose.activity.getString(com.obbetia.designsystem.R.string.open_settings)).assertCountEquals(0)
        assertEquals(null, denied)
    }

    @Test
    fun aPermissionAskedFromItsRationaleSheetIsNotReportedDeniedBeforeTheDialogIsAnswered() {
        shadowOf(compose.activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        var granted = 0
        var denied: List<String>? = null
        compose.setContent {
            PermissionHandler(listOf(Manifest.permission.CAMERA), onAllPermissionsGranted = { granted++ }, onPermissionDenied = { denied = it })
        }
        val givePermission = compose.activity.getString(com.obbetia.designsystem.R.string.give_permission)
        compose.waitUntil(10_000) { compose.onAllNodesWithText(givePermission).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(givePermission).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        assertEquals(null, denied)
        // The user allows it in the system dialog
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        val request = shadowOf(compose.activity).lastRequestedPermission!!
        compose.runOnUiThread {
            compose.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        }
        compose.waitForIdle()
        assertEquals(1, granted)
        assertEquals(null, denied)
    }

    @Test
    fun aPermissionSentToSettingsIsNotReportedDeniedBeforeTheUserComesBack() {
        var granted = 0
        var denied: List<String>? = null
        compose.setContent {
            PermissionHandler(listOf(Manifest.permission.CAMERA), onAllPermissionsGranted = { granted++ }, onPermissionDenied = { denied = it })
        }
        compose.waitForIdle()
        // The user denies it in the first system dialog, so the settings sheet follows
        val request = shadowOf(compose.activity).lastRequestedPermission!!
        compose.runOnUiThread {
            compose.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        }
        val openSettings = compose.activity.getString(com.obbetia.designsystem.R.string.open_settings)
        compose.waitUntil(10_000) { compose.onAllNodesWithText(openSettings).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(openSettings).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        assertEquals(null, denied)
        // The user allows it in the settings screen and comes back
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        compose.waitForIdle()
        assertEquals(1, granted)
        assertEquals(null, denied)
    }
}
