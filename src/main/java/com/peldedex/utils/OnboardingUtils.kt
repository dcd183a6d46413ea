/*
 * Builds the fixed list of four onboarding pages in display order. Each page pairs a background
 * colour, headline and subtext string resources, a raw animation resource and a text colour.
 */
package com.peldedex.utils

import com.obbetia.designsystem.theme.AtherColorTokens
import com.peldedex.R
import com.peldedex.ui.onboarding.animations.OnboardingItem

object OnboardingUtils {
     /**
      * Returns a new list on each call. The third page is the only one on the dark surface, and it
      * pairs that surface with the on-dark text colour. Keep each page's background and text
      * colour tokens matched when editing.
      */
     fun getOnboardingItemList() = listOf(
        OnboardingItem(
            backgroundColor = AtherColorTokens.Surface.Default.primaryLight,
            primaryText = R.string.introducing,
            secondaryText = R.string.vehicle_dynamic_updates,
            lottieResId = com.obbetia.designsystem.R.raw.widgetx,
            primaryTextColor = AtherColorTokens.Text.primaryOnLight,
        ),
        OnboardingItem(
            backgroundColor = AtherColorTokens.Surface.Default.primaryLight,
            primaryText = R.string.improved,
            secondaryText = R.string.trip_planner_other_features,
            lottieResId = com.obbetia.designsystem.R.raw.navigation,
            primaryTextColor = AtherColorTokens.Text.primaryOnLight,
        ),
        OnboardingItem(
            backgroundColor = AtherColorTokens.Surface.Default.primaryDark,
            primaryText = R.string.unlock,
            secondaryText = R.string.ride_insights_new_achievements,
            lottieResId = com.obbetia.designsystem.R.raw.ride_insights,
            primaryTextColor = AtherColorTokens.Text.primaryOnDark,
        ),
        OnboardingItem(
            backgroundColor = AtherColorTokens.Surface.Default.primaryLight,
            primaryText = R.string.swipe_up,
            secondaryText = R.string.to_login,
            lottieResId = com.obbetia.designsystem.R.raw.services,
            primaryTextColor = AtherColorTokens.Text.primaryOnLight,
        )
    )
}
