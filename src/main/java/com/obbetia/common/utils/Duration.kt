package com.obbetia.common.utils

/** UI timings in milliseconds. */
object Duration {
    /** How long an error bar stays up before it hides itself. */
    const val ERROR_STATE_VISIBILITY_TIME = 3000L

    /** Time each page of the non-subscriber banner stays before it scrolls on. */
    const val NO_SUBSCRIBER_PAGE_SCROLL_TIME = 3000L
}
