package com.obbetia.designsystem.theme

import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * The common colour scheme shared across the app.
 */
val commonColorScheme = lightColorScheme(
    primary = Grey900,
    onPrimary = Color.White,
    primaryContainer = Color.White,
    onPrimaryContainer = Grey900,
    secondary = Grey500,
    onSecondary = Grey200,
    background = Grey100,
    onBackground = Grey900,
    surface = White,
    onSurface = Grey900,
    surfaceVariant = Grey100,
    onSurfaceVariant = Color.White,
    error = Red500
)

/**
 * Text-centric colour scheme — primary is Grey800, secondary is Grey400.
 */
val textColorScheme = lightColorScheme(
    primary = Grey800,
    onPrimary = Grey200,
    primaryContainer = Color.White,
    secondary = Grey400,
    onSecondary = Grey200,
    background = Grey100,
    surface = White,
    onSurface = Grey800,
    surfaceVariant = Grey100,
    onSurfaceVariant = Color.White,
    error = Red500,
)

/**
 * Colour scheme used inside the ride-stats theme.
 */
val rideStatsThemeColorScheme = lightColorScheme(
    primary = Grey100,
    onPrimary = Grey600,
    primaryContainer = Color.White,
    secondary = Grey800,
    onSecondary = Grey200,
    background = Grey100,
    surface = Grey900,
    onSurface = Color.White,
    surfaceVariant = Grey100,
    onSurfaceVariant = Color.White,
    error = Red500,
)
