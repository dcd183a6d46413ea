/*
 * Lists the three kinds of content a search view can show: chargers, recent entries or search
 * results.
 */
package com.midetia.scooternavigation.data.model

enum class SearchViewType {
    CHARGERS,
    RECENT,
    SEARCH_RESULTS
}
