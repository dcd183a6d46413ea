package com.obbetia.designsystem.components.utils

/**
 * Two-state flag for whether the soft keyboard is showing.
 */
enum class KeyboardState { Opened, Closed }
