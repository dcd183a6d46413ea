package com.obbetia.ridestories.utils

/*
* Constants used in Ride stories feature are placed in this file.
* */
object Constants {

    // Rider Persona related constants
    const val DEFAULT_STORY_VIEW_DURATION = 4000
    /**
     * Durations here are in milliseconds; this one is Long while the story duration is Int.
     */
    const val DEFAULT_EFFICIENCY_TOOLTIP_VIEW_DURATION = 1000L
    const val UNIT_KILOMETER = "km"
    const val UNIT_TREE_PER_KILOMETER = "Tree"
    const val UNIT_TREES_PER_KILOMETER = "Trees"
    const val UNIT_DAYS = "Days"

    // Share Card related constants
    const val DEFAULT_RIDER_PERSONA_TITLE = "Planet \nProtector"
    const val DEFAULT_RIDER_PERSONA_DESCRIPTION =
        "There was one petrol vehicle less on the road. Cheers for a better future!"

    // Default Text that appears as a BottomSheet button in all Monthly highlights view.
    const val MONTHLY_HIGHLIGHT_BOTTOM_SHEET_BUTTON = "Got it"

    //Highlights Keys
    const val HIGHLIGHT_YOUR_GREEN_SCORE = "Your Green Score"
    const val HIGHLIGHT_EXPECTED_RANGE = "Expected range"
    const val HIGHLIGHT_SAVINGS = "Savings"
    const val HIGHLIGHT_TOTAL_DISTANCE = "Total Distance"
    const val HIGHLIGHT_AGE = "Days of ownership"

    //Tab Constants
    const val ALL_HIGHLIGHTS_SCREEN = 0
    const val PREVIOUS_RIDE_SCREEN = 1

    //Failure messages
    const val ALL_HIGHLIGHT_DATA_NOT_AVAILABLE = "All Highlights data not available"
    const val PREVIOUS_RIDE_DATA_NOT_AVAILABLE = "Previous Rides data not available"
    const val RIDE_DETAILS_DATA_NOT_AVAILABLE = "No Details found"

    //Polyline color
    const val POLYLINE_COLOR="black"

    // Monthly badges modal
    const val MONTHLY_REGEN_KM = 6
    const val MONTHLY_EFFICIENT_RIDES = 5
    const val MONTHLY_WARP_PLUS_RIDES = 4
    const val MONTHLY_WARP_RIDES = 3
    const val MONTHLY_PUBLIC_CHARGING_SESSION = 2
    const val MONTHLY_CHARGING_UNIT = 1

    /**
     * At most four badges show on the share card, laid out two per row.
     */
    const val MAX_VISIBLE_BADGES_IN_SHARE_CARD = 4
    const val MAX_HORIZONTAL_BADGES_IN_SHARE_CARD = 2

    // ShareLifetimeCard Background constants
    const val SHARE_LIFETIME_CARD_BACKGROUND_COLOR_POS = 4
}
