package com.midetia.sharedmodule.compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The observer is added again only when the lifecycle owner changes, and a new onEvent lambda is
 * swapped in without re-registering.
 */
@Composable
fun OnLifecycleEvent(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
    // Safely update the current `onEvent` lambda when a new one is provided
    val currentOnEvent by rememberUpdatedState(newValue = onEvent)
    // If `lifecycleOwner` changes, dispose and reset the effect
    val currentLifecycleOwner by rememberUpdatedState(newValue = LocalLifecycleOwner.current)
    DisposableEffect(currentLifecycleOwner) {
        // The lifecycle is captured here so onDispose removes the observer from the same lifecycle
        // it was added to, even if the owner has changed.
        val lifecycle = currentLifecycleOwner.lifecycle
        // Create an observer that forwards events to the `onEvent` lambda
        val observer = LifecycleEventObserver { owner, event ->
            currentOnEvent(owner, event)
        }
        // Add the observer to the lifecycle
        lifecycle.addObserver(observer)
        // The effect's `onDispose` callback is triggered that is when our
        // effect's `key1` (the `lifecycleOwner`) changes
        onDispose {
            // When the effect leaves the Composition, remove the observer
            lifecycle.removeObserver(observer)
        }
    }
}
