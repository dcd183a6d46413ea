package unnamed

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.fragment.app.FragmentActivity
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

/** With every permission already granted, PermissionHandler reports it once and asks for nothing. */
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
}
