/*
 * Three categories a search result can belong to: charger, recent, places.
 */
package com.obbetia.designsystem.components.models

enum class SearchResultType {
    CHARGER,
    RECENT,
    PLACES
}
