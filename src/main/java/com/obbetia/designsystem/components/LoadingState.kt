/*
 * Load phases: not started, under way with a progress value, or finished.
 */
package com.obbetia.designsystem.components

sealed class LoadingState {
    data object Initializing : LoadingState()
    data class Loading(val progress: Float) : LoadingState()
    data object Finished : LoadingState()
}
