/*
 * Lists the button layouts a charger card can show.
 */
package com.midetia.scooternavigation.ui.search.chargercard

enum class ChargerCardButtonState { SELECTED_CHARGER, SELECTED_CHARGER_BASE_VARIANT, SELECTED_CHARGER_TP, SEARCH_CHARGER_LIST, TP_CHARGER_LIST }
