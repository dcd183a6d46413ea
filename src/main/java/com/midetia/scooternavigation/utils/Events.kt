/*
 * Groups string event names into nested objects by area: the map screen, the trip planner, charger
 * reporting, custom parameters and locating the scooter. The objects hold no state and need no
 * setup or call order. Every value is a const val, so the compiler copies the literal into each
 * place that uses it. Code built against an old value keeps it until that code is rebuilt, and
 * only the literal string reaches anything that receives it, never the constant's name.
 */
package com.midetia.scooternavigation.utils

object Events {

    /**
     * Every value in this group starts with map_, and the headers below split the names into
     * notification, bottom-card, charger-card and toast events.
     */
    object Search {
        /* MAP SCREEN */
        const val MAP_NOTIF_LMS_ENABLE_VIEWED = "map_notif_lms_enable_viewed"
        /**
         * Each viewed and clicked pair shares one stem, so the two names differ only in the last
         * word.
         */
        const val MAP_NOTIF_LMS_ENABLE_CLICKED = "map_notif_lms_enable_clicked"

        /**
         * These three share the map_notif_tp_ stem, and tp_ is also the prefix the TripPlanner
         * group uses.
         */
        const val MAP_NOTIF_TP_TRY_AGAIN_CLICKED = "map_notif_tp_try_again_clicked"
        const val MAP_NOTIF_TP_CANCEL_CLICKED = "map_notif_tp_cancel_clicked"
        const val MAP_NOTIF_TP_SWIPED_DOWN = "map_notif_tp_swiped_down"

        /* MAP BOTTOM CARD */
        const val MAP_BTM_CARD_BASE_NAVIGATE_CLICKED = "map_btm_card_base_navigate_clicked"
        /**
         * Each name is map_btm_card_ plus the element and the action, so the search cross button
         * gives map_btm_card_search_cross_clicked.
         */
        const val MAP_BTM_CARD_SEARCH_CLICKED = "map_btm_card_search_clicked"
        const val MAP_BTM_CARD_HOME_CLICKED = "map_btm_card_home_clicked"
        const val MAP_BTM_CARD_WORK_CLICKED = "map_btm_card_work_clicked"
        const val MAP_BTM_CARD_LOCATIONS_CLICKED = "map_btm_card_locations_clicked"
        const val MAP_BTM_CARD_SWIPED_UP = "map_btm_card_swiped_up"
        const val MAP_BTM_CARD_SWIPED_DOWN = "map_btm_card_swiped_down"
        const val MAP_BTM_CARD_SEARCH_CROSS_CLICKED = "map_btm_card_search_cross_clicked"
        const val MAP_BTM_CARD_SEARCH_RECENTER_CLICKED = "map_btm_card_search_recenter_clicked"
        const val MAP_BTM_CARD_CHARGERS_NEAR_YOU_CLICKED = "map_btm_card_chargers_near_you_clicked"
        const val MAP_BTM_CARD_CHARGERS_IN_AREA_CLICKED = "map_btm_card_chargers_in_area_clicked"
        const val MAP_BTM_CARD_CHARGERS_SEE_ALL_CLICKED = "map_btm_card_chargers_see_all_clicked"
        const val MAP_BTM_CARD_NOT_UPDATED_VIEWED = "map_btm_card_not_updated_viewed"

        /* GRID CHARGER CARD */
        const val MAP_CHARGER_CARD_CHARGERS_CLICKED = "map_charger_card_chargers_clicked"
        /**
         * Swipes of the card itself and of a charger inside it differ only by the extra charger_
         * segment.
         */
        const val MAP_CHARGER_CARD_SWIPED_UP = "map_charger_card_swiped_up"
        const val MAP_CHARGER_CARD_CHARGER_SWIPED_UP = "map_charger_card_charger_swiped_up"
        const val MAP_CHARGER_CARD_CHARGER_SWIPED_DOWN = "map_charger_card_charger_swiped_down"
        const val MAP_CHARGER_CARD_CROSS_CLICKED = "map_charger_card_cross_clicked"
        const val MAP_CHARGER_CARD_SEE_ROUTE_CLICKED = "map_charger_card_see_route_clicked"
        const val MAP_CHARGER_CARD_SAFETY_CLICKED = "map_charger_card_safety_clicked"
        const val MAP_CHARGER_CARD_REPORT_CLICKED = "map_charger_card_report_clicked"
        const val MAP_CHARGER_SAVED_CARD_CLICKED = "map_charger_card_save_clicked"
        const val MAP_CHARGER_CARD_FAVORITE_CLICKED = "map_charger_card_favorite_clicked"
        /**
         * The value wraps onto the next line only for length and is still a single literal.
         */
        const val MAP_CHARGER_CARD_SEND_TO_SCOOTER_CLICKED =
            "map_charger_card_send_to_scooter_clicked"

        /* TOASTS AFTER CLICK */
        const val MAP_TOAST_CLICK_ON_CHARGER_VIEWED = "map_toast_click_on_charger_viewed"
        /**
         * Toast names end in _viewed, so they record a display rather than a tap.
         */
        const val MAP_TOAST_SWIPE_BTM_CARD_VIEWED = "map_toast_swipe_btm_card_viewed"

        /**
         * These names stand outside the header groups but keep the map_ prefix.
         */
        const val MAP_SCOOTER_NOT_REACH_NAVIGATE_CLICKED = "map_scooter_not_reach_navigate_clicked"

        const val MAP_LOCATION_BASE_SENT_TO_MAPS = "map_location_base_sent_to_maps"

        const val MAP_BACK_CLICKED = "map_back_clicked"

        const val MAP_GRID_CLICKED = "map_grid_clicked"


    }

    /**
     * Every value here starts with tp_ except the three send_to_scooter names at the end.
     */
    object TripPlanner {
        const val TP_BTM_CARD_ADD_STOP_CLICKED = "tp_btm_card_add_stop_clicked"
        const val TP_BTM_CARD_CANCEL_CLICKED = "tp_btm_card_cancel_clicked"
        const val TP_BTM_CARD_DONE_CLICKED = "tp_btm_card_done_clicked"
        const val TP_BTM_CARD_EDIT_CLICKED = "tp_btm_card_edit_clicked"
        const val TP_BTM_CARD_HOME_CLICKED = "tp_btm_card_home_clicked"
        const val TP_BTM_CARD_WORK_CLICKED = "tp_btm_card_work_clicked"
        const val TP_BTM_CARD_LOCATIONS_CLICKED = "tp_btm_card_locations_clicked"
        const val TP_BTM_CARD_RECENT_CLICKED = "tp_btm_card_recent_clicked"
        const val TP_BTM_CARD_SEARCH_CLICKED = "tp_btm_card_search_clicked"

        const val TP_BTM_CARD_RECENT_SEE_ALL_CLICKED = "tp_btm_card_recent_see_all_clicked"
        /**
         * The three chargers names repeat the map bottom-card names, with tp_ in place of map_.
         */
        const val TP_BTM_CARD_CHARGERS_NEAR_YOU_CLICKED = "tp_btm_card_chargers_near_you_clicked"
        const val TP_BTM_CARD_CHARGERS_IN_AREA_CLICKED = "tp_btm_card_chargers_in_area_clicked"
        const val TP_BTM_CARD_CHARGERS_SEE_ALL_CLICKED = "tp_btm_card_chargers_see_all_clicked"

        const val TP_MAX_DESTINATION_VIEWED = "tp_max_destination_viewed"

        const val TP_MAP_ON_GOING_POP_UP_CANCEL_CLICKED = "tp_map_on_going_pop_up_cancel_clicked"


        /**
         * Right and left swipes are separate names, so the direction is carried by the name
         * itself.
         */
        const val TP_BTM_CARD_RIGHT_SWIPED = "tp_btm_card_right_swiped"
        const val TP_BTM_CARD_LEFT_SWIPED = "tp_btm_card_left_swiped"

        const val TP_BTM_CARD_SAVED_RIDE_STS_CLICKED = "tp_btm_card_saved_ride_sts_clicked"
        const val TP_BTM_CARD_SAVED_RIDE_CANCEL_CLICKED = "tp_btm_card_saved_ride_cancel_clicked"

        const val TP_BTM_CARD_LOCATION_REARRANGE_CLICKED = "tp_btm_card_location_rearrange_clicked"

        const val TP_MAP_GRID_CLICKED = "tp_map_grid_clicked"

        /**
         * The edit-route and clear-route dialogs each get a pair of names, one per button.
         */
        const val TP_EDIT_ROUTE_CANCEL_CLICKED = "tp_edit_route_cancel_clicked"
        const val TP_EDIT_ROUTE_CONTINUE_CLICKED = "tp_edit_route_continue_clicked"

        const val TP_CLEAR_ROUTE_CANCEL_CLICKED = "tp_clear_route_cancel_clickedd"
        const val TP_CLEAR_ROUTE_DISCARD_CLICKED = "tp_clear_route_discard_clicked"

        const val TP_CHARGER_CARD_ADD_TO_ROUTE_CLICKED = "tp_charger_card_add_to_route_clicked"

        /**
         * The click and its two outcomes share the send_to_scooter stem and differ only in the
         * ending.
         */
        const val SENT_TO_SCOOTER_CLICKED = "send_to_scooter_clicked"
        const val SENT_TO_SCOOTER_SUCCESS_RESPONSE = "send_to_scooter_success_response"
        const val SENT_TO_SCOOTER_ERROR_RESPONSE = "send_to_scooter_error_response"


    }

    /**
     * Success and failure are separate names for both the issue-list fetch and the report itself.
     */
    object Charger {
        const val REPORT_CHARGER_SHEET_DIMISSED = "report_charger_sheet_dimissed"
        const val LIST_OF_ISSUES_FETCH_SUCCESS = "list_of_issues_fetch_success"
        const val LIST_OF_ISSUES_FETCH_FAILURE = "list_of_issues_fetch_failure"
        const val CHARGER_REPORTING_SUCCESS = "charger_reporting_success"
        const val CHARGER_REPORTING_FAILURE = "charger_reporting_failure"

        /**
         * Both values start with tp_ even though they sit in the Charger group, so the group and
         * the prefix do not always agree.
         */
        const val REMOVE_CHARGER_SUGGESTION_REMOVE_CLICKED =
            "tp_remove_charger_suggestion_remove_clicked"
        const val REMOVE_CHARGER_SUGGESTION_CANCEL_CLICKED =
            "tp_remove_charger_suggestion_cancel_clicked"

    }

    /**
     * Names and values for custom parameters, in mixed case styles: the feasibility values are
     * PascalCase, flowType and mapType are camelCase, most others are snake_case, and NO_TRIP
     * contains a space.
     */
    object CustomParam {
        const val ADDITIONAL_GRID_NEEDED: String = "AdditionalGridNeeded"
        /**
         * The value is spelled the same as the TripState.NotFeasible type used for an infeasible
         * trip.
         */
        const val NOT_FEASIBLE: String = "NotFeasible"
        const val RISKY: String = "Risky"
        const val NO_GRID_NEEDED: String = "NoGridNeeded"

        const val KEY_STOP_COUNT: String = "stop_count"
        const val KEY_FEASIBILITY_ID: String = "feasibility_id"
        const val KEY_CHARGER_COUNT: String = "charger_count"
        const val KEY_SOURCE: String = "source"

        /**
         * These leave out the String type, which const val infers from the literal, so they are
         * used the same way as the typed ones above.
         */
        const val ROUTE_NUMBER = "route_number"
        const val FLOW_TYPE = "flowType"
        const val MAP_TYPE = "mapType"

        /**
         * Comparisons have to match this value exactly, including its capital letter and space.
         */
        const val NO_TRIP = "No trip"

        const val IS_SAVED_PLACE = "is_saved_place"
        const val NAME = "name"
        const val RIDE = "ride"
        /**
         * These are plain lowercase strings, separate from the PlaceType.WORK and PlaceType.HOME
         * entries, whose names are uppercase.
         */
        const val WORK = "work"
        const val HOME = "home"


    }

    /**
     * Every value starts with lms_. LMS_MAP_GRID_CLICKED parallels map_grid_clicked and
     * tp_map_grid_clicked in the other groups.
     */
    object LocateMyScooter {
        const val LMS_SCOOTER_ICON_CLICKED = "lms_scooter_icon_clicked"
        const val LMS_NAVIGATE_TO_SCOOTER_CLICKED = "lms_navigate_to_scooter_clicked"
        const val LMS_BTM_NOTIF_CROSS_CLICKED = "lms_btm_notif_cross_clicked"
        const val LMS_MAP_GRID_CLICKED = "lms_map_grid_clicked"

    }
}
