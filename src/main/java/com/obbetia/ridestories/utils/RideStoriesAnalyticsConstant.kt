/*
 * Holds string identifiers grouped by screen: snake_case values, plus PARAM_ entries whose values
 * name fields such as page, story type, position, ride id or highlight name. Being const val, each
 * value is inlined into callers at compile time, so a changed value only reaches code that is
 * recompiled.
 */
package com.obbetia.ridestories.utils

object RideStoriesAnalyticsConstant {

    // Recent ride analytics
    const val RECENT_RIDE = "home_recent_ride_view_details"

    // Stories analytics
    const val STORIES_SHARE = "stories_share"
    const val STORIES_PAGE_VIEW = "stories_page"
    const val PARAM_PAGE_ID = "page_id"
    const val PARAM_STORY_TYPE = "story_type"
    const val PARAM_STORY_POSITION = "story_position"
    const val PARAM_RIDE_ID = "ride_id"

    // Ride Insight analytics
    const val ALL_HIGHLIGHTS = "ride_insights_all_highlights"
    const val PREVIOUS_RIDES = "ride_insights_previous_rides"
    const val PARAM_HIGHLIGHT_NAME = "highlight_name"
    /**
     * These values shorten the ride insights prefix to ri_, unlike the constant names.
     */
    const val RIDE_INSIGHTS_SAVING_INFO = "ri_savings_info"
    const val RIDE_INSIGHTS_EXPECTED_RANGE_INFO = "ri_expected_range_info"
    const val RIDE_INSIGHTS_GREEN_SCORE_INFO = "ri_your_green_score_info"
    const val RIDE_DETAILS_RIDING_STYLE_INFO_CLICKED = "ri_riding_style_info"
    const val PREVIOUS_RIDE_SELECTED = "previous_rides_ride"
    const val RIDE_DETAILS_SHARE = "ride_details_share"

    // Home analytics
    const val RECENT_RIDE_VIEWED = "home_recent_ride"
    const val RECENT_RIDE_SHARE = "home_recent_ride_share"
    const val HOME_NEW_EFFICIENCY_METRIC_INFO = "new_efficiency_metric_info"
    /**
     * The value ends in got_it while the constant name says DISMISS.
     */
    const val HOME_NEW_EFFICIENCY_METRIC_DISMISS = "new_efficiency_metric_got_it"
    const val HOME_BADGES_EARNED_INFO = "home_badges_earned_info"
    const val VIEW_ALL_HIGHLIGHTS = "home_view_all_highlights"
    const val HIGHLIGHTS_SAVINGS = "home_highlights_savings"
    const val PREVIOUS_RIDES_HIGHLIGHTS = "home_view_previous_rides"
    const val HIGHLIGHTS_ODO = "home_highlights_odo"
    const val MONTHLY_HIGHLIGHTS = "home_highlights_monthly"

    // Lifetime highlights share click
    const val LIFETIME_HIGHLIGHTS_SHARE = "lifetime_highlight_share"
}
