/*
 * Exposes soft keyboard visibility to composables as observable state. A pre-draw listener on the
 * hosting view reads the root window insets and writes IME visibility into remembered state, which
 * triggers recomposition when the value changes. The effect removes the listener on disposal and
 * registers a new one whenever the window info changes.
 */
package com.obbetia.designsystem.components.utils

import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
enum class KeyboardState { Opened, Closed }

/**
 * Tracks whether the soft keyboard (IME) is visible, re-checked before every draw of the view tree.
 */
@Composable
fun keyboardAsState(): State<KeyboardState> {
    val view = LocalView.current
    val isImeVisible = remember { mutableStateOf(false) }

    DisposableEffect(LocalWindowInfo.current) {
        val listener = ViewTreeObserver.OnPreDrawListener {
            // Null insets count as the keyboard being hidden.
            isImeVisible.value = ViewCompat.getRootWindowInsets(view)
                ?.isVisible(WindowInsetsCompat.Type.ime()) == true
            // Returning true lets the pending draw go ahead.
            true
        }
        view.viewTreeObserver.addOnPreDrawListener(listener)
        onDispose {
            view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }

    return rememberUpdatedState(if (isImeVisible.value) KeyboardState.Opened else KeyboardState.Closed)
}
