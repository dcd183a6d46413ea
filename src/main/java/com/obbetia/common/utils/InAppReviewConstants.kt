package com.obbetia.common.utils

object InAppReviewConstants {

    object Event {
        const val APP_RATING_SUCCESS = "app_rating_success"
        const val APP_RATING_FAILED = "app_rating_failure"
    }

    /* default number of days in foreground to trigger in-app rating */
    const val DEFAULT_TRIGGER_COUNT = 3

    //   app open count to trigger in app rating
    const val APP_OPEN_TRIGGER_COUNT = 10

    /* time limit between two triggers of in-app review popups */
    const val REVIEW_DAY_LIMIT = 15 // days

    // one day in milliseconds
    const val CONSTANT_24_HOURS = 24 * 60 * 60 * 1000

    /**
     * Message text, not an analytics event name like those in Event.
     */
    const val FAILED_MESSAGE = "Request review flow failed"
}
