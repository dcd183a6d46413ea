/*
 * Four composables each wrap their content in MaterialTheme with a fixed color scheme plus the
 * shared shapes and typography. Each one also restyles the hosting activity's status and
 * navigation bars. Those window changes are skipped in edit mode and run as effects after
 * composition. AppTheme, TextTheme and RideStatsTheme reapply bar colors on every successful
 * recomposition. FullScreenTheme hides the bars on entry and restores them on leaving only when
 * asked. The darkTheme and isError flags only change bar colors and icon contrast, never the
 * scheme handed to MaterialTheme.
 */
package com.obbetia.designsystem.theme

import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

@Composable
fun AppTheme(
    darkTheme: Boolean = false, isError: Boolean = false,
    content: @Composable () -> Unit,
) {
    // The scheme is fixed, so darkTheme does not swap it; it only steers the bar colors below.
    val colorScheme = commonColorScheme
    val view = LocalView.current
    if (!view.isInEditMode) {
        val activity = when (view.context) {
            is Activity -> view.context as Activity
            is AppCompatActivity -> view.context as AppCompatActivity
            else -> null
        }
        // SideEffect runs after each successful composition, so the bars track the current isError
        // and darkTheme values.
        SideEffect {
            activity?.window?.let {
                // Removes a no-limits layout flag, such as one FullScreenTheme leaves behind when
                // disposed with clearFullScreenFlag false, so content lays out inside the bars
                // again.
                it.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                // Error wins over dark: isError=true with darkTheme=true still gives the error
                // surface color.
                it.statusBarColor =
                    if(isError) AtherColorTokens.Surface.Default.error.toArgb()
                    else if(darkTheme) AtherColorTokens.Surface.Default.primaryDark.toArgb()
                    else colorScheme.surfaceVariant.toArgb()
                // In dark mode the expression is null, so the elvis falls through to primary;
                // light mode uses primaryContainer.
                it.navigationBarColor = (if (darkTheme) null else colorScheme.primaryContainer)
                    ?.toArgb()
                    ?: colorScheme.primary.toArgb()
                // Light bar appearance (dark icons) is requested only when darkTheme is false.
                WindowCompat.getInsetsController(it, view).isAppearanceLightStatusBars = !darkTheme
                WindowCompat.getInsetsController(it, view).isAppearanceLightNavigationBars = !darkTheme
            }
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        shapes = shapes,
        typography = typography,
        content = content
    )
}

@Composable
fun TextTheme(
    darkTheme: Boolean = false,
    content: @Composable () -> Unit,
) {
    val colorScheme = textColorScheme
    val view = LocalView.current
    if (!view.isInEditMode) {
        // The as? cast leaves the window untouched when the context is not an Activity.
        SideEffect {
            (view.context as? android.app.Activity)?.window?.let {
                it.statusBarColor = colorScheme.primary.toArgb()
                WindowCompat.getInsetsController(it, view).isAppearanceLightStatusBars = darkTheme
            }
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        shapes = shapes,
        typography = typography,
        content = content
    )
}

@Composable
fun FullScreenTheme(
    clearFullScreenFlag: Boolean = false,
    content: @Composable () -> Unit,
) {
    val colorScheme = rideStatsThemeColorScheme
    val view = LocalView.current
    if (!view.isInEditMode) {
        // Keyed on Unit, the effect runs once per entry into composition. The onDispose lambda
        // captures clearFullScreenFlag from that first composition, so later changes to it are not
        // seen.
        DisposableEffect(Unit) {
            val window = (view.context as Activity).window
            val insetsController = WindowCompat.getInsetsController(window, window.decorView)

            // Set full screen mode
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            insetsController.hide(WindowInsetsCompat.Type.systemBars())

            // With clearFullScreenFlag false, the window stays full screen with hidden bars after
            // this theme leaves composition.
            onDispose {
                if (clearFullScreenFlag) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                    window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
                    insetsController.show(WindowInsetsCompat.Type.systemBars())
                }
            }
        }
    }
    MaterialTheme(
        colorScheme = colorScheme,
        shapes = shapes,
        typography = typography,
        content = content
    )
}

/**
 * Ride Stats
 */
@Composable
fun RideStatsTheme(
    darkTheme: Boolean = true,
    content: @Composable () -> Unit,
) {
    val colorScheme = rideStatsThemeColorScheme
    val view = LocalView.current
    if (!view.isInEditMode) {
        SideEffect {
            val window = (view.context as Activity).window
            window.statusBarColor = colorScheme.surface.toArgb()
            window.navigationBarColor = colorScheme.surface.toArgb()
            // darkTheme defaults to true here, so by default light icons are drawn on the
            // surface-colored bars.
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !darkTheme
            WindowCompat.getInsetsController(window, view).isAppearanceLightNavigationBars =
                !darkTheme
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        shapes = shapes,
        typography = typography,
        content = content
    )
}
