/*
 * Top-level string constants, grouped by screen, that name user interactions as lowercase
 * snake_case identifiers. They are const vals, so the value is inlined at compile time and a
 * changed value only reaches modules that are rebuilt.
 */
package com.obbetia.ci.utils

// Charging Screen
const val CHARGE_TAB_MAP_WIDGET_CLICKED = "charge_tab_map_widget"
/**
 * The value leaves out the _clicked suffix that the name carries, as most constants here do, so
 * trace uses by the value rather than the name.
 */
const val CHARGE_TAB_SCAN_TO_CHARGE_CLICKED = "charge_tab_scan_to_charge"
/**
 * The value drops the tab segment that the constant name has.
 */
const val CHARGE_TAB_LEV_PENDING_PAYMENT_BTN_CLICKED = "charge_lev_pending_payment"
const val CHARGE_TAB_PUBLIC_PENDING_PAYMENT_BTN_CLICKED = "charge_public_pending_payment"
const val CHARGE_TAB_CHARGING_HISTORY_CLICKED = "charge_tab_charging_history"
const val CHARGE_TAB_ANC_KNOW_MORE_CLICKED = "charge_tab_anc_know_more"
const val CHARGE_TAB_MAP_WIDGET_SEARCH_CLICKED = "charge_tab_map_widget_search"
const val CHARGE_TAB_ONGOING_POPUP_CLOSE_CLICKED = "charge_tab_ongoing_popup_close"
const val CHARGE_TAB_ONGOING_POPUP_GOTO_CLICKED = "charge_tab_ongoing_popup_goto"
const val CHARGE_TAB_BACK_CLICKED = "charge_tab_back"

// Wallet screen
const val WALLET_SCREEN_BACK_CLICKED = "wallet_screen_back"
const val WALLET_SCREEN_HOW_IT_WORKS_CLICKED = "wallet_screen_how_it_works"
const val WALLET_SCREEN_HOW_IT_WORKS_CLOSE_CLICKED = "wallet_screen_how_it_works_close"
const val WALLET_SCREEN_SEE_DETAILS_CLICKED = "wallet_screen_see_details"
const val WALLET_SCREEN_CHARGING_HISTORY_CLICKED = "wallet_screen_charging_history"
const val WALLET_SCREEN_PAYMENT_PENDING_CLICKED = "wallet_screen_payment_pending"

// Know More ANC screen
const val KNOW_MORE_ANC_BACK_CLICKED = "know_more_anc_back"
const val KNOW_MORE_ANC_CITY_SELECTION_CLICKED = "know_more_anc_city_selection"
const val KNOW_MORE_ANC_RAISE_REQUEST_CLICKED = "know_more_anc_raise_request"
const val KNOW_MORE_ANC_SEARCH_APARTMENT_CLICKED = "know_more_anc_search_apartment"
const val KNOW_MORE_ANC_SEARCH_APARTMENT_CLOSED = "know_more_anc_search_apartment_closed"

// Charging TAB
const val CHARGING_TAB_WALLET_CLICKED = "charging_tab_wallet"
/**
 * This group uses the CHARGING_TAB prefix, which is separate from the CHARGE_TAB group above, and
 * the two groups keep distinct values.
 */
const val CHARGING_TAB_KNOW_MORE_CLICKED = "charging_tab_know_more"

// Apartments Workflow
const val APARTMENTS_RAISE_REQUEST_CLICKED = "apartment_raise_request"

// Safety Guidelines
const val SAFETY_GUIDELINES_BACK = "safety_guidelines_back_clicked"
/**
 * Unlike most entries, both safety-guideline values keep the _clicked suffix.
 */
const val SAFETY_GUIDELINES_CALL_SUPPORT = "safety_guidelines_call_support_clicked"
