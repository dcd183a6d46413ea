/*
 * Groups string keys for analytics events and their parameters, namely a range-mode selection
 * event and a widget action event.
 */
package com.obbetia.home.utils

object HomeAnalyticsConstant {
    const val RANGE_SELECTED = "app_home_range"
    const val PARAM_SELECTED_MODE = "selected_mode"

    const val HOME_WIDGET_X = "home_widget_x"
    const val  PARAM_WIDGET_X_ID = "widget_x_id"
    const val  PARAM_WIDGET_X_ACTION = "widget_x_action"
}
