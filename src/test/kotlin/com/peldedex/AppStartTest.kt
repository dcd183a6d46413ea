package com.peldedex

import android.graphics.Bitmap
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.core.view.drawToBitmap
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.peldedex.ui.main.MainActivity
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start: AtherApp and MainActivity, for a new user (no session), go from the splash to the onboarding
 * screen. What the screen shows is saved to target/screen.png (the README's start command runs this test).
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun newUserGoesFromSplashToOnboarding() {
        val getStarted = compose.activity.getString(R.string.get_started)
        compose.waitUntil(timeoutMillis = 30_000) {
            compose.onAllNodesWithText(getStarted, ignoreCase = true).fetchSemanticsNodes().isNotEmpty()
        }
        val screen = compose.activity.window.decorView.drawToBitmap()
        File("target/screen.png").outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
