package com.obbetia.common.datastore.models

import com.obbetia.common.utils.ScooterVariant
import com.obbetia.common.utils.getVariant
import com.obbetia.common.utils.hasAppAccess
import com.obbetia.common.utils.hasNavigationAccess
import com.obbetia.common.utils.isEnabled

/**
 * Builds a snapshot of a Scooter. Access flags, variant and isAppExpired are computed once when
 * called, so later changes to the Scooter are not reflected.
 */
fun Scooter.toBasicScooterInfo(): BasicScooterInfo =
    BasicScooterInfo(
        vin = vin,
        displayId = displayId,
        displayName = displayName,
        model = model,
        platform = platform,
        generation = generation,
        hasAppAccess = hasAppAccess(this),
        hasNavigationAccess = hasNavigationAccess(this),
        colour = colour,
        colourSku = colourSku,
        registration = registration,
        variant = getVariant(this),
        isAppExpired = isEnabled(features.appExpiredBanner.toString()),
    )
