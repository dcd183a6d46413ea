package com.peldedex

import android.graphics.Bitmap
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.core.view.drawToBitmap
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.peldedex.ui.main.MainActivity
import java.io.File
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start: AtherApp and MainActivity, for a new user (no session), go from the splash to the onboarding
 * screen. What the screen shows is saved to target/screen.png (the README's start command runs this test).
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppStartTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    /** Robolectric starts no content providers: start the manifest's two as the system would. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() = AppProviders.start()
    }).around(compose)

    /** AtherApp starts Koin, which may run once at a time in the JVM that runs all the tests. */
    @After
    fun stopAppKoin() = stopKoin()

    @Test
    fun newUserGoesFromSplashToOnboarding() {
        val getStarted = compose.activity.getString(R.string.get_started)
        compose.waitUntil(timeoutMillis = 30_000) {
            compose.onAllNodesWithText(getStarted, ignoreCase = true).fetchSemanticsNodes().isNotEmpty()
        }
        compose.mainClock.advanceTimeBy(2_000)
        val screen = compose.activity.window.decorView.drawToBitmap()
        File(System.getProperty("basedir"), "target/screen.png").outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
