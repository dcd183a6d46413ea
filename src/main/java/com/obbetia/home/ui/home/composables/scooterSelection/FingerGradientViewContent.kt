/*
 * Exposes FingerGradientView as an internal composable, adding no parameters, modifiers or layout.
 */
package com.obbetia.home.ui.home.composables.scooterSelection

import androidx.compose.runtime.Composable

@Composable
internal fun FingerGradientViewContent() {
    FingerGradientView()
}
